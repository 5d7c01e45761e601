// Stand-in for the unserved com.umeng umlink (deep-link) library: only the members this app calls.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {

    /**
     * A link was resolved to an in-app path and its parameters.
     */
    void onLink(String path, HashMap<String, String> linkData);

    /**
     * The link the app was installed from, with its parameters.
     */
    void onInstall(HashMap<String, String> linkData, Uri linkUri);

    void onError(String errorMsg);
}
