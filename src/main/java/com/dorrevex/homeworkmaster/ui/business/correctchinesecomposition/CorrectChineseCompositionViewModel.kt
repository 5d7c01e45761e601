/*
 * Holds the correction result for a composition, a per-index map of sentence highlights derived
 * from it, the current page and the selected position, each exposed as a read-only StateFlow over
 * a private MutableStateFlow. setCorrect updates the result and its derived map together, and
 * setPage resets the selection to 0 along with the page. Every setter emits from a coroutine
 * launched in viewModelScope, so no emission runs once the ViewModel is cleared.
 */
package com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrevex.homeworkmaster.bean.ChineseCompositionCorrectBean
import com.dorrevex.homeworkmaster.bean.ChineseSentenceCommendVO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 作文批改页面共享的 ViewModel（Fragment 端通过 activityViewModels 获取）。
 *
 * 使用 StateFlow 暴露状态。
 */
class CorrectChineseCompositionViewModel : ViewModel() {

    /**
     * Null until setCorrect is first called, so collectors must handle a missing result.
     */
    private val _correctFlow = MutableStateFlow<ChineseCompositionCorrectBean?>(null)
    val correctFlow: StateFlow<ChineseCompositionCorrectBean?> = _correctFlow.asStateFlow()

    /**
     * Starts empty and is rebuilt from the result's getSentenceHighlightMap on every setCorrect
     * call, so it tracks the latest correction.
     */
    private val _sentenceCommendsFlow = MutableStateFlow<Map<Int, List<ChineseSentenceCommendVO>>>(emptyMap())
    val sentenceCommendsFlow: StateFlow<Map<Int, List<ChineseSentenceCommendVO>>> = _sentenceCommendsFlow.asStateFlow()

    private val _pageFlow = MutableStateFlow(0)
    val pageFlow: StateFlow<Int> = _pageFlow.asStateFlow()

    /** 当前选中的下标，切页时重置为 0 */
    private val _selectPositionFlow = MutableStateFlow(0)
    val selectPositionFlow: StateFlow<Int> = _selectPositionFlow.asStateFlow()

    fun setCorrect(correct: ChineseCompositionCorrectBean) {
        viewModelScope.launch {
            _correctFlow.emit(correct)
            _sentenceCommendsFlow.emit(correct.getSentenceHighlightMap())
        }
    }

    fun setPage(page: Int) {
        // 切页时选中位置直接清零
        viewModelScope.launch {
            _pageFlow.emit(page)
            _selectPositionFlow.emit(0)
        }
    }

    /**
     * Any Int is emitted unchecked; as with any StateFlow, emitting the current value again does
     * not notify collectors.
     */
    fun setSelectPosition(position: Int) {
        viewModelScope.launch { _selectPositionFlow.emit(position) }
    }
}
