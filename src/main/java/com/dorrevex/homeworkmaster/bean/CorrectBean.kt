/*
 * Holds one essay-correction result and flattens its per-sentence grammar errors so they can be
 * counted, located across the whole essay and looked up by index. The errorCount getter sums the
 * counts kept on each GecResultBean. The errorWordPositions getter shifts each error's
 * sentence-relative positions into essay-wide positions using an offset from original_essay_info.
 * getErrorInfoBean walks errors in that same flattened order. Parceling writes the three nested
 * beans, then two length-prefixed lists, and CREATOR must read them back in exactly that order.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class CorrectBean(val overall_result: OverallResultBean = OverallResultBean(),
                       val features_result: FeaturesResultBean = FeaturesResultBean(),
                       val original_essay_info: OriginalEssayInfoBean = OriginalEssayInfoBean(),
                       val rotate_angle: List<Float> = listOf(),
                       val gec_result: List<GecResultBean> = listOf()) : Parcelable {
    val errorCount: Int
        get() {
            var errorCount = 0
            for (bean in gec_result) {
                errorCount += bean.errorCount
            }
            return errorCount
        }
    val errorWordPositions: List<WordPositionBean>
        get() {
            val beans = mutableListOf<WordPositionBean>()
            for (resultBean in gec_result) {
                // This is the offset for the sentence, added to both positions of each error; for
                // example, with an offset of 40 and an error at start_pos 3, end_pos 7, the word
                // spans 43 to 47.
                val sentenceLength = original_essay_info.getStartToSentenceLength(resultBean.sentence_id)
                for (errorInfo in resultBean.error_info) {
                    val word = WordPositionBean(
                        errorInfo.wrong_words,
                        errorInfo.start_pos + sentenceLength,
                        errorInfo.end_pos + sentenceLength,
                        errorInfo
                    )
                    beans.add(word)
                }
            }
            return beans
        }

    /**
     * Counts errors across all sentences in gec_result order, the same order errorWordPositions
     * builds, so an index into that list maps back to its ErrorInfoBean here; a negative or too
     * large position returns null.
     */
    fun getErrorInfoBean(position: Int): ErrorInfoBean? {
        var index = 0
        for (resultBean in gec_result) {
            for (errorInfo in resultBean.error_info) {
                if (index == position) {
                    return errorInfo
                }
                index++
            }
        }
        return null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        overall_result.writeToParcel(dest, flags)
        features_result.writeToParcel(dest, flags)
        original_essay_info.writeToParcel(dest, flags)
        // The size goes before the elements so createFromParcel's List(readInt()) knows how many
        // floats to read; an empty list writes only 0.
        dest.writeInt(rotate_angle.size)
        rotate_angle.forEach { dest.writeFloat(it) }
        dest.writeInt(gec_result.size)
        gec_result.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CorrectBean> {
        /**
         * Each argument consumes the parcel in the order writeToParcel wrote it, so reordering
         * either side misaligns every later value.
         */
        override fun createFromParcel(parcel: Parcel): CorrectBean = CorrectBean(
            parcel.let{ OverallResultBean.CREATOR.createFromParcel(it) },
            parcel.let{ FeaturesResultBean.CREATOR.createFromParcel(it) },
            parcel.let{ parcelableCreator<OriginalEssayInfoBean>().createFromParcel(it) },
            parcel.let{ source -> List(source.readInt()) { source.readFloat() } },
            parcel.let{ source -> List(source.readInt()) { parcelableCreator<GecResultBean>().createFromParcel(source) } }
        )

        override fun newArray(size: Int): Array<CorrectBean?> = arrayOfNulls(size)
    }
}
