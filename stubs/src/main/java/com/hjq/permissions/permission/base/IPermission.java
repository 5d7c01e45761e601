// Stand-in for the unserved com.hjq permissions library: only the members this app calls.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * One permission the app asks for. It is granted either through the system permission dialog
 * (its runtime permission names) or, for a special permission, on a settings page.
 */
public interface IPermission {

    String getPermissionName();

    boolean isGranted(Context context);

    /**
     * The runtime permissions the system dialog asks for; empty when a settings page grants it.
     */
    List<String> getRuntimePermissions();

    /**
     * The settings page that grants this permission, or null when the system dialog does.
     */
    Intent getSettingIntent(Context context);
}
