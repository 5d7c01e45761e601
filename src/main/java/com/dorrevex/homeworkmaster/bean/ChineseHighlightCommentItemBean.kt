/*
 * Describes one annotated phrase, with its text, start and end indexes, and the places it appears
 * on pages. getChineseSentencePathVOs groups a path built from each location under that location's
 * page. ChineseHighlightCommentBean merges these maps across phrases. The Parcel methods
 * round-trip content, start index, end index, location count, then each location, in that order.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class ChineseHighlightCommentItemBean(
    val content: String = "",         //	短语
    val start_index: Int = 0,
    val end_index: Int = 0,
    val location_info: List<ChineseLocationBean> = listOf()
) : Parcelable {

    fun isLocationEmpty() = location_info.isEmpty()

    //拿到 key:页面页码 value 当前页面所有批注点
    fun getChineseSentencePathVOs(fontHeight: Int): MutableMap<Int, MutableList<ChineseSentencePathVO>> {
        // Insertion-ordered map: locations on pages 3, 3, 1 give key 3 with two paths and then key
        // 1 with one; no locations gives an empty map.
        val list: MutableMap<Int, MutableList<ChineseSentencePathVO>> = mutableMapOf()

        location_info.forEach { locationBean ->
            getMapItem(list, locationBean.page).apply {
                add(locationBean.getChineseSentencePathVO(fontHeight))
            }
        }

        return list
    }


    private fun getMapItem(
        out: MutableMap<Int, MutableList<ChineseSentencePathVO>>,
        key: Int
    ): MutableList<ChineseSentencePathVO> {
        // Reuses the list under key or stores a fresh one, so add always affects the returned map.
        return (out[key] ?: mutableListOf<ChineseSentencePathVO>().apply {
            out[key] = this
        })
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(content)
            writeInt(start_index)
            writeInt(end_index)
            // The location count is written before the locations so the reader knows how many
            // entries follow.
            writeInt(location_info.size)
            location_info.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChineseHighlightCommentItemBean> {
        override fun createFromParcel(parcel: Parcel): ChineseHighlightCommentItemBean {
            // Arguments are read in writeToParcel's order; a null content string in the parcel
            // makes the !! throw.
            return ChineseHighlightCommentItemBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<ChineseLocationBean>().apply {
                    repeat(parcel.readInt()) {
                        add(ChineseLocationBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ChineseHighlightCommentItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChineseHighlightCommentItemBean> = Creator()


    }
}
