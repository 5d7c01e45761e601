package com.dorrevex.homeworkmaster.widget

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

//自定义高亮block：一个题目区域（若干点围成），可带批改结果
open class HighlightBlock(
    private val points: List<PointF>,
    var tag: Any? = null
) {

    private var correction: HomeworkAnswerResultEnum? = null

    /**
     * 批改结果，null 为未批改
     * 赋值经过 [setHomeworkCorrection]，组合block会同步给子block
     */
    var homeworkCorrection: HomeworkAnswerResultEnum?
        get() = correction
        @JvmName("assignHomeworkCorrection")
        set(value) {
            setHomeworkCorrection(value)
        }

    /**
     * The last scale passed to rect and the rect it gave; recomputed when the scale changes.
     */
    private var rectScale = Float.NaN
    private val scaleRect = RectF()

    open fun setHomeworkCorrection(hare: HomeworkAnswerResultEnum?) {
        correction = hare
    }

    /**
     * Points矩形外廓，按[scale]缩放
     * 例如点 (10,20)、(110,20)、(110,80)、(10,80) 在 scale 0.5 时为 (5,10,55,40)
     */
    fun rect(scale: Float): RectF {
        if (scale != rectScale) {
            var left = Float.MAX_VALUE
            var top = Float.MAX_VALUE
            var right = -Float.MAX_VALUE
            var bottom = -Float.MAX_VALUE
            points.forEach {
                left = min(left, it.x)
                top = min(top, it.y)
                right = max(right, it.x)
                bottom = max(bottom, it.y)
            }
            if (points.isEmpty()) {
                scaleRect.setEmpty()
            } else {
                scaleRect.set(left * scale, top * scale, right * scale, bottom * scale)
            }
            rectScale = scale
        }
        // A copy, so a caller that offsets the rect does not move the cached outline.
        return RectF(scaleRect)
    }

    /**
     * 判断是否被选中，以外廓矩形作包含判定
     */
    open fun contains(scale: Float, x: Float, y: Float): Boolean {
        return rect(scale).contains(x, y)
    }
}
