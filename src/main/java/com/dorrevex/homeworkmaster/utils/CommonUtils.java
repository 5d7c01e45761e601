/*
 * Starts the system package installer for an APK on disk by wrapping the file in a FileProvider
 * content URI that the installer is allowed to read.
 */
package com.dorrevex.homeworkmaster.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class CommonUtils {

    /**
     * 安装下载好的 apk（通过 FileProvider 把文件交给系统安装器）
     *
     * @param context 上下文
     * @param path    apk 文件的绝对路径
     */
    public static void install(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context; the read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match the provider declared as packageName + ".fileProvider", and the
        // file must lie in a path that provider exposes, or getUriForFile throws before the try.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
