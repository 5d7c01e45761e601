/*
 * Draws one bitmap inside a rectangle, mRect, which touch gestures move and resize; all the
 * geometry lives in mRect, and the bitmap is scaled to fit it at draw time. onTouchEvent picks a
 * mode on the down event from where the finger lands. The top-left handle deletes, the
 * bottom-right handle resizes, and the body drags; a touch outside leaves edit mode and declines
 * the gesture. Move events act on the chosen mode, and up events that stayed within touch slop
 * count as taps, reported through OperationListener. setParentSize, when given positive sizes,
 * bounds both moving and resizing and centres bitmaps set afterwards.
 */
package com.dorrevex.homeworkmaster.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

/**
 * 贴纸：可拖动、缩放的图片，画在整层视图上。
 * 选中时显示边框、左上角删除按钮和右下角缩放按钮；打码（delogo）模式下右下角按钮分别调整宽高，否则等比缩放。
 */
public class StickerView extends View {
    /**
     * Both values are in dp and are converted to pixels in the constructor using the display
     * density.
     */
    private static final float HANDLE_RADIUS_DP = 10;
    private static final float MIN_SIZE_DP = 20;

    private Bitmap mBitmap;
    /**
     * 贴纸左上角在视图中的位置，以及显示宽高
     */
    private final RectF mRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mInDelogo = false;
    private boolean mGif = false;
    /**
     * Starts true, so a new sticker shows its border and handles.
     */
    private boolean mInEdit = true;
    private int mParentWidth;
    private int mParentHeight;

    private final float mHandleRadius;
    private final float mMinSize;
    private final int mTouchSlop;

    /**
     * The mode is chosen on ACTION_DOWN and held until up or cancel; under MODE_NONE or
     * MODE_DELETE, move events only redraw.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_RESIZE = 2;
    private static final int MODE_DELETE = 3;
    private int mMode = MODE_NONE;
    private final PointF mLastPoint = new PointF();
    private final PointF mDownPoint = new PointF();
    /**
     * Becomes true once the finger moves beyond touch slop from the down point; a tap is
     * recognised only while it stays false.
     */
    private boolean mMoved = false;

    private OperationListener operationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHandleRadius = HANDLE_RADIUS_DP * density;
        mMinSize = MIN_SIZE_DP * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * density);
        mHandlePaint.setColor(Color.WHITE);
        mHandleLinePaint.setColor(Color.BLACK);
        mHandleLinePaint.setStrokeWidth(1.5f * density);
    }

    /**
     * 是否为打码用的遮罩（可以分别调整宽高）
     */
    public void setIsInDelogo(boolean inDelogo) {
        mInDelogo = inDelogo;
    }

    public void setGif(boolean gif) {
        mGif = gif;
    }

    /**
     * 贴纸可移动的范围（通常是下方图片控件的大小），贴纸初始放在范围正中
     */
    public void setParentSize(int width, int height) {
        mParentWidth = width;
        mParentHeight = height;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Example: a 1000x800 parent and a 400x300 bitmap give left 300 and top 250. A bitmap
        // wider than the parent starts at 0 rather than at a negative offset. If setParentSize has
        // not been called, the parent counts as 0x0 and the sticker starts at 0,0.
        float left = Math.max(0, (mParentWidth - w) / 2);
        float top = Math.max(0, (mParentHeight - h) / 2);
        // The sticker starts at the bitmap's own pixel size.
        mRect.set(left, top, left + w, top + h);
        invalidate();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * 贴纸左上角的横坐标
     */
    public float getPosX() {
        return mRect.left;
    }

    /**
     * 贴纸左上角的纵坐标
     */
    public float getPosY() {
        return mRect.top;
    }

    private void setInEdit(boolean inEdit) {
        mInEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        // Example: a rect 200 wide over a 400-pixel bitmap gives a scale of 0.5. The translation
        // is added after scaling so that the offset itself is not scaled.
        mMatrix.setScale(mRect.width() / mBitmap.getWidth(), mRect.height() / mBitmap.getHeight());
        mMatrix.postTranslate(mRect.left, mRect.top);
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        if (!mInEdit) {
            return;
        }
        canvas.drawRect(mRect, mBorderPaint);
        // 左上角删除按钮：圆点里画 ×
        float r = mHandleRadius;
        // d is the half-length of the cross and slash strokes, 45% of the handle radius.
        float d = r * 0.45f;
        canvas.drawCircle(mRect.left, mRect.top, r, mHandlePaint);
        canvas.drawLine(mRect.left - d, mRect.top - d, mRect.left + d, mRect.top + d, mHandleLinePaint);
        canvas.drawLine(mRect.left - d, mRect.top + d, mRect.left + d, mRect.top - d, mHandleLinePaint);
        // 右下角缩放按钮：圆点里画斜线
        canvas.drawCircle(mRect.right, mRect.bottom, r, mHandlePaint);
        canvas.drawLine(mRect.right - d, mRect.bottom - d, mRect.right + d, mRect.bottom + d, mHandleLinePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are checked before the body and only in edit mode, so outside edit mode
                // a corner touch inside the rect starts a drag. Where the two handles overlap on a
                // small sticker, delete wins.
                if (mInEdit && isInHandle(x, y, mRect.left, mRect.top)) {
                    mMode = MODE_DELETE;
                } else if (mInEdit && isInHandle(x, y, mRect.right, mRect.bottom)) {
                    mMode = MODE_RESIZE;
                } else if (mRect.contains(x, y)) {
                    mMode = MODE_DRAG;
                    if (operationListener != null) {
                        // onTop fires on every press of the body, before it is known whether the
                        // press is a tap or a drag.
                        operationListener.onTop(this);
                    }
                } else {
                    // 点在贴纸外：退出编辑状态，事件交给下面的控件
                    mMode = MODE_NONE;
                    setInEdit(false);
                    // Returning false gives up the rest of this gesture so that views underneath
                    // can handle it.
                    return false;
                }
                mLastPoint.set(x, y);
                mDownPoint.set(x, y);
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, so each move applies only the new
                // motion.
                float dx = x - mLastPoint.x;
                float dy = y - mLastPoint.y;
                if (!mMoved && Math.hypot(x - mDownPoint.x, y - mDownPoint.y) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMode == MODE_DRAG) {
                    move(dx, dy);
                } else if (mMode == MODE_RESIZE) {
                    resize(dx, dy);
                }
                mLastPoint.set(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that moved beyond slop ends with no callback. A tap on the delete
                // handle reports onDeleteClick. A tap on the body reports onClick in edit mode, or
                // otherwise enters edit mode and reports onEdit.
                if (!mMoved) {
                    if (mMode == MODE_DELETE) {
                        if (operationListener != null) {
                            operationListener.onDeleteClick();
                        }
                    } else if (mMode == MODE_DRAG) {
                        if (mInEdit) {
                            if (operationListener != null) {
                                operationListener.onClick(this);
                            }
                        } else {
                            setInEdit(true);
                            if (operationListener != null) {
                                operationListener.onEdit(this);
                            }
                        }
                    }
                }
                mMode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the mode without any callback.
                mMode = MODE_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isInHandle(float x, float y, float cx, float cy) {
        // The hit area is 1.5 times the drawn radius, which is 15dp with the default radius.
        return Math.hypot(x - cx, y - cy) <= mHandleRadius * 1.5f;
    }

    /**
     * 移动贴纸，设置了范围时不移出范围
     */
    private void move(float dx, float dy) {
        // Example: with a parent 1000 wide, a rect moved to 950..1050 gets offsetX -50 and returns
        // to 900..1000. Only one side per axis is corrected, so a sticker larger than the parent
        // ends up aligned to the left or top edge.
        mRect.offset(dx, dy);
        if (mParentWidth > 0 && mParentHeight > 0) {
            float offsetX = 0;
            float offsetY = 0;
            if (mRect.left < 0) offsetX = -mRect.left;
            else if (mRect.right > mParentWidth) offsetX = mParentWidth - mRect.right;
            if (mRect.top < 0) offsetY = -mRect.top;
            else if (mRect.bottom > mParentHeight) offsetY = mParentHeight - mRect.bottom;
            mRect.offset(offsetX, offsetY);
        }
    }

    /**
     * 拖动右下角调整大小：打码模式宽高分别调整，否则按宽度等比缩放
     */
    private void resize(float dx, float dy) {
        // Example: for a 200x100 rect over a 400x200 bitmap, dx 50 gives width 250. Outside delogo
        // mode the height becomes 250*200/400 = 125, and dy is ignored. The width never drops
        // below mMinSize.
        float width = Math.max(mMinSize, mRect.width() + dx);
        float height;
        if (mInDelogo) {
            height = Math.max(mMinSize, mRect.height() + dy);
        } else {
            height = width * mBitmap.getHeight() / mBitmap.getWidth();
        }
        if (mParentWidth > 0 && mParentHeight > 0) {
            // The parent clamp comes after the aspect-ratio step, so near the right or bottom edge
            // the width and height are capped separately.
            width = Math.min(width, mParentWidth - mRect.left);
            height = Math.min(height, mParentHeight - mRect.top);
        }
        // Only the right and bottom edges move; the top-left corner stays fixed during a resize.
        mRect.right = mRect.left + width;
        mRect.bottom = mRect.top + height;
    }

    public interface OperationListener {
        /**
         * 点击删除按钮
         */
        void onDeleteClick();

        /**
         * 未选中时点击贴纸，进入编辑状态
         */
        void onEdit(StickerView stickerView);

        /**
         * 按下贴纸，需要置于最上层
         */
        void onTop(StickerView stickerView);

        void onCopy(StickerView stickerView);

        /**
         * 选中状态下点击贴纸
         */
        void onClick(StickerView stickerView);
    }
}
