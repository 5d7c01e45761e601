/*
 * Implements the picker's compress step with Luban. Each source image is compressed unless it is
 * below mIgnoreMediaSize (passed to ignoreBy) or the filter rejects it. The result for each source
 * is reported to the picker's callback under its own source key.
 */
package com.dorrevex.homeworkmaster.ui.camera.mediaselector;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class DefaultCompressFileEngine implements CompressFileEngine {

    /**
     * Passed to Luban's ignoreBy; it is 300 unless the int constructor supplies another value.
     */
    private int mIgnoreMediaSize = 300;

    public DefaultCompressFileEngine() {

    }

    public DefaultCompressFileEngine(int ignoreMediaSize) {
        this.mIgnoreMediaSize = ignoreMediaSize;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // The output name is a DateUtils name with the CMP_ prefix plus the text from the last dot
        // onward. For example, "x/y.png" keeps ".png", and a path with no dot gets ".jpg".
        Luban.with(context).load(source).ignoreBy(mIgnoreMediaSize).setRenameListener(filePath -> {
            int indexOf = filePath.lastIndexOf(".");
            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
            return DateUtils.getCreateFileName("CMP_") + postfix;
        }).filter(path -> {
            // A path that looks like an image and is not an http path is compressed. Any other
            // path is compressed unless it looks like a GIF.
            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                return true;
            } else {
                return !PictureMimeType.isUrlHasGif(path);
            }
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) {
                    // Hands back the compressed file's absolute path, keyed by the original
                    // source.
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) {
                    // On failure, the source is reported with a null result instead of a
                    // compressed path.
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}
