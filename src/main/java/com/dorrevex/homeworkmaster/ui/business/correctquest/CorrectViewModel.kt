package com.dorrevex.homeworkmaster.ui.business.correctquest

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CorrectViewModel : ViewModel() {

    /**
     * Both flows start empty, and StateFlow skips a value equal to the current one, so re-setting
     * identical text does not notify collectors again.
     */
    private val _resultFlow = MutableStateFlow("")
    val resultFlow = _resultFlow.asStateFlow()

    private val _correctFlow = MutableStateFlow("")
    val correctFlow = _correctFlow.asStateFlow()

    // Set at once (not through a launch on the main thread), so onComplete, called on the stream's
    // thread right after the last chunk, reads the finished text for the history record.
    fun setResult(text: String) {
        _resultFlow.value = text
    }

    fun setCorrect(text: String) {
        _correctFlow.value = text
    }
}
