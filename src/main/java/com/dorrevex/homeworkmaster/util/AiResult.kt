package com.dorrevex.homeworkmaster.util

/**
 * AI 最终解答结果
 * @property result 解答后的结果
 * @property analyse 对试题一步一步推理的结果，解析
 * */
data class AiResult(val result: String = "", val analyse: String = "")
