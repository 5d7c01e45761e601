package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the thinking, result and analysis texts as StateFlows. Each starts empty and collectors
 * always get the latest value.
 */
class AiSearchViewModel : ViewModel() {
    private val _thinkingFlow = MutableStateFlow<String>("")
    val thinkingFlow: StateFlow<String> = _thinkingFlow.asStateFlow()

    private val _resultFlow = MutableStateFlow<String>("")
    val resultFlow: StateFlow<String> = _resultFlow.asStateFlow()

    private val _analyseFlow = MutableStateFlow<String>("")
    val analyseFlow: StateFlow<String> = _analyseFlow.asStateFlow()


    // Each setter sets the value at once (not through a launch on the main thread), so onComplete,
    // called on the stream's thread right after the last chunk, reads the finished text for the
    // history record.

    /**
     * 设置思考过程
     */
    fun setThinking(text: String) {
        Log.e("+++++++++++++", "____" + text + "____")
        // StateFlow ignores a value equal to the current one, so sending the same trimmed text
        // again does not notify collectors.
        _thinkingFlow.value = text.trim() // 去除首尾空白字符
    }


    /**
     * 设置答案
     */
    fun setResult(text: String) {
        _resultFlow.value = text
    }

    /**
     * 设置解析
     */
    fun setAnalyse(text: String) {
        _analyseFlow.value = text
    }
}
