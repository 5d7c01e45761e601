/*
 * Holds one sentence's paragraph id, sentence id and text, and writes them to a Parcel in the same
 * fixed order that createFromParcel reads them back.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class OriginalSentenceBean(
    val paragraph_id: Int = 0,
    val sentence_id: Int = 0,
    val original_text: String = ""
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paragraph_id)
        dest.writeInt(sentence_id)
        dest.writeString(original_text)
    }

    companion object CREATOR : Parcelable.Creator<OriginalSentenceBean> {
        override fun createFromParcel(parcel: Parcel): OriginalSentenceBean {
            return OriginalSentenceBean(
                paragraph_id = parcel.readInt(),
                sentence_id = parcel.readInt(),
                original_text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OriginalSentenceBean?> {
            return arrayOfNulls(size)
        }
    }
}
