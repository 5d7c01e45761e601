/*
 * Shows one or more composition images in a pager and their correction results in a bottom sheet.
 * The companion starters put the image paths, an optional ready-made result and a history flag
 * into the intent, and the lazy fields read them back. onCreate builds the pager, then either
 * passes the ready-made result to the view model or uploads every image and requests a correction.
 * Sliding the bottom sheet shrinks the content area in proportion. When the history flag is set
 * and a live result exists, onDestroy stores a history record.
 */
package com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.base.BaseActivity
import com.dorrevex.homeworkmaster.bean.ChineseCompositionCorrectBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectchinesecompositionActivityBinding
import com.dorrevex.homeworkmaster.ktx.addOrShowFragment
import com.dorrevex.homeworkmaster.ktx.hideFragment
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.FuncType
import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.utils.IO
import com.dorrevex.homeworkmaster.widget.viewpager.ViewPagerAdapter
import kotlinx.coroutines.GlobalScope

class CorrectChineseCompositionActivity : BaseActivity() {
    companion object {
        private const val EXTRA_QUEST_PATHS = "EXTRA_QUEST_PATHS"
        private const val EXTRA_DEMO = "EXTRA_DEMO"
        private const val EXTRA_ADD_HISTORY = "EXTRA_ADD_HISTORY"

        /**
         * Builds the launch intent. The history flag is written only when true and the bean only
         * when non-null, so the lazy readers below fall back to false and null.
         */
        private fun startHelp(
            context: Context,
            questPaths: ArrayList<String>,
            isAddHistory: Boolean,
            data: ChineseCompositionCorrectBean?
        ) {


            val intent = Intent(context, CorrectChineseCompositionActivity::class.java)
            intent.putExtra(EXTRA_QUEST_PATHS, questPaths)
            if (isAddHistory) {
                intent.putExtra(EXTRA_ADD_HISTORY, isAddHistory)
            }
            if (data != null) {
                intent.putExtra(EXTRA_DEMO, data)
            }
            context.startActivity(intent)
        }

        /**
         * Wraps the single path in a list. History is on and there is no preloaded result, so the
         * screen uploads and corrects the image itself.
         */
        fun start(context: Context, questPath: String) {
            startHelp(context, arrayListOf(questPath), true, null)
        }

        fun start(context: Context, questPaths: ArrayList<String>) {
            startHelp(context, questPaths, true, null)
        }

        /**
         * Parses the bundled JSON leniently. It then opens the screen on a built-in drawable URI
         * with history off, so no upload, correction request or record takes place.
         */
        fun startDemo(context: Context) {
            val json = IO.readAsString(context.assets.open("demo_correct_chinese_composition.json"))
            val adapter = MoshiUtils.instance.adapter(ChineseCompositionCorrectBean::class.java).lenient()
            val data2 = try {
                adapter.fromJson(json)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            startHelp(
                context,
                arrayListOf("android.resource://${context.packageName}/drawable/example_article_correct"),
                false,
                data2!!
            )
        }

        /**
         * Shows a result that was obtained earlier for these paths. History stays off, so
         * onDestroy saves nothing.
         */
        fun start(
            context: Context,
            questPaths: ArrayList<String>,
            data: ChineseCompositionCorrectBean
        ) {
            startHelp(
                context,
                questPaths,
                false,
                data
            )
        }
    }


    /**
     * Set only after a live correction returns. onDestroy uses it as the record payload, so
     * preloaded results never reach it.
     */
    var historyData: ChineseCompositionCorrectBean? = null
    /**
     * Read on first use from the extra that startHelp wrote.
     */
    private val questPaths by lazy {
        intent.getSerializableExtra(EXTRA_QUEST_PATHS) as ArrayList<String>
    }
    private val demo by lazy {
        intent.getParcelableExtra<ChineseCompositionCorrectBean>(EXTRA_DEMO)
    }
    private val isAddHistory by lazy {
        intent.getBooleanExtra(EXTRA_ADD_HISTORY, false)
    }


    private val viewModel by viewModels<CorrectChineseCompositionViewModel>()

    private lateinit var binding: BusinessCorrectchinesecompositionActivityBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BusinessCorrectchinesecompositionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An empty list leaves nothing to show or upload, so the screen closes before any listener
        // or request is set up.
        if (questPaths.isEmpty()) {
            ToastUtils.showLong("图片不能为空")
            finish()
            return
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.btnResearch.setOnClickListener { finish() }

        setupCompositionViewPage()

        analyseComposition()

        setupBottomPanel()

    }

    fun requestBottomPanelLayout() {
        binding.layoutBottomPanel.root.requestLayout()
    }

    private fun setupCompositionViewPage() {
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        // Page titles are 1-based. For three paths the titles are "1", "2" and "3", and each
        // fragment gets its page number and its path.
        repeat(questPaths.size) { i ->
            val page = i + 1
            viewPagerAdapter.addFragment(
                page.toString(),
                CompositionPreviewPageFragment.newInstance(page, questPaths[i])
            )
        }

        // Keeps every page alive (a limit of 3 for three images), so pages are not recreated while
        // the user swipes.
        binding.viewPager.setOffscreenPageLimit(questPaths.size)

        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // ViewPager positions start at 0 and view model pages start at 1, so position 0
                // becomes page 1. The call to setPage(1) below sets the starting page, because no
                // selection event fires for it.
                viewModel.setPage(position + 1)
            }

            override fun onPageScrollStateChanged(data: Int) {
            }
        })
        viewModel.setPage(1)
    }

    /**
     * Takes one of two paths. A preloaded result goes straight to the view model. Otherwise each
     * path is uploaded in order, the returned URLs are sent together for correction, and the
     * result is kept for history and passed to the view model.
     */
    private fun analyseComposition() {
        lifecycleScope
            .launch2 {
                if (null != demo) {
                    viewModel.setCorrect(demo!!)
                    return@launch2
                }

                val imgUrls = questPaths.map {
                    val imgUrl = HomeworkData.fileUpload(it)
                    imgUrl
                }
                val data = HomeworkData.correctChineseComposition(compositionUrls = imgUrls)
                historyData = data
                viewModel.setCorrect(data)
            }
            .catch_ {
                ToastUtils.showLong(it.message)
            }
            .finally_ {
                hideAiLoading()
                binding.content.post {
                    behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
    }

    private fun hideAiLoading() {
        binding.layoutBottom.visibility = View.VISIBLE
        binding.layoutBottomPanel.root.visibility = View.VISIBLE
    }

    private lateinit var behavior: BottomSheetBehavior<*>
    private fun setupBottomPanel() {
        this.behavior = BottomSheetBehavior.from(binding.layoutBottomPanel.root)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.e(
                    "CorrectChineseCompositionActivity",
                    "${binding.content.getTag()} onSlide: $slideOffset"
                )

                // The tag holds the content height recorded after the first layout; until then it
                // is null and sliding leaves the height unchanged. For example, a height of 1000
                // px at slide offset 0.25 becomes 750 px.
                val h = binding.content.getTag() as Int?
                if (h != null) {
                    binding.content.layoutParams.height =
                        (h * (1 - slideOffset)).toInt()
                    // Assigning the layout params back makes the view apply the new height on its
                    // next layout.
                    binding.content.layoutParams = binding.content.layoutParams
                }
            }
        })


        // 记录内容区初始高度，滑动面板时按比例缩放
        binding.content.post {
            binding.content.tag = binding.content.height
        }

        val v = binding.layoutBottomPanel
        val totalAnalyseFragment = TotalAnalyseFragment.newInstance()
        val sentenceAnalyseFragment = SentenceAnalyseFragment.newInstance()
        // Acts only on selection events. Position 0 shows the overall analysis and position 1 the
        // sentence analysis, each hiding the other. Nested scrolling is turned on only for the
        // visible fragment, and the panel is then asked to lay out again.
        v.tabsType.dslSelector.dslSelectorConfig.onSelectItemView =
            { anyView, position, isSelect, fromUser ->
                if (isSelect) {
                    when (position) {
                        0 -> {
                            hideFragment(sentenceAnalyseFragment)
                            addOrShowFragment(
                                R.id.container,
                                totalAnalyseFragment
                            )
                            this.runOnUiThread {
                                sentenceAnalyseFragment.setNestedScrollingEnabled(false)
                                totalAnalyseFragment.setNestedScrollingEnabled(true)
                                requestBottomPanelLayout()
                            }
                        }
                        1 -> {
                            hideFragment(totalAnalyseFragment)
                            addOrShowFragment(
                                R.id.container,
                                sentenceAnalyseFragment
                            )
                            this.runOnUiThread {
                                sentenceAnalyseFragment.setNestedScrollingEnabled(true)
                                totalAnalyseFragment.setNestedScrollingEnabled(false)
                                requestBottomPanelLayout()
                            }
                        }
                    }
                }
                false
            }
        // Shows the overall-analysis fragment at startup, before any tab event.
        addOrShowFragment(R.id.container, totalAnalyseFragment)
    }

    /**
     * Saves a record only for live corrections, meaning the flag is set and a result is present.
     * The paths are uploaded again, the URL list and the result are turned into JSON, and both are
     * stored under the history type that FuncType.toHistoryType(0) returns.
     */
    override fun onDestroy() {
        if (isAddHistory) {
            if (null != historyData) {
                GlobalScope
                    .launch2 {
                        val list = questPaths.map {
                            HomeworkData.fileUpload(it)
                        }
                        val type = FuncType.toHistoryType(0)
                        val articles = GsonUtils.toJson(list)
                        val data = GsonUtils.toJson(historyData)
                        HomeworkData.addRecord(type, "语文作文批改V2", articles, data)
                    }
                    .catch_ { }
            }
        }
        super.onDestroy()
    }
}
