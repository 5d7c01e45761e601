/*
 * Shows the correction result for one question cut from a homework page. It loads the question
 * image, then either fills the result from demo data or uploads the image and streams an AI
 * correction into CorrectViewModel through callbacks. Two collectors started in onViewCreated pass
 * the trimmed analysis to the parent CorrectQuestFragment and show the trimmed result in tvResult.
 * When the stream finishes, the final pair is written into the hosting activity's history list.
 * The fragment must be built with newInstance, because the lazy argument getters throw when the
 * arguments are null.
 */
package com.dorrevex.homeworkmaster.ui.business.correctquest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.base.BaseLazyFragment
import com.dorrevex.homeworkmaster.bean.SplitQuestBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectquestBottomPanelResultBinding
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity
import com.dorrevex.homeworkmaster.util.ai.OnCorrectAiResponseCallback
import com.dorrevex.homeworkmaster.util.ai.impl.Qwen3CorrectAiModel
import kotlinx.coroutines.launch

class CorrectResultFragment : BaseLazyFragment() {

    /**
     * Assigned in onCreateView, so it is uninitialised until the view exists.
     */
    internal lateinit var binding: BusinessCorrectquestBottomPanelResultBinding

    internal val viewModel by viewModels<CorrectViewModel>()

    /**
     * The !! only fails when arguments is null. A missing int key would read as 0.
     */
    internal val pagerPosition by lazy { arguments?.getInt(EXTRA_PAGER_POSITION)!! }

    internal val questPosition by lazy { arguments?.getInt(EXTRA_QUEST_POSITION)!! }

    private val questPath by lazy { arguments?.getString(EXTRA_QUEST_PATH)!! }

    internal val splitQuest by lazy {
        arguments?.getParcelable<SplitQuestBean>(
            EXTRA_SPLIT_QUEST
        )!!
    }

    // mock 测试数据
    private val demo: CorrectQuestVO? by lazy {
        arguments?.getParcelable(EXTRA_DEMO_DATA)
    }

    private val aiModel by lazy {
        Qwen3CorrectAiModel()
    }

    /**
     * May be called before onCreateView. In that case the call is ignored and the flag is not
     * remembered for later.
     */
    fun setNestedScrollingEnabled(isNestedScrollingEnabled: Boolean) {
        if (::binding.isInitialized) {
            binding.root.isNestedScrollingEnabled = isNestedScrollingEnabled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            BusinessCorrectquestBottomPanelResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent must be a CorrectQuestFragment, or the cast throws. Each emission is trimmed
        // before it is passed on for this questPosition.
        lifecycleScope.launch {
            viewModel.correctFlow
                .collect {
                    (parentFragment as CorrectQuestFragment).setCorrectResult(
                        questPosition,
                        it.trim()
                    )
                }
        }

        lifecycleScope.launch {
            viewModel.resultFlow.collect {
                binding.tvResult.text = it.trim()
            }
        }

        Glide.with(this)
            .load(questPath)
            .into(binding.ivQuest)

        // Read once when the view is created. Becoming VIP in VipCenterActivity hides the icon
        // only after the view is recreated.
        if (HomeworkLocalData.isVip) {
            binding.ivToVip.visibility = View.GONE
        } else {
            binding.ivToVip.visibility = View.VISIBLE
        }

        binding.ivToVip.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    VipCenterActivity::class.java,
                )
            )
        }


        // An error from the upload or the request setup reaches the catch_ block below, which
        // shows its message as a toast.
        lifecycleScope.launch2 {

            // Demo data short-circuits the request, so onComplete never runs and history is left
            // unchanged. Null demo fields become empty strings.
            if (demo != null) {
                viewModel.setCorrect(demo?.correct ?: "")
                viewModel.setResult(demo?.answer ?: "")
                return@launch2
            }

            // The upload runs first. The returned file becomes the only message sent to the model.
            val file = HomeworkData.fileUpload(questPath)

            val systemMsg = aiModel.newImageMessage(file)

            val messages = listOf(systemMsg)

            aiModel.request(messages, object : OnCorrectAiResponseCallback {
                // Only the full analyse string is stored, replacing the previous value; chunk is
                // ignored.
                override fun onCorrect(analyse: String, chunk: String) {
                    viewModel.setCorrect(analyse)
                }

                override fun onResult(result: String, chunk: String) {
                    viewModel.setResult(result)
                }

                // Does nothing if the activity is not a CorrectQuestActivity or has no entry at
                // pagerPosition. It stores the untrimmed view-model values together with the
                // question's points.
                override fun onComplete() {
                    (lifecycleActivity as? CorrectQuestActivity)?.historyData?.get(pagerPosition)
                        ?.run {
                            // Guards against a list shorter than expected. For example, with size
                            // 3 and questPosition 3 the slot is not replaced.
                            if (size > questPosition) {
                                set(
                                    questPosition,
                                    CorrectQuestVO(
                                        splitQuest.points,
                                        viewModel.correctFlow.value,
                                        viewModel.resultFlow.value,
                                    )
                                )
                            }
                        }
                }

                // Thinking text is discarded.
                override fun onThinking(thinking: String, chunk: String) {}

            })

        }.catch_ {
            ToastUtils.show(it.message)
        }

    }

    /**
     * Empty, since all setup happens in onViewCreated.
     */
    override fun lazyInit() {
    }

    companion object {

        private const val EXTRA_PAGER_POSITION = "EXTRA_PAGER_POSITION"

        private const val EXTRA_QUEST_POSITION = "EXTRA_QUEST_POSITION"

        private const val EXTRA_QUEST_PATH = "EXTRA_QUEST_PATH"

        private const val EXTRA_SPLIT_QUEST = "EXTRA_SPLIT_QUEST"

        private const val EXTRA_DEMO_DATA = "EXTRA_DEMO_DATA"


        /**
         * A null demo is stored as null, so the demo getter returns null and the real AI request
         * runs.
         */
        fun newInstance(
            pagerPosition: Int,
            questPosition: Int,
            questPath: String,
            splitQuest: SplitQuestBean,
            demo: CorrectQuestVO?,
        ): CorrectResultFragment {
            return CorrectResultFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_PAGER_POSITION, pagerPosition)
                    putInt(EXTRA_QUEST_POSITION, questPosition)
                    putString(EXTRA_QUEST_PATH, questPath)
                    putParcelable(EXTRA_SPLIT_QUEST, splitQuest)
                    putParcelable(EXTRA_DEMO_DATA, demo)
                }
            }
        }

    }

}
