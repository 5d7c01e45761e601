// Stand-in for the unserved com.angcyo DslTabLayout library: only the members this app calls.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Keeps a DslTabLayout and a ViewPager on the same index.
 */
public final class ViewPager1Delegate {

    private ViewPager1Delegate() {
    }

    public static void install(ViewPager viewPager, DslTabLayout dslTabLayout) {
        dslTabLayout.setupViewPager(viewPager::setCurrentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dslTabLayout.setCurrentItem(position);
            }
        });
        dslTabLayout.setCurrentItem(viewPager.getCurrentItem());
    }
}
