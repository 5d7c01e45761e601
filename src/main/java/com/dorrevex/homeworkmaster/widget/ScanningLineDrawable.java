/*
 * Draws a filled, anti-aliased spindle across the full width of its bounds at their vertical
 * middle. It is pointed at the left and right edges and widest at the horizontal centre. Four
 * quadratic curves trace the outline from the left point over the top bulge to the right point and
 * back under the bottom bulge. Changing the color or half-thickness requests a redraw.
 */
package com.dorrevex.homeworkmaster.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class ScanningLineDrawable extends Drawable {

    private int mColor;
    private Paint mPaint;
    private float mMaxHeight;

    public ScanningLineDrawable() {
        // Opaque blue with a 2dp half-thickness.
        this(0xff1450ff, ConvertUtils.dp2px(2));
    }

    public ScanningLineDrawable(int color, float maxHeight) {
        mColor = color;
        mMaxHeight = maxHeight;

        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }


    private void drawTaperingLine(Canvas canvas, float top) {
        int width = getBounds().width();
        int height = getBounds().height();
        // Keeps the centre line inside the bounds; the bulges can still reach past them.
        if (top < 0) {
            top = 0;
        }
        if (top > height) {
            top = height;
        }

        Path path = new Path();
        path.moveTo(0, top);
        // At the centre the outline reaches mMaxHeight above and below top, so the thickest part
        // is twice mMaxHeight: 2dp gives 4dp.
        path.quadTo(width * 0.25f, top - mMaxHeight * 0.75f, width / 2, top - mMaxHeight);
        path.quadTo(width * 0.75f, top - mMaxHeight * 0.75f, width, top);
        path.quadTo(width * 0.75f, top + mMaxHeight * 0.75f, width / 2, top + mMaxHeight);
        path.quadTo(width * 0.25f, top + mMaxHeight * 0.75f, 0, top);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float top = getBounds().height() / 2;
        drawTaperingLine(canvas, top);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Anti-aliased curved edges leave partly covered pixels, so the drawable never reports
        // itself opaque.
        return PixelFormat.TRANSLUCENT;
    }

    public void setColor(@ColorInt int color) {
        mColor = color;
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setMaxHeight(float maxHeight) {
        mMaxHeight = maxHeight;
        invalidateSelf();
    }
}
