/*
 * Mutable pair of left and top offsets, both defaulting to zero.
 */
package com.dorrevex.homeworkmaster.widget

data class Space(
    var left: Float = 0f,
    var top: Float = 0f,
)
