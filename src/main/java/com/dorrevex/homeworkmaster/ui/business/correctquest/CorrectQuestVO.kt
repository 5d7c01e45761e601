/*
 * Holds one marked question: its outline points, the image for the marked question, and the answer
 * text. It is written to and read from a Parcel by hand, with the Creator reading fields in the
 * same order that writeToParcel writes them.
 */
package com.dorrevex.homeworkmaster.ui.business.correctquest

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

/**
 * @param points 题目坐标
 * @param correct 点题图片
 * @param answer 答案
 */
data class CorrectQuestVO(
    val points: List<Point>,
    val correct: String,
    val answer: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorrectQuestVO> = Creator()
    }

    class Creator : Parcelable.Creator<CorrectQuestVO> {
        override fun newArray(size: Int): Array<CorrectQuestVO?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): CorrectQuestVO {
            val points = ArrayList<Point?>().apply {
                // The count is read first and then that many points, matching the size-prefixed
                // write at 232.
                repeat(parcel.readInt()) { add(parcel.readParcelable<Point>(CorrectQuestVO::class.java.classLoader)) }
            }
            // The !! throws if a null string was written, so both strings must be present.
            val correct = parcel.readString()!!
            val answer = parcel.readString()!!
            return CorrectQuestVO(points as List<Point>, correct, answer)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(points.size)
        // The field order here must mirror createFromParcel, or the strings and points would be
        // read misaligned.
        points.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(correct)
        dest.writeString(answer)
    }
}
