/*
 * Produces a blank view whose height is always exactly the status bar height, so placing it at the
 * top of a layout pushes the content below the bar. Its width follows the parent's measure spec.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarPlaceholderView extends View {

    private int mStatusBarHeight = -1;

    public StatusBarPlaceholderView(Context context) {
        super(context);
    }

    public StatusBarPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarPlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getStatusBarHeight() {
        // The height is fetched from BarUtils and cached; a result of 0 or less is not kept and is
        // asked for again on the next measure.
        if (mStatusBarHeight <= 0) {
            mStatusBarHeight = BarUtils.getStatusBarHeight();
        }
        return mStatusBarHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getStatusBarHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
