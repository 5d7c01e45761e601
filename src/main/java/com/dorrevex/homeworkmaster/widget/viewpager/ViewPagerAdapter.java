/*
 * Supplies a ViewPager with fragments and titles kept in two parallel lists, which addFragment
 * fills in call order.
 */
package com.dorrevex.homeworkmaster.widget.viewpager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：按添加顺序显示，只有当前页进入 RESUMED
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the page on screen reaches RESUMED, and the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * 添加一页
     *
     * @param title    页面标题
     * @param fragment 页面
     */
    public void addFragment(String title, Fragment fragment) {
        // Both lists grow together, so a page's title and fragment share an index.
        titles.add(title);
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when it holds none for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
