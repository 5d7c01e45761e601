/*
 * Request payload holding the corrected image paths and the single-mode flag; CorrectMathActivity
 * stores it as Gson JSON in history records and reads it back to relaunch.
 */
package com.dorrevex.homeworkmaster.ui.business.correctmath

import android.os.Parcel
import android.os.Parcelable

data class CorrectQuestReqVO(
    /// 题目图片列表
    val questImagePaths: List<String> = listOf(),

    /// 是否为单个本位题目
    val singleMode: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel: the string list first, then the flag
     * as an int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(questImagePaths)
        dest.writeInt(if (singleMode) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CorrectQuestReqVO> {
        override fun createFromParcel(parcel: Parcel): CorrectQuestReqVO {
            // A null list becomes an empty list, and any nonzero int reads as true.
            return CorrectQuestReqVO(
                questImagePaths = parcel.createStringArrayList() ?: listOf(),
                singleMode = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CorrectQuestReqVO?> {
            return arrayOfNulls(size)
        }
    }
}
