// Stand-in for the unserved com.hjq toast library: only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows an Android Toast with the application given to init. Calls from a worker thread are
 * posted to the main thread, where toasts must be made.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application application) {
        ToastUtils.application = application;
    }

    public static void show(CharSequence text) {
        showShort(text);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        Runnable showToast = () -> Toast.makeText(application, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            MAIN.post(showToast);
        }
    }
}
