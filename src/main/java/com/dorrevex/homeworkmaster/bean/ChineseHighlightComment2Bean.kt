/*
 * Holds one sentence's comment together with its location entries, and turns those locations into
 * per-page drawing data. getChineseSentenceCommendVO uses getMapItem to group the path built from
 * each location under that location's page. It then wraps each page's paths in a
 * ChineseSentenceCommendVO. writeToParcel and Creator.createFromParcel must keep the same field
 * order: id, comment, location count, then each location.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class ChineseHighlightComment2Bean(
    val sentence_id: Int = 0,
    val sentence_comment: String = "", // 描述:句子评语
    val location_info: List<ChineseLocationBean> = listOf()
) : Parcelable {

    fun getChineseSentenceCommendVO(
        fontHeight: Int,
        originalSentence: String,
    ): MutableMap<Int, ChineseSentenceCommendVO> {

        // mutableMapOf keeps insertion order, so locations on pages 2, 1, 2 give keys 2 then 1,
        // with two paths under page 2.
        val list = mutableMapOf<Int, MutableList<ChineseSentencePathVO>>().apply {
            location_info.forEach { locationBean ->
                getMapItem(this, locationBean.page).apply {
                    add(locationBean.getChineseSentencePathVO(fontHeight))
                }
            }
        }

        // Pages with no location get no entry, so an empty location_info returns an empty map; the
        // fourth argument is always an empty string.
        return mutableMapOf<Int, ChineseSentenceCommendVO>().apply {
            list.forEach { (page, pages) ->
                this[page] = ChineseSentenceCommendVO(
                    sentence_id,
                    originalSentence,
                    sentence_comment,
                    "",
                    pages
                )
            }
        }
    }


    private fun getMapItem(
        out: MutableMap<Int, MutableList<ChineseSentencePathVO>>,
        key: Int
    ): MutableList<ChineseSentencePathVO> {
        // Returns the list already stored under key, or stores a new empty list first, so callers'
        // adds always land inside the map.
        return (out[key] ?: mutableListOf<ChineseSentencePathVO>().apply {
            out[key] = this
        })
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(sentence_id)
            writeString(sentence_comment)
            // The count goes before the items so the reader knows how many locations to read back.
            writeInt(location_info.size)
            location_info.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChineseHighlightComment2Bean> {
        override fun createFromParcel(parcel: Parcel): ChineseHighlightComment2Bean {
            // Reads fields in exactly the order writeToParcel wrote them; readString()!! throws if
            // the parcel holds a null string there.
            return ChineseHighlightComment2Bean(
                parcel.readInt(),
                parcel.readString()!!,
                mutableListOf<ChineseLocationBean>().apply {
                    // location_info
                    repeat(parcel.readInt()) {
                        add(ChineseLocationBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ChineseHighlightComment2Bean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChineseHighlightComment2Bean> = Creator()
    }
}
