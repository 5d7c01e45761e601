/*
 * Shows sentence suggestions for a composition page in a ViewPager2, with one tab per suggestion,
 * and keeps it in step with an activity-scoped view model. Each emission of the page flow reloads
 * the adapter with that page's suggestions and rebuilds the tabs. Swiping writes the selected
 * index back to the view model, and the selection flow moves the pager. Only the current page's
 * item view gets nested scrolling, and after each page change the host activity is asked to lay
 * out its bottom panel again.
 */
package com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.base.BaseLazyFragment
import com.dorrevex.homeworkmaster.bean.ChineseSentenceCommendVO
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseItemBinding
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity
import kotlinx.coroutines.launch

class SentenceAnalyseFragment : BaseLazyFragment() {

    /**
     * The view model is scoped to the activity, so page and selection state are shared with the
     * host and any other fragment that uses the same view model.
     */
    private val viewModel: CorrectChineseCompositionViewModel by activityViewModels()
    lateinit var binding: BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding

    companion object {
        fun newInstance() = SentenceAnalyseFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding.inflate(
                inflater,
                container,
                false
            );

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adaper =
            object : BaseQuickAdapter<ChineseSentenceCommendVO, QuickViewHolder>() {
                override fun onCreateViewHolder(
                    context: Context, parent: ViewGroup, viewType: Int
                ): QuickViewHolder {
                    return QuickViewHolder(
                        BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ).root
                    )
                }

                override fun onBindViewHolder(
                    holder: QuickViewHolder,
                    position: Int,
                    item: ChineseSentenceCommendVO?
                ) {
                    holder.setText(R.id.tv_suggest, item?.sentenceContent ?: "")
                    holder.setText(R.id.tv_better, item?.sentenceSuggest ?: "")
                    // The VIP icon shows only for non-VIP users; onResume rebinds every item so
                    // this refreshes after returning from the VIP center.
                    holder.setVisible(R.id.iv_to_vip, !HomeworkLocalData.isVip)

                    // The flag is set when the item is bound, which covers item views created
                    // after onPageSelected ran; it matches the rule applied there.
                    holder.itemView.isNestedScrollingEnabled =
                        position == binding.viewPager2.currentItem
                }
            }.apply {
                addOnItemChildClickListener(R.id.iv_to_vip) { _, _, _ ->
                    startActivity(
                        Intent(
                            requireContext(),
                            VipCenterActivity::class.java
                        )
                    )
                }
            }

        (binding.viewPager2.getChildAt(0) as RecyclerView).isNestedScrollingEnabled =
            false;

        binding.viewPager2.adapter = adaper;

        // Links tab selection to pages; the tab views themselves are added later by the page
        // collector.
        ViewPager2Delegate.install(binding.viewPager2, binding.tabs)

        binding.viewPager2.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            .also { it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_f4f4f4_1dp)!!) })
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The selection flow collector below also receives this index and calls
                // setCurrentItem with it.
                viewModel.setSelectPosition(position)

                // 只让当前页可以嵌套滚动
                val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
                // This only reaches item views that are currently attached. Views that are bound
                // later get their flag in onBindViewHolder.
                recyclerView.forEach {
                    it.isNestedScrollingEnabled =
                        recyclerView.getChildAdapterPosition(it) == position
                }

                // Posted so the layout request runs after the page change has been handled. The
                // cast throws if the fragment is hosted by any other activity.
                binding.viewPager2.post {
                    (lifecycleActivity as CorrectChineseCompositionActivity).requestBottomPanelLayout()
                }
            }
        })

        lifecycleScope.launch {
            // The page index selects a list from the current value of sentenceCommendsFlow. A
            // change to that flow alone does not refresh the adapter until pageFlow emits again.
            viewModel.pageFlow.collect { page ->
                adaper.submitList(
                    viewModel.sentenceCommendsFlow.value[page]
                )
                // Tabs are rebuilt to match the new item count. For example, three suggestions
                // give the labels 结果1, 结果2 and 结果3.
                binding.tabs.removeAllViews()
                for (i in 0 until adaper.itemCount) {
                    binding.tabs.addView(TextView(context).apply {
                        text = "结果${i + 1}"
                        gravity = Gravity.CENTER
                    })
                }
            }
        }

        // 选中位置同步
        var scrollToPosition = true
        lifecycleScope.launch {
            viewModel.selectPositionFlow.collect { newPosition ->
                if (scrollToPosition) {
                    // Jumps without animation. This fires onPageSelected, which reports the index
                    // back to the view model.
                    binding.viewPager2.setCurrentItem(newPosition, false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every item so that iv_to_vip visibility reflects the current isVip value.
        binding.viewPager2.adapter?.notifyDataSetChanged()
    }

    override fun lazyInit() {
    }

    fun setNestedScrollingEnabled(isNestedScrollingEnabled: Boolean) {
    }
}
