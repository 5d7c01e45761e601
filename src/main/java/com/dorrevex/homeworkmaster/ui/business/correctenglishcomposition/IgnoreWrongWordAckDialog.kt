/*
 * A bottom-anchored confirmation dialog fragment. The host assigns onConfirmCall before showing
 * it. Confirm runs that callback and then dismisses, while cancel or a tap outside only dismisses.
 * Each time the dialog starts, onStart sizes its window to the full screen width and a fixed 195
 * dp height.
 */
package com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.easyads.utils.ScreenUtil
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding
import com.dorrevex.homeworkmaster.ktx.dp

class IgnoreWrongWordAckDialog : DialogFragment() {

    private lateinit var binding: BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding
    /**
     * Optional: when it is null, confirm just dismisses. As a plain property, it is not restored
     * if the system recreates the fragment.
     */
    var onConfirmCall: (() -> Unit)? = null
    override fun onStart() {
        super.onStart()
        // Done in onStart so the dialog and its window already exist. The !! assumes the fragment
        // is being shown as a dialog.
        dialog!!.window!!.run {
            attributes.apply {
                gravity = Gravity.BOTTOM
                width = ScreenUtil.getScreenWidthC(this@IgnoreWrongWordAckDialog.context)
                height = 195.dp
            }.let {
                // Reassigning the attributes makes the window apply the changed gravity and size.
                attributes = it
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener {
            // Allowing state loss lets dismissal proceed even after the host has saved its state.
            dismissAllowingStateLoss()

        }
        binding.btnConfirm.setOnClickListener {

            // The callback is invoked before dismissal starts.
            onConfirmCall?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun getTheme(): Int {
        return R.style.Custom_Dialog_Transparent
    }



    companion object {
        fun newInstance() = IgnoreWrongWordAckDialog()
    }


}
