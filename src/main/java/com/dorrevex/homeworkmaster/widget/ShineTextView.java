/*
 * Moves a white shine across the text. The text paint gets a horizontal gradient from the text
 * color to white and back, and onDraw shifts that gradient every 80 ms. The gradient is built
 * once, at the first size change with a nonzero width, using the text color at that moment. Later
 * changes to width or color do not rebuild it.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShineTextView extends TextView {
    private int mViewWidth = 0; //textview的宽度
    private int mTranslate = 0; //偏移
    private LinearGradient mLinearGradient;
    private Matrix mGradientMatrix;

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A positive width is stored once, so setup happens only a single time.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            if (mViewWidth > 0) {
                final Paint mPaint = getPaint();
                // 设置渐变器,这里需要注意的是控件如果是不可见的,LinearGradient会不会初始化
                mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                        new int[]{
                                getCurrentTextColor(),
                                0xffffffff,
                                getCurrentTextColor()
                        }, null, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
                mGradientMatrix = new Matrix();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != mGradientMatrix) {
            // Steps a fifth of the width per frame and wraps after passing twice the width: with
            // width 500 the offset goes 100, 200, ..., 1000, then -500. CLAMP extends the edge
            // text color, so the text looks plain while the white band is off the view.
            mTranslate += mViewWidth / 5;
            if (mTranslate > 2 * mViewWidth) {
                mTranslate = -mViewWidth;
            }
            mGradientMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
            // Schedules the next frame, so the shine keeps running for as long as the view is
            // drawn.
            postInvalidateDelayed(80);

        }
    }
}
