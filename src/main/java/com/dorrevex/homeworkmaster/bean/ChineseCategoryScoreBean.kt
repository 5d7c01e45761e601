/*
 * Holds four scored categories of a Chinese composition, parcels them, and assembles a highlight
 * text from the strong ones. Parcelling nests each ScoreBean's own format in the order theme,
 * organization, content, expression, and the Parcel constructor reads them back in that same
 * order.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class ChineseCategoryScoreBean(
    val theme: ScoreBean = ScoreBean(),
    val organization: ScoreBean = ScoreBean(),
    val content: ScoreBean = ScoreBean(),
    val expression: ScoreBean = ScoreBean()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ScoreBean.CREATOR.createFromParcel(parcel),
        ScoreBean.CREATOR.createFromParcel(parcel),
        ScoreBean.CREATOR.createFromParcel(parcel),
        ScoreBean.CREATOR.createFromParcel(parcel)
    ) {
    }

    // Joins the comments of every category scored 4 or higher
    fun getTotalHighlight(): String {
        // Comments are appended in the fixed order theme, organization, content, expression, with
        // no separator between them; if no category qualifies the result is an empty string.
        val builder = StringBuilder()
        // The test is inclusive: with theme 4.0, organization 3.9, content 4.5 and expression 2.0,
        // the result is theme's comment followed directly by content's.
        if (theme.score >= 4.0f) {
            builder.append(theme.comment)
        }
        if (organization.score >= 4.0f) {
            builder.append(organization.comment)
        }
        if (content.score >= 4.0f) {
            builder.append(content.comment)
        }
        if (expression.score >= 4.0f) {
            builder.append(expression.comment)
        }
        return builder.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChineseCategoryScoreBean> =
            object : Parcelable.Creator<ChineseCategoryScoreBean> {
                override fun createFromParcel(parcel: Parcel): ChineseCategoryScoreBean {
                    return ChineseCategoryScoreBean(parcel)
                }

                override fun newArray(size: Int): Array<ChineseCategoryScoreBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        theme.writeToParcel(dest, flags)
        organization.writeToParcel(dest, flags)
        content.writeToParcel(dest, flags)
        expression.writeToParcel(dest, flags)
    }
}
