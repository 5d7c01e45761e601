/*
 * Shows the split quests passed in through its arguments in a tabbed ViewPager, and keeps the
 * selected page in step with a SearchQuestViewModel shared with the host activity. Page selections
 * go to the view model, and positions the view model emits move the pager, so the two stay in sync
 * in both directions.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.dorrevex.homeworkmaster.bean.SplitQuestBean
import com.dorrevex.homeworkmaster.databinding.BusinessSearchquestBottomPanelQuickResultBinding
import kotlinx.coroutines.launch

class SearchQuestQuickResultFragment : Fragment() {
    private val activityViewModel: SearchQuestViewModel by activityViewModels()

    /**
     * Read once, on first access, from the bundle that newInstance fills. A missing list becomes
     * empty, so the size checks below never see null.
     */
    private val splitQuests by lazy {
        arguments?.getParcelableArrayList<SplitQuestBean>("EXTRA_SPLIT_QUESTS")
                ?: emptyList()
    }

    lateinit var binding: BusinessSearchquestBottomPanelQuickResultBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding =
            BusinessSearchquestBottomPanelQuickResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewPager1Delegate.install(binding.viewPager, binding.tabs)
        // Zero or one quest leaves nothing to switch between, so the tab strip is removed from the
        // layout.
        if (splitQuests.isEmpty() || splitQuests.size == 1) {
            binding.tabs.visibility = View.GONE
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                activityViewModel.setPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Each emitted position jumps the pager without animation. The collector runs for as long
        // as the fragment's lifecycleScope.
        lifecycleScope.launch {
            activityViewModel.positionFlow.collect {
                binding.viewPager.setCurrentItem(it, false)
            }
        }
    }

    companion object {
        fun newInstance(splitQuests: List<SplitQuestBean>): SearchQuestQuickResultFragment {
            val fragment = SearchQuestQuickResultFragment()
            val bundle = Bundle()
            // Copied into an ArrayList because putParcelableArrayList takes that type. The key
            // must match the one splitQuests reads.
            bundle.putParcelableArrayList("EXTRA_SPLIT_QUESTS", ArrayList<SplitQuestBean>(splitQuests))
            fragment.arguments = bundle
            return fragment
        }
    }
}
