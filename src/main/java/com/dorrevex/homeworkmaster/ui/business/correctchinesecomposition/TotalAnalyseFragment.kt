/*
 * Shows the overall analysis panel of a composition correction: the total comment, suggestion and
 * highlight text come from the result flow of the ViewModel shared with the host Activity. A
 * button leading to the VIP center is shown only to non-VIP users. The binding is inflated in
 * onCreateView and must exist before onViewCreated starts collecting, while
 * setNestedScrollingEnabled may be called earlier and then does nothing.
 */
package com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorrevex.homeworkmaster.base.BaseLazyFragment
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity
import kotlinx.coroutines.launch

class TotalAnalyseFragment : BaseLazyFragment() {
    companion object {
        fun newInstance(): TotalAnalyseFragment = TotalAnalyseFragment()
    }

    lateinit var binding: BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding

    /** 与宿主 Activity 共享同一 ViewModel 实例 */
    private val viewModel: CorrectChineseCompositionViewModel by activityViewModels()

    /**
     * Callers may invoke this before the view exists; the initialization check turns such calls
     * into no-ops instead of throwing, and the value is not kept for later.
     */
    fun setNestedScrollingEnabled(isNestedScrollingEnabled: Boolean) {
        if (!::binding.isInitialized) return
        binding.root.isNestedScrollingEnabled = isNestedScrollingEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 收集批改结果，刷新总评、建议与亮点文本
        lifecycleScope.launch {
            // The StateFlow hands over its current value first, so the panel fills at once if a
            // result was already set; a null result, or a missing overall_result, sets all three
            // texts to null.
            viewModel.correctFlow.collect { ret ->
                binding.tvCommend.text = ret?.overall_result?.total_comment
                binding.tvSuggest.text  = ret?.overall_result?.total_suggestion
                binding.tvHighlight.text = ret?.overall_result?.category_score?.getTotalHighlight()
            }
        }
        // VIP status is read once when the view is created, so a later change does not update the
        // button's visibility.
        if (HomeworkLocalData.isVip) {
            binding.ivToVip.visibility = View.GONE
        } else {
            binding.ivToVip.visibility = View.VISIBLE
        }
        binding.ivToVip.setOnClickListener {
            // 跳转会员中心页面
            startActivity(Intent(requireContext(), VipCenterActivity::class.java))
        }
    }

    override fun lazyInit() {

    }

}
