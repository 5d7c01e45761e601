package com.dorrevex.homeworkmaster.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.dorrevex.homeworkmaster.ui.pickvideo.BasePickActivity;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;

/**
 * Picks up to "MaxNumber" pictures from the device. The choice comes back with RESULT_OK as the
 * parcelable list extra "imagePath" of ImageFile; closing the screen returns no data.
 */
public class ImagePickActivity extends BasePickActivity<ImageFile> {

    public static Intent createIntent(Context context, int maxNumber) {
        Intent intent = new Intent(context, ImagePickActivity.class);
        intent.putExtra("MaxNumber", maxNumber);
        return intent;
    }

    @Override
    protected Uri getMediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String getReadPermission() {
        // From Android 13 on, pictures have their own read permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    protected ImageFile createFile() {
        return new ImageFile();
    }

    @Override
    protected String getPickTitle() {
        return "选择图片";
    }

    @Override
    protected String getResultKey() {
        return "imagePath";
    }
}
