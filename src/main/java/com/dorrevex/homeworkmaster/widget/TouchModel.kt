package com.dorrevex.homeworkmaster.widget

/**
 * Current gesture mode. NONE means no resize or drag.
 */
enum class TouchModel {
    NONE, // 无
    RESIZE, // 改变大小
    DRAGGING, // 拖动
}
