// Stand-in for the unserved Tencent QQ open SDK: only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * QQ is taken as not installed: nothing can be shared to it, so every share reports an error.
 */
public class Tencent {

    /** The error code of a share that could not be sent. */
    private static final int ERROR_NOT_SENT = -1;

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_SENT, "QQ is not installed"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_SENT, "QQ is not installed"));
    }
}
