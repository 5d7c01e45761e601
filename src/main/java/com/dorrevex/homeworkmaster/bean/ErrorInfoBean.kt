/*
 * Describes one grammar error: its start and end positions, two levels of error type, the wrong
 * and corrected words, a description, a probability and a list of locations. writeToParcel and
 * CREATOR handle the fields positionally, so both must keep the same order, with the location list
 * written as a count followed by its elements.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class ErrorInfoBean(val start_pos: Int = 0,
                         val end_pos: Int = 0,
                         val error_type_level_one: String = "",
                         val error_type_level_two: String = "",
                         val corrected_words: String = "",
                         val wrong_words: String = "",
                         val error_description: String = "",
                         val prob: Float = 0f,
                         val location_info: List<LocationBean> = listOf()) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
            writeInt(start_pos)
            writeInt(end_pos)
            writeString(error_type_level_one)
            writeString(error_type_level_two)
            writeString(corrected_words)
            writeString(wrong_words)
            writeString(error_description)
            writeFloat(prob)
            writeInt(location_info.size)
            location_info.forEach { it.writeToParcel(dest, flags) }
        }

    companion object CREATOR : Parcelable.Creator<ErrorInfoBean> {
       override fun createFromParcel(parcel: Parcel): ErrorInfoBean = ErrorInfoBean(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!, parcel.readFloat(),
            parcel.let{ source -> List(source.readInt()) { parcelableCreator<LocationBean>().createFromParcel(source) } }
        )

        override fun newArray(size: Int): Array<ErrorInfoBean?> = arrayOfNulls(size)
    }

    /**
     * Only location_info is checked, so an error with words and a description but no locations
     * still counts as empty.
     */
    val isEmpty: Boolean
        get() = location_info.isEmpty()
}
