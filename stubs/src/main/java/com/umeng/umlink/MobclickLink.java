// Stand-in for the unserved com.umeng umlink (deep-link) library: only the members this app calls.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

/**
 * Without the deep-link service a link resolves to its own path and query parameters; a launch
 * without a link, and the install parameters (which only the service knows), report through
 * onError that there is no link.
 */
public final class MobclickLink {

    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || uri.isOpaque() || uri.getQueryParameterNames().isEmpty()) {
            listener.onError("no link");
            return;
        }
        HashMap<String, String> linkData = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            linkData.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath(), linkData);
    }

    public static void getInstallParams(Context context, UMLinkListener listener) {
        listener.onError("no install params");
    }
}
