/*
 * Shows one flagged word of an English composition inside a parent dialog and lets the user close
 * the dialog, ignore the word, confirm a correction or revert one. The position argument selects
 * this word's entry in the shared view model's wrongPositionsFlow, and each emission refills the
 * views. Confirm hands the edited text to onConfirmCall, which the host sets.
 */
package com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectenglishcompositionDialogWrongWordFixBinding
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WrongWordFixFragment : Fragment() {

    companion object {
        /**
         * The position is kept in the arguments Bundle, so the lazy position property can read it
         * again after the fragment is recreated.
         */
        fun newInstance(position: Int): WrongWordFixFragment {
            return WrongWordFixFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_POSITION", position)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so every page of this fragment shares one view model, and a change
     * made from one position reaches the others.
     */
    private val viewModel: WrongWordFixViewModel by activityViewModels()
    lateinit var binding: BusinessCorrectenglishcompositionDialogWrongWordFixBinding
    internal val position: Int by lazy { requireArguments().getInt("EXTRA_POSITION") }
    /**
     * The parent fragment must be a DialogFragment, or the cast throws the first time a button
     * uses it.
     */
    private val dialogFragment: DialogFragment by lazy { requireParentFragment() as DialogFragment }

    /**
     * While this stays null, the confirm button does nothing.
     */
    var onConfirmCall: ((String) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BusinessCorrectenglishcompositionDialogWrongWordFixBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //关闭
        binding.btnClose.setOnClickListener {
            dialogFragment.dismissAllowingStateLoss()
        }
        //忽略
        binding.btnIgnore.setOnClickListener {
            val ackDialog = IgnoreWrongWordAckDialog.newInstance()
            // The position is added to the ignored list only after the user confirms in the
            // acknowledgement dialog.
            ackDialog.onConfirmCall = {
                viewModel.addIgnoreWrongPosition(position)
            }
            ackDialog.show(parentFragmentManager, "IgnoreWrongWordAckDialog")
        }
        //确认修改
        binding.btnConfirm.setOnClickListener {
            onConfirmCall?.invoke(binding.etFixWord.text.toString())
        }
        //撤回修改
        binding.btnBackout.setOnClickListener {
            viewModel.backoutFix(position)
        }
        lifecycleScope.launch {
            // Each emitted collection is narrowed to this fragment's entry, so every emission
            // redraws this page.
            val bean = viewModel.wrongPositionsFlow.map { it[position] }
            bean.collect {
                binding.tvWrongWord.text = it.word
                binding.tvWrongWord.paint.isStrikeThruText = true
                binding.etFixWord.setText(it.errorInfoBean.corrected_words)
                binding.tvWrongDescription.text =
                    it.errorInfoBean.error_type_level_two + ", " + it.errorInfoBean.error_description
                // A fixed entry locks the edit field and shows groupFixed in place of groupUnFix.
                binding.etFixWord.isEnabled = !it.isFixed
                binding.groupUnFix.isVisible = !it.isFixed
                binding.groupFixed.isVisible = it.isFixed
            }
        }
    }
}
