// Stand-in for the unserved com.zhpan indicator library: only the members this app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of a ViewPager2, with the current page's dot highlighted.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotGap;
    private ViewPager2 viewPager2;
    private int currentPosition;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            requestLayout();
            invalidate();
        }
    };

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dot size and gap are fixed at 6dp, colours are fixed in onDraw, and attrs is only passed
        // on. The library's view reads its dot style from XML attributes and setters.
        dotSize = 6 * density;
        dotGap = 6 * density;
    }

    /**
     * Binds the dots to the pager; calling it again, e.g. after the pages changed, redraws them
     * for the pager's current page count.
     */
    public void setupWithViewPager(ViewPager2 viewPager2) {
        if (this.viewPager2 != viewPager2) {
            if (this.viewPager2 != null) {
                this.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            this.viewPager2 = viewPager2;
            viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        }
        currentPosition = viewPager2.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        if (viewPager2 == null) {
            return 0;
        }
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        int width = Math.round(count * dotSize + Math.max(0, count - 1) * dotGap) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        float total = count * dotSize + Math.max(0, count - 1) * dotGap;
        float left = (getWidth() - total) / 2f;
        float centerY = getHeight() / 2f;
        float radius = dotSize / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPosition ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + radius + i * (dotSize + dotGap), centerY, radius, paint);
        }
    }
}
