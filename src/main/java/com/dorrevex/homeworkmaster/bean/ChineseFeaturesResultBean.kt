/*
 * Carries character, term and sentence counts plus a float length type for a Chinese text, and
 * makes them Parcelable. The three Ints and one Float are written and read by position, so
 * writeToParcel and the Parcel constructor must keep the same order and types; any mismatch
 * misreads every later value.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class ChineseFeaturesResultBean(
    val total_char_num: Int = 0,
    val total_term_num: Int = 0,
    val total_sentence_num: Int = 0,
    val text_length_type: Float = 0f
) : Parcelable {
    /**
     * All fields default to zero, so a bean built with no arguments parcels as three zero Ints and
     * a zero Float.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    ) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChineseFeaturesResultBean> =
            object : Parcelable.Creator<ChineseFeaturesResultBean> {
                override fun createFromParcel(parcel: Parcel): ChineseFeaturesResultBean {
                    return ChineseFeaturesResultBean(parcel)
                }

                override fun newArray(size: Int): Array<ChineseFeaturesResultBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total_char_num)
        dest.writeInt(total_term_num)
        dest.writeInt(total_sentence_num)
        dest.writeFloat(text_length_type)
    }
}
