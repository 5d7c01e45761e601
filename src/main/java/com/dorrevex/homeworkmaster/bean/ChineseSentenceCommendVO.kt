/*
 * Holds one sentence's evaluation and the page paths that locate it, and writes it to a Parcel by
 * hand; getSort gives 0 for a sentence with no paths, otherwise its id. writeToParcel and
 * createFromParcel must keep the same order: id, three strings, path count, then each path inline.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 语句评价
 */
data class ChineseSentenceCommendVO(val sentenceId: Int = -1, val sentenceContent:String = "", val sentenceSuggest: String = "", val sentencePolish: String = "", val location:List<ChineseSentencePathVO> = emptyList()) : Parcelable{

    /**
     * 排序
     */
    fun getSort() = if (location.isEmpty()) 0 else sentenceId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sentenceId)
        dest.writeString(sentenceContent)
        dest.writeString(sentenceSuggest)
        dest.writeString(sentencePolish)

        // The count tells the reader how many paths follow. Each path is written without a class
        // header, so it is read back through ChineseSentencePathVO.createFromParcel.
        dest.writeInt(location.size)
        location.forEach{
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChineseSentenceCommendVO> {
        override fun createFromParcel(parcel: Parcel): ChineseSentenceCommendVO {
            val sentenceId = parcel.readInt()
            val sentenceContent = parcel.readString()!!
            val sentenceSuggest = parcel.readString()!!
            val sentencePolish = parcel.readString()!!

            val loc = parcel.readInt()
            val loc2 = mutableListOf<ChineseSentencePathVO>().apply {
                repeat(loc){
                    add(ChineseSentencePathVO.createFromParcel(parcel))
                }
            }
            return ChineseSentenceCommendVO(sentenceId, sentenceContent, sentenceSuggest, sentencePolish, loc2)
        }

        override fun newArray(size: Int): Array<ChineseSentenceCommendVO?> {
            return arrayOfNulls(size)
        }
    }
}
