/*
 * Displays one page of a composition photo with sentence outlines drawn over it, and lets the user
 * pick a sentence. newInstance stores the page index and image path as arguments, and lazyInit
 * loads that image into the overlay view. Three flows from the shared view model drive the
 * overlay: the selected position, the correction result, which hides the scanning view, and the
 * per-page sentence comments, which become highlight blocks. Taps on the overlay go back through
 * setSelectPosition, so every page bound to the same view model sees one selection.
 */
package com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorrevex.homeworkmaster.base.BaseLazyFragment
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectchinesecompositionPreviewPageBinding
import com.dorrevex.homeworkmaster.widget.HighlightBlock2
import com.dorrevex.homeworkmaster.widget.OnOverlayListener
import kotlinx.coroutines.launch

class CompositionPreviewPageFragment: BaseLazyFragment() {
    companion object {
        /**
         * Both values go into the arguments bundle so they survive fragment re-creation, and the
         * lazy fields read them back under the same keys.
         */
        fun newInstance(position: Int, questPath: String): CompositionPreviewPageFragment {
            val fragment = CompositionPreviewPageFragment()
            val extra = Bundle()
            extra.putInt("EXTRA_POSITION", position)
            extra.putString("EXTRA_QUEST_PATH", questPath)
            fragment.arguments = extra
            return fragment
        }
    }

    /**
     * Scoped to the activity, so all page fragments in it share selection and correction state.
     */
    private val viewModel: CorrectChineseCompositionViewModel by activityViewModels()

    /**
     * The !! throws on first use if the fragment has no arguments.
     */
    private val position by lazy {
        arguments?.getInt("EXTRA_POSITION")!!
    }

    private val questPath by lazy {
        // Throws if the path key was never stored, since getString then gives null.
        arguments?.getString("EXTRA_QUEST_PATH")!!
    }


    lateinit var binding: BusinessCorrectchinesecompositionPreviewPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BusinessCorrectchinesecompositionPreviewPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector needs its own coroutine because collect suspends for as long as its scope
        // lives.
        lifecycleScope.launch {
            viewModel.selectPositionFlow.collect {
                binding.viewOverlay.setSelected(it)
            }
        }

        lifecycleScope.launch {
            viewModel.correctFlow.collect {
                // Null means no result yet, so scanning stays visible, and nothing here shows it
                // again.
                if (it != null) {
                    binding.viewScanning.visibility = View.GONE
                }
            }
        }
        lifecycleScope.launch {
            viewModel.sentenceCommendsFlow.collect {
                // Rebuilt on every emission and handed whole to setData.
                val data = mutableListOf<HighlightBlock2>()
                // If the lookup for this page gives null, the overlay is set with an empty list.
                it[position]?.forEach { sentence ->
                    val list = mutableListOf<MutableList<PointF>>()
                    // Only the outline parts that lie on this page are highlighted
                    sentence.location.forEach { location ->
                        if (position == location.page) {
                            list += location.path
                                .map { point -> PointF(point.x.toFloat(), point.y.toFloat()) }
                                .toMutableList()
                        }
                    }
                    // A sentence with no locations on this page still gets a block, with an empty
                    // path list.
                    data += HighlightBlock2(list, sentence)
                }
                binding.viewOverlay.setData(data)
            }
        }
        binding.viewOverlay.apply {
            this.overlayConfig

            onOverlayListener = object : OnOverlayListener{
                // This position is the overlay's own index and shadows the page position field.
                override fun onSelected(position: Int, tag: Any?) {
                    viewModel.setSelectPosition(position)
                }
            }
        }
    }

    override fun lazyInit() {
        // Loads the page image as a bitmap and gives it to the overlay once it is ready.
        Glide.with(this)
            .asBitmap()
            .load(questPath)
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.viewOverlay.setPreviewBitmap(resource)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
