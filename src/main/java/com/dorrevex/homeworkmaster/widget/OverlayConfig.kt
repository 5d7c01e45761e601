/*
 * Holds mutable display settings for the highlight overlay: when and where the position badge
 * shows, which blocks may be selected, the drawables for normal and selected blocks, and the icons
 * for graded answers. Defaults load resources through the given Context when the object is built,
 * and each instance creates its own GradientDrawable objects, so changing one instance's drawables
 * does not touch another's.
 */
package com.dorrevex.homeworkmaster.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.ktx.getDp
import com.dorrevex.homeworkmaster.ktx.getDpF

//自定义蒙版配置
class OverlayConfig(context: Context) {
    var showPosition: ShowPositionEnum = ShowPositionEnum.SelectedShow
    var positionBackground: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.business_searchquest_bg_position)
    /**
     * Horizontal and vertical placement are given as fractions, not pixels.
     */
    var positionPercentX = 0.15f
    var positionPercentY = 0.5f
    var positionMargin = Space()
    var positionContentPercentY = 0.5f
    var selectEnable = SelectEnableEnum.ALL//可以被选可以被反选
    var blockCornerRadius = 0f
    var blockNormalDrawable: Drawable? = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = getDpF(4)
        setStroke(getDp(1), Color.WHITE)
        // Normal blocks get a translucent dark fill, while selected blocks are transparent so the
        // content underneath shows clearly.
        setColor(0x66000000)
    }
    var blockSelectedDrawable: Drawable? = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = getDpF(4)
        setStroke(getDp(1), Color.WHITE)
        setColor(Color.TRANSPARENT)
    }
    var isHomeworkResultIconEnable = true//是否显示结果
    var homeworkRightDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.view_overlay_ic_question_status_right)
    var homeworkWrongDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.view_overlay_ic_question_status_wrong)
    /**
     * Defaults to the same image resource as the wrong answer icon.
     */
    var homeworkUnknownDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.view_overlay_ic_question_status_wrong)
    var homeworkWrongIconStyle: HomeworkIconStyle = HomeworkIconStyle.CornerMark
    var homeworkRightOffsetX = 0f
    var homeworkRightOffsetY = 0f
}
