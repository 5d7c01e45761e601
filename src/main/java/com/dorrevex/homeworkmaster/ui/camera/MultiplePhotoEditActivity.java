/*
 * Lets the user crop up to five photos, or one in single mode, and passes the crops on. The
 * intent's paths fill a MediaSelectAdapter strip, whose getPhotoPaths feeds an EditPhotoAdapter
 * pager. Page changes move the strip's selection, strip taps move the pager, and deletions re-feed
 * the pager and the indicator. Page fragments report crop rectangles through setQuestRect into
 * questRectMap, keyed by path. On commit each photo is cropped and cached on a disk thread, then a
 * correction screen picked by cameraType is started and this activity finishes.
 */
package com.dorrevex.homeworkmaster.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.GlobalExecutors;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.databinding.PhotoEditMultipleActivityBinding;
import com.dorrevex.homeworkmaster.ui.VipUiSegment;
import com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition.CorrectChineseCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.CorrectEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectMathActivity;
import com.dorrevex.homeworkmaster.ui.business.correctpinyin.CorrectPinyinActivity;
import com.dorrevex.homeworkmaster.ui.business.correctquest.CorrectQuestActivity;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;
import com.dorrevex.homeworkmaster.utils.CollectionsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 调用方法
 * ``` java
 * startActivity(MultiplePhotoEditActivity.createIntent(context, cameraType, photoPaths, singleMode));
 * ```
 * 返回结果传递方式
 * ``` java
 * setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("photos", new ArrayList<>()));
 * ```
 */
public class MultiplePhotoEditActivity extends BaseActivity {

    /**
     * Builds the launch intent; its extra keys must match the ones onCreate reads.
     */
    public static Intent createIntent(Context context, int cameraType, ArrayList<String> photoPaths, boolean singleMode) {
        Intent intent = new Intent(context, MultiplePhotoEditActivity.class);
        intent.putExtra("cameraType", cameraType);
        intent.putExtra("photoPaths", photoPaths);
        intent.putExtra("singleMode", singleMode);
        return intent;
    }

    /**
     * Latest crop rectangle per photo path, written from page fragments and read on the disk
     * thread at commit.
     */
    private final Map<String, RectF> questRectMap = new HashMap<>();

    public void setQuestRect(String photoPath, float left, float top, float right, float bottom) {
        // Reuses the RectF already stored for a path, so repeated crops of one photo overwrite a
        // single entry.
        RectF rectF = questRectMap.get(photoPath);
        if (rectF == null) {
            rectF = new RectF();
            questRectMap.put(photoPath, rectF);
        }
        rectF.set(left, top, right, bottom);
    }

    private PhotoEditMultipleActivityBinding binding;

    private final VipUiSegment vipUiSegment = new VipUiSegment();

    private int cameraType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoEditMultipleActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        vipUiSegment.init(this);

        // Without the extra, cameraType is -2, which matches no branch at commit, so no correction
        // screen is started.
        cameraType = getIntent().getIntExtra("cameraType", -2);
        ArrayList<String> photoPaths = getIntent().getStringArrayListExtra("photoPaths");
        boolean singleMode = getIntent().getBooleanExtra("singleMode", false);

        binding.ivBack.setOnClickListener(v -> finish());

        // Single mode caps the strip at one photo, so a single incoming path leaves no add tile;
        // otherwise the cap is five.
        MediaSelectAdapter mediaSelectAdapter = new MediaSelectAdapter(this, singleMode ? 1 : 5);
        binding.recycler.setAdapter(mediaSelectAdapter);

        // Type 1 is MediaSelectAdapter.ITEM_NORMAL; submitList then appends the add tile if the
        // list is below the cap.
        mediaSelectAdapter.submitList(CollectionsCompat.map(photoPaths, path -> new MediaData(1, path, "")));

        EditPhotoAdapter editPhotoAdapter = new EditPhotoAdapter(getSupportFragmentManager(), getLifecycle());

        binding.viewPager2.setAdapter(editPhotoAdapter);

        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the indicator, the arrows and the strip highlight in step with the visible
                // page.
                showIndicator(position, editPhotoAdapter.getItemCount());
                mediaSelectAdapter.setSelectedPosition(position);
            }
        });

        mediaSelectAdapter.setOnMediaSelectCallback(new MediaSelectAdapter.OnMediaSelectCallback() {
            @Override
            public void onPhotoSelected(int position) {
                binding.viewPager2.setCurrentItem(position);
            }

            @Override
            public void onPhotoChange() {
                // Rebuilds the pages from the strip's current paths and refreshes the indicator
                // for the page now shown.
                editPhotoAdapter.setData(mediaSelectAdapter.getPhotoPaths());
                showIndicator(binding.viewPager2.getCurrentItem(), editPhotoAdapter.getItemCount());
            }
        });

        // A limit far above the five-photo cap keeps every page created, not only the neighbours
        // of the visible one.
        binding.viewPager2.setOffscreenPageLimit(10000);
        editPhotoAdapter.setData(mediaSelectAdapter.getPhotoPaths());
        showIndicator(0, editPhotoAdapter.getItemCount());

        binding.btnPrev.setOnClickListener(v -> binding.viewPager2.setCurrentItem(binding.viewPager2.getCurrentItem() - 1));

        binding.btnNext.setOnClickListener(v -> binding.viewPager2.setCurrentItem(binding.viewPager2.getCurrentItem() + 1));

        binding.btnCommit.setOnClickListener(v -> {
            // Commit does nothing unless vipUiSegment allows the feature for this cameraType.
            if (!vipUiSegment.isFuncEnable(cameraType)) {
                return;
            }

            // Paths are read on the UI thread before the background work starts; an empty list
            // stops here with a toast.
            ArrayList<String> paths = mediaSelectAdapter.getPhotoPaths();

            if (paths.isEmpty()) {
                ToastUtils.show("请选择图片");
                return;
            }

            // 裁剪处理
            GlobalExecutors.diskIO(() -> {
                // Crops each photo with its stored rectangle and saves the result to cache;
                // finalPaths keeps the strip order, so the nth result belongs to the nth photo.
                ArrayList<String> finalPaths = new ArrayList<>();

                for (String path : paths) {
                    Bitmap cutBitmap = BitmapUtils.cropBitmap(path, questRectMap.get(path));
                    String savedPath = BitmapUtils.saveBitmapToCache(cutBitmap);
                    finalPaths.add(savedPath);
                }

                // Back on the UI thread to start the next screen; types -3, 2 and 1 also pass
                // singleMode, types 3 and 0 pass only the paths, and each matched branch finishes
                // this activity.
                runOnUiThread(() -> {
                    setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("photos", new ArrayList<>()));
                    if (cameraType == -3) {
                        CorrectQuestActivity.Companion.start(this, singleMode, finalPaths);
                        finish();
                    } else if (cameraType == 3) {
                        CorrectEnglishCompositionActivity.Companion.start(this, finalPaths);
                        finish();
                    } else if (cameraType == 0) {
                        CorrectChineseCompositionActivity.Companion.start(this, finalPaths);
                        finish();
                    } else if (cameraType == 2) {
                        CorrectMathActivity.Companion.start(this, singleMode, finalPaths);
                        finish();
                    } else if (cameraType == 1) {
                        CorrectPinyinActivity.Companion.start(this, singleMode, finalPaths);
                        finish();
                    }
                });
            });

        });
    }

    private void showIndicator(int position, int itemCount) {
        // Shows a 1-based counter and enables the arrows by position. Example with 3 pages:
        // position 0 gives "1/3" with previous off and next on; position 2 gives "3/3" with
        // previous on and next off; a single page disables both.
        binding.tvIndicator.setText((position + 1) + "/" + itemCount);

        if (position == 0) {
            binding.btnPrev.setEnabled(false);
            binding.btnNext.setEnabled(itemCount > position + 1);
        } else {
            if (itemCount == (position + 1)) {// 最后一个
                binding.btnPrev.setEnabled(true);
                binding.btnNext.setEnabled(false);
            } else {
                binding.btnPrev.setEnabled(true);
                binding.btnNext.setEnabled(true);
            }
        }
    }
}
