/*
 * Shows the deep-analysis panel for one recognized question. The view collects three text flows
 * from AiSearchViewModel (thinking, analysis and answer) and writes them into the layout. lazyInit
 * fills those flows either from supplied demo data or by uploading the question image and
 * streaming a model response whose callbacks push the accumulated text into the view model. When
 * the model completes, the current three values are stored at this fragment's position in the host
 * activity's pending history data. Arguments must come from newInstance, because position, path
 * and split question are read with non-null assertions.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.base.BaseLazyFragment
import com.dorrevex.homeworkmaster.bean.SplitQuestBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData
import com.dorrevex.homeworkmaster.databinding.BusinessSearchquestBottomPanelDeepAnalyseBinding
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity
import com.dorrevex.homeworkmaster.util.ai.OnSearchAiResponseCallback
import com.dorrevex.homeworkmaster.util.ai.impl.Qwen3SearchAiModel
import kotlinx.coroutines.launch

/**
 * 深度分析
 */
class SearchQuestDeepAnalyseFragment : BaseLazyFragment() {

    lateinit var binding: BusinessSearchquestBottomPanelDeepAnalyseBinding
    val viewModel by viewModels<AiSearchViewModel>()
    /**
     * Throws if the fragment has no arguments bundle; a bundle without this key yields 0.
     */
    val position by lazy { arguments?.getInt(EXTRA_POSITION)!! }
    private val questPath by lazy { arguments?.getString(EXTRA_QUEST_PATH)!! }
    private val splitQuest by lazy { arguments?.getParcelable<SplitQuestBean>(EXTRA_SPLIT_QUEST)!! }
    /**
     * When present, lazyInit shows this data and skips the upload and model request entirely.
     */
    private val demoData by lazy { arguments?.getParcelable<QuestAnalyseVO>(EXTRA_DEMO_DATA) }
    private val demoQuest by lazy { arguments?.getString(EXTRA_DEMO_QUEST) }

    /**
     * Created on first use, so a demo instance never builds the model.
     */
    private val aiModel by lazy {
        Qwen3SearchAiModel(true)
    }

    /**
     * The host may call this before onCreateView assigns binding; in that case the call does
     * nothing.
     */
    fun setNestedScrollingEnabled(isNestedScrollingEnabled: Boolean) {
        if (::binding.isInitialized) {
            binding.root.isNestedScrollingEnabled = isNestedScrollingEnabled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BusinessSearchquestBottomPanelDeepAnalyseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            viewModel.thinkingFlow.collect {
                binding.tvAiThinking.text = it

                // The untagged tag on tvAiThinkingState is a finished-thinking flag, where null
                // means still thinking. A new thinking value clears the flag and restores the
                // in-progress label.
                if (binding.tvAiThinkingState.tag != null) {
                    binding.tvAiThinkingState.tag = null
                    binding.tvAiThinkingState.text = "深度思考中"
                }
            }
        }
        lifecycleScope.launch {
            viewModel.analyseFlow.collect {
                binding.tvAnalyse.text = it

                // The first analysis text seen while the flag is null marks thinking as finished.
                // It also tags tvAnalyse to record that analysis was what ended the thinking
                // phase.
                if (binding.tvAiThinkingState.tag == null) {
                    binding.tvAiThinkingState.tag = true
                    binding.tvAiThinkingState.text = "已完成思考"
                    binding.tvAnalyse.tag = true
                }
            }
        }
        lifecycleScope.launch {
            viewModel.resultFlow.collect {
                binding.tvAnswer.text = it

                // This mirrors the analysis collector, so whichever of analysis or answer arrives
                // first gets its view tagged; the other view stays untagged.
                if (binding.tvAiThinkingState.tag == null) {
                    binding.tvAiThinkingState.tag = true
                    binding.tvAiThinkingState.text = "已完成思考"
                    binding.tvAnswer.tag = true
                }
            }
        }

        // Membership is read once when the view is created.
        if (HomeworkLocalData.isVip) {
            binding.ivToVip.visibility = View.GONE
        } else {
            binding.ivToVip.visibility = View.VISIBLE
        }
        binding.ivToVip.setOnClickListener {
            startActivity(Intent(requireContext(), VipCenterActivity::class.java))
        }
        // Uses a safe cast, so in any other host activity the click does nothing.
        binding.btnQuest.setOnClickListener {
            (lifecycleActivity as? SearchQuestActivity)?.showRecognitionQuestDialog(
                questPath, demoQuest)
        }
        binding.tvAiThinkingState.setOnClickListener {
            // The keyed tag R.id.tag_id tracks collapse separately from the finished flag. Null
            // means expanded, so the first click collapses the thinking text with a down arrow and
            // the next click expands it again with an up arrow.
            if (binding.tvAiThinkingState.getTag(R.id.tag_id) == null) {
                binding.tvAiThinkingState.setTag(R.id.tag_id, true)
                binding.tvAiThinkingState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.arrow_down, 0)
                binding.tvAiThinking.visibility = View.GONE
            } else {
                binding.tvAiThinkingState.setTag(R.id.tag_id, null)
                binding.tvAiThinkingState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.arrow_up, 0)
                binding.tvAiThinking.visibility = View.VISIBLE
            }

        }
    }

    override fun lazyInit() {

        // Demo values are pushed in the order thinking, result, analysis. Because the analysis
        // collector runs after result, tvAnswer is the view that gets tagged if the collectors are
        // already active.
        if (demoData != null) {
            viewModel.setThinking(demoData!!.thinking)
            viewModel.setResult(demoData!!.result)
            viewModel.setAnalyse(demoData!!.analyse)
        } else {
            lifecycleScope.launch2 {
                val url = HomeworkData.fileUpload(questPath)
                // An empty URL counts as a failed upload. The exception ends the coroutine and is
                // reported by catch_ below.
                if (url.isEmpty()) {
                    throw IllegalArgumentException("文件上传失败")
                }

                aiModel.request(
                    listOf(aiModel.newImageMessage(url)),
                    object : OnSearchAiResponseCallback {
                        // Each callback receives the full accumulated text plus the latest chunk.
                        // Only the full text is stored, replacing the previous flow value.
                        override fun onThinking(thinking: String, chunk: String) {
                            viewModel.setThinking(thinking)
                        }

                        override fun onResult(result: String, chunk: String) {
                            viewModel.setResult(result)
                        }

                        override fun onAnalyse(analyse: String, chunk: String) {
                            viewModel.setAnalyse(analyse)
                        }

                        // Reads the flows' current values at completion time. set requires
                        // deepAnalyses to already hold an element at position, or it throws.
                        override fun onComplete() {
                            (lifecycleActivity as SearchQuestActivity?)?.let {
                                it.pendingAddHistoryData?.let { data ->
                                    data.deepAnalyses.set(position, QuestAnalyseVO(
                                        viewModel.thinkingFlow.value,
                                        viewModel.resultFlow.value,
                                        viewModel.analyseFlow.value
                                    ))
                                    (lifecycleActivity as SearchQuestActivity?)?.notifyPendingAddHistoryDataChange()
                                }
                            }
                        }

                    }
                )
            }.catch_ {
                // Shows the message of any exception from the upload or request, including the
                // upload failure above.
                ToastUtils.show(it.message)
            }
        }
    }


    companion object {

        /**
         * demoData defaults to null but demoQuest has no default, so callers must always pass
         * demoQuest.
         */
        fun newInstance(
            position: Int,
            questPath: String,
            splitQuest: SplitQuestBean,
            demoData: QuestAnalyseVO? = null,
            demoQuest: String?,
        ): SearchQuestDeepAnalyseFragment {
            val instance = SearchQuestDeepAnalyseFragment()
            instance.arguments = Bundle().apply {
                putInt(EXTRA_POSITION, position)
                putString(EXTRA_QUEST_PATH, questPath)
                putParcelable(EXTRA_SPLIT_QUEST, splitQuest)
                putParcelable(EXTRA_DEMO_DATA, demoData)
                putString(EXTRA_DEMO_QUEST, demoQuest)
            }
            return instance
        }

        /**
         * Bundle keys shared between newInstance and the lazy argument readers above.
         */
        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_QUEST_PATH = "EXTRA_QUEST_PATH"
        private const val EXTRA_SPLIT_QUEST = "EXTRA_SPLIT_QUEST"
        private const val EXTRA_DEMO_DATA = "EXTRA_DEMO_DATA"
        private const val EXTRA_DEMO_QUEST = "EXTRA_DEMO_QUEST"
    }
}
