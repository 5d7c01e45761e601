/*
 * Smaller overlay settings: a position badge background loaded through the Context, and a vertical
 * content fraction defaulting to half.
 */
package com.dorrevex.homeworkmaster.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dorrevex.homeworkmaster.R

//自定义蒙版配置
class OverlayConfig2(context: Context) {
    var positionBackground: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.business_searchquest_bg_position)
    var positionContentPercentY = 0.5f
}
