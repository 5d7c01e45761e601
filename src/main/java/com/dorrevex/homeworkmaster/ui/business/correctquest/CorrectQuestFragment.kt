/*
 * Shows one photographed homework page with each detected question outlined on an overlay, and a
 * bottom sheet of per-question correction results. After the view is created, loadQuest loads the
 * page image with Glide and gets question outlines, either from the demo list or from
 * HomeworkData.splitQuestImage2. It draws the outlines as highlight blocks, crops each region to
 * its own JPEG and builds one CorrectResultFragment page per question. Block taps and page swipes
 * keep the overlay selection and the ViewPager on the same index. The sheet's slide offset shrinks
 * the content view from its height captured after first layout.
 */
package com.dorrevex.homeworkmaster.ui.business.correctquest

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.AppDir
import com.dorrevex.homeworkmaster.bean.SplitQuestBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectquestFragmentBinding
import com.dorrevex.homeworkmaster.ktx.IFragment
import com.dorrevex.homeworkmaster.ktx.dp
import com.dorrevex.homeworkmaster.ktx.dpF
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.utils.BitmapUtils
import com.dorrevex.homeworkmaster.widget.HighlightBlock
import com.dorrevex.homeworkmaster.widget.HomeworkAnswerResultEnum
import com.dorrevex.homeworkmaster.widget.HomeworkIconStyle
import com.dorrevex.homeworkmaster.widget.OnOverlayListener
import com.dorrevex.homeworkmaster.widget.ShowPositionEnum
import com.dorrevex.homeworkmaster.widget.viewpager.ViewPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import kotlin.coroutines.resumeWithException

class CorrectQuestFragment : Fragment(), IFragment {

    companion object {
        /**
         * Puts the page index, image path and optional demo list into arguments. The lazy
         * properties below read them back with requireArguments, so instances must come from this
         * factory.
         */
        fun newInstance(
            position: Int,
            questPath: String,
            demo: ArrayList<CorrectQuestVO>?
        ) =
            CorrectQuestFragment().apply {
                val args = Bundle()
                args.putInt("EXTRA_POSITION", position)
                args.putString("EXTRA_QUEST_PATH", questPath)
                args.putParcelableArrayList("EXTRA_DEMO_DATA", demo)
                arguments = args
            }
    }

    /**
     * The image path serves as the tag, so two fragments for the same image share a tag.
     */
    override fun getFragmentTag(): String = questPath

    /**
     * Key into the activity's historyData and passed to every result page.
     */
    private val position: Int by lazy {
        requireArguments().getInt("EXTRA_POSITION")
    }

    private val questPath: String by lazy {
        // A missing path makes the first access throw.
        requireArguments().getString("EXTRA_QUEST_PATH")!!
    }

    /**
     * When non-null, these outlines are used instead of calling HomeworkData, and the item at each
     * index goes to the matching result page.
     */
    private val demo: ArrayList<CorrectQuestVO>? by lazy {
        requireArguments().getParcelableArrayList("EXTRA_DEMO_DATA")
    }

    private lateinit var binding: BusinessCorrectquestFragmentBinding
    /**
     * Assigned in initView, which runs before loadQuest uses it in its finally block.
     */
    private lateinit var behavior: BottomSheetBehavior<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BusinessCorrectquestFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadQuest()
    }

    /**
     * Called after a page switch so the sheet measures itself again for the new page's content.
     */
    fun requestBottomPanelLayout() {
        binding.layoutBottomPanel.root.requestLayout()

    }

    /**
     * 设置当前题目的批改结果
     * @param position 当前批改的题目索引
     * @param result 当前的批改结果
     */
    fun setCorrectResult(position: Int, result: String) {
        // Only the exact string "正确" counts as right; any other value, including an empty string,
        // marks the question Wrong.
        if (result == "正确") {
            binding.viewOverlayQuest.setHomeworkAnswerResult(position, HomeworkAnswerResultEnum.Right)
        } else {
            binding.viewOverlayQuest.setHomeworkAnswerResult(position, HomeworkAnswerResultEnum.Wrong)
        }
    }

    private fun initView() {
        binding.viewOverlayQuest.overlayConfig.showPosition = ShowPositionEnum.SelectedHide
        binding.viewOverlayQuest.overlayConfig.homeworkWrongIconStyle = HomeworkIconStyle.Box
        binding.viewOverlayQuest.overlayConfig.positionPercentX = 0.5f
        binding.viewOverlayQuest.overlayConfig.blockCornerRadius = 5.dpF
        binding.viewOverlayQuest.overlayConfig.positionBackground = GradientDrawable().apply {
            setSize(20.dp, 14.dp)
            setCornerRadius(7.dpF)
            // ARGB colour: black with alpha 0x99.
            setColor(0x99000000.toInt())
        }
        behavior = BottomSheetBehavior.from(binding.layoutBottomPanel.root)
        // Block index equals page index, because both come from the same questBeans list in the
        // same order.
        binding.viewOverlayQuest.onOverlayListener = object : OnOverlayListener {
            override fun onSelected(position: Int, tag: Any?) {
                binding.layoutBottomPanel.viewPager.setCurrentItem(position, false)
                if (behavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        }

        behavior.addBottomSheetCallback(object :BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The description shows only when collapsed; dragging and settling states leave
                // its visibility unchanged.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.layoutCorrectDesc.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED,
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.layoutCorrectDesc.visibility = View.INVISIBLE
                    }
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.e("CorrectQuestFragment", "${binding.content.tag} onSlide: ${slideOffset}")
                // The tag stays null until the posted height capture runs, so slides before first
                // layout are ignored. Example: a captured height of 1000 at slideOffset 0.5 gives
                // 500, and offset 0 restores 1000.
                binding.content.tag?.let {
                    val intValue = it as Int
                    binding.content.layoutParams.height = (intValue * (1 - slideOffset)).toInt()
                    // Assigning the params again triggers a new layout, so the changed height
                    // takes effect.
                    binding.content.layoutParams = binding.content.layoutParams
                }
            }

        })

        // Posted so the height is read after the view has been measured and laid out.
        binding.content.post {
            binding.content.tag = binding.content.height
        }

        binding.layoutCorrectDesc.visibility = View.INVISIBLE
        binding.btnCorrectNew.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Turns Glide's callback into a suspend call. A load failure resumes with an exception, which
     * the caller receives as a throw.
     */
    private suspend fun loadQuestBitmapTask(): Bitmap = suspendCancellableCoroutine {
        Glide.with(this)
            .asBitmap()
            .load(questPath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    it.resume(resource) {}
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    it.resumeWithException(Throwable("图片加载失败"))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Runs on the IO dispatcher and writes each cropped region to a new random-named JPEG in
     * questDir. It returns the file paths in the same order as the beans.
     */
    private suspend fun splitQuests(questsBitmap: Bitmap, questBeans: List<SplitQuestBean>) =
        withContext(Dispatchers.IO) {
            val questPaths = mutableListOf<String>()

            questBeans.forEach {
                val file =
                    File(AppDir.getInstance().questDir, UUID.randomUUID().toString() + ".jpg")
                val bitmap = BitmapUtils.cropBitmap(questsBitmap, it.points)
                questPaths.add(BitmapUtils.saveBitmap2(bitmap, file))
            }
            if (questBeans.size != questPaths.size) {
                throw Throwable("图片分割失败")
            }
            return@withContext questPaths
        }

    /**
     * Order matters: setPreviewBitmap must run before getPreviewBitmap()!! below, and the bottom
     * panel needs the cropped paths.
     */
    private fun loadQuest() {
        lifecycleScope.launch2 {
            binding.viewOverlayQuest.setPreviewBitmap(loadQuestBitmapTask())
            // Without demo data, the "type" preference is read with !!, so an unset preference
            // throws and lands in catch_.
            val questBeans = demo?.map { SplitQuestBean(it.points) }
                ?: HomeworkData.splitQuestImage2(SPUtils.getInstance().getString("type")!!, File(questPath))
            val blocks = questBeans.map { bean ->
                HighlightBlock(bean.points.map { PointF(it.x.toFloat(), it.y.toFloat()) })
            }
            binding.viewOverlayQuest.setData(blocks)

            // 默认选中第一个题目
            if (blocks.isNotEmpty()) {
                // Selecting the first block matches the pager, which starts on page 0.
                binding.viewOverlayQuest.setSelected(0)
            }

            // 切割题目
            val questPaths = splitQuests(binding.viewOverlayQuest.getPreviewBitmap()!!, questBeans)
            setupBottomPanel(questPaths, questBeans)

            // Appends one null per question to this page's entry in the activity history, then
            // writes the history back to the activity.
            val historyData = (activity as CorrectQuestActivity?)?.historyData
            historyData?.get(position)?.let { historyList ->
                repeat(questBeans.size) {
                    historyList.add(null)
                }
                (activity as CorrectQuestActivity?)?.historyData = historyData
            }
        }.catch_ {
            // Any failure in loading, splitting or cropping ends here with a single toast.
            ToastUtils.showLong("题目解析失败")
        }.finally_ {
            // Runs on success and on failure alike: the scanning view is hidden and the sheet
            // opens half-way.
            hideAiLoading()
            binding.content.post {
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    private fun hideAiLoading() {
        binding.viewScanning.visibility = View.GONE
        binding.layoutBottom.visibility = View.VISIBLE
        binding.layoutBottomPanel.root.visibility = View.VISIBLE
    }

    private fun setupBottomPanel(questPaths: List<String>, list: List<SplitQuestBean>) {
        binding.layoutBottomPanel.apply {
            // Keeps every result page alive, so switching tabs never recreates them.
            viewPager.setOffscreenPageLimit(list.size)
            val adapter = ViewPagerAdapter(childFragmentManager)
            tabs.removeAllViews()
            list.forEachIndexed { index, bean ->
                adapter.addFragment((index + 1).toString(), CorrectResultFragment.newInstance(position, index, questPaths[index], bean, demo?.getOrNull(index)))
                tabs.addView(TextView(context).apply {
                    text = "结果${index + 1}"
                    gravity = Gravity.CENTER
                })
            }
            viewPager.adapter = adapter
            ViewPager1Delegate.install(viewPager, tabs)
            // The tab strip is hidden when there are zero or one questions.
            if (list.isEmpty() || list.size == 1) {
                tabsC.visibility = View.GONE
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                override fun onPageSelected(position: Int) {
                    // Mirrors the page change onto the overlay, so both stay on the same question.
                    binding.viewOverlayQuest.setSelected(position)
                    repeat(adapter.count) { i ->
                        adapter.getItem(i).apply {
                            // The cast holds because only CorrectResultFragment pages are added
                            // above. Only the visible page takes part in nested scrolling.
                            this as CorrectResultFragment
                            setNestedScrollingEnabled(i == position)
                        }
                    }
                    // Posted so the layout request runs after the page switch has been applied.
                    viewPager.post { this@CorrectQuestFragment.requestBottomPanelLayout() }
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })
        }
    }
}
