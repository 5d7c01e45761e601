package com.dorrevex.homeworkmaster.util

/**
 * AI 正在回答的内容 流式输出 内容 的  段落枚举
 * */
enum class AiResultEnum{
    /**
     * NONE marks text outside any section, which parseChunk discards.
     */
    NONE,
    THINKING,
    RESULT,
    ANALYSE,
}
