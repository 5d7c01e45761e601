/*
 * Keeps groups of points and hands them out multiplied by a scale factor. It caches the last
 * scaled copy and the last bounding rectangle separately, and each cache is tied to the scale that
 * built it. getFirstFontStartCenterPoint calls getPoints first so the cache matches the requested
 * scale before reading it. contains hit-tests against the scaled bounding rectangle only, not the
 * exact point shapes.
 */
package com.dorrevex.homeworkmaster.widget

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

//自定义蒙版block
open class HighlightBlock2(
    private val points: List<List<PointF>>,
    var tag: Any? = null
) {

    /**
     * getPoints fills this, and later calls with the same scale reuse it.
     */
    private var scalePoints: List<List<PointF>>? = null
    /**
     * Scale that built scalePoints; null until the first getPoints call.
     */
    private var pointsScale: Float? = null
    /**
     * Scale that built outlineRect, kept apart from pointsScale so the two caches refresh on their
     * own.
     */
    private var outlineScale: Float? = null
    private var outlineRect: RectF? = null; private set
    /**
     * points的缩放
     */
    fun getPoints(scale: Float): List<List<PointF>> {
        // The cache is reused only when the scale matches exactly; any other scale rebuilds and
        // replaces it.
        return scalePoints?.takeIf { pointsScale == scale } ?: buildList {
            points.map {
                add((buildList<PointF> {
                    it.map {
                        add(PointF(it.x * scale, it.y * scale))
                    }
                }))

            }
        }.also { scalePoints = it; pointsScale = scale }
    }

    /**
     * 取第一竖列中点
     */
    fun getFirstFontStartCenterPoint(scale: Float): PointF? {
        // Called only to make sure scalePoints holds points for this scale.
        getPoints(scale)
        return scalePoints?.getOrNull(0)?.let {
            // With fewer than four points in the first group the result is null; otherwise first
            // (0,0) and last (0,10) give (0,5).
            if (it.size < 4) {
                return null
            } else {
                val f = it.first()
                val l = it.last()
                PointF((f.x + l.x) / 2, (f.y + l.y) / 2)
            }
        }
    }

    /**
     * Points矩形外廓
     */
    fun getOutlineRect(scale: Float): RectF {
        // Bounds come from the unscaled points and are multiplied once at the end, e.g. x from 2
        // to 8 at scale 2 gives left 4, right 16.
        return outlineRect?.takeIf { outlineScale == scale } ?: points.let {
            var left = Float.MAX_VALUE
            var top = Float.MAX_VALUE
            var right = 0f
            var bottom = 0f
            it.map {
                it.map {
                    left = min(left, it.x)
                    top = min(top, it.y)
                    right = max(right, it.x)
                    bottom = max(bottom, it.y)
                }
            }
            RectF(left * scale, top * scale, right * scale, bottom * scale).also { outlineRect = it; outlineScale = scale }
        }
    }

    /**
     * 判断是否被选中，以外廓矩形作包含判定
     */
    fun contains(scale: Float, x: Float, y: Float): Boolean {
        return getOutlineRect(scale).contains(x, y)
    }
}
