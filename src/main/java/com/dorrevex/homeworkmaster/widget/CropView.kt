/*
 * Shows a bitmap scaled to fit inside the view and lets the user move and resize a rectangular
 * crop frame over it, reporting the frame in bitmap pixels. setPreviewBitmap hands the bitmap to a
 * child ImageView and records its size. calculatePreview then derives previewRectF, the on-screen
 * area the bitmap fills, and after the next layout pass the frame cropRectF is placed from the
 * configured relative start rect. onTouchEvent picks a hit zone from getTouchCornerEnum and then
 * drags or resizes cropRectF inside previewRectF, while onDrawForeground paints a dimmed overlay
 * with a hole, the border and the handles. Every change to the frame goes through
 * notifyCropChange, which maps view coordinates back to bitmap pixels for onCropListener, and
 * getCropBitmap uses the same mapping to cut the bitmap.
 */
package com.dorrevex.homeworkmaster.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat

import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.util.BitmapUtilKt
import com.dorrevex.homeworkmaster.utils.Size

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Container that layers the crop frame over its single ImageView child; all frame geometry is kept
 * in this view's own pixel coordinates.
 */
class CropView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "CropView"
    }

    /**
     * 预览图片
     */
    private val previewImage: ImageView

    /**
     * 裁剪监听接口
     */
    var onCropListener: OnCropListener? = null

    /**
     * 视图资源
     */
    private val viewResources: ViewResources


    /**
     * 各边角的触摸区域
     * key 图片边缘 CornerEnum
     */
    private val cornerRectMap: ArrayMap<CornerEnum, RectF>

    /**
     * Current crop frame in view coordinates; touch handling keeps it inside previewRectF and,
     * while resizing, at least twice blockCornerIconRadius wide and high.
     */
    private val cropRectF = RectF()

    /**
     * Reused buffer for the bitmap-pixel frame, so each move event reports without allocating a
     * new RectF.
     */
    private val absoluteCropRectF = RectF()

    /**
     * Gesture chosen on ACTION_DOWN and kept until UP or CANCEL; MOVE events act according to it.
     */
    private var touchModel: TouchModel = TouchModel.NONE
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    /**
     * Position of the previous event; drag deltas are taken against it, so the frame follows the
     * finger step by step rather than from the down point.
     */
    private var preX: Float = 0f
    private var preY: Float = 0f

    /**
     * Hit zone grabbed on ACTION_DOWN; it is non-null exactly when touchModel is RESIZE, which the
     * resize branch relies on.
     */
    private var touchCornerEnum: CornerEnum? = null

    /**
     * Replaced only through setCropConfig, so the paints and the handle bitmap cache are refreshed
     * together with it.
     */
    var cropConfig = CropConfig()
        private set

    /**
     * CLEAR mode used to punch the crop hole out of the overlay layer.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /**
     * Area, in view coordinates, where the fitted bitmap is shown; every mapping between view and
     * bitmap pixels goes through it.
     */
    private val previewRectF = RectF()


    /**
     * Null until a bitmap is set; while it is null getAbsoluteCropRect returns an empty RectF and
     * onMeasure skips the preview math.
     */
    private var previewBitmapSize: Size? = null
    /**
     * Bitmap-to-view factor computed by calculatePreview.
     */
    private var scale: Float = 0f
    private var previewBitmap: Bitmap? = null


    /**
     * Inner so it can read the enclosing cropConfig for handle resource ids; holds the shared
     * paints and a per-handle bitmap cache.
     */
    inner class ViewResources(
        var cropPaint: Paint, var blockBorderPaint: Paint, var blockCornerPaint: Paint,
        private val cornerBitmaps: MutableMap<CornerEnum, Bitmap> = mutableMapOf()
    ) {
        /**
         * Called when the config changes, because the cached bitmaps were built from the previous
         * resource ids.
         */
        fun clearCornerBitmaps() {
            cornerBitmaps.clear()
        }


        /**
         * Looks up the handle's resource id. An id of 0 means no image, and drawCorner then falls
         * back to drawn lines. Otherwise the drawable is rendered to a bitmap once and served from
         * the cache on later frames.
         */
        fun getCornerBitmap(corner: CornerEnum): Bitmap? {
            val resId: Int = when (corner) {
                CornerEnum.LEFT -> cropConfig.blockCornerLeftResId
                CornerEnum.TOP -> cropConfig.blockCornerTopResId
                CornerEnum.RIGHT -> cropConfig.blockCornerRightResId
                CornerEnum.BOTTOM -> cropConfig.blockCornerBottomResId
                CornerEnum.LEFT_TOP -> cropConfig.blockCornerLeftTopResId
                CornerEnum.RIGHT_TOP -> cropConfig.blockCornerRightTopResId
                CornerEnum.RIGHT_BOTTOM -> cropConfig.blockCornerRightBottomResId
                CornerEnum.LEFT_BOTTOM -> cropConfig.blockCornerLeftBottomResId
            }
            if (resId == 0) return null
            if (!cornerBitmaps.contains(corner)) {
                cornerBitmaps[corner] = getBitmapFromDrawable(this@CropView.context, resId)!!
            }
            return cornerBitmaps[corner]
        }

        private fun getBitmapFromDrawable(context: Context, @DrawableRes resId: Int): Bitmap? {
            return getBitmapFromDrawable(context, resId, 0)
        }

        /**
         * Renders a drawable into a new ARGB_8888 bitmap. A positive size forces a square of that
         * side; otherwise the intrinsic width and height are used. Returns null when the resource
         * gives no drawable.
         */
        private fun getBitmapFromDrawable(
            context: Context,
            @DrawableRes resId: Int,
            size: Int
        ): Bitmap? {
            val drawable = ContextCompat.getDrawable(context, resId) ?: return null
            val bitmap = Bitmap.createBitmap(
                if (size > 0) size else drawable.intrinsicWidth,
                if (size > 0) size else drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            // A drawable with no bounds set has an empty area and draws nothing, so the bounds are
            // stretched to the whole bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }


    init {
        previewImage = ImageView(context)
        // A FrameLayout with no background skips its own draw pass; clearing the flag lets draw
        // run, which is what calls onDrawForeground to paint the frame.
        setWillNotDraw(false)
        // The ImageView fills the padded area; with its default fit-center scaling the bitmap
        // lands where calculatePreview places previewRectF.
        addView(previewImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        viewResources = let {
            val cropPaint = Paint()
            cropPaint.style = Paint.Style.FILL
            val blockBorderPaint = Paint()
            blockBorderPaint.isAntiAlias = true
            blockBorderPaint.style = Paint.Style.STROKE
            val blockCornerPaint = Paint()
            blockCornerPaint.isAntiAlias = true
            blockCornerPaint.style = Paint.Style.FILL
            // The stroke width sets the thickness of the fallback handle lines drawn in
            // drawCorner, and the round cap rounds their ends.
            blockCornerPaint.strokeWidth = resources.getDimension(R.dimen.corner_thickness)
            blockCornerPaint.strokeCap = Paint.Cap.ROUND
            ViewResources(cropPaint, blockBorderPaint, blockCornerPaint)
        }
        // Applies the default config to the paints; setCropConfig repeats these two steps for
        // later configs.
        setBlockBorder(cropConfig)
        setBlockCorner(cropConfig)


        // One reusable hit rectangle per handle, rewritten from cropRectF on every ACTION_DOWN so
        // no RectF is allocated per touch.
        cornerRectMap = arrayMapOf(
            CornerEnum.LEFT_TOP to RectF(),
            CornerEnum.LEFT_BOTTOM to RectF(),
            CornerEnum.RIGHT_TOP to RectF(),
            CornerEnum.RIGHT_BOTTOM to RectF(),
            CornerEnum.LEFT to RectF(),
            CornerEnum.TOP to RectF(),
            CornerEnum.RIGHT to RectF(),
            CornerEnum.BOTTOM to RectF()
        )
    }

    /**
     * Fits the bitmap inside the padded view, keeping its aspect ratio, and centres it. Example:
     * no padding, view 1000x800, bitmap 2000x1000: scale = min(0.5, 0.8) = 0.5, scaled size
     * 1000x500, spare space 0 horizontally and 300 vertically, so previewRectF = (0, 150, 1000,
     * 650).
     */
    private fun calculatePreview(previewBitmapSize: Size, width: Int, height: Int) {
        val viewWidth = width - paddingStart - paddingEnd
        val viewHeight = height - paddingTop - paddingBottom

        scale = min(
            viewWidth.toFloat() / previewBitmapSize.width,
            viewHeight.toFloat() / previewBitmapSize.height
        )

        // Half of the unused space goes on each side, which centres the image along whichever axis
        // has room left; the other axis gets 0.
        val leftAndRightDecorationWidth =
            abs(previewBitmapSize.width * scale - viewWidth)
        val topAndBottomDecorationWidth =
            abs(previewBitmapSize.height * scale - viewHeight)
        previewRectF.set(
            paddingStart + leftAndRightDecorationWidth / 2.0f,
            paddingTop + topAndBottomDecorationWidth / 2.0f,
            paddingStart + viewWidth - leftAndRightDecorationWidth / 2.0f,
            paddingTop + viewHeight - topAndBottomDecorationWidth / 2.0f,
        )
    }

    /**
     * Recomputes previewRectF whenever the view is measured so it tracks size changes; before a
     * bitmap is set there is nothing to fit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (previewBitmapSize == null) return
        calculatePreview(previewBitmapSize!!, measuredWidth, measuredHeight)
    }

    /**
     * Border stroke width and colour come from the config; a non-empty dot array becomes a dash
     * pattern of alternating on and off lengths starting at phase 0.
     */
    private fun setBlockBorder(cropConfig: CropConfig) {
        viewResources.blockBorderPaint.strokeWidth = cropConfig.blockBorderWidth
        viewResources.blockBorderPaint.color = cropConfig.blockBorderColor
        if (cropConfig.blockBorderDotWidths.isNotEmpty()) {
            viewResources.blockBorderPaint.pathEffect =
                DashPathEffect(
                    cropConfig.blockBorderDotWidths,
                    0f
                )
        }
    }

    private fun setBlockCorner(cropConfig: CropConfig) {
        viewResources.blockCornerPaint.color = cropConfig.blockCornerIconColor
    }

    /**
     * Public way to change the look: updates the paints, drops cached handle bitmaps so they
     * reload from the new ids, and redraws. The frame itself stays where it is, because
     * initCropRelativeRectF is only read when a bitmap is set.
     */
    fun setCropConfig(config: CropConfig) {
        cropConfig = config
        setBlockBorder(config)
        setBlockCorner(config)
        viewResources.clearCornerBitmaps()
        invalidate()
    }

    fun getPreviewImageView(): ImageView {
        return previewImage
    }


    /**
     * 获取相对预览图片原始图片大小 裁剪矩形
     */
    fun getAbsoluteCropRect(): RectF {
        // Converts cropRectF to bitmap pixels by subtracting the preview origin, then scaling by
        // bitmap size over preview size. Example: preview (0, 150, 1000, 650), bitmap 2000x1000,
        // frame (100, 250, 600, 550) gives (200, 200, 1200, 800). Returns an empty RectF when no
        // bitmap is set.
        return previewBitmapSize?.run {
            RectF(
                (cropRectF.left - previewRectF.left) *
                        width / previewRectF.width(),
                (cropRectF.top - previewRectF.top) *
                        height / previewRectF.height(),
                (cropRectF.right - previewRectF.left) *
                        width / previewRectF.width(),
                (cropRectF.bottom - previewRectF.top) *
                        height / previewRectF.height()
            )
        } ?: RectF()
    }

    /**
     * 获取相对预览图片原始图片大小 裁剪矩形数据并写入 rect 参数
     */
    fun getAbsoluteCropRect(rect: RectF) {
        // Same mapping as the getter above but writes into rect; with no bitmap set, rect is left
        // untouched.
        previewBitmapSize?.run {
            rect.set(
                (cropRectF.left - previewRectF.left) *
                        width / previewRectF.width(),
                (cropRectF.top - previewRectF.top) *
                        height / previewRectF.height(),
                (cropRectF.right - previewRectF.left) *
                        width / previewRectF.width(),
                (cropRectF.bottom - previewRectF.top) *
                        height / previewRectF.height()
            )
        }
    }


    /**
     * 获取相对预览图片裁剪矩形
     */
    fun getRelativeCropRect(): RectF {
        // Fractions of the preview area, 0 to 1 for a frame inside it, in the same form as
        // initCropRelativeRectF. With an empty previewRectF, before any bitmap is laid out, the
        // float divisions give NaN or infinity.
        return RectF(
            (cropRectF.left - previewRectF.left) / previewRectF.width(),
            (cropRectF.top - previewRectF.top) / previewRectF.height(),
            (cropRectF.right - previewRectF.left) / previewRectF.width(),
            (cropRectF.bottom - previewRectF.top) / previewRectF.height()
        )
    }


    fun getCropBitmap(): Bitmap? {
        // Cuts the current bitmap using the bitmap-pixel frame; returns null when no bitmap is
        // set.
        return previewBitmap?.let { BitmapUtilKt.cropBitmap(it, getAbsoluteCropRect(), 0f) }
    }


    /**
     * Replaces the image and restarts the frame from the configured relative rect.
     */
    fun setPreviewBitmap(bitmap: Bitmap) {
        previewImage.setImageBitmap(bitmap)
        previewBitmap = bitmap
        previewBitmapSize = Size(bitmap.width, bitmap.height)
        invalidate()
        requestLayout()
        // Fits against the current measured size right away. If the view has not been measured
        // yet, this works from a size of 0, and onMeasure recomputes it after the requested
        // layout.
        calculatePreview(previewBitmapSize!!, measuredWidth, measuredHeight)

        // 布局完成后按初始相对矩形设置裁剪区域
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once after the next layout, when onMeasure has refreshed previewRectF, so the
            // start frame maps onto the final preview area; removing itself first keeps later
            // layouts from resetting the frame. Example: relative (0.1, 0.1, 0.9, 0.9) on preview
            // (0, 150, 1000, 650) gives (100, 200, 900, 600).
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                cropRectF.set(
                    cropConfig.initCropRelativeRectF.left * previewRectF.width() + previewRectF.left,
                    cropConfig.initCropRelativeRectF.top * previewRectF.height() + previewRectF.top,
                    cropConfig.initCropRelativeRectF.right * previewRectF.width() + previewRectF.left,
                    cropConfig.initCropRelativeRectF.bottom * previewRectF.height() + previewRectF.top
                )
                // Reports the initial frame so listeners start with the same values the user sees.
                notifyCropChange()
            }
        })
    }


    /**
     * 旋转图片
     */
    fun rotatePreviewBitmap(angle: Float) {
        // Rotates into a new bitmap and passes it through setPreviewBitmap, so the preview is
        // refitted and the frame resets to the initial relative rect. Does nothing without a
        // bitmap.
        previewBitmap?.let {
            setPreviewBitmap(BitmapUtilKt.rotationBitmap(it, angle))
            requestLayout()
        }
    }


    /**
     * Single path by which frame changes reach the listener, in bitmap pixels; with no bitmap set,
     * the buffer keeps its previous values.
     */
    private fun notifyCropChange() {
        getAbsoluteCropRect(absoluteCropRectF)
        onCropListener?.onCropChange(
            absoluteCropRectF.left,
            absoluteCropRectF.top,
            absoluteCropRectF.right,
            absoluteCropRectF.bottom
        )
    }

    /**
     * Draws one handle centred on (x, y) using its bitmap when one is configured. Otherwise it
     * draws strokes of corner_length: side handles get a line along their edge centred on the
     * point, and corner handles an L whose arms run from the corner inward along both edges.
     */
    private fun drawCorner(
        canvas: Canvas,
        cornerEnum: CornerEnum,
        x: Float,
        y: Float,
        cornerBitmap: Bitmap?
    ) {
        if (cornerBitmap != null) {
            canvas.drawBitmap(
                cornerBitmap, x - cornerBitmap.width / 2.0f,
                y - cornerBitmap.height / 2.0f, viewResources.blockCornerPaint
            )
        } else {
            val length = resources.getDimension(R.dimen.corner_length)
            when (cornerEnum) {
                CornerEnum.LEFT -> canvas.drawLine(
                    x, y - length / 2,
                    x, y + length / 2, viewResources.blockCornerPaint
                )
                CornerEnum.TOP -> canvas.drawLine(
                    x - length / 2, y,
                    x + length / 2, y, viewResources.blockCornerPaint
                )
                CornerEnum.RIGHT -> canvas.drawLine(
                    x, y - length / 2,
                    x, y + length / 2, viewResources.blockCornerPaint
                )
                CornerEnum.BOTTOM -> canvas.drawLine(
                    x - length / 2, y,
                    x + length / 2, y, viewResources.blockCornerPaint
                )
                // The arms point right and down, into the frame; the other corners mirror this by
                // flipping the signs.
                CornerEnum.LEFT_TOP -> {
                    canvas.drawLine(
                        x, y, x + length, y,
                        viewResources.blockCornerPaint
                    )
                    canvas.drawLine(
                        x, y, x, y + length,
                        viewResources.blockCornerPaint
                    )
                }
                CornerEnum.RIGHT_TOP -> {
                    canvas.drawLine(
                        x, y, x - length, y,
                        viewResources.blockCornerPaint
                    )
                    canvas.drawLine(
                        x, y, x, y + length,
                        viewResources.blockCornerPaint
                    )
                }
                CornerEnum.LEFT_BOTTOM -> {
                    canvas.drawLine(
                        x, y, x + length, y,
                        viewResources.blockCornerPaint
                    )
                    canvas.drawLine(
                        x, y, x, y - length,
                        viewResources.blockCornerPaint
                    )
                }
                CornerEnum.RIGHT_BOTTOM -> {
                    canvas.drawLine(
                        x, y, x - length, y,
                        viewResources.blockCornerPaint
                    )
                    canvas.drawLine(
                        x, y, x, y - length,
                        viewResources.blockCornerPaint
                    )
                }
            }
        }
    }

    /**
     * Runs after the children are drawn, so the dimming and the frame cover the image.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        // An offscreen layer confines the CLEAR below to the overlay; drawn straight onto the view
        // canvas, it would also wipe the image pixels under the hole.
        val count = canvas.saveLayer(0.0f, 0.0f, width.toFloat(), height.toFloat(), null)
        viewResources.cropPaint.color = cropConfig.overlayColor
        canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), viewResources.cropPaint)
        viewResources.cropPaint.color = Color.TRANSPARENT
        // Clearing the round rect makes the frame area fully transparent in the layer, so the
        // image shows undimmed there once the layer is composited.
        viewResources.cropPaint.xfermode = xfermode
        canvas.drawRoundRect(
            cropRectF,
            cropConfig.blockCornerRadius, cropConfig.blockCornerRadius,
            viewResources.cropPaint
        )
        // cropPaint is reused every frame, so the mode is reset; otherwise the next overlay fill
        // would clear instead of tint.
        viewResources.cropPaint.xfermode = null
        canvas.restoreToCount(count)

        // The border is drawn after the layer is restored, so it sits on the image rather than in
        // the cleared layer.
        canvas.drawRoundRect(
            cropRectF,
            cropConfig.blockCornerRadius, cropConfig.blockCornerRadius,
            viewResources.blockBorderPaint
        )

        // Side handles at the edge midpoints are drawn first and the four corners after, so
        // corners paint over sides where they overlap.
        drawCorner(canvas, CornerEnum.LEFT,
            cropRectF.left,
            (cropRectF.top + cropRectF.bottom) / 2f,
            viewResources.getCornerBitmap(CornerEnum.LEFT)
        )
        drawCorner(canvas, CornerEnum.TOP,
            (cropRectF.left + cropRectF.right) / 2f,
            cropRectF.top,
            viewResources.getCornerBitmap(CornerEnum.TOP)
        )
        drawCorner(
            canvas, CornerEnum.RIGHT,
            cropRectF.right,
            (cropRectF.top + cropRectF.bottom) / 2f,
            viewResources.getCornerBitmap(CornerEnum.RIGHT)
        )
        drawCorner(
            canvas, CornerEnum.BOTTOM,
            (cropRectF.left + cropRectF.right) / 2f,
            cropRectF.bottom,
            viewResources.getCornerBitmap(CornerEnum.BOTTOM)
        )


        drawCorner(canvas, CornerEnum.LEFT_TOP,
            cropRectF.left,
            cropRectF.top,
            viewResources.getCornerBitmap(CornerEnum.LEFT_TOP))

        drawCorner(
            canvas, CornerEnum.RIGHT_TOP,
            cropRectF.right,
            cropRectF.top,
            viewResources.getCornerBitmap(CornerEnum.RIGHT_TOP))



        drawCorner(
            canvas, CornerEnum.RIGHT_BOTTOM,
            cropRectF.right,
            cropRectF.bottom,
            viewResources.getCornerBitmap(CornerEnum.RIGHT_BOTTOM))

        drawCorner(
            canvas, CornerEnum.LEFT_BOTTOM,
            cropRectF.left,
            cropRectF.bottom,
            viewResources.getCornerBitmap(CornerEnum.LEFT_BOTTOM))
    }


    /**
     * Consumes every event, even outside the frame, so the view keeps receiving MOVE and UP for
     * the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.getX()
        val y = event.getY()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Handle zones win over the interior: a touch on a handle resizes, elsewhere
                // inside the frame drags, and anywhere else does nothing until UP.
                touchCornerEnum = getTouchCornerEnum(x, y)
                touchModel = if (touchCornerEnum != null) {
                    // While resizing, the parent is blocked from intercepting for the whole
                    // gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                    TouchModel.RESIZE
                } else {
                    if (cropRectF.contains(x, y)) TouchModel.DRAGGING else TouchModel.NONE
                }
                touchDownX = x
                touchDownY = y
            }

            // Each axis clamps only the edge moving toward the preview border, so the frame keeps
            // its size and stops flush. Example: left 10, preview left 0, finger moves 25 left:
            // max(0, -15) - 10 = -10, so the frame moves 10.
            MotionEvent.ACTION_MOVE -> if (touchModel == TouchModel.DRAGGING) {
                val offsetX = when {
                    x < preX -> max(previewRectF.left, cropRectF.left + x - preX) - cropRectF.left
                    x > preX -> min(
                        previewRectF.right,
                        cropRectF.right + x - preX
                    ) - cropRectF.right
                    else -> 0f
                }
                val offsetY = when {
                    y < preY -> max(
                        previewRectF.top,
                        cropRectF.top + y - preY
                    ) - cropRectF.top
                    y > preY -> min(
                        previewRectF.bottom,
                        cropRectF.bottom + y - preY
                    ) - cropRectF.bottom
                    else -> 0f
                }
                // Parent interception is blocked only once a horizontal move happens; purely
                // vertical drags leave the parent free to take the gesture.
                if (offsetX != 0f) parent.requestDisallowInterceptTouchEvent(true)
                cropRectF.offset(offsetX, offsetY)
                invalidate()
                notifyCropChange()
            } else if (touchModel == TouchModel.RESIZE) {
                // The minimum frame side equals the hit-zone size, twice blockCornerIconRadius,
                // and each dragged edge stops that far from its opposite edge. Example: right 500,
                // minSize 60, LEFT dragged to x 480 gives left = min(480, 440) = 440.
                val minSize = cropConfig.blockCornerIconRadius * 2
                // Non-null here because RESIZE is only chosen when a handle was hit.
                when (touchCornerEnum!!) {
                    CornerEnum.LEFT -> cropRectF.left = min(x, cropRectF.right - minSize)
                    CornerEnum.TOP -> cropRectF.top = min(y, cropRectF.bottom - minSize)
                    CornerEnum.RIGHT -> cropRectF.right = max(x, cropRectF.left + minSize)
                    CornerEnum.BOTTOM -> cropRectF.bottom = max(y, cropRectF.top + minSize)
                    CornerEnum.LEFT_TOP -> {
                        cropRectF.left = min(x, cropRectF.right - minSize)
                        cropRectF.top = min(y, cropRectF.bottom - minSize)
                    }
                    CornerEnum.RIGHT_TOP -> {
                        cropRectF.right = max(x, cropRectF.left + minSize)
                        cropRectF.top = min(y, cropRectF.bottom - minSize)
                    }
                    CornerEnum.LEFT_BOTTOM -> {
                        cropRectF.left = min(x, cropRectF.right - minSize)
                        cropRectF.bottom = max(y, cropRectF.top + minSize)
                    }
                    CornerEnum.RIGHT_BOTTOM -> {
                        cropRectF.right = max(x, cropRectF.left + minSize)
                        cropRectF.bottom = max(y, cropRectF.top + minSize)
                    }
                }
                // Applied after the minimum-size clamp, so the preview bounds win if the two
                // conflict.
                constrainCropRect()
                invalidate()
                notifyCropChange()
            }

            // Ending the gesture clears the mode, so MOVE events without a new DOWN are ignored.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchModel = TouchModel.NONE
                touchCornerEnum = null
            }
        }
        // Updated for every event, including DOWN, so the first MOVE delta starts at the
        // touch-down point.
        preX = x
        preY = y
        return true
    }

    /**
     * Pulls any edge outside previewRectF back onto it. Edges are clamped independently, so this
     * can shrink the frame but never shifts it.
     */
    private fun constrainCropRect() {
        // 限制裁剪区域不超出预览图片的范围
        if (cropRectF.left < previewRectF.left) {
            cropRectF.left = previewRectF.left
        }
        if (cropRectF.top < previewRectF.top) {
            cropRectF.top = previewRectF.top
        }
        if (cropRectF.right > previewRectF.right) {
            cropRectF.right = previewRectF.right
        }
        if (cropRectF.bottom > previewRectF.bottom) {
            cropRectF.bottom = previewRectF.bottom
        }
    }

    /**
     * Rebuilds the hit zones from the current frame, with r = blockCornerIconRadius: squares of
     * side 2r centred on each corner, and strips 2r thick along each edge between those squares.
     * Returns the first zone, in the map's iteration order, that contains the point, or null.
     */
    private fun getTouchCornerEnum(x: Float, y: Float): CornerEnum? {
        val cornerSize = cropConfig.blockCornerIconRadius
        cornerRectMap[CornerEnum.LEFT_TOP]!!.set(
            cropRectF.left - cornerSize, cropRectF.top - cornerSize,
            cropRectF.left + cornerSize, cropRectF.top + cornerSize
        )
        cornerRectMap[CornerEnum.RIGHT_TOP]!!.set(
            cropRectF.right - cornerSize, cropRectF.top - cornerSize,
            cropRectF.right + cornerSize, cropRectF.top + cornerSize
        )
        cornerRectMap[CornerEnum.RIGHT_BOTTOM]!!.set(
            cropRectF.right - cornerSize, cropRectF.bottom - cornerSize,
            cropRectF.right + cornerSize, cropRectF.bottom + cornerSize
        )
        cornerRectMap[CornerEnum.LEFT_BOTTOM]!!.set(
            cropRectF.left - cornerSize, cropRectF.bottom - cornerSize,
            cropRectF.left + cornerSize, cropRectF.bottom + cornerSize
        )
        // When the frame is 2r tall or less, this strip's top is not above its bottom;
        // RectF.contains treats such a rect as empty, so only the corner zones can be hit there.
        cornerRectMap[CornerEnum.LEFT]!!.set(
            cropRectF.left - cornerSize, cropRectF.top + cornerSize,
            cropRectF.left + cornerSize, cropRectF.bottom - cornerSize
        )
        cornerRectMap[CornerEnum.TOP]!!.set(
            cropRectF.left + cornerSize, cropRectF.top - cornerSize,
            cropRectF.right - cornerSize, cropRectF.top + cornerSize
        )
        cornerRectMap[CornerEnum.RIGHT]!!.set(
            cropRectF.right - cornerSize, cropRectF.top + cornerSize,
            cropRectF.right + cornerSize, cropRectF.bottom - cornerSize
        )
        cornerRectMap[CornerEnum.BOTTOM]!!.set(
            cropRectF.left + cornerSize, cropRectF.bottom - cornerSize,
            cropRectF.right - cornerSize, cropRectF.bottom + cornerSize
        )
        for ((key, value) in cornerRectMap) {
            if (value.contains(x, y)) return key
        }
        return null
    }

}
