/*
 * Shows a preview bitmap with rounded highlight blocks over it, dims everything outside those
 * blocks, and lets a tap select a block. setPreviewBitmap stores the bitmap size, and onMeasure
 * then sizes the view height from its aspect ratio. calculatePreview turns the bitmap size into
 * scale and previewRectF, the area where the bitmap shows. onDrawForeground shifts the canvas to
 * that area, draws each block's frame, number badge and result icon, then dims an offscreen layer
 * and cuts the blocks out of it. A touch down is hit-tested against the same coordinates, and
 * setSelected lets it through only if OverlayConfig.selectEnable allows that block.
 */
package com.dorrevex.homeworkmaster.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

import com.dorrevex.homeworkmaster.ktx.getDpF
import com.dorrevex.homeworkmaster.utils.Size

import kotlin.math.abs

/**
 * 1.【√】点击回调委托
 * 2.【√】支持点击切换
 * 3.【√】支持渲染批改结果
 */
@Suppress("MemberVisibilityCanBePrivate")
class OverlayView constructor(
        context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {
    companion object {
        private const val TAG = "OverlayView"
    }

    /**
     * Null until setPreviewBitmap runs; while it is null, onMeasure leaves sizing to FrameLayout.
     */
    private var previewBitmapSize: Size? = null

    /**
     * Blocks in list order; a block's index here is the selection position and the value passed to
     * the listener.
     */
    private val data = mutableListOf<HighlightBlock>()

    /**
     * 默认选中-1，没选中项
     */
    private var selectedPosition = -1

    /**
     * Fills the frame as a child; the overlay is painted in onDrawForeground, so it lands on top
     * of this image.
     */
    private val previewImage = ImageView(context)

    /**
     * Bitmap-to-view factor set by calculatePreview; it stays 0 until then, and onDrawForeground
     * draws nothing while it is 0 or less.
     */
    private var scale = 0f

    var onOverlayListener: OnOverlayListener? = null

    /**
     * 遮罩层全局配置
     */
    val overlayConfig = OverlayConfig(context)

    init {
        // ViewGroups skip their own drawing by default; clearing that lets draw, and so
        // onDrawForeground, run.
        setWillNotDraw(false)
        addView(previewImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * One shared fill paint whose color and xfermode onDrawForeground changes on each frame, and a
     * centered 10dp white text paint for badge numbers.
     */
    private val viewResources = ViewResources(
                    Paint().apply { isAntiAlias = true },
                    TextPaint().apply {
                        color = Color.WHITE
                        textSize = getDpF(10)
                        textAlign = Paint.Align.CENTER
                        isAntiAlias = true
                    }
                )

    inner class ViewResources(var paint: Paint, var textPaint: TextPaint)

    /**
     * CLEAR erases the pixels it covers, which is how the block shapes are punched out of the dim
     * fill.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /**
     * The bitmap's displayed area inside the view; blocks, the dim layer and touches are all
     * measured from its left/top corner.
     */
    private val previewRectF = RectF()

    fun getPreviewImageView(): ImageView = previewImage

    fun getSelectedIndex() = selectedPosition

    /**
     * Returns null when no drawable is set or the drawable is not a BitmapDrawable.
     */
    fun getPreviewBitmap(): Bitmap? {
        val previewDrawable = previewImage.drawable
        return ((previewDrawable as? BitmapDrawable)?.bitmap)
    }

    /**
     * 设置预览图片
     */
    fun setPreviewBitmap(bitmap: Bitmap) {
        previewImage.setImageBitmap(bitmap)
        previewBitmapSize = Size(bitmap.width, bitmap.height)
        // Before the first layout width and height are 0, so scale comes out 0 here; the onMeasure
        // that requestLayout triggers computes it again.
        calculatePreview(previewBitmapSize!!, width, height)
        requestLayout()
    }

    /**
     * 设置高亮区域
     */
    fun setData(newData: List<HighlightBlock>) {
        // Replaces every block but keeps selectedPosition, so an earlier index may now refer to a
        // different block or to none.
        data.clear()
        data.addAll(newData)
        invalidate()
    }

    /**
     * 设置选中的块index,
     * 即数据源[position]块对应的高亮块会被选中
     */
    fun setSelected(position: Int) {
        // Out-of-range and filtered-out positions are ignored, and re-selecting the current
        // position fires no callback.
        if (!canSelect(position)) return
        if (position != selectedPosition) {
            selectedPosition = position
            onOverlayListener?.onSelected(position, data.getOrNull(position)?.tag)
            invalidate()
        }
    }

    /**
     * 设置高亮区域批改结果
     */
    fun setHomeworkAnswerResult(position: Int, correctResult: HomeworkAnswerResultEnum) {
        // An out-of-range position changes nothing, but the view still redraws.
        data.getOrNull(position)?.setHomeworkCorrection(correctResult)
        invalidate()
    }

    /**
     * 设置高亮区域批改结果
     * @param corrections 对应高亮数据[List<HighlightBlock>]，长度一致，类型为[HomeworkAnswerResultEnum]
     */
    fun setHomeworkAnswerResults(corrections: List<Int>) {
        // Matched by index: extra entries are dropped, and blocks past the list's end keep their
        // earlier result.
        corrections.forEachIndexed { index, it ->
            data.getOrNull(index)?.setHomeworkCorrection(
                    HomeworkAnswerResultEnum.parse(it))
        }
        invalidate()
    }

    /**
     * 设置位置[position]的高亮区域批改结果为[correction]
     */
    fun updateHomeworkAnswerResult(position: Int, correction: Int) {
        data.getOrNull(position)?.setHomeworkCorrection(HomeworkAnswerResultEnum.parse(correction))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (previewBitmapSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Height follows the bitmap aspect ratio: a 1000x500 bitmap at width 1080 gives height
        // 540. The width is this pass's, so a bitmap set before the first measure is not sized 0.
        val imageRatio = previewBitmapSize!!.height.toFloat() / previewBitmapSize!!.width.toFloat()
        val h = imageRatio * MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(h.toInt(), MeasureSpec.EXACTLY)
        )
        // Recomputed from the measured size so scale and previewRectF match the size just set.
        calculatePreview(previewBitmapSize!!, measuredWidth, measuredHeight)
    }

    /**
     * Uses the smaller axis factor so the whole bitmap fits, then splits the leftover space
     * evenly. E.g. a 1000x500 bitmap in a 1080x600 view gives scales 1.08 and 1.2, so scale 1.08,
     * leftover height 60 and previewRectF (0, 30, 1080, 570).
     */
    private fun calculatePreview(previewBitmapSize: Size, viewWidth: Int, viewHeight: Int) {
        val widthScale = viewWidth / previewBitmapSize.width.toFloat()
        val heightScale = viewHeight / previewBitmapSize.height.toFloat()
        scale = listOf(widthScale, heightScale).minOrNull()!!
        val bitmapBoundsDiffW = abs(previewBitmapSize.width * scale - viewWidth)
        val bitmapBoundsDiffH = abs(previewBitmapSize.height * scale - viewHeight)
        previewRectF.set(
                bitmapBoundsDiffW / 2,
                bitmapBoundsDiffH / 2,
                viewWidth - bitmapBoundsDiffW / 2,
                viewHeight - bitmapBoundsDiffH / 2
        )
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (scale <= 0) return
        // From here on, block.rect(scale) values are offsets from the bitmap's top-left corner.
        canvas.translate(previewRectF.left, previewRectF.top)
        // Running count of selectable blocks up to and including this one, used as the badge
        // number: selectable, not, selectable gives 1, 1, 2.
        var selectedIndex = 0
        data.forEachIndexed { i, it ->
            if (canSelect(it)) {
                selectedIndex += 1
            }
            drawHighlightBlock(canvas, viewResources.paint, i, selectedIndex, it)
        }

        // An offscreen layer keeps CLEAR from erasing the bitmap and frames drawn beneath; only
        // the dim fill gets holes.
        val sl = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // 绘制蒙层背景，并将圆矩形的区域扣掉
        // 绘制实心
        viewResources.paint.color = 0x66000000
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), viewResources.paint)
        // 绘制镂空圆矩形
        viewResources.paint.color = Color.TRANSPARENT
        viewResources.paint.xfermode = xfermode
        // Every top-level block is cut out whatever its selectability; nested children are not cut
        // separately.
        data.forEach {
            canvas.drawRoundRect(
                    it.rect(scale),
                    overlayConfig.blockCornerRadius,
                    overlayConfig.blockCornerRadius,
                    viewResources.paint
            )
        }
        // Cleared so the shared paint does not keep erasing when the next frame fills the dim
        // color.
        viewResources.paint.xfermode = null
        canvas.restoreToCount(sl)
    }

    private fun canSelect(index: Int): Boolean {
        // Bounds check before indexing data.
        if (index >= data.size || index < 0) return false
        return canSelect(data[index])
    }

    /** 是否可以被选中 */
    private fun canSelect(block: HighlightBlock): Boolean {
        // ALL allows every block; Right, Wrong and Unknown allow only blocks whose result matches;
        // any other setting or result gives false.
        when {
            overlayConfig.selectEnable == SelectEnableEnum.ALL -> return true
            overlayConfig.selectEnable == SelectEnableEnum.Right
                    && block.homeworkCorrection == HomeworkAnswerResultEnum.Right -> return true
            overlayConfig.selectEnable == SelectEnableEnum.Wrong
                    && block.homeworkCorrection == HomeworkAnswerResultEnum.Wrong -> return true
            overlayConfig.selectEnable == SelectEnableEnum.Unknown
                    && block.homeworkCorrection == HomeworkAnswerResultEnum.Unknown -> return true
        }
        return false
    }

    /**
     * Draws one block's frame, badge and result icon, then its children, which get the parent's
     * index and badge number and so are selected and numbered with it.
     */
    private fun drawHighlightBlock(
            canvas: Canvas,
            paint: Paint,
            index: Int,
            selectedIndex: Int,
            block: HighlightBlock) {
        // rect 是相对与 previewRectF 的冗余区域
        val rect = block.rect(scale)

        // 绘制边框
        // 如果enable状态下，才有是否选中状态，
        // 否则所有状态都为未选中状态
        val canSelect = canSelect(block)
        // A block counts as selected only while it is selectable, so a block that loses that
        // status is drawn normal even if selectedPosition still points to it.
        val isSelected = canSelect && selectedPosition == index
        if (isSelected) {
            // With no drawable configured, no frame is drawn for this state.
            overlayConfig.blockSelectedDrawable?.apply {
                setBounds(
                        rect.left.toInt(),
                        rect.top.toInt(),
                        rect.right.toInt(),
                        rect.bottom.toInt()
                )
                draw(canvas)
            }
        } else {
            overlayConfig.blockNormalDrawable?.apply {
                setBounds(
                        rect.left.toInt(),
                        rect.top.toInt(),
                        rect.right.toInt(),
                        rect.bottom.toInt()
                )
                draw(canvas)
            }
        }

        // 绘制位置
        val isShowPosition = overlayConfig.showPosition == ShowPositionEnum.SelectedShow
                && isSelected && index >= 0 ||
                overlayConfig.showPosition == ShowPositionEnum.SelectedHide && !isSelected && index >= 0 ||
                overlayConfig.showPosition == ShowPositionEnum.Show && index >= 0
        // SelectedShow shows the badge only on the selected block, SelectedHide only on unselected
        // ones, Show on all; nothing appears unless positionBackground is set.
        if (isShowPosition) {
            overlayConfig.positionBackground?.apply {
                val width = intrinsicWidth
                val height = intrinsicHeight
                // The badge is centered on a point given as a fraction of the block size, then
                // shifted by the margin. E.g. rect left 100 and width 200, percentX 1, badge width
                // 40: left = 100 + 200 - 20 = 280, centered on the right edge.
                val left = rect.left + rect.width() * overlayConfig.positionPercentX - width / 2 + overlayConfig.positionMargin.left
                val top = rect.top + rect.height() * overlayConfig.positionPercentY - height / 2 + overlayConfig.positionMargin.top
                setBounds(
                        left.toInt(),
                        top.toInt(),
                        (left + width).toInt(),
                        (top + height).toInt()
                )
                draw(canvas)

                // Subtracting half of descent plus ascent moves the baseline so the glyphs sit
                // centered on that point; with ascent -9 and descent 3 the baseline drops by 3.
                val textY = top + bounds.height() * overlayConfig.positionContentPercentY - (viewResources.textPaint.descent() + viewResources.textPaint.ascent()) / 2
                canvas.drawText(
                        "$selectedIndex",
                        bounds.centerX().toFloat(),
                        textY,
                        viewResources.textPaint
                )
            }
        }

        // 绘制批改结果
        if (overlayConfig.isHomeworkResultIconEnable) {
            getHomeworkAnswerResultDrawable(block.homeworkCorrection)?.apply {
                    // Only a Wrong result uses the configured icon style; any other result always
                    // uses a corner mark.
                    val iconRectF: RectF =
                        if (block.homeworkCorrection == HomeworkAnswerResultEnum.Wrong) {
                            getHomeworkAnswerResultIconRectF(
                                intrinsicWidth,
                                intrinsicHeight,
                                block,
                                overlayConfig.homeworkWrongIconStyle//仅错误时配置
                            )
                        } else {
                            getHomeworkAnswerResultIconRectF(
                                intrinsicWidth,
                                intrinsicHeight,
                                block,
                                HomeworkIconStyle.CornerMark
                            )
                        }
                    // Offsets apply only to Right icons and are skipped when both are zero.
                    if (block.homeworkCorrection == HomeworkAnswerResultEnum.Right) {
                        if (overlayConfig.homeworkRightOffsetX != 0f || overlayConfig.homeworkRightOffsetY != 0f) {
                            iconRectF.offset(overlayConfig.homeworkRightOffsetX + 0f, overlayConfig.homeworkRightOffsetY + 0f)
                        }
                    }
                this@apply.setBounds(iconRectF.left.toInt(), iconRectF.top.toInt(), iconRectF.right.toInt() , iconRectF.bottom.toInt())
                    draw(canvas)
            }

        }

        //递归绘制嵌套
        if (block is HighlightBlockGroup) {
            block.getChildrens().forEach { subBlock ->
                drawHighlightBlock(canvas, paint, index, selectedIndex, subBlock)
            }
        }
    }

    private fun getHomeworkAnswerResultIconRectF(
            iconWidth: Int,
            iconHeight: Int,
            block: HighlightBlock,
            iconStyle: HomeworkIconStyle): RectF {
        // Box stretches the icon over the whole block; otherwise it keeps its own size in the
        // block's bottom-right corner. E.g. right 300, bottom 200 and a 24x24 icon give (276, 176,
        // 300, 200).
        if (iconStyle == HomeworkIconStyle.Box) {// 框
            return block.rect(scale)
        }
        //默认在右下角
        val right = block.rect(scale).right
        val left = right - iconWidth

        val bottom = block.rect(scale).bottom
        val top = bottom - iconHeight
        return RectF(left, top, left + iconWidth, top + iconHeight)
    }

    /**
     * A null or unmatched result gives null, and no icon is drawn.
     */
    private fun getHomeworkAnswerResultDrawable(homeworkCorrection: HomeworkAnswerResultEnum?): Drawable? {
        return when (homeworkCorrection) {
            HomeworkAnswerResultEnum.Right -> overlayConfig.homeworkRightDrawable
            HomeworkAnswerResultEnum.Wrong -> overlayConfig.homeworkWrongDrawable
            HomeworkAnswerResultEnum.Unknown -> overlayConfig.homeworkUnknownDrawable
            else -> null
        }
    }

    /**
     * Only a touch down selects, and every event is reported as handled; a tap on empty space or
     * on a filtered-out block leaves the selection as it was.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Moved into the same bitmap-relative space used for drawing.
            val x = event.x - previewRectF.left
            val y = event.y - previewRectF.top
            val selectIndex = getTouchPosition(scale, x, y)
            if (selectIndex >= 0) {
                setSelected(selectIndex)
            }

        }
        return true
    }

    /**
     * Returns the first block in list order whose contains test passes, so earlier blocks win
     * where blocks overlap; -1 when none match.
     */
    private fun getTouchPosition(scale: Float, x: Float, y: Float): Int {
        data.forEachIndexed { i, it ->
            if (it.contains(scale, x, y)) {
                return i
            }
        }
        return -1
    }


}
