/*
 * Holds a correction result and its list of wrong-word positions as read-only state flows that a
 * screen can observe. A caller first passes data to init, which publishes the result and a copy of
 * its error positions. Later calls replace one entry by index with an ignored, fixed or reset
 * copy, then emit a whole new list.
 */
package com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrevex.homeworkmaster.bean.CorrectBean
import com.dorrevex.homeworkmaster.bean.WordPositionBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WrongWordFixViewModel : ViewModel() {
    private val _correctFlow: MutableStateFlow<CorrectBean>
    val correctFlow: StateFlow<CorrectBean>
    private val _wrongPositionsFlow: MutableStateFlow<List<WordPositionBean>>
    val wrongPositionsFlow: StateFlow<List<WordPositionBean>>

    init {
        // Both flows start with default values, so collectors get something before init runs.
        val flow = MutableStateFlow(CorrectBean())
        _correctFlow = flow
        correctFlow = flow.asStateFlow()

        val flow2 = MutableStateFlow(emptyList<WordPositionBean>())
        _wrongPositionsFlow = flow2
        wrongPositionsFlow = flow2.asStateFlow()
    }

    fun init(data: CorrectBean) {
        viewModelScope.launch {
            _correctFlow.emit(data)
            _wrongPositionsFlow.emit(data.errorWordPositions.toMutableList())
        }
    }

    /**
     * 忽略此错误
     */
    fun addIgnoreWrongPosition(position: Int) {
        viewModelScope.launch {
            // The list is copied rather than changed in place, because a StateFlow skips a value
            // equal to its current one. An out-of-range position throws inside the coroutine.
            val temp = _wrongPositionsFlow.value.toMutableList()
            temp[position] = _wrongPositionsFlow.value[position].copy(ignore = true)
            _wrongPositionsFlow.emit(temp)
        }
    }

    /**
     * 修复单词
     */
    fun fixWrongWord(position: Int, fixWord: String) {
        viewModelScope.launch {
            val temp = _wrongPositionsFlow.value.toMutableList()
            temp[position] = _wrongPositionsFlow.value[position].setFixWord(fixWord)
            _wrongPositionsFlow.emit(temp)
        }
    }

    /**
     * 撤回修复动作
     */
    fun backoutFix(position: Int) {
        viewModelScope.launch {
            val temp = _wrongPositionsFlow.value.toMutableList()
            temp[position] = temp[position].reset()
            _wrongPositionsFlow.emit(temp)
        }
    }
}
