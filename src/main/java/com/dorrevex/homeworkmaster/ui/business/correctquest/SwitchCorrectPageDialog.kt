/*
 * Shows a full-height, transparent dialog with a grid of page images, marks the page at the
 * selected index, and reports a tapped index to the caller before closing. newInstance stores a
 * copy of the page list and the index in the arguments, and the lazy properties read them back on
 * first use. The onQuestPageCall callback is a plain field rather than an argument, so the caller
 * must set it on each instance it shows.
 */
package com.dorrevex.homeworkmaster.ui.business.correctquest

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectquestDialogSwitchCorrectPageBinding
import com.dorrevex.homeworkmaster.ktx.dp
import com.dorrevex.homeworkmaster.widget.recycler.GridDividerItemDecoration

class SwitchCorrectPageDialog : DialogFragment() {

    private lateinit var binding: BusinessCorrectquestDialogSwitchCorrectPageBinding

    /**
     * If the arguments are missing, the list is empty and the index is -1; since positions start
     * at 0, an index of -1 marks no page.
     */
    private val questPages: ArrayList<String> by lazy { arguments?.getStringArrayList("questPages") ?: arrayListOf() }
    private val selectedPosition: Int by lazy { arguments?.getInt("selectedPosition", -1) ?: -1 }
    var onQuestPageCall: ((Int) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        // The height is set to MATCH_PARENT so the root view fills the screen, and taps outside
        // the grid then reach the root's dismiss listener.
        val window = dialog!!.window!!
        val attributes = window.attributes
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BusinessCorrectquestDialogSwitchCorrectPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.root.setOnClickListener { dismissAllowingStateLoss() }
        binding.recycler.addItemDecoration(GridDividerItemDecoration(13.dp, 13.dp))
        val adapter = createAdapter(questPages)
        adapter.setOnItemClickListener { _, _, position ->
            onQuestPageCall?.invoke(position)
            dismissAllowingStateLoss()
            adapter.notifyDataSetChanged()
        }
        binding.recycler.adapter = adapter
    }

    private fun createAdapter(questPages: ArrayList<String>): BaseQuickAdapter<String, QuickViewHolder> = object : BaseQuickAdapter<String, QuickViewHolder>(questPages) {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
            QuickViewHolder(R.layout.business_correctquest_dialog_switch_correct_page_item, parent)

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            Glide.with(holder.getView<ImageView>(R.id.iv_quest)).load(item)
                .into(holder.getView<ImageView>(R.id.iv_quest))
            holder.setText(R.id.tv_position, "${position + 1}")
            // Only the item at selectedPosition shows the overlay and has its number label
            // disabled; for example, index 2 marks the third image, labelled "3".
            holder.setGone(R.id.view_selected, position != selectedPosition)
            holder.setEnabled(R.id.tv_position, position != selectedPosition)
        }
    }

    companion object {
        fun newInstance(questPages: ArrayList<String>, selectedPosition: Int): SwitchCorrectPageDialog {
            return SwitchCorrectPageDialog().apply {
                arguments = Bundle().apply {
                    // The pages are copied into a new list, so later changes to the caller's list
                    // do not reach the bundle.
                    putStringArrayList("questPages", arrayListOf<String>().apply { addAll(questPages) })
                    putInt("selectedPosition", selectedPosition)
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.Custom_Dialog_Transparent
    }
}
