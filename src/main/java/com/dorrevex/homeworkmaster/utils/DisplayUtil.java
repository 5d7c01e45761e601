/*
 * Converts dp to pixels with the display density, rounding to nearest by adding 0.5 before
 * truncating.
 */
package com.dorrevex.homeworkmaster.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    /**
     * dp 转 px（使用系统的屏幕密度，不需要 Context）
     */
    public static int dipToPx(float dip) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
