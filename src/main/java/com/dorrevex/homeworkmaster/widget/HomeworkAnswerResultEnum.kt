/*
 * Maps grading results to integer codes and back.
 */
package com.dorrevex.homeworkmaster.widget

//作业批改结果
enum class HomeworkAnswerResultEnum(val value: Int) {
    Right(1), Wrong(0),Unknown(2);

    companion object {
        fun parse(value: Int) = run {
            // Returns null for any code other than 0, 1 or 2.
            entries.find { it.value == value }
        }
    }
}
