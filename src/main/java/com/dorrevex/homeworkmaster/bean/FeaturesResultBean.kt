/*
 * Holds text statistics for an essay: word count, unique word count, sentence count and average
 * sentence length. It is parceled as three ints followed by one float, and createFromParcel reads
 * them back in that order.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class FeaturesResultBean(val num_words: Int = 0,
                              val num_words_unique: Int = 0,
                              val num_sentences: Int = 0,
                              val avg_sentence_length: Float = 0f) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
            writeInt(num_words)
            writeInt(num_words_unique)
            writeInt(num_sentences)
            writeFloat(avg_sentence_length)
        }

    companion object CREATOR : Parcelable.Creator<FeaturesResultBean> {
        /**
         * The three ints are read by position only, so swapping two of them in either method would
         * mix up the values without any error, since all three are Int.
         */
        override fun createFromParcel(parcel: Parcel): FeaturesResultBean = FeaturesResultBean(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<FeaturesResultBean?> = arrayOfNulls(size)
    }
}
