/*
 * Holds one sentence's comment and its annotated phrases, and merges the phrases' locations into
 * per-page drawing data. Each detail item supplies its own page-to-paths map, and getMapItem
 * merges those maps by page. Each merged page then becomes one ChineseSentenceCommendVO.
 * isDetailsEmpty lets callers check for no phrases, and the Parcel methods write and read id,
 * comment, detail count, then each detail in that order.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class ChineseHighlightCommentBean(
    val sentence_id: Int = 0,
    val sentence_comment: String = "", // 描述:句子评语
    val details: List<ChineseHighlightCommentItemBean> = listOf()// 描述:批注
) : Parcelable {

    fun isDetailsEmpty() = details.isEmpty()

    //拿到 key:页面页码 value 当前页面所有批注点
    fun getChineseSentenceCommendVO(
        fontHeight: Int,
        sentenceContent: String
    ): Map<Int, ChineseSentenceCommendVO> {
        // Merges the items' maps by page: if item A gives page 1 two paths and item B gives it
        // one, page 1 ends with three paths, A's first.
        val list: MutableMap<Int, MutableList<ChineseSentencePathVO>> =
            mutableMapOf()
        details.forEach {
            it.getChineseSentencePathVOs(fontHeight).forEach { (i, arrayList) ->
                getMapItem(list, i).apply {
                    addAll(arrayList)
                }
            }
        }

        val map = mutableMapOf<Int, ChineseSentenceCommendVO>()

        // Builds one result per page that has any path; an empty details list, or details without
        // locations, yields an empty map.
        list.forEach { (i, arrayList) ->
            map[i] = ChineseSentenceCommendVO(
                sentence_id,
                sentenceContent,
                sentence_comment,
                "",
                arrayList
            )
        }

        return map
    }


    private fun getMapItem(
        out: MutableMap<Int, MutableList<ChineseSentencePathVO>>,
        key: Int
    ): MutableList<ChineseSentencePathVO> {
        // Returns the stored list for key, creating and storing an empty one if absent, so addAll
        // on it updates the map.
        return (out[key] ?: mutableListOf<ChineseSentencePathVO>().apply {
            out[key] = this
        })
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(sentence_id)
            writeString(sentence_comment)
            // The count precedes the items because createFromParcel uses it to know how many to
            // read.
            writeInt(details.size)
            details.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChineseHighlightCommentBean> {
        override fun createFromParcel(parcel: Parcel):
                ChineseHighlightCommentBean {
            // Must read in the same order writeToParcel writes; a null comment string in the
            // parcel makes the !! throw.
            return ChineseHighlightCommentBean(
                parcel.readInt(),
                parcel.readString()!!,
                mutableListOf<ChineseHighlightCommentItemBean>().apply {
                    repeat(parcel.readInt()) {
                        add(ChineseHighlightCommentItemBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ChineseHighlightCommentBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChineseHighlightCommentBean> = Creator()
    }
}
