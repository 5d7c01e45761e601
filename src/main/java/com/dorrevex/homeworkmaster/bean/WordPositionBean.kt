/*
 * Holds a word's start and end with an error record and a fix state, and parcels all seven fields
 * in one fixed order. setFixWord and reset return changed copies, and offset gives the length
 * change a fix causes.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

 data class WordPositionBean(
   val word: String = "",
    val start: Int = 0,
    val end: Int = 0,
    val errorInfoBean: ErrorInfoBean,
    val ignore: Boolean = false,
    val isFixed: Boolean = false,
    val fixWord: String = ""
) : Parcelable {

    /**
     * Returns a copy that is marked fixed and holds the replacement, and the receiver stays
     * unchanged, so callers must keep the returned bean.
     */
    fun setFixWord(fixWord: String): WordPositionBean{
        return this.copy(isFixed = true, fixWord = fixWord)
    }

    fun reset(): WordPositionBean{
        return this.copy(isFixed = false, fixWord = "")
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(word)
        dest.writeInt(start)
        dest.writeInt(end)
        errorInfoBean.writeToParcel(dest, flags)
        // Each flag is stored as 1 or 0, and createFromParcel reads any nonzero int as true.
        dest.writeInt(if (ignore) 1 else 0)
        dest.writeInt(if (isFixed) 1 else 0)
        dest.writeString(fixWord)
    }

    /**
     * For example, the word "teh" fixed to "there" gives 5 - 3 = 2, and an unfixed word always
     * gives 0.
     */
    val offset: Int
        get() = if (isFixed) fixWord.length - word.length else 0

    override fun describeContents(): Int = 0


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WordPositionBean> {
            override fun createFromParcel(parcel: Parcel): WordPositionBean {
                return WordPositionBean(
                    word = parcel.readString()!!,
                    start = parcel.readInt(),
                    end = parcel.readInt(),
                    errorInfoBean = ErrorInfoBean.CREATOR.createFromParcel(parcel),
                    ignore = parcel.readInt() != 0,
                    isFixed = parcel.readInt() != 0,
                    fixWord = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WordPositionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
