/*
 * Animates a scanner: the view is dimmed except for a clear scanning rectangle, and an image
 * sweeps downward through that rectangle, tinting the area it has passed. Each onDraw moves the
 * image by mScanSpeed pixels and posts the next animation frame, so drawing repeats while the view
 * is shown. mScanDrawableRect carries the sweep position between frames, and a zero width marks it
 * for reset above the rectangle. onLayout sets the rectangle to the full view on every layout,
 * replacing any value given to setScanningRect.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrevex.homeworkmaster.R;

public class ScanningView extends View {

    // 扫描的速度, 单位: px(像素)
    private int mScanSpeed;
    // 扫描的效果图片
    private Drawable mScanDrawable;
    // ScanningRect内已扫过区域的覆盖颜色
    private int mScanCoverColor = 0x330256ff;
    private final Paint mPaint = new Paint();
    private final PorterDuffXfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    // 扫描框的rect
    private final RectF mScanningRect = new RectF();
    // 扫描效果图片的rect
    private final Rect mScanDrawableRect = new Rect();

    public ScanningView(Context context) {
        super(context);
        initialize(null, 0);
    }

    public ScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public ScanningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 每次布局时按视图尺寸更新ScanningRect的坐标
        mScanningRect.set(0, 0, right - left, bottom - top);
    }

    private void initialize(AttributeSet attrs, int defStyle) {
        mScanDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_scan);
        mScanSpeed = ConvertUtils.dp2px(1);
    }

    public void setScanSpeed(int scanSpeed) {
        mScanSpeed = scanSpeed;
        invalidate();
    }

    public void setScanDrawable(int drawableRes) {
        mScanDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setScanCoverColor(int color) {
        mScanCoverColor = color;
        invalidate();
    }

    public void setScanningRect(int left, int top, int right, int bottom) {
        mScanningRect.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mScanDrawable == null) {
            return;
        }

        // Drawing into an offscreen layer makes CLEAR erase only the dim color, not what lies
        // beneath the view; restoreToCount composites the layer back.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // 绘制黑色背景
        canvas.drawColor(0x60000000);
        mPaint.setXfermode(mXfermode);
        // 清除指定(ScanningRect)的背景
        canvas.drawRoundRect(mScanningRect, 0, 0, mPaint);

        // 清除xfermode，避免影响正常绘制
        mPaint.setXfermode(null);
        canvas.restoreToCount(saveCount);

        // The cover runs from the rectangle's top down to the vertical middle of the sweep image.
        // The xfermode must already be null here, or this draw would erase instead of tint.
        mPaint.setColor(mScanCoverColor);
        // 在ScanningRect内从顶部到扫描线的区域绘制覆盖色
        canvas.drawRect(mScanningRect.left, mScanningRect.top, mScanningRect.right,
                mScanDrawableRect.top + mScanDrawableRect.height() / 2f, mPaint);
        // 初始化ScanDrawableRect, 使其位于ScanningRect的上方不可见区
        if (mScanDrawableRect.width() == 0) {
            // The height keeps the image's aspect ratio at the rectangle's width: a 500x50 image
            // over a 1000-pixel-wide rectangle gives 100, placed from top minus 100 to top so the
            // sweep starts out of sight.
            int size = (int) (mScanningRect.width() * mScanDrawable.getIntrinsicHeight() / mScanDrawable.getIntrinsicWidth());
            mScanDrawableRect.set((int) mScanningRect.left, (int) mScanningRect.top - size, (int) mScanningRect.right, (int) mScanningRect.top);
        }

        // The clip lasts for the rest of onDraw, so the image shows only inside the scanning
        // rectangle.
        canvas.clipRect(mScanningRect);
        mScanDrawable.setBounds(mScanDrawableRect);
        mScanDrawable.draw(canvas);

        // The default step is 1dp per frame.
        mScanDrawableRect.top += mScanSpeed;
        mScanDrawableRect.bottom += mScanSpeed;

        if (mScanDrawableRect.top > mScanningRect.bottom) {
            // Collapsing the width to zero makes the reset branch above run on the next frame,
            // restarting the sweep from the top.
            mScanDrawableRect.right = mScanDrawableRect.left;
        }

        // 绘制动画
        ViewCompat.postInvalidateOnAnimation(this, (int) mScanningRect.left, (int) mScanningRect.top,
                (int) mScanningRect.right, (int) mScanningRect.bottom);
    }

}
