/*
 * A dialog anchored to the bottom of the screen that pages through fixes for wrongly spelled
 * words, with one child fragment for each entry in the activity-scoped view model's wrong-position
 * list that is not marked ignore. Each time that flow emits, the pager's ids and fragments are
 * rebuilt and the indicator is bound again. The page given to newInstance is shown only on the
 * first emission. A confirmation from any page is passed on through onConfirmCall, along with that
 * word's index in the list.
 */
package com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.easyads.utils.ScreenUtil
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectenglishcompositionDialogWrongWordFixsBinding
import com.dorrevex.homeworkmaster.ktx.dp
import com.dorrevex.homeworkmaster.widget.viewpager2.SimpleFragmentStateAdapter
import kotlinx.coroutines.launch

class WrongWordFixDialog : DialogFragment() {
    companion object {
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        /**
         * The position goes into the arguments bundle so that the lazy position property can read
         * it back from requireArguments.
         */
        fun newInstance(position: Int) = WrongWordFixDialog().apply {
            val bundle = Bundle()
            bundle.putInt(EXTRA_POSITION, position)
            arguments = bundle
        }
    }

    lateinit var binding: BusinessCorrectenglishcompositionDialogWrongWordFixsBinding
    private val viewModel by activityViewModels<WrongWordFixViewModel>()

    /**
     * The index passed here counts every entry in the list, ignored ones included; while this is
     * null, confirmations are dropped.
     */
    var onConfirmCall: ((position: Int, word: String) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.Custom_Dialog_Transparent
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BusinessCorrectenglishcompositionDialogWrongWordFixsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SimpleFragmentStateAdapter(childFragmentManager, lifecycle)
        binding.viewPager2.adapter = adapter

        lifecycleScope.launch {
            viewModel.wrongPositionsFlow.collect {
                val fragments = mutableListOf<Fragment>()
                val ids = mutableListOf<Long>()
                it.forEachIndexed { index, wordPositionBean ->
                    if (!wordPositionBean.ignore) {
                        // The ids use the index in the full list, so for three entries where the
                        // middle one is ignored, ids are [0, 2] and there are two pages.
                        ids.add(index.toLong())
                        fragments.add(WrongWordFixFragment.newInstance(index).apply {
                            onConfirmCall = { fixWord ->
                                this@WrongWordFixDialog.onConfirmCall?.invoke(index, fixWord)
                            }
                        })
                    }
                }
                adapter.setIds(ids)
                adapter.setFragments(fragments)
                adapter.notifyDataSetChanged()
                binding.indicator.setupWithViewPager(binding.viewPager2)
                // Jump to the requested page only on the first emission
                if (binding.viewPager2.tag == null) {
                    binding.viewPager2.setCurrentItem(position, false)
                    // Setting the tag means that later emissions leave the page the user is on
                    // unchanged.
                    binding.viewPager2.tag = true
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is read in onStart, after onCreateDialog has built the dialog.
        val win = dialog!!.window!!
        val params: WindowManager.LayoutParams = win.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ScreenUtil.getScreenWidthC(context)
        // The window spans the screen width and has a fixed 245dp height at the bottom.
        params.height = 245.dp
        win.attributes = params
    }

    internal val position: Int by lazy {
        requireArguments().getInt(EXTRA_POSITION)
    }
}
