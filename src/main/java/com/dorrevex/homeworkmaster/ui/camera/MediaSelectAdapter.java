/*
 * Backs the thumbnail strip: a list of photos ending in one shared add tile while fewer than
 * mMaxMediaCount photos are present, which submitList, remove and removeAt restore.
 * getItemViewType reads each item's stored type, so both kinds live in one list. Tapping a photo
 * marks it and reports its position. Deleting a photo drops it here and in mMediaSelector, calls
 * onPhotoChange, and writes the remaining paths as the activity result under "photos".
 * getPhotoPaths skips the tile because its path is empty.
 */
package com.dorrevex.homeworkmaster.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.base.ViewBindingHolder;
import com.dorrevex.homeworkmaster.databinding.PhotoEditMultipleItemAddBinding;
import com.dorrevex.homeworkmaster.databinding.PhotoEditMultipleItemBinding;
import com.dorrevex.homeworkmaster.ui.camera.mediaselector.DefaultMediaSelector;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;
import com.dorrevex.homeworkmaster.utils.CollectionsCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MediaSelectAdapter extends BaseMultiItemAdapter<MediaData> {

    public static final int ITEM_NORMAL = 1;//普通item
    public static final int ITEM_FOOT = 2;//添加按钮item

    /**
     * Lets the host react to the strip: onPhotoSelected carries the tapped adapter position, and
     * onPhotoChange fires after the photo list changes.
     */
    interface OnMediaSelectCallback {
        void onPhotoSelected(int position);

        void onPhotoChange();
    }

    private final DefaultMediaSelector mMediaSelector;

    private OnMediaSelectCallback onMediaSelectCallback;
    /**
     * Position drawn with the selection mark; -1 marks none.
     */
    private int selectedPosition = -1;

    /**
     * Cap on photos; the add tile is appended only while the list holds fewer items than this.
     */
    private int mMaxMediaCount;

    public MediaSelectAdapter(BaseActivity activity, int maxPhotoCount) {
        mMaxMediaCount = maxPhotoCount;
        mMediaSelector = DefaultMediaSelector.newInstance(activity);
        addItemType(ITEM_NORMAL, new OnMultiItemAdapterListener<MediaData, ViewBindingHolder<PhotoEditMultipleItemBinding>>() {
            @Override
            public ViewBindingHolder<PhotoEditMultipleItemBinding> onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ViewBindingHolder<>(PhotoEditMultipleItemBinding.inflate(activity.getLayoutInflater(), parent, false));
            }

            @Override
            public void onBind(@NonNull ViewBindingHolder<PhotoEditMultipleItemBinding> viewBindingHolder, int i, @Nullable MediaData homeworkPhoto) {
                // Loads the item's path with Glide and shows the selection mark only on the item
                // whose position equals selectedPosition.
                Glide.with(getContext())
                        .load(homeworkPhoto.getPath())
                        .into(viewBindingHolder.getBinding().ivImage);
                viewBindingHolder.getBinding().ivSelected.setVisibility(selectedPosition == i ? View.VISIBLE : View.GONE);
            }
        });

        addItemType(ITEM_FOOT, new OnMultiItemAdapterListener<MediaData, ViewBindingHolder<PhotoEditMultipleItemAddBinding>>() {
            @Override
            public ViewBindingHolder<PhotoEditMultipleItemAddBinding> onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                return new ViewBindingHolder<>(PhotoEditMultipleItemAddBinding.inflate(activity.getLayoutInflater(), viewGroup, false));
            }

            @Override
            public void onBind(@NonNull ViewBindingHolder<PhotoEditMultipleItemAddBinding> viewBindingHolder, int i, @Nullable MediaData homeworkPhoto) {
            }
        });

        // Taps on the add tile are ignored here; other taps move the selection and notify the
        // host.
        setOnItemClickListener((adapter, view, i) -> {
            if (getItemViewType(i) != ITEM_FOOT) {
                setSelectedPosition(i);
                onMediaSelectCallback.onPhotoSelected(i);
            }
        });

        // Deletes the tapped photo, removes the same index from mMediaSelector, then publishes the
        // remaining paths as the activity result so the caller sees the shortened list.
        addOnItemChildClickListener(R.id.delete, (adapter, view, i) -> {
            removeAt(i);
            mMediaSelector.removeSelectedMedia(i);
            if (onMediaSelectCallback != null) {
                onMediaSelectCallback.onPhotoChange();
            }

            Intent intent = new Intent();
            intent.putExtra("photos", getPhotoPaths());
            activity.setResult(Activity.RESULT_OK, intent);
        });

        activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent intent = result.getData();
            if (intent != null) {
                ArrayList<ImageFile> imagePath = intent.getParcelableArrayListExtra("imagePath");
                // Returned images enter with the normal type and an empty MIME type; the current
                // items minus the add tile are copied, the new ones appended, and submitList adds
                // the tile back when the total stays under the cap.
                List<MediaData> mediaDataList = CollectionsCompat.map(imagePath, x -> new MediaData(ITEM_NORMAL, x.getPath(), ""));
                List<MediaData> dataList = new ArrayList<>(getItems());
                CollectionsCompat.filter(dataList, x -> x.getItemType() != ITEM_FOOT);
                dataList.addAll(mediaDataList);
                submitList(dataList);

                if (onMediaSelectCallback != null) {
                    onMediaSelectCallback.onPhotoChange();
                }
                Intent intentCallback = new Intent();
                intentCallback.putExtra("photos", getPhotoPaths());
                activity.setResult(Activity.RESULT_OK, intentCallback);
            }
        });

        addOnItemChildClickListener(R.id.btn_add, (adapter, view, i) -> {
            ((Activity) getContext()).finish();
        });
        // Starts from an empty list, so a fresh adapter shows just the add tile whenever the cap
        // is above zero.
        submitList(new ArrayList<>());
    }

    public void setOnMediaSelectCallback(OnMediaSelectCallback onMediaSelectCallback) {
        this.onMediaSelectCallback = onMediaSelectCallback;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public ArrayList<String> getPhotoPaths() {
        ArrayList<String> pathList = new ArrayList<>();
        // Items with an empty path, which includes the add tile, are left out, so the result holds
        // only photo paths in list order.
        for (MediaData media : getItems()) {
            if (!TextUtils.isEmpty(media.getPath())) {
                pathList.add(media.getPath());
            }
        }
        return pathList;
    }

    @Override
    protected int getItemViewType(int position, @NonNull List<? extends MediaData> list) {
        return list.get(position).getItemType();
    }

    private MediaData mFootMediaData;

    /**
     * Created once and reused, so every add tile in this adapter is the same instance, with type
     * ITEM_FOOT and an empty path and MIME type.
     */
    private MediaData getFootMediaData() {
        if (mFootMediaData == null) {
            mFootMediaData = new MediaData(ITEM_FOOT, "", "");
        }
        return mFootMediaData;
    }

    /**
     * True only when the list is non-empty and its last item is the add tile.
     */
    public boolean hasAddView() {
        if (getItems().isEmpty()) {
            return false;
        } else {
            return getItems().get(getItems().size() - 1).getItemType() == ITEM_FOOT;
        }
    }


    @Override
    public void submitList(@Nullable List<? extends MediaData> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Appends the tile to the given list itself, so the caller's list must accept add. Example
        // with a cap of 5: three photos become four items ending in the tile, while five photos
        // stay at five with no tile.
        if (list.size() < mMaxMediaCount) {
            ((List<MediaData>) list).add(getFootMediaData());
        }
        super.submitList(list);
    }

    @Override
    public void remove(@NonNull MediaData item) {
        super.remove(item);
        // Re-appends the tile when the last item is no longer the tile; super.add is used because
        // this class's own add overrides leave the list unchanged.
        if (!hasAddView()) {
            super.add(getFootMediaData());
        }
    }

    @Override
    public void removeAt(int index) {
        // Same tile restoration as remove; deleting one photo from a full strip of five leaves
        // four photos plus the tile.
        super.removeAt(index);
        if (!hasAddView()) {
            super.add(getFootMediaData());
        }
    }

    private String getPath(LocalMedia x) {
        if (!TextUtils.isEmpty(x.getCutPath())) {
            return x.getCutPath();
        }
        return x.getPath();
    }

    @Override
    public void addAll(int index, @NonNull Collection<? extends MediaData> elements) {

    }

    @Override
    public void add(int index, @NonNull MediaData element) {

    }

    @Override
    public void add(@NonNull MediaData item) {

    }

    @Override
    public void addAll(@NonNull Collection<? extends MediaData> elements) {

    }
}
