package com.dorrevex.homeworkmaster.ui.business.correctquest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CorrectViewModel : ViewModel() {

    /**
     * Both flows start empty, and StateFlow skips a value equal to the current one, so re-setting
     * identical text does not notify collectors again.
     */
    private val _resultFlow = MutableStateFlow("")
    val resultFlow = _resultFlow.asStateFlow()

    private val _correctFlow = MutableStateFlow("")
    val correctFlow = _correctFlow.asStateFlow()

    fun setResult(text: String) {
        viewModelScope.launch {
            _resultFlow.emit(text)
        }
    }

    fun setCorrect(text: String) {
        viewModelScope.launch {
            _correctFlow.emit(text)
        }
    }
}
