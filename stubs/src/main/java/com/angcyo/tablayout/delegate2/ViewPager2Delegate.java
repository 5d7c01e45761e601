// Stand-in for the unserved com.angcyo DslTabLayout library: only the members this app calls.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Keeps a DslTabLayout and a ViewPager2 on the same index.
 */
public final class ViewPager2Delegate {

    private ViewPager2Delegate() {
    }

    public static void install(ViewPager2 viewPager2, DslTabLayout dslTabLayout) {
        dslTabLayout.setupViewPager(viewPager2::setCurrentItem);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                dslTabLayout.setCurrentItem(position);
            }
        });
        dslTabLayout.setCurrentItem(viewPager2.getCurrentItem());
    }
}
