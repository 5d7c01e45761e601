// Stand-in for the unserved com.hjq permissions library: only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Hooks around a permission request, e.g. to explain a permission before the system asks for it,
 * or to tell the user what was denied. Both have a default, so an interceptor overrides only what
 * it needs.
 */
public interface OnPermissionInterceptor {

    /**
     * Called with the permissions that are not granted yet. The request goes on when
     * {@code request} is run; an interceptor that shows an explanation first runs it afterwards.
     */
    default void launchPermissionRequest(Activity activity, List<IPermission> requestList, Runnable request) {
        request.run();
    }

    /**
     * Called after the request, before the callback, when something was denied.
     */
    default void deniedPermissionRequest(Activity activity, List<IPermission> requestList, List<IPermission> deniedList) {
    }
}
