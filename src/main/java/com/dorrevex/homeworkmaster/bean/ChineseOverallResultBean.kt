/*
 * Holds the summary of a correction (total score, comment, suggestion, per-category scores and a
 * path id) and copies it through a Parcel. The nested category bean is written inline by its own
 * writeToParcel, between the two strings and path_id. So the read side must call its CREATOR at
 * that exact position.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 批改的总结部分：总分、评语、建议、分类评分
 */
data class ChineseOverallResultBean(val total_score: Float = 0f,
                               val total_comment: String = "",
                               val total_suggestion: String = "",
                               val category_score: ChineseCategoryScoreBean = ChineseCategoryScoreBean(),
                               val path_id: String = ""
):Parcelable{

    companion object CREATOR: Parcelable.Creator<ChineseOverallResultBean>{
        override fun createFromParcel(source: Parcel): ChineseOverallResultBean {
            val total_score = source.readFloat()
            // The !! throws if a null string is read. writeToParcel writes only the non-null
            // String properties here.
            val total_comment = source.readString()!!
            val total_suggestion = source.readString()!!
            val category_score = ChineseCategoryScoreBean.CREATOR.createFromParcel(source)
            val path_id = source.readString()!!
            return ChineseOverallResultBean(total_score, total_comment, total_suggestion, category_score, path_id)
        }

        override fun newArray(size: Int): Array<ChineseOverallResultBean?> {
            return arrayOfNulls<ChineseOverallResultBean?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(total_score)
        dest.writeString(total_comment)
        dest.writeString(total_suggestion)
        category_score.writeToParcel(dest, flags)
        dest.writeString(path_id)
    }
}
