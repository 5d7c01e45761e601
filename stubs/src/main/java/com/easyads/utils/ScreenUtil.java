// Stand-in for the unserved com.easyads ad library: only the members this app calls.
package com.easyads.utils;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidthC(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
