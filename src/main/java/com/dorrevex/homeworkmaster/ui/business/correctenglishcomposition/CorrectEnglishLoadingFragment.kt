/*
 * Shows the first image while a correction is obtained, either from a demo result passed in the
 * arguments or by uploading every image and asking the server to correct them. The result goes to
 * the host CorrectEnglishCompositionActivity, and any failure shows its message and closes that
 * activity.
 */
package com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.bean.CorrectBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectenglishcompositionLoadingFragmentBinding
import com.dorrevex.homeworkmaster.ktx.launch2

class CorrectEnglishLoadingFragment : Fragment() {
    /**
     * newInstance always puts this list, and the activity has already rejected an empty one, so
     * index 0 below exists.
     */
    private val questPaths by lazy { requireArguments().getStringArrayList("EXTRA_QUEST_PATHS")!! }
    private val demo by lazy { (requireArguments().getParcelable<CorrectBean>("EXTRA_DEMO")) }
    private lateinit var binding: BusinessCorrectenglishcompositionLoadingFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=BusinessCorrectenglishcompositionLoadingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadQuest()
        requestCorrect()
    }

    private fun loadQuest() {
        Glide.with(this).load(questPaths[0]).into(binding.ivQuest)
    }

    private fun requestCorrect() {
        // lifecycleScope cancels the request when the fragment is destroyed, and the uploads run
        // one after another in list order.
        lifecycleScope.launch2 {
            // a demo result skips uploading and the correction request
            val correct = demo ?: HomeworkData.correctEnglishComposition(questPaths.map {
                HomeworkData.fileUpload(it)
            })
            (activity as CorrectEnglishCompositionActivity?)?.onCorrectSuccess(correct)
        }.catch_ {
            // Errors from uploading or correcting land here, and the screen then closes because
            // there is nothing to show.
            ToastUtils.show(it.message)
            activity?.finish()
        }
    }

    companion object {
        /**
         * The arguments survive fragment recreation. demo may be null, and then the fragment makes
         * a real request.
         */
        fun newInstance(questPaths: ArrayList<String>, demo: CorrectBean?): CorrectEnglishLoadingFragment {
            return CorrectEnglishLoadingFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("EXTRA_QUEST_PATHS", questPaths)
                    putParcelable("EXTRA_DEMO", demo)
                }
            }
        }
    }
}
