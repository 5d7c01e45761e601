/*
 * Callback receiving the four edge values of a crop rectangle.
 */
package com.dorrevex.homeworkmaster.widget

interface OnCropListener {
    fun onCropChange( left: Float,  top: Float,  right: Float,  bottom: Float)
}
