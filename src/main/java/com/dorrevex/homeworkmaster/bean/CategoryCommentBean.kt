/*
 * Holds four text comments on a piece of writing and makes them Parcelable so they can be passed
 * between Android components. writeToParcel and the Parcel constructor are a matched pair: the
 * strings are written and read back by position, so their order in both places must change
 * together.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class CategoryCommentBean(
    val num_words: String = "",
    val spell: String = "",
    val gec: String = "",
    val sentence: String = ""
) : Parcelable {
    /**
     * Reads in the same order writeToParcel wrote; the !! throws if a slot holds a null string,
     * which this class's own writer does not produce because every field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryCommentBean> = object : Parcelable.Creator<CategoryCommentBean> {
            override fun createFromParcel(parcel: Parcel): CategoryCommentBean {
                return CategoryCommentBean(parcel)
            }

            override fun newArray(size: Int): Array<CategoryCommentBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(num_words)
        dest.writeString(spell)
        dest.writeString(gec)
        dest.writeString(sentence)
    }
}
