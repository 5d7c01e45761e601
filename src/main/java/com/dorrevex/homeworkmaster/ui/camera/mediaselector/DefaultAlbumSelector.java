/*
 * Configures and opens the PictureSelector gallery. An instance receives the crop and compress
 * engines and builds a white UI style once in its constructor. Chainable setters then store the
 * mode, selection limits and video durations. forResult asks for the external storage permission
 * and, only if it is granted, opens the gallery with those stored values, passing the picks or the
 * cancel on to the caller's listener.
 */
package com.dorrevex.homeworkmaster.ui.camera.mediaselector;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DefaultAlbumSelector {

    /**
     * These expose the library's mime-type codes so callers can pass one of them to openGallery.
     */
    public static final int CHOOSE_MODE_OF_ALL = SelectMimeType.ofAll();
    public static final int CHOOSE_MODE_OF_IMAGE = SelectMimeType.ofImage();
    public static final int CHOOSE_MODE_OF_VIDEO = SelectMimeType.ofVideo();

    private final BaseActivity mActivity;
    private final CropFileEngine mCropFileEngine;
    private final CompressFileEngine mCompressFileEngine;
    private PictureSelectorStyle selectorStyle;
    /**
     * Stays 0 until openGallery is called; it is passed unchanged to PictureSelector.openGallery.
     */
    private int mChooseMode;
    /**
     * Defaults for callers that skip the setters: up to 9 items, 1 video, at least 1 item, and
     * 30-second limits for filtering and recording videos.
     */
    private int mMaxSelectNum = 9;
    private int mMaxVideoSelectNum = 1;
    private int mMinSelectNum = 1;
    /**
     * Single choice is used when this flag is set or when mMaxSelectNum is 1.
     */
    private boolean mSingleSelectionMode;
    private int mFilterVideoMaxSecond = 30;
    private int mRecordVideoMaxSecond = 30;

    /**
     * Package-private and called by DefaultMediaSelector.openAlbum. The style is built here so it
     * is ready before any forResult call.
     */
    DefaultAlbumSelector(BaseActivity activity,
                         CropFileEngine cropFileEngine,
                         CompressFileEngine compressFileEngine,
                         List<LocalMedia> mSelectMedia) {
        selectorStyle = new PictureSelectorStyle();
        mActivity = activity;
        mCropFileEngine = cropFileEngine;
        mCompressFileEngine = compressFileEngine;
        setWhiteStyle(mActivity);
    }


    /**
     * Builds the title bar, bottom bar and main list styles from app colors and drawables, then
     * attaches all three to selectorStyle.
     */
    private void setWhiteStyle(Context mContext) {
        // 标题栏样式
        TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
        numberTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        numberTitleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down);
        numberTitleBarStyle.setTitleLeftBackResource(R.drawable.ic_back_padding);
        numberTitleBarStyle.setTitleTextColor(ContextCompat.getColor(mContext, R.color.ps_color_black));
        numberTitleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        numberTitleBarStyle.setDisplayTitleBarLine(true);

        // 底部导航条样式
        BottomNavBarStyle numberBottomNavBarStyle = new BottomNavBarStyle();
        numberBottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        numberBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        numberBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_9b));
        numberBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_fa632d));
        numberBottomNavBarStyle.setCompleteCountTips(false);
        numberBottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        numberBottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));

        // 相册选择主界面样式
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_fa632d));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        selectMainStyle.setSelectText(R.string.ps_done_front_num);
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(mContext, R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(numberTitleBarStyle);
        selectorStyle.setBottomBarStyle(numberBottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);

    }

    /**
     * Only records the mode; nothing opens until forResult is called.
     */
    public DefaultAlbumSelector openGallery(int chooseMode) {
        this.mChooseMode = chooseMode;
        return this;
    }

    public DefaultAlbumSelector setSingleSelectionMode() {
        mSingleSelectionMode = true;
        return this;
    }

    public DefaultAlbumSelector setMultipleSelectionMode() {
        mSingleSelectionMode = false;
        return this;
    }

    public DefaultAlbumSelector setMaxVideoSelectNum(int maxVideoSelectNum) {
        this.mMaxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /**
     * This value also decides the selection mode, since a value of 1 forces single choice even
     * after setMultipleSelectionMode.
     */
    public DefaultAlbumSelector setMaxSelectNum(int maxSelectNum) {
        this.mMaxSelectNum = maxSelectNum;
        return this;
    }

    public DefaultAlbumSelector setMinSelectNum(int minSelectNum) {
        this.mMinSelectNum = minSelectNum;
        return this;
    }

    public DefaultAlbumSelector setFilterVideoMaxSecond(int filterVideoMaxSecond) {
        this.mFilterVideoMaxSecond = filterVideoMaxSecond;
        return this;
    }

    public DefaultAlbumSelector setRecordVideoMaxSecond(int recordVideoMaxSecond) {
        this.mRecordVideoMaxSecond = recordVideoMaxSecond;
        return this;
    }

    /**
     * The permission request runs first. If any permission is denied, a toast is shown and the
     * listener is never called, neither onResult nor onCancel.
     */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        XXPermissions.with(mActivity).permission(PermissionLists.getManageExternalStoragePermission()).request((granted, denied) -> {
            if (denied.isEmpty()) {
                // Uses every stored value, plus fixed choices: a 3-column grid, no preview of
                // images or video, no camera tile, GIFs included and no click sound. For example,
                // setMaxSelectNum(1) with multiple mode still produces SINGLE.
                PictureSelector.create(mActivity)
                        .openGallery(mChooseMode)
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCropEngine(mCropFileEngine)
                        .setCompressEngine(mCompressFileEngine)
                        .setMaxVideoSelectNum(mMaxVideoSelectNum)
                        .setMaxSelectNum(mMaxSelectNum)
                        .setMinSelectNum(mMinSelectNum)
                        .setImageSpanCount(3)
                        .setSelectionMode((mMaxSelectNum == 1 || mSingleSelectionMode) ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                        .isDirectReturnSingle(false)
                        .isPreviewImage(false)
                        .isPreviewVideo(false)
                        .isDisplayCamera(false)
                        .isGif(true)
                        .isOpenClickSound(false)
                        .setFilterVideoMaxSecond(mFilterVideoMaxSecond)
                        .setRecordVideoMaxSecond(mRecordVideoMaxSecond)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The listener may be null, in which case the picks are simply
                                // dropped.
                                if (null != listener) {
                                    listener.onResult(result);
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (null != listener) {
                                    listener.onCancel();
                                }
                            }
                        });
            } else {
                // Shown whenever the denied list is non-empty.
                ToastUtils.show("权限不够");
            }

        });
    }
}
