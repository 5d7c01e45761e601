/*
 * Identifies the four sides and four corners of a rectangular frame.
 */
package com.dorrevex.homeworkmaster.widget

//自定八个拐角坐标
enum class CornerEnum {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    LEFT_TOP,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    LEFT_BOTTOM
}
