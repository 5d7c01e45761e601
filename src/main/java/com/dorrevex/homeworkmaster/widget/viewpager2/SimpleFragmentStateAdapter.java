/*
 * Feeds ViewPager2 from a list of fragments, with page ids either equal to the position or taken
 * from a parallel id list. FragmentStateAdapter pairs getItemId with containsItem to decide which
 * existing fragments still belong after notifyDataSetChanged, so both methods answer from the same
 * source.
 */
package com.dorrevex.homeworkmaster.widget.viewpager2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器
 * 默认以位置作为页面 id；通过 setIds 指定 id 后，数据变化时相同 id 的页面会被保留，不同 id 的页面重新创建
 */
public class SimpleFragmentStateAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Long> ids = new ArrayList<>();

    public SimpleFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * 替换全部页面（需要再调用 notifyDataSetChanged）
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    /**
     * 设置每页的 id，与 setFragments 的页面一一对应
     */
    public void setIds(List<Long> ids) {
        // When the list is non-empty it needs an entry for every page, because getItemId reads
        // ids.get(position). Example: replacing ids 10, 20, 30 with 10, 30 keeps the fragments
        // with ids 10 and 30 and drops the one with 20.
        this.ids.clear();
        this.ids.addAll(ids);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        if (ids.isEmpty()) {
            return position;
        }
        return ids.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Without ids, the valid ids are exactly the positions 0 to size - 1.
        if (ids.isEmpty()) {
            return itemId >= 0 && itemId < fragments.size();
        }
        return ids.contains(itemId);
    }
}
