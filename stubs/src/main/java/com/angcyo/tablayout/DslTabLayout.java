// Stand-in for the unserved com.angcyo DslTabLayout library: only the members this app calls.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs: each child view is a tab of equal width. Tapping a tab selects it, which
 * restyles the tabs, moves the underline, tells dslSelector's config and turns a bound pager.
 */
public class DslTabLayout extends LinearLayout {

    /**
     * Turns the pager bound by a ViewPager delegate when a tab is tapped.
     */
    public interface ViewPagerDelegate {
        void onSetCurrentItem(int index);
    }

    private final DslSelector dslSelector = new DslSelector();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectColor;
    private ViewPagerDelegate viewPagerDelegate;
    private int currentIndex;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        // This stub takes the selected and indicator colour from the theme's colorPrimary and the
        // unselected text colour as gray, and it reads none of the layout's own XML attributes,
        // whereas the DslTabLayout library takes colours such as tab_select_color,
        // tab_deselect_color and tab_indicator_color from the layout.
        selectColor = context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
                ? value.data : Color.BLACK;
        indicatorPaint.setColor(selectColor);
    }

    public DslSelector getDslSelector() {
        return dslSelector;
    }

    public void setupViewPager(ViewPagerDelegate viewPagerDelegate) {
        this.viewPagerDelegate = viewPagerDelegate;
    }

    /**
     * Selects a tab without turning the pager, for a pager that has already moved there.
     */
    public void setCurrentItem(int index) {
        select(index, false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        params.width = 0;
        params.height = LayoutParams.MATCH_PARENT;
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        child.setOnClickListener(v -> select(indexOfChild(v), true));
        style(child, indexOfChild(child) == currentIndex);
    }

    private void select(int index, boolean fromUser) {
        if (index == currentIndex) {
            return;
        }
        View previous = getChildAt(currentIndex);
        int previousIndex = currentIndex;
        currentIndex = index;
        if (previous != null && !dslSelector.getDslSelectorConfig().getOnSelectItemView().invoke(previous, previousIndex, false, fromUser)) {
            style(previous, false);
        }
        View current = getChildAt(index);
        if (current != null && !dslSelector.getDslSelectorConfig().getOnSelectItemView().invoke(current, index, true, fromUser)) {
            style(current, true);
        }
        if (fromUser && viewPagerDelegate != null) {
            viewPagerDelegate.onSetCurrentItem(index);
        }
        invalidate();
    }

    private void style(View tab, boolean selected) {
        tab.setSelected(selected);
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(selected ? selectColor : Color.GRAY);
            ((TextView) tab).setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentIndex);
        if (tab == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = 16 * density;
        float height = 3 * density;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRoundRect(center - width / 2, bottom - height, center + width / 2, bottom, height / 2, height / 2, indicatorPaint);
    }
}
