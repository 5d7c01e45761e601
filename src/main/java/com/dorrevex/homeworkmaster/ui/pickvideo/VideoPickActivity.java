package com.dorrevex.homeworkmaster.ui.pickvideo;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.dorrevex.homeworkmaster.ui.pickvideo.beans.VideoFile;

/**
 * Picks up to "MaxNumber" videos from the device. The choice comes back with RESULT_OK as the
 * parcelable list extra "videoPath" of VideoFile; closing the screen returns no data.
 */
public class VideoPickActivity extends BasePickActivity<VideoFile> {

    @Override
    protected Uri getMediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String getReadPermission() {
        // From Android 13 on, videos have their own read permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    protected VideoFile createFile() {
        return new VideoFile();
    }

    @Override
    protected String getPickTitle() {
        return "选择视频";
    }

    @Override
    protected String getResultKey() {
        return "videoPath";
    }
}
