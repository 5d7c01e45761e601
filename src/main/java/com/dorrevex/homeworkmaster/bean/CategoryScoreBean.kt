/*
 * Groups the organization, language and content scores into one Parcelable by nesting each part's
 * own parcel format inside this one. writeToParcel hands the parcel to each part in turn, and the
 * Parcel constructor rebuilds the parts in the same order.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class CategoryScoreBean(
    val organization: ScoreBean = ScoreBean(),
    val language: LanguageScoreBean = LanguageScoreBean(),
    val content: ScoreBean = ScoreBean()
) : Parcelable {
    /**
     * Each nested reader must consume exactly what its writer produced, or every later part is
     * misread from the shifted position.
     */
    constructor(parcel: Parcel) : this(
        ScoreBean.CREATOR.createFromParcel(parcel),
        parcelableCreator<LanguageScoreBean>().createFromParcel(parcel),
        ScoreBean.CREATOR.createFromParcel(parcel)
    ) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryScoreBean> = object : Parcelable.Creator<CategoryScoreBean> {
            override fun createFromParcel(parcel: Parcel): CategoryScoreBean {
                return CategoryScoreBean(parcel)
            }

            override fun newArray(size: Int): Array<CategoryScoreBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        organization.writeToParcel(dest, flags)
        language.writeToParcel(dest, flags)
        content.writeToParcel(dest, flags)
    }
}
