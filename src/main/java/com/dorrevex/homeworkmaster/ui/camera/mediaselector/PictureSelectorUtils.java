/*
 * Builds a LocalMedia record for a file that the camera has just written, and later asks the
 * system media scanner to index such a file. buildLocalMedia writes the file's parent folder into
 * the shared SelectorConfig singleton, so the change is visible to anything else that reads that
 * config. onScannerScanFile branches on Android 10 and above, where it scans only videos addressed
 * by a content URI, versus older releases, where it scans every file and may also remove a DCIM
 * image entry.
 */
package com.dorrevex.homeworkmaster.ui.camera.mediaselector;

import android.content.Context;

import com.luck.picture.lib.basic.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.BitmapUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.io.File;

public class PictureSelectorUtils {

    public static LocalMedia buildLocalMedia(Context context, String absolutePath) {
        LocalMedia media = LocalMedia.generateLocalMedia(context, absolutePath);
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        // For example, "/sdcard/DCIM/Camera/a.jpg" stores "/sdcard/DCIM/Camera" as the camera
        // path.
        config.cameraPath = new File(absolutePath)
                .getParent();
        media.setChooseModel(config.chooseMode);
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(absolutePath)) {
            media.setSandboxPath(absolutePath);
        } else {
            media.setSandboxPath(null);
        }

        if (config.isCameraRotateImage && PictureMimeType.isHasImage(media.getMimeType())) {
            BitmapUtils.rotateImage(context, absolutePath);
        }

        return media;
    }

    /**
     * Below Android 10, a content URI is scanned by its real path and a plain path is scanned as
     * given.
     */
    public static void onScannerScanFile(Context context, LocalMedia media) {
        if (SdkVersionUtils.isQ()) {
            if (PictureMimeType.isHasVideo(media.getMimeType()) &&
                    PictureMimeType.isContent(media.getPath())) {
                new PictureMediaScannerConnection(context, media.getRealPath());
            }
        } else {
            String path;
            if (PictureMimeType.isContent(media.getPath())) {
                path = media.getRealPath();
            } else {
                path = media.getPath();
            }
            new PictureMediaScannerConnection(context, path);
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                // 删除该目录下 DCIM 中最后一张图像
                int lastImageId = MediaUtils.getDCIMLastImageId(context, new File(path).getParent());
                // -1 means no matching image was found, so nothing is removed.
                if (lastImageId != -1) {
                    MediaUtils.removeMedia(context, lastImageId);
                }
            }
        }
    }
}
