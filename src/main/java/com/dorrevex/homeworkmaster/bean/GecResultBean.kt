package com.dorrevex.homeworkmaster.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 语法纠错反馈结果
 */
@Parcelize
data class GecResultBean(
    val sentence_id: Int = 0,
    // 纠错后的句子
    val corrected_text: String = "",
    // 错误信息，错误个数就是他的size
    val error_info: List<ErrorInfoBean> = emptyList(),
) : Parcelable {

    // 错误个数就是errorInfo的长度
    val errorCount get() = error_info.size
}
