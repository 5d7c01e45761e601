/*
 * Clips an image view's drawing to a rounded rectangle the size of the view, cutting the image's
 * corners with the radius in mCornerRadius. The radius comes from the first RoundImageView
 * styleable attribute when the view is inflated with attributes, from 5dp when it is built in
 * code, or from either setter afterwards.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrevex.homeworkmaster.R;

public class RoundImageView extends AppCompatImageView {

    private float mCornerRadius;//圆角大小


    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // The fallback 5f is raw pixels, unlike the 5dp used when there are no attrs.
            mCornerRadius = typedArray.getDimension(0, 5f);
            typedArray.recycle();
        } else {
            setCornerRadiusDip(5);
        }

    }

    /**
     * Takes pixels as given; neither setter invalidates, so a new radius shows on the next redraw.
     */
    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
    }


    /**
     * Converts dp to pixels: 5dp at density 3 gives 15 pixels.
     */
    public void setCornerRadiusDip(float cornerRadius) {
        mCornerRadius = ConvertUtils.dp2px(cornerRadius);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, mCornerRadius, mCornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
