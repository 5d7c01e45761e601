// Stand-in for the unserved com.umeng umlink (deep-link) library: only the members this app calls.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

/**
 * Without the deep-link service no link can be resolved, so every call reports through onError
 * that there is no link.
 */
public final class MobclickLink {

    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        listener.onError("no link");
    }

    public static void getInstallParams(Context context, UMLinkListener listener) {
        listener.onError("no install params");
    }
}
