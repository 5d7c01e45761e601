// Stand-in for the unserved com.hjq permissions library: only the members this app calls.
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for permissions through the activity: runtime permissions with the system dialog, special
 * ones on their settings page, then reports what was granted and what was denied.
 */
public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor = new OnPermissionInterceptor() {
    };

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGranted(context);
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Nothing is checked against the manifest here, whereas the library, in debug builds, throws
     * when a requested permission is not declared in AndroidManifest.xml.
     */
    public void request(OnPermissionCallback callback) {
        List<IPermission> requestList = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (!permission.isGranted(activity)) {
                requestList.add(permission);
            }
        }
        if (requestList.isEmpty()) {
            finish(requestList, callback);
            return;
        }
        interceptor.launchPermissionRequest(activity, requestList,
                () -> requestRuntime(requestList, () -> requestSettings(requestList, 0, () -> finish(requestList, callback))));
    }

    /**
     * Asks for all runtime permission names of the list in one system dialog.
     */
    private void requestRuntime(List<IPermission> requestList, Runnable next) {
        Set<String> names = new LinkedHashSet<>();
        for (IPermission permission : requestList) {
            names.addAll(permission.getRuntimePermissions());
        }
        if (names.isEmpty()) {
            next.run();
            return;
        }
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        String key = "XXPermissions#" + NEXT_KEY.getAndIncrement();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> runtime = registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            launcher[0].unregister();
            next.run();
        });
        launcher[0] = runtime;
        runtime.launch(names.toArray(new String[0]));
    }

    /**
     * Opens, one after the other, the settings page of each special permission still missing.
     */
    private void requestSettings(List<IPermission> requestList, int index, Runnable next) {
        if (index >= requestList.size()) {
            next.run();
            return;
        }
        IPermission permission = requestList.get(index);
        Intent intent = permission.getSettingIntent(activity);
        if (intent == null || permission.isGranted(activity)) {
            requestSettings(requestList, index + 1, next);
            return;
        }
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        String key = "XXPermissions#" + NEXT_KEY.getAndIncrement();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> settings = registry.register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
            launcher[0].unregister();
            requestSettings(requestList, index + 1, next);
        });
        launcher[0] = settings;
        settings.launch(intent);
    }

    private void finish(List<IPermission> requestList, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (permission.isGranted(activity)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, requestList, denied);
        }
        callback.onResult(granted, denied);
    }
}
