/*
 * Runs the homework camera screen: it shows a live preview, lets the user pick a homework mode (an
 * int code kept in cameraType), and routes each captured or album-picked image to the matching
 * edit or translate screen. A capture goes through the CameraView listener, which turns it into a
 * bitmap, crops it to the single-question frame when searching one question, saves it, then
 * compresses and corrects it on the disk executor before onTakePicture runs on the main thread.
 * Per-mode state lives in two maps: one holds the single-page versus multi-page choice, the other
 * the photos collected so far in multi-page mode. The guide overlay (ivExample and its siblings)
 * acts as a flag: while it is visible, the shutter opens a demo screen instead of taking a
 * picture.
 */
package com.dorrevex.homeworkmaster.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.util.Pair;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.toast.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.dorrevex.homeworkmaster.GlobalExecutors;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.data.HomeworkData;
import com.dorrevex.homeworkmaster.data.VipData;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.databinding.CameraActivityBinding;
import com.dorrevex.homeworkmaster.databinding.CameraAdornMultiplePhotosBinding;
import com.dorrevex.homeworkmaster.databinding.CameraAdornMultipleQuestsBinding;
import com.dorrevex.homeworkmaster.ui.FuncType;
import com.dorrevex.homeworkmaster.ui.activity.HistoryActivity;
import com.dorrevex.homeworkmaster.ui.activity.ImagePickActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateByPhotoActivity;
import com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition.CorrectChineseCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.CorrectEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectMathActivity;
import com.dorrevex.homeworkmaster.ui.business.correctpinyin.CorrectPinyinActivity;
import com.dorrevex.homeworkmaster.ui.business.correctquest.CorrectQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestActivity;
import com.dorrevex.homeworkmaster.ui.camera.mediaselector.DefaultMediaSelector;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.BaseFile;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;
import com.dorrevex.homeworkmaster.utils.CollectionsCompat;
import com.dorrevex.homeworkmaster.utils.permissions.PermissionInterceptor;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * 相机页面
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Upper bound on photos collected per mode in multi-page mode; it is enforced at the shutter,
     * in the album picker's count and when deciding to auto-open the multi-photo editor.
     */
    public static final int MAX_MULTIPLE_PHOTO_COUNT = 5;

    /**
     * The mode code travels as the "correctType" extra, which init reads back with a default of 0.
     */
    public static void start(Context context, int correctType) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("correctType", correctType);
        context.startActivity(intent);
    }

    private CameraActivityBinding binding;

    private DefaultMediaSelector mediaSelector;

    /**
     * 相机模式
     */
    private int cameraType;
    /**
     * 搜索题目模式，1单题模式，2多题模式
     */
    private int searchQuestMode = 1;
    /**
     * key为相机模式，value为是否支持单页拍照校正
     */
    private final Map<Integer, Boolean> supportMultiplePhotosSingleModeMap = new HashMap<>();
    /**
     * key为相机模式，value为拍摄的图片集合
     */
    private final Map<Integer, ArrayList<String>> multiplePhotosMap = new HashMap<>();

    /**
     * Creates and stores an empty list the first time a mode is asked for, so callers can add to
     * or clear the result without null checks, and every later call returns that same stored list.
     */
    private ArrayList<String> getMultiplePhotos(int cameraType) {
        ArrayList<String> photos = multiplePhotosMap.get(cameraType);
        if (photos == null) {
            photos = new ArrayList<>();
            multiplePhotosMap.put(cameraType, photos);
        }
        return photos;
    }

    /**
     * A mode with no entry counts as single-page mode; entries are written by the multi-photo
     * radio group and forced to false for modes 0 and 3.
     */
    private boolean isSupportMultiplePhotosSingleMode(int cameraType) {
        Boolean aBoolean = supportMultiplePhotosSingleModeMap.get(cameraType);
        if (aBoolean == null) {
            return true;
        }
        return aBoolean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        // Loads the remote VIP config on the network executor, so onCreate does not wait for it.
        GlobalExecutors.networkIO(VipData.INSTANCE::getRemoteConfigSync);
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started. It handles the multi-photo editor's result by replacing this mode's
        // stored list with the returned "photos".
        multiplePhotoEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("photos");
                    //先移除
                    getMultiplePhotos(cameraType).clear();
                    if (photos != null) {
                        //再添加
                        getMultiplePhotos(cameraType).addAll(photos);
                        onMultiplePhotoCorrectViewVisibility(cameraType, photos.size());
                    }
                }
            }
        });
    }

    /**
     * Used both when the collected photo count reaches the limit and when the user opens the
     * multi-photo editor by hand.
     */
    private ActivityResultLauncher<Intent> multiplePhotoEditLauncher;

    private void init() {
        mediaSelector = DefaultMediaSelector.newInstance(this);
        // Must be set before initView, because the overlays, the guide and the mode tab highlight
        // all read cameraType.
        cameraType = getIntent().getIntExtra("correctType", 0);
        initView();
        initListener();
        // If the camera permission is already granted, onResume opens the preview. Otherwise the
        // request callback opens it once nothing was denied.
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission())) {
            XXPermissions.with(this)
                    .permission(PermissionLists.getCameraPermission())
                    .interceptor(new PermissionInterceptor(true))
                    .request((allGranted, deniedPermission) -> {
                        if (deniedPermission.isEmpty()) {
                            binding.cameraPreview.open();
                        }
                    });
        }
    }

    private void initView() {
        initCamera();
        initCameraType();
        switch (cameraType) {
            // Each of these modes shows its guide overlay only on the first open of that mode; the
            // flag is cleared before the guide is shown, so later opens skip it.
            case 2://数学作业
            case -2://搜索题目
            case -3://作业批改
            case 0://语文作文
            case 3://英语作文
            case 1://拼音
                if (HomeworkLocalData.INSTANCE.isFirstOpen(cameraType)) {
                    HomeworkLocalData.INSTANCE.setFirstOpen(cameraType, false);
                    initGuideViews(cameraType);
                    //显示引导页
                    binding.ivExample.setVisibility(View.VISIBLE);
                    binding.ivExampleClose.setVisibility(View.VISIBLE);
                    binding.tvTry.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示视图桩
     *
     * @param viewStub 视图桩
     * @param listener inflate 事件回调
     */
    private void showViewStub(ViewStub viewStub, @Nullable ViewStub.OnInflateListener listener) {
        // The tag marks a stub that is already inflated, because a ViewStub can be inflated only
        // once. Later calls just change visibility, which the stub passes on to the inflated
        // layout.
        if (viewStub.getTag() == null) {
            viewStub.setOnInflateListener(listener);
            viewStub.inflate();
            viewStub.setTag(true);
        }
        viewStub.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏视图桩
     *
     * @param viewStub 视图桩
     */
    private void hideViewStub(ViewStub viewStub) {
        viewStub.setVisibility(View.GONE);
    }

    /**
     * Both stay null until their stub is first inflated, so code outside the inflate listeners
     * checks for null or runs only in a mode that has shown the stub.
     */
    private CameraAdornMultipleQuestsBinding multipleQuestsBinding;
    private CameraAdornMultiplePhotosBinding multiplePhotosBinding;

    /**
     * 显示相机
     */
    private void showCameraAdornViews(int cameraType) {
        // Each mode switch drops any media already selected through the selector.
        mediaSelector.clearSelectedMedias();
        switch (cameraType) {
            case -3:
            case 1:
            case 2:
                // Modes -3, 1 and 2 use the single-page/multi-page selector. Its listener stores
                // the choice in supportMultiplePhotosSingleModeMap, refreshes the counter and
                // hides the guide.
                showViewStub(binding.cameraAdornMultiplePhotos, (stub, inflated) -> {
                    multiplePhotosBinding = CameraAdornMultiplePhotosBinding.bind(inflated);
                    multiplePhotosBinding.groupMultiplePhotos.setOnCheckedChangeListener((group, checkedId) -> {
                        if (checkedId == R.id.rbtn_single) {
                            supportMultiplePhotosSingleModeMap.put(this.cameraType, true);
                        } else {
                            supportMultiplePhotosSingleModeMap.put(this.cameraType, false);
                        }
                        onMultiplePhotoCorrectViewVisibility(this.cameraType, getMultiplePhotos(cameraType).size());
                        //隐藏引导样例
                        binding.ivExample.setVisibility(View.INVISIBLE);
                        binding.ivExampleClose.setVisibility(View.INVISIBLE);
                        binding.tvTry.setVisibility(View.INVISIBLE);
                    });
                    // The listener is set before this check so the initial selection also runs it
                    // and fills the map.
                    multiplePhotosBinding.groupMultiplePhotos.check(isSupportMultiplePhotosSingleMode(cameraType) ? R.id.rbtn_single : R.id.rbtn_multiple);
                });
                hideViewStub(binding.cameraAdornCommon);
                hideViewStub(binding.cameraAdornMultipleQuests);
                if (multiplePhotosBinding != null) {
                    // On later switches to one of these modes, the already bound group is set back
                    // to the stored choice for the mode now shown.
                    multiplePhotosBinding.groupMultiplePhotos.check(isSupportMultiplePhotosSingleMode(cameraType) ? R.id.rbtn_single : R.id.rbtn_multiple);
                }
                onMultiplePhotoCorrectViewVisibility(cameraType, getMultiplePhotos(cameraType).size());
                break;
            case -2:
                // Mode -2 uses the single-question/multi-question selector, which sets
                // searchQuestMode (1 single, 2 multiple) and swaps the matching framing layout.
                showViewStub(binding.cameraAdornMultipleQuests, (stub, inflated) -> {
                    multipleQuestsBinding = CameraAdornMultipleQuestsBinding.bind(inflated);
                    multipleQuestsBinding.groupSearchQuestType.setOnCheckedChangeListener((group, checkedId) -> {
                        if (checkedId == R.id.rbtn_single) {
                            searchQuestMode = 1;
                            multipleQuestsBinding.layoutSingleAdorn.setVisibility(View.VISIBLE);
                            multipleQuestsBinding.layoutMultipleAdorn.setVisibility(View.GONE);
                        } else {
                            searchQuestMode = 2;
                            multipleQuestsBinding.layoutSingleAdorn.setVisibility(View.GONE);
                            multipleQuestsBinding.layoutMultipleAdorn.setVisibility(View.VISIBLE);
                        }
                        //隐藏引导样例
                        binding.ivExample.setVisibility(View.INVISIBLE);
                        binding.ivExampleClose.setVisibility(View.INVISIBLE);
                        binding.tvTry.setVisibility(View.INVISIBLE);
                    });
                    multipleQuestsBinding.groupSearchQuestType.check(searchQuestMode == 1 ? R.id.rbtn_single : R.id.rbtn_multiple);
                });
                hideViewStub(binding.cameraAdornCommon);
                hideViewStub(binding.cameraAdornMultiplePhotos);
                if (multipleQuestsBinding != null) {
                    multipleQuestsBinding.groupSearchQuestType.check(searchQuestMode == 1 ? R.id.rbtn_single : R.id.rbtn_multiple);
                }
                onMultiplePhotoCorrectViewVisibility(cameraType, getMultiplePhotos(cameraType).size());
                break;
            case 0:
            case 3:
                showViewStub(binding.cameraAdornCommon, null);
                hideViewStub(binding.cameraAdornMultipleQuests);
                hideViewStub(binding.cameraAdornMultiplePhotos);
                // Modes 0 and 3 have no selector, so they are recorded as not single-page. This
                // makes the multi-page path apply whenever FuncType allows multiple photos for
                // them.
                supportMultiplePhotosSingleModeMap.put(cameraType, false);
                onMultiplePhotoCorrectViewVisibility(cameraType, getMultiplePhotos(cameraType).size());
                break;
            default:
                // Any code outside the listed modes throws here. Because initView calls this
                // during onCreate, such a code stops the screen at startup.
                throw new IllegalArgumentException("cameraType is not support");
        }
    }

    /**
     * Each guide image is decoded from a drawable and wrapped with 10dp rounded corners. For mode
     * -2 the image follows the current searchQuestMode, so it should be called after that field is
     * set.
     */
    private void initGuideViews(int cameraType) {
        switch (cameraType) {
            case 2:
                //数学作业引导
                RoundedBitmapDrawable drawableMath = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.example_math_correct));
                drawableMath.setCornerRadius(ConvertUtils.dp2px(10));
                binding.ivExample.setImageDrawable(drawableMath);
                break;
            case 1:
                //拼音作业引导
                RoundedBitmapDrawable drawablePinyin = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.example_pinyin_correct));
                drawablePinyin.setCornerRadius(ConvertUtils.dp2px(10));
                binding.ivExample.setImageDrawable(drawablePinyin);
                break;
            case -2:
                //搜题引导
                if (searchQuestMode == 1) {
                    RoundedBitmapDrawable drawableSingle = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.example_single));
                    drawableSingle.setCornerRadius(ConvertUtils.dp2px(10));
                    binding.ivExample.setImageDrawable(drawableSingle);
                } else {
                    RoundedBitmapDrawable drawableMultiple = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.example_multiple));
                    drawableMultiple.setCornerRadius(ConvertUtils.dp2px(10));
                    binding.ivExample.setImageDrawable(drawableMultiple);
                }
                break;
            case 0:
                //语文作文引导
                RoundedBitmapDrawable drawableChineseComposition = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.example_article_correct));
                drawableChineseComposition.setCornerRadius(ConvertUtils.dp2px(10));
                binding.ivExample.setImageDrawable(drawableChineseComposition);
                break;
            case -3:
                //作业批改引导
                RoundedBitmapDrawable drawableViewpoint = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.example_correct));
                drawableViewpoint.setCornerRadius(ConvertUtils.dp2px(10));
                binding.ivExample.setImageDrawable(drawableViewpoint);
                break;
            case 3:
                //英语作文引导
                RoundedBitmapDrawable drawableEnglishComposition = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.example_english_correct));
                drawableEnglishComposition.setCornerRadius(ConvertUtils.dp2px(10));
                binding.ivExample.setImageDrawable(drawableEnglishComposition);
                break;
            default:
                // Codes without a guide image throw, matching the set accepted by
                // showCameraAdornViews.
                throw new IllegalArgumentException("cameraType is not support");
        }
    }

    /**
     * 拍照
     */
    private void takePicture() {
        //判断是否属于引导页阶段
        if (binding.ivExample.getVisibility() == View.VISIBLE) {
            //进入演示页面
            switch (cameraType) {
                case 2:
                    //数学作业
                    CorrectMathActivity.Companion.startDemo(this);
                    break;
                case -2:
                    //搜索题目
                    SearchQuestActivity.Companion.startDemo(this, searchQuestMode);
                    break;
                case -3:
                    //作业批改
                    CorrectQuestActivity.Companion.startDemo(this);
                    break;
                case 1:
                    //拼音批改
                    CorrectPinyinActivity.Companion.startDemo(this);
                    break;
                case 3:
                    //英语作文
                    CorrectEnglishCompositionActivity.Companion.startDemo(this);
                    break;
                case 0:
                    //语文作文
                    CorrectChineseCompositionActivity.Companion.startDemo(this);
                    break;
            }
            // Hides the guide on a later pass of the UI thread, after the demo start has been
            // requested, so the next shutter tap takes a real picture.
            binding.ivExample.post(() -> {
                binding.ivExample.setVisibility(View.INVISIBLE);
                binding.ivExampleClose.setVisibility(View.INVISIBLE);
                binding.tvTry.setVisibility(View.INVISIBLE);
            });
        } else {
            // The limit applies only in multi-page mode. For example, with 5 photos already stored
            // the tap shows a toast and the camera is not triggered.
            if (FuncType.supportMultiplePhotos(cameraType) && !isSupportMultiplePhotosSingleMode(cameraType)) {
                if (getMultiplePhotos(cameraType).size() >= MAX_MULTIPLE_PHOTO_COUNT) {
                    ToastUtils.show("最多只能拍" + MAX_MULTIPLE_PHOTO_COUNT + "张照片");
                    return;
                }
            }
            binding.cameraPreview.takePicture();
        }
    }

    private void onTakePicture(List<String> paths) {
        // Mode 7 sends only the first path to the photo translation screen.
        if (cameraType == 7) {
            Intent intent = new Intent(this, TranslateByPhotoActivity.class);
            intent.putExtra("path", paths.get(0));
            intent.putExtra("type", cameraType);
            startActivity(intent);
        } else {
            if (FuncType.supportMultiplePhotos(cameraType)) {
                // In single-page mode only the first path is used, together with searchQuestMode,
                // to open the single-photo editor.
                if (isSupportMultiplePhotosSingleMode(cameraType)) {
                    Intent intent = SinglePhotoEditActivity.createIntent(this, cameraType, searchQuestMode, paths.get(0));
                    startActivity(intent);
                } else {
                    // Drops incoming paths that are already stored so the same file is not counted
                    // twice. For example, stored [a, b] plus incoming [b, c] leaves [c], giving a
                    // total of 3.
                    for (Iterator<String> iterator = paths.iterator(); iterator.hasNext(); ) {
                        final String path = iterator.next();
                        if (getMultiplePhotos(cameraType).contains(path)) {
                            iterator.remove();
                        }
                    }
                    getMultiplePhotos(cameraType).addAll(paths);
                    onMultiplePhotoCorrectViewVisibility(cameraType, getMultiplePhotos(cameraType).size());
                    // When the limit is reached, the multi-photo editor opens on its own with a
                    // new list holding the current photos, and its result replaces the stored
                    // list.
                    if (getMultiplePhotos(cameraType).size() >= MAX_MULTIPLE_PHOTO_COUNT) {
                        Intent intent = MultiplePhotoEditActivity.createIntent(this, cameraType, new ArrayList<>(getMultiplePhotos(cameraType)), isSupportMultiplePhotosSingleMode(cameraType));
                        multiplePhotoEditLauncher.launch(intent);
                    }
                }
            } else {
                Intent intent = SinglePhotoEditActivity.createIntent(this, cameraType, searchQuestMode, paths.get(0));
                startActivity(intent);
            }
        }
    }


    /**
     * 初始化作业类型，比如语文作文、数学作业等
     */
    private void initCameraType() {
        // Applies the starting mode's overlays before the tab list is built.
        showCameraAdornViews(cameraType);
        // The tab bar offers only these four modes, as label and mode-code pairs.
        List<Pair<String, Integer>> datas = new ArrayList<>();
        datas.add(new Pair<>("拍照查题", -2));
        datas.add(new Pair<>("作业批改", -3));
        datas.add(new Pair<>("语文作文批改", 0));
        datas.add(new Pair<>("英语作文批改", 3));

        CommonRecycleViewAdapter<Pair<String, Integer>> adapter = new CommonRecycleViewAdapter<Pair<String, Integer>>(this, R.layout.item_correct_type, datas) {
            @Override
            public void convert(ViewHolderHelper helper, Pair<String, Integer> item) {
                helper.setText(R.id.tv_type, item.first);
                // Both the current mode and the item code are compared as int values, so the
                // selected tab is drawn white and bold and the rest grey.
                if (item.second == cameraType) {
                    helper.setTextColor(R.id.tv_type, Color.WHITE);
                    helper.setTypeface(Typeface.DEFAULT_BOLD, R.id.tv_type);
                } else {
                    helper.setTextColor(R.id.tv_type, Color.parseColor("#B8B8B8"));
                    helper.setTypeface(Typeface.DEFAULT, R.id.tv_type);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<Pair<String, Integer>>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Pair<String, Integer> item, int position) {
                // Switching tabs changes the shared mode, swaps the overlays, redraws the
                // highlight and hides any guide that was open.
                cameraType = adapter.get(position).second;
                showCameraAdornViews(cameraType);
                adapter.notifyDataSetChanged();

                binding.ivExample.setVisibility(View.INVISIBLE);
                binding.ivExampleClose.setVisibility(View.INVISIBLE);
                binding.tvTry.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Pair<String, Integer> item, int position) {
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvType.setLayoutManager(layoutManager);
        binding.rvType.setAdapter(adapter);
        // The tab bar is shown only if the starting mode is one of the four tabs. For example,
        // starting in mode 2 or 1 hides it, so the user stays in that mode.
        for (Pair<String, Integer> data : datas) {
            if (data.second == cameraType) {
                binding.rvType.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.rvType.setVisibility(View.GONE);
    }

    private void initListener() {
        binding.tvLight.setOnClickListener(view -> {
            // Toggles between Flash.OFF and TORCH, so the light stays on for the preview rather
            // than firing only at capture. The label and icon are updated to match.
            if (binding.cameraPreview.getFlash() == Flash.OFF) {
                binding.tvLight.setText("轻触关闭");
                binding.cameraPreview.setFlash(Flash.TORCH);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.tvLight, 0, R.drawable.camera_light_on, 0, 0);
            } else {
                binding.tvLight.setText("轻触点亮");
                binding.cameraPreview.setFlash(Flash.OFF);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.tvLight, 0, R.drawable.camera_light_off, 0, 0);
            }
        });
        binding.ivClose.setOnClickListener(view -> finish());
        //查看示例
        binding.tvExample.setOnClickListener(view -> {
            initGuideViews(cameraType);
            //显示引导页
            binding.ivExample.setVisibility(View.VISIBLE);
            binding.ivExampleClose.setVisibility(View.VISIBLE);
            binding.tvTry.setVisibility(View.VISIBLE);
        });
        // The shutter first asks for external storage management permission and captures only when
        // nothing was denied, because captures are saved as image files.
        binding.ivTakephoto.setOnClickListener(v -> XXPermissions.with(CameraActivity.this)
                .permission(PermissionLists.getManageExternalStoragePermission())
                .interceptor(new PermissionInterceptor())
                .request((allGranted, deniedPermission) -> {
                    if (deniedPermission.isEmpty()) {
                        takePicture();
                    }
                }));
        // Opens history filtered by the current mode, mapped through FuncType.toHistoryType.
        binding.ivRecord.setOnClickListener(view -> HistoryActivity.start(CameraActivity.this, FuncType.toHistoryType(cameraType)));
        binding.ivExampleClose.setOnClickListener(view -> {
            binding.ivExample.setVisibility(View.INVISIBLE);
            binding.ivExampleClose.setVisibility(View.INVISIBLE);
            binding.tvTry.setVisibility(View.INVISIBLE);
        });
        // The result code is not checked. Any result carrying data has its "imagePath" files
        // mapped to paths and handled like a capture.
        ActivityResultLauncher<Intent> pickFormAlbumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (data != null) {
                onTakePicture(CollectionsCompat.map(data.getParcelableArrayListExtra("imagePath"), BaseFile::getPath));
            }
        });
        //相册取图
        binding.ivImages.setOnClickListener(v -> {
            // In multi-page mode the picker may return only the remaining slots. For example, with
            // 2 of 5 photos stored it allows 3; in every other case it allows 1.
            Intent intent = ImagePickActivity.createIntent(this, FuncType.supportMultiplePhotos(cameraType) && !isSupportMultiplePhotosSingleMode(cameraType) ? (MAX_MULTIPLE_PHOTO_COUNT - getMultiplePhotos(cameraType).size()) : 1);
            pickFormAlbumLauncher.launch(intent);
        });
        // Both the thumbnail and the correct button open the multi-photo editor with this mode's
        // current list.
        View.OnClickListener multiplePhotoListener = v -> {
            Intent intent = MultiplePhotoEditActivity.createIntent(this, cameraType, getMultiplePhotos(cameraType), isSupportMultiplePhotosSingleMode(cameraType));
            multiplePhotoEditLauncher.launch(intent);
        };
        binding.ivMultiplePhotos.setOnClickListener(multiplePhotoListener);
        binding.btnMultiplePhotoCorrect.setOnClickListener(multiplePhotoListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_preview: {
                binding.cameraPreview.findFocus();
            }
        }
    }

    private void initCamera() {
        // Snapshot size limits are set to Integer.MAX_VALUE, so snapshots are not capped below
        // full size.
        binding.cameraPreview.setSnapshotMaxWidth(Integer.MAX_VALUE);
        binding.cameraPreview.setSnapshotMaxHeight(Integer.MAX_VALUE);
        // Audio is off because this preview only takes still pictures.
        binding.cameraPreview.setAudio(Audio.OFF);
        // Tapping the preview runs autofocus at the tapped point.
        binding.cameraPreview.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        binding.cameraPreview.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // The loading state set here is cleared on every exit path below: a failed decode,
                // success and a processing exception.
                showLoading();
                result.toBitmap(bitmap -> {
                    // A null bitmap means decoding failed, so the flow stops here with a toast.
                    if (bitmap == null) {
                        binding.ivPreview.setVisibility(View.GONE);
                        ToastUtils.showShort("图片保存失败");
                        hideLoading();
                    } else {
                        // Shows the captured frame as a still image while the slower processing
                        // runs.
                        binding.ivPreview.setVisibility(View.VISIBLE);
                        binding.ivPreview.setImageBitmap(bitmap);
                        final String path;
                        // Only single-question search crops, using the on-screen single-question
                        // frame and its crop window. multipleQuestsBinding is bound in this case
                        // because mode -2 inflates its stub.
                        if (cameraType == -2 && searchQuestMode == 1) {
                            Rect srcRect = new Rect();
                            Rect desRect = new Rect();
                            multipleQuestsBinding.layoutSingleAdorn.getGlobalVisibleRect(srcRect);
                            multipleQuestsBinding.viewCropSpace.getGlobalVisibleRect(desRect);

                            // 两个区域都换算到单题框的坐标系
                            int left = srcRect.left;
                            int top = srcRect.top;
                            srcRect.offset(-left, -top);
                            desRect.offset(-left, -top);
                            path = BitmapUtils.saveBitmap2(BitmapUtils.cropBitmap(bitmap, srcRect, desRect));
                        } else {
                            path = BitmapUtils.saveBitmap2(bitmap);
                        }
                        // Compression, correction and file work run on the disk executor. UI
                        // changes and onTakePicture are posted back to the main thread.
                        GlobalExecutors.diskIO(() -> {
                            try {
                                // Luban compresses the saved file, and the first output file is
                                // used as the input for correction.
                                String compressPath = Luban.with(CameraActivity.this).load(path).get().get(0).getPath();
                                Bitmap correctBitmap = HomeworkData.INSTANCE.imageCorrectionSync(compressPath);//拍摄的图片进行校正
                                // Both the raw and the compressed files are deleted once
                                // correction has produced its bitmap; only the corrected image is
                                // saved and passed on.
                                FileUtils.delete(path);
                                FileUtils.delete(compressPath);
                                //保存校正后的图片
                                String savePath = BitmapUtils.saveBitmap2(correctBitmap);
                                List<String> paths = new ArrayList<>();
                                Collections.addAll(paths, savePath);
                                GlobalExecutors.mainThread(() -> {
                                    binding.ivPreview.setVisibility(View.GONE);
                                    onTakePicture(paths);
                                    hideLoading();
                                });
                            } catch (Exception e) {
                                GlobalExecutors.mainThread(() -> {
                                    binding.ivPreview.setVisibility(View.GONE);
                                    ToastUtils.showShort("图片处理失败");
                                    hideLoading();
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 设置多页拍摄纠正视图可见性
     */
    private void onMultiplePhotoCorrectViewVisibility(int cameraType, int multiplePhotoCount) {
        // The counter group is used only for modes that FuncType allows multiple photos for and
        // that are not set to single-page. Otherwise it is hidden and reset.
        if (FuncType.supportMultiplePhotos(cameraType) && !isSupportMultiplePhotosSingleMode(cameraType)) {
            showMultiplePhotoCorrectView(true, multiplePhotoCount);
        } else {
            showMultiplePhotoCorrectView(false, 0);
        }
    }

    private void showMultiplePhotoCorrectView(boolean isMultiplePhotoMode, int multiplePhotoCount) {
        if (isMultiplePhotoMode) {
            // In multi-page mode the group stays hidden until at least one photo is stored. For
            // example, 0 hides it, while 3 shows it with the text "3".
            binding.groupMultiplePhotoCorrect.setVisibility(multiplePhotoCount == 0 ? View.GONE : View.VISIBLE);
            binding.tvMultiplePhotoCount.setText(String.valueOf(multiplePhotoCount));
        } else {
            binding.groupMultiplePhotoCorrect.setVisibility(View.GONE);
            binding.tvMultiplePhotoCount.setText("0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the preview on each resume, but only when the camera permission is granted. The
        // first grant is handled by the request callback in init.
        if (XXPermissions.isGrantedPermission(this, PermissionLists.getCameraPermission())) {
            binding.cameraPreview.open();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is not in the foreground; onResume opens it again.
        binding.cameraPreview.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the preview's resources for good when the activity is destroyed.
        binding.cameraPreview.destroy();
    }
}
