package com.dorrevex.homeworkmaster.ui.camera;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager pages for MultiplePhotoEditActivity: one MultiplePhotoEditFragment per photo path.
 */
public class EditPhotoAdapter extends FragmentStateAdapter {

    private final List<String> photoPaths = new ArrayList<>();
    private final List<Long> itemIds = new ArrayList<>();

    public EditPhotoAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Replaces the pages with these paths, in order.
     */
    public void setData(List<String> paths) {
        photoPaths.clear();
        photoPaths.addAll(paths);
        itemIds.clear();
        for (int i = 0; i < photoPaths.size(); i++) {
            String path = photoPaths.get(i);
            int copy = 0;
            for (int j = 0; j < i; j++) {
                if (photoPaths.get(j).equals(path)) {
                    copy++;
                }
            }
            itemIds.add(((long) path.hashCode() << 16) + copy);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MultiplePhotoEditFragment.newInstance(photoPaths.get(position));
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    /**
     * Pages are keyed by their path (and, for a path listed twice, by which copy it is), so after
     * a photo is added or deleted each remaining photo keeps its own fragment and a removed photo's
     * fragment is dropped instead of being shown at another position.
     */
    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }
}
