// Stand-in for the unserved com.hjq permissions library: only the members this app calls.
package com.hjq.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getCameraPermission() {
        return new RuntimePermission(Manifest.permission.CAMERA);
    }

    /**
     * All-files access. From Android 11 it is granted on its settings page; before that the
     * storage read and write permissions stand for it.
     */
    public static IPermission getManageExternalStoragePermission() {
        return new ManageExternalStoragePermission();
    }

    private static boolean allGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static final class RuntimePermission implements IPermission {

        private final String name;

        RuntimePermission(String name) {
            this.name = name;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public boolean isGranted(Context context) {
            return allGranted(context, getRuntimePermissions());
        }

        @Override
        public List<String> getRuntimePermissions() {
            return Collections.singletonList(name);
        }

        @Override
        public Intent getSettingIntent(Context context) {
            return null;
        }
    }

    private static final class ManageExternalStoragePermission implements IPermission {

        @Override
        public String getPermissionName() {
            return Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        }

        @Override
        public boolean isGranted(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return allGranted(context, getRuntimePermissions());
        }

        @Override
        public List<String> getRuntimePermissions() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Collections.emptyList();
            }
            return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        @Override
        public Intent getSettingIntent(Context context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return null;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            return intent;
        }
    }
}
