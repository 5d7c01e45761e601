/*
 * Two Context-based lookups: a manifest application meta-data value returned as a string, and an
 * assets file read in full into a UTF-8 string. Both return null when the value or file can't be
 * obtained.
 */
package com.dorrevex.homeworkmaster.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Util {

    /**
     * 获取清单文件 application 下的 meta-data 值（如渠道号 UMENG_CHANNEL）
     *
     * @param context 上下文
     * @param key     meta-data 的 name
     * @return 对应的值，取不到时为 null
     */
    public static String getAppMetaData(Context context, String key) {
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // GET_META_DATA is required; without it applicationInfo.metaData is not filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    // 数字形式的值会被解析成整数，这里统一转成字符串
                    Object value = applicationInfo.metaData.get(key);
                    if (value != null) {
                        // For example, a value of 100 comes back as the Integer 100 and is
                        // returned as "100".
                        resultData = value.toString();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    /**
     * 读取 assets 目录下的 json 文件
     *
     * @param context  上下文
     * @param fileName assets 下的文件名
     * @return 文件内容，读取失败时为 null
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        String json;
        try {
            InputStream is = context.getAssets().open(fileName);
            // The buffer is sized by available(), and the loop then fills it, because a single
            // read may return fewer bytes than asked.
            int size = is.available();
            byte[] buffer = new byte[size];
            int read = 0;
            while (read < size) {
                int n = is.read(buffer, read, size - read);
                // If the stream ends before size bytes, the loop stops, and only the bytes
                // actually read are decoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            is.close();
            json = new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
