package com.dorrevex.homeworkmaster.widget

/**
 * Which blocks may be selected, grouped by their marking result.
 */
enum class SelectEnableEnum {
    None, // 都不可选择
    ALL, // 全可以选择
    Right, // 只能选择正确
    Wrong, // 只能选择错误
    Unknown, // 只能选择批改中
}
