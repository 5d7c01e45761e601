/*
 * Holds one Chinese composition correction result and turns its writing highlights into lists of
 * sentence comment view objects grouped by integer key. The class is parcelled by hand:
 * writeToParcel writes the overall result, the features result, the essay info, the rotate_angle
 * count and its floats, then the highlight, and Creator.createFromParcel reads them back in that
 * same order, so the two must always change together. getSentenceHighlightMap looks up the
 * original sentences once, walks the quote entries and then each rhetorical and description
 * category, and merges every returned entry into one list per key, sorted by getSort.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.dorrevex.homeworkmaster.ktx.dp

/**
 * Every property has a default, so an empty instance can be built with no arguments.
 */
data class ChineseCompositionCorrectBean(
    val overall_result: ChineseOverallResultBean = ChineseOverallResultBean(),
    val features_result: ChineseFeaturesResultBean = ChineseFeaturesResultBean(),
    val original_essay_info: OriginalEssayInfoBean = OriginalEssayInfoBean(),
    val rotate_angle: List<Float> = emptyList(),
    val writing_highlight: ChineseWritingHighlightBean = ChineseWritingHighlightBean()
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChineseCompositionCorrectBean> = Creator()
    }

    class Creator : Parcelable.Creator<ChineseCompositionCorrectBean> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; a mismatch in order or
         * count shifts every later read onto the wrong bytes. OriginalEssayInfoBean's creator is
         * looked up through parcelize's parcelableCreator, while the other nested beans use their
         * own CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): ChineseCompositionCorrectBean {
            return ChineseCompositionCorrectBean(
                ChineseOverallResultBean.CREATOR.createFromParcel(parcel),
                ChineseFeaturesResultBean.CREATOR.createFromParcel(parcel),
                parcelableCreator<OriginalEssayInfoBean>().createFromParcel(parcel),
                mutableListOf<Float>().apply {
                    // The list is prefixed with its length; for example [90f, 0f] is written as 2,
                    // 90, 0 and read back by taking 2 and then two floats. A count of zero gives
                    // an empty list.
                    val size = parcel.readInt()
                    repeat(size){
                        add(parcel.readFloat())
                    }
                },
                ChineseWritingHighlightBean.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Called by the framework to size arrays of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<ChineseCompositionCorrectBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns all highlight comments grouped by key, each list ordered by getSort. Entries with an
     * empty sentence_comment are skipped, and an empty map comes back when nothing qualifies.
     */
    fun getSentenceHighlightMap(): Map<Int, List<ChineseSentenceCommendVO>> {
        // Uses the second font_size entry when there is one, for example 18 from [14, 18]; a list
        // with fewer than two entries falls back to 20.dp.
        val fontSize = original_essay_info.font_size.getOrNull(1) ?: 20.dp
        // Lists are mutable so values can be appended here and sorted in place at the end; callers
        // receive them through the read-only Map type.
        val map = mutableMapOf<Int, MutableList<ChineseSentenceCommendVO>>()
        // Built once and shared by every category below, rather than rebuilt for each bean.
        val originalSentenceMap = original_essay_info.getOriginalSentenceMap()
        // Quote entries are read without null checks, while every rhetorical and description list
        // below is reached through ?., so a null info or list skips only that category.
        writing_highlight.quote.info.forEach { bean ->
            if (bean.sentence_comment.isNotEmpty()) {
                // A sentence_id that is not in the original map still produces comments, with an
                // empty sentence passed on.
                val sentence = originalSentenceMap[bean.sentence_id] ?: ""
                // One bean can yield several key/value entries, and each value is appended to the
                // list for its own key, so one key can gather comments from many beans and
                // categories.
                bean.getChineseSentenceCommendVO(fontSize, sentence).forEach { entry ->
                    map.getMapItem(entry.key).add(entry.value)
                }
            }
        }
        // Each rhetorical category repeats the quote handling: filter out empty comments, build
        // each bean's entries, and merge them. Block order sets the order within each list before
        // sorting, and because sortBy is stable, values with equal getSort keep this order.
        writing_highlight.rhetorical.info?.fanwen?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.rhetorical.info?.parallelism?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.rhetorical.info?.analogy?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.rhetorical.info?.personification?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.rhetorical.info?.shewen?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        // Description categories follow the same filter, lookup and merge steps as the rhetorical
        // ones, each block skipped when its list is null.
        writing_highlight.description.info?.taste?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.psychology?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.smell?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.appearance?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.enviroment?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.shentai?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.language?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.hearing?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.action?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.scenery?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.see?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        writing_highlight.description.info?.touch?.filter { bean ->
            bean.sentence_comment.isNotEmpty()
        }?.map { bean ->
            val sentence = originalSentenceMap[bean.sentence_id] ?: ""
            bean.getChineseSentenceCommendVO(fontSize, sentence)
        }?.forEach { otherMap ->
            otherMap.forEach { entry ->
                map.getMapItem(entry.key).add(entry.value)
            }
        }
        // Lists holding a single value are already in order, so only longer lists are sorted, in
        // place, by getSort.
        map.forEach {
            if (it.value.size > 1) {
                it.value.sortBy { vo -> vo.getSort() }
            }
        }
        return map
    }

    /**
     * Returns the list stored for position, or creates an empty one and stores it under that key
     * first, so the first value for a new key starts its list. For example, adding to key 3 on an
     * empty map leaves {3=[value]}.
     */
    private fun MutableMap<Int, MutableList<ChineseSentenceCommendVO>>.getMapItem(position: Int): MutableList<ChineseSentenceCommendVO> {
        return this.get(position) ?: arrayListOf<ChineseSentenceCommendVO>().apply {
            this@getMapItem[position] = this
        }
    }

    /**
     * Zero marks that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in Creator.createFromParcel; the nested beans write
     * themselves with the same flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        overall_result.writeToParcel(dest, flags)
        features_result.writeToParcel(dest, flags)
        original_essay_info.writeToParcel(dest, flags)
        // The count goes before the floats so the reader knows how many to read.
        dest.writeInt(rotate_angle.size)
        rotate_angle.forEach {
            dest.writeFloat(it)
        }
        writing_highlight.writeToParcel(dest, flags)
    }
}
