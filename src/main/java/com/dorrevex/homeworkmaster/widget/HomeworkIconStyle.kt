package com.dorrevex.homeworkmaster.widget

//批改小标图标样式
enum class HomeworkIconStyle {
    CornerMark /*右上右下角*/,
    Box//外框全部图标
}
