/*
 * Holds an essay's title, paragraphs, sentences tagged with sentence and paragraph ids, and font
 * sizes, as a Parcelable for passing between Android components. Sentence lookups scan the list in
 * order, and the length count treats each paragraph change as one newline, like the joined text.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 原文信息数据类
 * 
 * @param title 标题（无标题时默认传空）
 * @param original_paragraph_list 原文段落列表，不同元素对应不同段落
 * @param original_sentence_list 原句子及其ID
 * @param font_size 字号列表
 */
@Parcelize
data class OriginalEssayInfoBean(
    val title: String = "",
    val original_paragraph_list: List<String> = emptyList(),
    val original_sentence_list: List<OriginalSentenceBean> = emptyList(),
    val font_size: List<Int> = emptyList()
) : Parcelable {
    companion object {
        const val PARAGRAPH_PREFIX = "    "
    }

    /**
     * 根据句子ID获取原句子对象
     * @param sentenceId 句子ID
     * @return 找到的句子对象，未找到返回null
     */
    fun getOriginalSentence(sentenceId: Int): OriginalSentenceBean? {
        // If two sentences share an id, the first in list order is returned.
        return original_sentence_list.firstOrNull { it.sentence_id == sentenceId }
    }

    /**
     * 获取句子ID到句子文本的映射
     * @return Map<Int, String> 句子ID到文本的映射
     */
    fun getOriginalSentenceMap(): Map<Int, String> {
        // If ids repeat, the later sentence's text replaces the earlier one in the map.
        return original_sentence_list.associate { it.sentence_id to it.original_text }
    }

    /**
     * 获取完整原文内容
     * @return 完整的原文内容，段落间用换行符分隔
     */
    fun getOriginalParagraphString(): String {
        return original_paragraph_list.joinToString(separator = "\n")
    }

    fun getOriginalParagraphStrings(): List<String> {
        return original_paragraph_list
    }

    /**
     * 获取前若干个句子的原文总字数
     * @param toSentenceId 统计的句子个数（按列表下标）
     * @return 从开始到该位置为止的原文总字数
     */
    fun getStartToSentenceLength(toSentenceId: Int): Int {
        var totalLength = 0
        var lastParagraphId = 0
        // Indices past the end of the list add nothing. For example, with sentences "Hi." and
        // "Ok." in paragraph 0 and "Go." in paragraph 1, toSentenceId 2 gives 3+3=6, and the check
        // below adds 1, giving 7.
        for (i in 0..<toSentenceId) {
            original_sentence_list.getOrNull(i)?.let { sentence->
                totalLength += (sentence.paragraph_id - lastParagraphId) //段落间新增换行符
                totalLength += sentence.original_text.length
                lastParagraphId = sentence.paragraph_id
            }
        }
        // 该句另起一段时，它前面的换行符也算在内
        original_sentence_list.getOrNull(toSentenceId)?.let { sentence ->
            totalLength += (sentence.paragraph_id - lastParagraphId)
        }
        return totalLength
    }
}
