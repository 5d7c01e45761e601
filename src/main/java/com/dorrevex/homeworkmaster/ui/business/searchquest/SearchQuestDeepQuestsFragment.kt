/*
 * Shows a bottom-panel pager with one analysis page per split quest, built from lists passed in
 * the fragment's arguments. newInstance packs the quest paths, split quests and optional demo
 * lists into a Bundle, and lazy properties read them back. onViewCreated pairs the lists by index
 * to create each SearchQuestDeepAnalyseFragment and a matching tab view. The selected page is
 * shared with the activity ViewModel in both directions: selecting a page calls setPosition, and
 * values from positionFlow move the pager without animation.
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

class SearchQuestDeepQuestsFragment : Fragment() {

    lateinit var binding: BusinessSearchquestBottomPanelQuestsBinding

    private val activityViewModel: SearchQuestViewModel by activityViewModels()

    /**
     * Read with the same index as splitQuests in onViewCreated, so it needs at least as many
     * entries as there are split quests.
     */
    private val questPaths: List<String> by lazy {
        arguments?.getStringArrayList("EXTRA_QUEST_PATHS") ?: emptyList()
    }

    private val splitQuests: List<SplitQuestBean> by lazy {
        arguments?.getParcelableArrayList<SplitQuestBean>("EXTRA_SPLIT_QUESTS")
            ?: emptyList()
    }

    /**
     * Optional per-page data; getOrNull hands a page null when the list is absent or shorter than
     * splitQuests.
     */
    private val demoData: ArrayList<QuestAnalyseVO>? by lazy {
        arguments?.getParcelableArrayList<QuestAnalyseVO>("EXTRA_DEMOD_DATA")
    }
    private val demoQuests: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("EXTRA_DEMOD_QUESTS")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BusinessSearchquestBottomPanelQuestsBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The limit equals the page count, so every page stays alive once created instead of being
        // torn down on swipe; with 3 quests, all 3 fragments are kept.
        binding.viewPager.offscreenPageLimit = splitQuests.size
        binding.apply {
            val tabs = binding.tabs
            // The plain tab strip stays hidden; only the demo tab layout is used for switching
            // pages.
            tabs.visibility = View.GONE
            binding.layoutTabsDemo.visibility = View.VISIBLE
            val tabsDemo = binding.tabsDemo
            // With zero or one page there is nothing to switch to, so the demo tab row is hidden.
            if (splitQuests.isEmpty() || splitQuests.size == 1)
                binding.layoutTabsDemo.visibility = View.GONE
            val adapter =
                ViewPagerAdapter(childFragmentManager)
            // Cleared first so tab views match pages one-to-one, which the delegate relies on to
            // map tab index to page index.
            tabsDemo.removeAllViews()
            splitQuests.forEachIndexed { index, it ->
                val text = "${index + 1}"
                adapter.addFragment(
                    text, SearchQuestDeepAnalyseFragment.newInstance(
                        index,
                        questPaths[index], it,
                        demoData?.getOrNull(index), demoQuests?.getOrNull(index)
                    )
                )
                val tab = TextView(context)
                // The tab shows a label plus the 1-based index, while the adapter title is only
                // the number.
                tab.text = "结果${index + 1}"
                tab.gravity = Gravity.CENTER
                tabsDemo.addView(tab)
            }
            viewPager.adapter = adapter
            // Installed after the adapter is set, so the delegate sees the final page count.
            ViewPager1Delegate.install(viewPager, tabsDemo)
            if (splitQuests.isEmpty() || splitQuests.size == 1)
                tabsDemo.visibility = View.GONE

            // Resume the neighbouring page once the pager has been laid out
            viewPager.post {
                // Posted to run after layout; page 0 is already current, so only page 1 is
                // resumed, and nothing happens with a single page.
                if (adapter.getCount() > 1) {
                    (adapter.getItem(1) as SearchQuestDeepAnalyseFragment).onResume()
                }
            }

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    activityViewModel.setPosition(position)

                    val count = adapter.getCount()
                    for (i in 0 until count) {
                        // Pages beside the new position are resumed, and only the selected page
                        // keeps nested scrolling. For position 2 of 4, pages 1 and 3 are resumed
                        // and only page 2 scrolls.
                        if (i == position - 1 || i == position + 1) {
                            (adapter.getItem(i) as SearchQuestDeepAnalyseFragment).onResume()
                        }
                        (adapter.getItem(i) as SearchQuestDeepAnalyseFragment).setNestedScrollingEnabled(
                            i == position
                        )
                    }
                    // Posted so the panel re-lays out after the page change settles; the host
                    // activity must be a SearchQuestActivity or the cast throws.
                    binding.viewPager.post {
                        (requireActivity() as SearchQuestActivity).requestBottomPanelLayout()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // Tied to the fragment's lifecycleScope, so collection stops when the fragment is
            // destroyed.
            lifecycleScope.launch {
                activityViewModel.positionFlow.collect {
                    binding.viewPager.setCurrentItem(it, false)
                }
            }
        }
    }

    companion object {

        fun newInstance(
            questPaths: List<String>,
            splitQuests: List<SplitQuestBean>,
            demoData: ArrayList<QuestAnalyseVO>?,
            demoQuests: ArrayList<String>?,
        ): SearchQuestDeepQuestsFragment {
            // Copied into ArrayLists because the Bundle stores that type; the demo lists are
            // stored as given and may be null.
            return SearchQuestDeepQuestsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("EXTRA_QUEST_PATHS", ArrayList(questPaths))
                    putParcelableArrayList("EXTRA_SPLIT_QUESTS", ArrayList(splitQuests))
                    putParcelableArrayList("EXTRA_DEMOD_DATA", demoData)
                    putStringArrayList("EXTRA_DEMOD_QUESTS", demoQuests)
                }
            }
        }

    }
}
