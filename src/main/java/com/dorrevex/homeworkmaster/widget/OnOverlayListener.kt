/*
 * Callback receiving a selected block's position and its tag.
 */
package com.dorrevex.homeworkmaster.widget

interface OnOverlayListener {
    fun onSelected(position: Int, tag: Any?)
}
