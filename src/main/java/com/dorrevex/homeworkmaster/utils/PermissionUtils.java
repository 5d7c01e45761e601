/*
 * Checks a set of runtime permissions and requests only those still missing. On true the caller
 * can go on at once; on false it waits for the Activity's result callback.
 */
package com.dorrevex.homeworkmaster.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * 检查权限，全部已授权时返回 true；否则申请未授权的权限并返回 false，
     * 结果回到 Activity 的 onRequestPermissionsResult（requestCode 原样带回）
     *
     * @param activity    当前界面
     * @param requestCode 请求码
     * @param permissions 需要的权限
     */
    public static boolean checkPermissionFirst(Activity activity, int requestCode, String[] permissions) {
        List<String> needList = new ArrayList<>();
        for (String permission : permissions) {
            // Each permission is checked on its own, so the request lists only the ungranted ones:
            // with camera granted and storage not, only storage is requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needList.add(permission);
            }
        }
        // An empty permissions array also returns true without any request.
        if (needList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, needList.toArray(new String[0]), requestCode);
        return false;
    }
}
