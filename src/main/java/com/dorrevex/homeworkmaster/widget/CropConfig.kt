/*
 * Holds mutable settings for a crop frame: the overlay tint, an image resource id for each of the
 * eight edge and corner handles, handle icon size and color, the starting rectangle, corner
 * rounding and border styling.
 */
package com.dorrevex.homeworkmaster.widget

import android.graphics.RectF
import com.dorrevex.homeworkmaster.ktx.getDpF

class CropConfig {
    //蒙版颜色
    var overlayColor =  0x60000000
    //裁剪框边角
    var blockCornerLeftResId: Int = 0
    var blockCornerTopResId: Int = 0
    var blockCornerRightResId: Int = 0
    var blockCornerBottomResId: Int = 0
    var blockCornerLeftTopResId: Int = 0
    var blockCornerRightTopResId: Int = 0
    var blockCornerRightBottomResId: Int = 0
    var blockCornerLeftBottomResId: Int = 0

    var blockCornerIconRadius = getDpF(30)
    /**
     * The literal exceeds Int.MAX_VALUE, so it is a Long and toInt keeps its bits as an ARGB color
     * int.
     */
    var blockCornerIconColor = 0xFF1450FF.toInt()
    /**
     * Defaults to the full 0 to 1 span on both axes.
     */
    var initCropRelativeRectF =
        RectF(0f, 0f, 1f, 1f)
    var blockCornerRadius = getDpF(4)
    var blockBorderWidth = 0f
    var blockBorderDotWidths: FloatArray = floatArrayOf()
    var blockBorderColor = 0
}
