/*
 * Parcelable request holding a question image path and a search mode number, defaulting to an
 * empty path and mode 1.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.os.Parcel
import android.os.Parcelable

data class SearchQuestReqVO(
        val questImagePath: String = "",
        val searchQuestMode: Int = 1
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questImagePath)
        parcel.writeInt(searchQuestMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchQuestReqVO> {
        /**
         * Reads in the order writeToParcel writes, string then int. The !! holds because a
         * non-null String was always written.
         */
        override fun createFromParcel(parcel: Parcel): SearchQuestReqVO {
            return SearchQuestReqVO(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<SearchQuestReqVO?> {
            return arrayOfNulls(size)
        }
    }

}
