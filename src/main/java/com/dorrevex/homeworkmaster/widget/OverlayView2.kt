/*
 * Shows a bitmap in a child ImageView and paints numbered badges and a dimming veil over it, with
 * the selected block's outline cut out of the veil so that region stays bright. Setting a bitmap
 * records its size; measuring then sizes the view to the bitmap's aspect ratio and finds the scale
 * and the rectangle the bitmap fills. Block coordinates are multiplied by that scale and placed
 * relative to that rectangle, and touches are mapped back the same way to pick a block.
 */
package com.dorrevex.homeworkmaster.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorrevex.homeworkmaster.ktx.dpF
import com.dorrevex.homeworkmaster.utils.Size
import kotlin.math.abs

class OverlayView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Supplies the badge drawable and the vertical text anchor used by drawHighlightBlock.
     */
    val overlayConfig = OverlayConfig2(context)

    /**
     * Stays null until setPreviewBitmap, so measuring falls back to FrameLayout's default.
     */
    private var previewBitmapSize: Size? = null

    /**
     * View pixels per bitmap pixel; while it is 0 or less, onDrawForeground draws nothing.
     */
    private var scale = 0f

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)


    private var data: MutableList<HighlightBlock2> = mutableListOf()

    /**
     * -1 means nothing is selected.
     */
    private var selectedPosition = -1

    private val previewRectF = RectF()

    private val previewImage = ImageView(context)

    private val viewResources: ViewResources

    init {
        setWillNotDraw(false)

        addView(previewImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        previewImage.adjustViewBounds = true

        val p = Paint().apply {
            isAntiAlias = true
        }
        val tp = TextPaint().apply {
            color = Color.WHITE
            textSize = 10.dpF
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        viewResources = ViewResources(p, tp)
    }

    /**
     * Fits the bitmap inside width x height and centres it, e.g. bitmap 1000x500 in 500x400: scale
     * = min(0.5, 0.8) = 0.5, giving 500x250, so dHeight = 150 and the rect is (0, 75, 500, 325).
     */
    private fun calculatePreview(previewBitmapSize: Size, width: Int, height: Int) {
        val scaleWidth = width.toFloat() / previewBitmapSize.width
        val scaleHeight = height.toFloat() / previewBitmapSize.height

        scale = minOf(scaleWidth, scaleHeight)

        val dWidth = abs(previewBitmapSize.width * scale - width.toFloat())
        val dHeight = abs(previewBitmapSize.height * scale - height.toFloat())

        previewRectF.set(dWidth / 2, dHeight / 2, width - dWidth / 2, height - dHeight / 2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val previewBitmapSize = previewBitmapSize
        if (previewBitmapSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The height is forced to the width from widthMeasureSpec times the bitmap's
        // height/width ratio.
        var scale = previewBitmapSize.height.toFloat() / previewBitmapSize.width

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * scale).toInt(), MeasureSpec.EXACTLY)
        )

        // Uses the measured size, so scale and previewRectF match the final layout.
        calculatePreview(previewBitmapSize, measuredWidth, measuredHeight)
    }

    fun getPreviewImageView(): ImageView {
        return previewImage
    }

    fun getPreviewBitmap(): Bitmap? {
        return (previewImage.drawable as? BitmapDrawable)?.bitmap
    }

    fun setPreviewBitmap(bitmap: Bitmap) {
        previewImage.setImageBitmap(bitmap)

        previewBitmapSize = Size(bitmap.width, bitmap.height)

        // Before the first layout width and height may be 0, giving scale 0; requestLayout then
        // reruns onMeasure, which recomputes them.
        calculatePreview(previewBitmapSize!!, width, height)

        requestLayout()
    }


    fun setData(newData: List<HighlightBlock2>) {
        data.clear()
        data.addAll(newData)

        // Selects the first block only if nothing was selected yet; the listener is not notified
        // here.
        if (selectedPosition == -1 && newData.isNotEmpty()) {
            selectedPosition = 0
        }
        invalidate()
    }

    fun setSelected(position: Int) {
        if (selectedPosition != position) {
            selectedPosition = position

            // The tag is null when position lies outside data.
            onOverlayListener?.onSelected(selectedPosition, data.getOrNull(position)?.tag)

            invalidate()
        }
    }

    fun getSelectedIndex() = selectedPosition


    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)

        if (scale <= 0) {
            return
        }

        // Moves the origin to the bitmap's corner, because block points are in scaled bitmap
        // coordinates.
        canvas.translate(previewRectF.left, previewRectF.top)

        // Badges are drawn before the layer, so the veil dims them too, except inside the cut-out
        // area.
        data.forEachIndexed { index, highlightBlock ->
            drawHighlightBlock(canvas, viewResources.paint, index, index + 1, highlightBlock)
        }

        // An offscreen layer is needed so CLEAR erases only the veil and not the image drawn
        // beneath it.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // Semi-transparent black veil.
        viewResources.paint.color = 0x66000000.toInt()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), viewResources.paint)

        viewResources.paint.color = Color.TRANSPARENT
        // With CLEAR, the drawn pixels become fully transparent whatever the colour.
        viewResources.paint.xfermode = xfermode

        data.forEachIndexed { index, highlightBlock ->
            if (selectedPosition == index) {
                var list = highlightBlock.getPoints(scale)
                list.forEach { pointList ->
                    val path = Path()
                    pointList.forEachIndexed { index, point ->
                        if (index == 0) {
                            path.moveTo(point.x, point.y.toFloat())
                        } else {
                            path.lineTo(point.x, point.y.toFloat())
                        }
                    }
                    // The paint's fill style closes each outline implicitly.
                    canvas.drawPath(path, viewResources.paint)
                }

            }
        }

        // Resetting the xfermode keeps the shared paint from clearing pixels in later draws.
        viewResources.paint.xfermode = null
        canvas.restoreToCount(saveLayer)
    }

    private fun drawHighlightBlock(
        canvas: Canvas,
        paint: Paint,
        index: Int,
        selectedIndex: Int,
        highlightBlock: HighlightBlock2
    ) {
        // A block with no start point, or a config with no background, gets no badge.
        val centerPoint = highlightBlock.getFirstFontStartCenterPoint(scale) ?: return

        val bg = overlayConfig.positionBackground ?: return

        val w = bg.intrinsicWidth
        val h = bg.intrinsicHeight
        val left = centerPoint.x - w / 2
        val top = centerPoint.y - h / 2

        bg.setBounds(left.toInt(), top.toInt(), (left + w).toInt(), (top + h).toInt())
        bg.draw(canvas)

        // Anchors the text at positionContentPercentY of the badge height (e.g. 0.5 of 40 puts it
        // 20 below top), then shifts by half of ascent plus descent so the glyphs sit centred on
        // that point.
        val textBaseline =
            top + bg.bounds.height() * overlayConfig.positionContentPercentY - (viewResources.textPaint.descent() + viewResources.textPaint.ascent()) / 2

        canvas.drawText(
            selectedIndex.toString(),
            bg.bounds.centerX().toFloat(),
            textBaseline,
            viewResources.textPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Converts to the same coordinates used for drawing; scale is applied inside contains.
            val x = event.x - previewRectF.left
            val y = event.y - previewRectF.top

            val pos = getTouchPosition(scale, x, y)
            if (pos >= 0) {
                setSelected(pos)
            }
        }
        // Always consumes the gesture; touches outside every block leave the selection unchanged.
        return true
    }

    private fun getTouchPosition(scale: Float, x: Float, y: Float): Int {
        data.forEachIndexed { index, highlightBlock ->
            if (highlightBlock.contains(scale, x, y)) {
                // forEachIndexed is inline, so this returns from getTouchPosition; the lowest
                // overlapping index wins.
                return index
            }
        }
        return -1
    }

    /**
     * Paints shared by every draw; paint's colour and xfermode are changed during
     * onDrawForeground.
     */
    inner class ViewResources(var paint: Paint, var textPaint: TextPaint)

    var onOverlayListener: OnOverlayListener? = null

    companion object {
        private const val TAG = "OverlayView2"
    }
}
