/*
 * Holds an overall score, its comment and a nested category score, and passes them through a
 * Parcel. The float and the string are written first, and then the nested bean appends its own
 * fields to the same Parcel.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class OverallResultBean(
    val total_score: Float = 0f,
    val total_comment: String = "",
    val category_score: CategoryScoreBean = CategoryScoreBean()
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(total_score)
        dest.writeString(total_comment)
        category_score.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<OverallResultBean> {
        override fun createFromParcel(parcel: Parcel): OverallResultBean {
            return OverallResultBean(
                total_score = parcel.readFloat(),
                total_comment = parcel.readString()!!,
                category_score = CategoryScoreBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OverallResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
