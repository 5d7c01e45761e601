/*
 * Carries one answer's thinking, result and analysis text across a Parcel; writeToParcel and
 * createFromParcel must keep the same three-field order.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.os.Parcel
import android.os.Parcelable

data class QuestAnalyseVO(val thinking: String, val result: String, val analyse: String) : Parcelable {
    class Creator : Parcelable.Creator<QuestAnalyseVO> {
        override fun createFromParcel(parcel: Parcel): QuestAnalyseVO {
            // Reads the strings back in the order writeToParcel wrote them; each !! throws if a
            // field comes back null.
            return QuestAnalyseVO(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QuestAnalyseVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestAnalyseVO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thinking)
        dest.writeString(result)
        dest.writeString(analyse)
    }
}
