/*
 * Holds one score with its comment and parcels them as a float followed by a string, which is the
 * order the creator reads them.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class ScoreBean(
    val score: Float = 0f,
    val comment: String = ""
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(score)
        dest.writeString(comment)
    }

    companion object CREATOR : Parcelable.Creator<ScoreBean> {
        override fun createFromParcel(parcel: Parcel): ScoreBean {
            return ScoreBean(
                score = parcel.readFloat(),
                comment = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScoreBean?> {
            return arrayOfNulls(size)
        }
    }
}
