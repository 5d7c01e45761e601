/*
 * Entry point for picking media with PictureSelector. newInstance wraps an activity. An optional
 * setCompressEngine call chooses the compressor. The photo and video camera methods ask for the
 * external storage permission and, only when it is granted, open the camera and pass the result on
 * to the listener. openAlbum hands the current engines to a new DefaultAlbumSelector, so engines
 * must be set before that call.
 */
package com.dorrevex.homeworkmaster.ui.camera.mediaselector;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.dorrevex.homeworkmaster.base.BaseActivity;

import java.util.ArrayList;

public class DefaultMediaSelector {

    private final BaseActivity mActivity;
    /**
     * Null until a setCompressEngine overload runs, in which case it is passed to PictureSelector
     * as null.
     */
    private CompressFileEngine mCompressFileEngine;
    private CropFileEngine mCropFileEngine;


    private DefaultMediaSelector(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public static DefaultMediaSelector newInstance(BaseActivity activity) {
        return new DefaultMediaSelector(activity);
    }

    /**
     * Uses the default 300 threshold of DefaultCompressFileEngine.
     */
    public DefaultMediaSelector setCompressEngine() {
        mCompressFileEngine = new DefaultCompressFileEngine();
        return this;
    }

    public DefaultMediaSelector setCompressEngine(int ignoreMediaSize) {
        mCompressFileEngine = new DefaultCompressFileEngine(ignoreMediaSize);
        return this;
    }

    /**
     * Captures a still image only. If any permission is denied, it shows a toast and never calls
     * the listener.
     */
    public void openPhotoCamera(final OnResultCallbackListener<LocalMedia> listener) {

        XXPermissions.with(mActivity).permission(PermissionLists.getManageExternalStoragePermission()).request((granted, denied) -> {
            if (denied.isEmpty()) {
                PictureSelector.create(mActivity)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(mCropFileEngine)
                        .setCompressEngine(mCompressFileEngine)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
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
                ToastUtils.show("权限不够");
            }
        });

    }

    public void openVideoCamera(final OnResultCallbackListener<LocalMedia> listener) {
        // The default recording limit is 60 seconds.
        int maxSecond = 60 * 1; // recordVideoMaxSecond
        openVideoCamera(maxSecond, listener);
    }

    /**
     * maxSecond caps the recording length. Permission handling and result forwarding match
     * openPhotoCamera.
     */
    public void openVideoCamera(int maxSecond, final OnResultCallbackListener<LocalMedia> listener) {

        XXPermissions.with(mActivity).permission(PermissionLists.getManageExternalStoragePermission()).request((granted, denied) -> {
            if (denied.isEmpty()) {
                PictureSelector.create(mActivity)
                        .openCamera(SelectMimeType.ofVideo())
                        .setRecordVideoMaxSecond(maxSecond)
                        .setCropEngine(mCropFileEngine)
                        .setCompressEngine(mCompressFileEngine)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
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
                ToastUtils.show("权限不够");
            }
        });

    }

    public DefaultAlbumSelector openAlbum() {
        // The album selector keeps these engine references for good, so a later setCompressEngine
        // call does not affect it.
        return new DefaultAlbumSelector(mActivity, mCropFileEngine, mCompressFileEngine, new ArrayList<>());
    }


    public void removeSelectedMedia(int position) {


    }


    public void clearSelectedMedias() {

    }
}
