/*
 * Extends HighlightBlock with an ordered list of child blocks. Setting a correction result also
 * sets it on every child, and a point counts as inside when it falls in the group's own area or in
 * any child's area.
 */
package com.dorrevex.homeworkmaster.widget

import android.graphics.PointF

//包含子block的组合block
class HighlightBlockGroup(
    points: List<PointF>, tag: Any? = null
) : HighlightBlock(points, tag) {

    private val childrens = mutableListOf<HighlightBlock>()

    val childCount get() = childrens.size

    fun getChildrens(): List<HighlightBlock> = childrens

    fun addChild(child: HighlightBlock) {
        childrens.add(child)
    }

    fun removeChild(child: HighlightBlock) = childrens.remove(child)

    /**
     * Throws for a position outside the list.
     */
    fun removeChildAt(position: Int) = childrens.removeAt(position)

    override fun setHomeworkCorrection(hare: HomeworkAnswerResultEnum?) {
        super.setHomeworkCorrection(hare)
        childrens.map {
            it.setHomeworkCorrection(hare)
        }
    }

    override fun contains(scale: Float, x: Float, y: Float) = run {
        if (super.contains(scale, x, y)) {
            true
        } else {
            // Children are checked only when the group's own area misses, stopping at the first
            // hit.
            childrens.any { it.contains(scale, x, y) }
        }
    }
}
