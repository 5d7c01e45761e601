// Stand-in for the unserved com.hjq permissions library: only the members this app calls.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Gets the requested permissions split into those granted and those denied once the request is
 * over. An empty denied list means everything was granted.
 */
public interface OnPermissionCallback {

    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
