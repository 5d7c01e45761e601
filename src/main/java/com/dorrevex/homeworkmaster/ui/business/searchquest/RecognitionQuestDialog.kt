/*
 * Shows a chosen question image in a dialog pinned to the bottom of the screen. newInstance stores
 * the image path and an optional demo question in the fragment arguments. The lazy fields read
 * them back, onViewCreated loads the path into the image view with Glide, and onStart sizes the
 * window to the full screen width and a fixed height. The dialog closes on its close button or on
 * a tap outside it.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.easyads.utils.ScreenUtil
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.databinding.BusinessSearchquestDialogRecognitionQuestBinding
import com.dorrevex.homeworkmaster.ktx.getDp

class RecognitionQuestDialog : DialogFragment() {

    private lateinit var binding: BusinessSearchquestDialogRecognitionQuestBinding
    private val viewModel: SearchQuestViewModel by activityViewModels()

    private val questPath: String by lazy {
        // Falls back to an empty path when the argument is missing, so the lazy value is never
        // null.
        arguments?.getString("questPath") ?: ""
    }

    private val demoQuest: String? by lazy {
        arguments?.getString("demoQuest")
    }

    override fun getTheme(): Int {
        return R.style.Custom_Dialog_Transparent
    }


    override fun onStart() {
        super.onStart()

        // Runs once the dialog exists; each !! throws if the fragment has no dialog or window, as
        // when it is added without being shown as a dialog.
        val dialog = this.dialog!!
        val window = dialog.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ScreenUtil.getScreenWidthC(context)
        params.height = 486.getDp()
        window.attributes = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true) //点击外部可以关闭dialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BusinessSearchquestDialogRecognitionQuestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // though that dismissal is not kept across restoration.
            dismissAllowingStateLoss()
        }

        Glide.with(this)
            .load(questPath)
            .into(binding.ivQuest)
    }

    companion object {


        /**
         * Arguments survive fragment recreation, so the path travels in the Bundle rather than in
         * a constructor.
         */
        fun newInstance(questPath: String, demoQuest: String?): RecognitionQuestDialog {
            val dialog = RecognitionQuestDialog()
            val args = Bundle()
            args.putString("questPath", questPath)
            args.putString("demoQuest", demoQuest)
            dialog.arguments = args
            return dialog
        }
    }
}
