/*
 * Shows an AI quick analysis of one question image inside a search-quest panel and keeps its text
 * in an AiSearchViewModel scoped to this fragment. newInstance packs the arguments, which the lazy
 * properties read back under the same keys. lazyInit either copies supplied demo data into the
 * view model or uploads the image and streams the Qwen3 model's reply into it. onViewCreated binds
 * the analysis and result flows to text views. When streaming finishes, the three final texts are
 * saved into the hosting SearchQuestActivity's pending history entry at this fragment's position.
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
import com.dorrevex.homeworkmaster.base.BaseLazyFragment
import com.dorrevex.homeworkmaster.bean.SplitQuestBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData
import com.dorrevex.homeworkmaster.databinding.BusinessSearchquestBottomPanelQuickAnalyseBinding
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity
import com.dorrevex.homeworkmaster.util.ai.OnSearchAiResponseCallback
import com.dorrevex.homeworkmaster.util.ai.impl.Qwen3SearchAiModel
import kotlinx.coroutines.launch

class SearchQuestQuickAnalyseFragment : BaseLazyFragment() {

    companion object {
        /**
         * When demoData is null, lazyInit makes a live model request. Otherwise the demo texts are
         * shown and no request is made.
         */
        fun newInstance(
            position: Int,
            questPath: String,
            splitQuest: SplitQuestBean,
            demoData: QuestAnalyseVO? = null,
            demoQuest: String? = null
        ): SearchQuestQuickAnalyseFragment {
            return SearchQuestQuickAnalyseFragment().also {
                it.arguments = Bundle().apply {
                    putInt("EXTRA_POSITION", position)
                    putString("EXTRA_QUEST_PATH", questPath)
                    putParcelable("EXTRA_SPLIT_QUEST", splitQuest)
                    putParcelable("EXTRA_DEMO_DATA", demoData)
                    putString("EXTRA_DEMO_QUEST", demoQuest)
                }
            }
        }
    }

    private lateinit var binding: BusinessSearchquestBottomPanelQuickAnalyseBinding
    /**
     * Each fragment instance gets its own view model, so several positions in the panel keep
     * separate texts.
     */
    val viewModel by viewModels<AiSearchViewModel>()

    /**
     * The !! throws only when the fragment has no arguments bundle, so instances must be built
     * through newInstance.
     */
    val position by lazy {
        arguments?.getInt("EXTRA_POSITION")!!
    }
    private val questPath by lazy {
        arguments?.getString("EXTRA_QUEST_PATH")!!
    }
    private val splitQuest by lazy {
        arguments?.getParcelable<SplitQuestBean>("EXTRA_SPLIT_QUEST")!!
    }
    private val aiModel by lazy {
        Qwen3SearchAiModel()
    }

    private val demoData by lazy {
        arguments?.getParcelable<QuestAnalyseVO>("EXTRA_DEMO_DATA")
    }
    private val demoQuest by lazy {
        arguments?.getString("EXTRA_DEMO_QUEST")
    }

    /**
     * A call made before onCreateView is dropped and not remembered, so the host must call again
     * once the view exists.
     */
    fun setNestedScrollingEnabled(isNestedScrollingEnabled: Boolean) {
        if (!::binding.isInitialized) {
            return
        }
        binding.root.isNestedScrollingEnabled = isNestedScrollingEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BusinessSearchquestBottomPanelQuickAnalyseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These collectors use the fragment's lifecycleScope. thinkingFlow is not displayed and is
        // only read when a live request completes.
        lifecycleScope.launch {
            viewModel.analyseFlow.collect {
                binding.tvAnalyse.text = it
            }
        }
        lifecycleScope.launch {
            viewModel.resultFlow.collect {
                binding.tvAnswer.text = it
            }
        }
        // VIP status is checked once, when the view is created.
        if (HomeworkLocalData.isVip){
            binding.ivToVip.visibility = View.GONE
        }else{
            binding.ivToVip.visibility = View.VISIBLE
        }
        binding.ivToVip.setOnClickListener {
            startActivity(Intent(requireContext(), VipCenterActivity::class.java))
        }
        binding.btnQuest.setOnClickListener {
            val lifecycleActivity = getLifecycleActivity()
            // The dialog opens only when the host is SearchQuestActivity. Any other host ignores
            // the tap.
            if (lifecycleActivity is SearchQuestActivity) {
                lifecycleActivity.showRecognitionQuestDialog(questPath, demoQuest)
            }
        }
    }

    override fun lazyInit() {
        val demoData = this.demoData
        // The demo branch fills the view model directly and never reaches onComplete, so no
        // history entry is written.
        if (demoData != null) {
            viewModel.setThinking(demoData.thinking)
            viewModel.setResult(demoData.result)
            viewModel.setAnalyse(demoData.analyse)
        } else {
            lifecycleScope
                .launch2 {
                    val path = HomeworkData.fileUpload(questPath)
                    // An empty upload path counts as a failed upload. The thrown exception is
                    // handed to catch_ below, which toasts its message.
                    if (path.isEmpty()) {
                        throw IllegalArgumentException("文件上传失败")
                    }
                    val message = aiModel.newImageMessage(path)
                    // Each callback passes the accumulated text plus the newest chunk. Only the
                    // accumulated text is stored, so every update replaces the whole value rather
                    // than appending.
                    aiModel.request(listOf(message), object : OnSearchAiResponseCallback {
                        override fun onThinking(thinking: String, chunk: String) {
                            viewModel.setThinking(thinking)
                        }

                        override fun onResult(result: String, chunk: String) {
                            viewModel.setResult(result)
                        }

                        override fun onAnalyse(analyse: String, chunk: String) {
                            viewModel.setAnalyse(analyse)
                        }

                        override fun onComplete() {
                            (getLifecycleActivity() as SearchQuestActivity?)?.pendingAddHistoryData?.let {
                                // This overwrites whatever is stored at this position. If the
                                // activity or its pending entry is null, nothing is saved and no
                                // change is notified.
                                it.quickAnalyses[position] = QuestAnalyseVO(
                                    viewModel.thinkingFlow.value,
                                    viewModel.resultFlow.value,
                                    viewModel.analyseFlow.value
                                )
                                (getLifecycleActivity() as SearchQuestActivity?)?.notifyPendingAddHistoryDataChange()
                            }
                        }
                    })
                }
                .catch_ {
                    // Shows the exception's message, such as the upload-failure text thrown above.
                    ToastUtils.show(it.message)
                }
        }
    }
}
