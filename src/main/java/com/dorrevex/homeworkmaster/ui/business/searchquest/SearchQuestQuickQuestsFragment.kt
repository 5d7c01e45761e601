/*
 * Shows the split sub-questions of one photographed question as swipeable pages, with one analysis
 * page and one "结果N" tab per sub-question. newInstance packs the path list, the split questions
 * and the optional demo lists into the arguments bundle, and lazy properties read them back.
 * onViewCreated then builds the pages by matching index across those lists. The current page is
 * shared with the activity-scoped SearchQuestViewModel in both directions: page selection writes
 * it, and positionFlow moves the pager.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.dorrevex.homeworkmaster.bean.SplitQuestBean
import com.dorrevex.homeworkmaster.databinding.BusinessSearchquestBottomPanelQuestsBinding
import com.dorrevex.homeworkmaster.widget.viewpager.ViewPagerAdapter
import kotlinx.coroutines.launch

//我拍面板的填空，选择，拍照结果,包含小题。
class SearchQuestQuickQuestsFragment : Fragment() {
    companion object {

        //拍照上传的，对应每个题型的路径list
        private const val EXTRA_QUEST_PATHS: String = "EXTRA_QUEST_PATHS"

        //拍照上传的，大题内小题
        private const val EXTRA_SPLIT_QUESTS: String = "EXTRA_SPLIT_QUESTS"

        //DEMO，服务器数据
        private const val EXTRA_DEMO_DATA: String = "EXTRA_DEMO_DATA"
        private const val EXTRA_DEMO_QUESTS: String = "EXTRA_DEMO_QUESTS"

        /**
         * The lists are copied into ArrayList because the Bundle put methods require that type.
         * The demo lists may be null and are stored as given. questPaths needs at least as many
         * entries as splitQuests, because onViewCreated indexes it directly.
         */
        fun newInstance(
            questPaths: List<String>,
            splitQuests: List<SplitQuestBean>,
            demoData: ArrayList<QuestAnalyseVO>?,
            demoQuests: ArrayList<String>?,
        ): SearchQuestQuickQuestsFragment {
            return SearchQuestQuickQuestsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(EXTRA_QUEST_PATHS, ArrayList(questPaths))
                    putParcelableArrayList(EXTRA_SPLIT_QUESTS, ArrayList(splitQuests))

                    putParcelableArrayList(EXTRA_DEMO_DATA, demoData)
                    putStringArrayList(EXTRA_DEMO_QUESTS, demoQuests)
                }
            }
        }
    }

    internal lateinit var binding: BusinessSearchquestBottomPanelQuestsBinding

    private val activityViewModel: SearchQuestViewModel by activityViewModels()

    /**
     * Read once on first access, and empty when the arguments are missing, so no pages are built.
     */
    private val questPaths: List<String> by lazy {
        arguments?.getStringArrayList(EXTRA_QUEST_PATHS) ?: emptyList()
    }

    private val splitQuests: List<SplitQuestBean> by lazy {
        arguments?.getParcelableArrayList(EXTRA_SPLIT_QUESTS) ?: emptyList()
    }

    private val demoData: ArrayList<QuestAnalyseVO>? by lazy {
        arguments?.getParcelableArrayList(EXTRA_DEMO_DATA)
    }

    private val demoQuests: ArrayList<String>? by lazy {
        arguments?.getStringArrayList(EXTRA_DEMO_QUESTS)
    }

    private val isDemo by lazy {
        (activity as? SearchQuestActivity)?.isDemo ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = BusinessSearchquestBottomPanelQuestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps every sub-question page alive, so neighbours that are resumed by hand below stay
        // attached; for example, 3 sub-questions gives a limit of 3. ViewPager raises values below
        // 1 to 1.
        binding.viewPager.offscreenPageLimit = splitQuests.size

        val tabs = binding.tabs
        val layoutTabsDemo = binding.layoutTabsDemo
        // The plain tab row is always hidden, and only the demo tab row is used.
        tabs.visibility = View.GONE
        layoutTabsDemo.visibility = View.VISIBLE

        val tabsDemo = binding.tabsDemo
        // 只有一个结果时不显示结果标签
        if (splitQuests.isEmpty() || splitQuests.size == 1) {
            layoutTabsDemo.visibility = View.GONE
        }

        val adapter = ViewPagerAdapter(childFragmentManager)

        // Clears tabs from an earlier view, so that tab child i keeps matching page i.
        tabsDemo.removeAllViews()
        splitQuests.forEachIndexed { index, questBean ->
            val splitIndex = (index + 1).toString()
            // Throws if there are fewer paths than split questions, while a missing or short demo
            // list only yields null.
            val quesPath = questPaths[index]
            val questAnalyseVO = demoData?.getOrNull(index)
            adapter.addFragment(
                splitIndex, SearchQuestQuickAnalyseFragment.newInstance(
                    index, quesPath, questBean, questAnalyseVO, demoQuests?.getOrNull(index)
                )
            )
            tabsDemo.addView(TextView(context).apply {
                text = "结果${index + 1}"
                gravity = Gravity.CENTER
            })
        }
        binding.viewPager.adapter = adapter
        // The tabs were added in the same loop as the pages, so tab order matches page order.
        ViewPager1Delegate.install(binding.viewPager, tabsDemo)
        // Runs after the pager is attached. Page 1, the neighbour of the first page shown, gets
        // onResume; with only one page there is nothing to do.
        binding.viewPager.post {
            if (adapter.count > 1) {
                (adapter.getItem(1) as SearchQuestQuickAnalyseFragment).onResume()
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // On position 2 of 4 pages, pages 1 and 3 get onResume and only page 2 keeps nested
            // scrolling, so the bottom panel scrolls with the visible page.
            override fun onPageSelected(position: Int) {
                activityViewModel.setPosition(position)
                for (i in 0 until adapter.count) {
                    if (i == position - 1 || i == position + 1) {
                        (adapter.getItem(i) as SearchQuestQuickAnalyseFragment).onResume()
                    }
                    (adapter.getItem(i) as SearchQuestQuickAnalyseFragment).setNestedScrollingEnabled(
                        i == position
                    )
                }
                // Posted, so the bottom panel is laid out again after the page change has been
                // applied.
                binding.viewPager.post {
                    (requireActivity() as SearchQuestActivity).requestBottomPanelLayout()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        lifecycleScope.launch {
            activityViewModel.positionFlow.collect {
                // The jump happens without animation. Any position the view model sets, including
                // one that came from this pager, becomes the current page.
                binding.viewPager.setCurrentItem(it, false)
            }
        }
    }
}
