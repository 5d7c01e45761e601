/*
 * Decides whether an image load for a given context should go ahead. It returns false when the
 * context is, or directly wraps, an activity that is finishing or destroyed, and true otherwise.
 */
package com.dorrevex.homeworkmaster.ui.camera.mediaselector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    public ImageLoaderUtils() {
    }

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else {
            // Only one level of wrapping is checked. For example, a ContextWrapper around an
            // activity is tested, while an application context falls through to true.
            if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                if (contextWrapper.getBaseContext() instanceof Activity) {
                    Activity activity = (Activity) contextWrapper.getBaseContext();
                    return !isDestroy(activity);
                }
            }
            return true;
        }
    }

    private static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so the request is refused.
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
