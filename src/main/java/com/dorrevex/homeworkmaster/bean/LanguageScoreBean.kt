package com.dorrevex.homeworkmaster.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 语法相关分数 数据结构类
 */
@Parcelize
data class LanguageScoreBean(
    // 具体得分
    val score: Float = 0f,
    // 总体评述
    val comment: String = "",
    // 分项点评
    val category_comment: CategoryCommentBean = CategoryCommentBean()
) : Parcelable
