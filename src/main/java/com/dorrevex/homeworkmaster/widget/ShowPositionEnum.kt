package com.dorrevex.homeworkmaster.widget

/**
 * When a block's position badge appears, relative to its selection.
 */
enum class ShowPositionEnum {
    Hide, // 一直隐藏
    Show, // 一直显示
    SelectedShow, // 选中显示
    SelectedHide // 选中隐藏
}
