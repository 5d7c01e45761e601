/*
 * Keeps the selected position and one recognition result per image path for a question search
 * screen. recognitionQuestsFlow creates each path's StateFlow lazily, and getRecognitionQuest
 * fills it once from HomeworkData.searchQuest, so the UI may collect a path's flow before or after
 * the fetch starts.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.http.Entity.AnswerEntity
import com.dorrevex.homeworkmaster.ktx.launch2

import java.io.File
import java.util.LinkedHashMap

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchQuestViewModel : ViewModel() {

    // 当前选中的位置
    private val _positionFlow = MutableStateFlow(-1)
    val positionFlow = _positionFlow.asStateFlow()

    // 所有识别结果，以路径为 key
    private val recognitionQuestsFlows: MutableMap<String, StateFlow<AnswerEntity.QuestionsDTO?>> = LinkedHashMap()
    /**
     * getOrPut hands back the same flow on repeated calls for one path; the cast in
     * getRecognitionQuest holds because every stored value is a MutableStateFlow.
     */
    fun recognitionQuestsFlow(questPath: String): StateFlow<AnswerEntity.QuestionsDTO?> = recognitionQuestsFlows.getOrPut(questPath) {
        MutableStateFlow(null)
    }

    fun setPosition(position: Int) {
        viewModelScope.launch {
            _positionFlow.emit(position)
        }
    }

    fun getRecognitionQuest(questPath: String) {
        viewModelScope.launch2 {
            if (recognitionQuestsFlow(questPath).value != null) return@launch2
            // Only the first search result is kept; an empty list leaves the flow at null.
            val quest =
                HomeworkData
                    .searchQuest(File(questPath)).getOrNull(0) ?: return@launch2
            (recognitionQuestsFlow(questPath) as MutableStateFlow<AnswerEntity.QuestionsDTO?>).emit(quest)
        }.catch_ { e ->
            ToastUtils.show(e.message)
        }
    }


}
