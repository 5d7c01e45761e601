/*
 * Shows a question photo, splits it into per-question regions and presents quick and deep analysis
 * fragments for them in a bottom sheet. The companion builders put the mode, image path and
 * optional history id or saved result into the intent, and lazy properties read them back.
 * onCreate runs initView and then loadQuest, which loads the bitmap, gets the regions, crops each
 * one to a file, builds pendingAddHistoryData and then sets up the bottom panel. The selected
 * region goes from the overlay view to viewModel.positionFlow and back to the overlay.
 * notifyPendingAddHistoryDataChange uploads the image if needed, saves the pending data as a
 * record and keeps the returned id, and that id shows the share button.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.AppDir
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.base.BaseActivity
import com.dorrevex.homeworkmaster.bean.SplitQuestBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessSearchquestActivityBinding
import com.dorrevex.homeworkmaster.ktx.addOrShowFragment
import com.dorrevex.homeworkmaster.ktx.dp
import com.dorrevex.homeworkmaster.ktx.dpF
import com.dorrevex.homeworkmaster.ktx.hideFragment
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.FuncType
import com.dorrevex.homeworkmaster.ui.ShareDialog
import com.dorrevex.homeworkmaster.utils.BitmapUtils
import com.dorrevex.homeworkmaster.utils.IO
import com.dorrevex.homeworkmaster.widget.HighlightBlock
import com.dorrevex.homeworkmaster.widget.OnOverlayListener
import com.dorrevex.homeworkmaster.widget.ShowPositionEnum
import java.io.File
import java.util.UUID
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SearchQuestActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra keys used by the builders below and the lazy properties. EXTRA_ADD_HISTORY
         * is written but never read in this class.
         */
        private const val EXTRA_SEARCH_QUEST_MODE = "EXTRA_SEARCH_QUEST_MODE"
        private const val EXTRA_QUEST_IMAGE_PATH = "EXTRA_QUEST_IMAGE_PATH"
        private const val EXTRA_HISTORY_ID = "EXTRA_HISTORY_ID"
        private const val EXTRA_ADD_HISTORY = "EXTRA_ADD_HISTORY"
        private const val EXTRA_IS_DEMO = "EXTRA_IS_DEMO"
        private const val EXTRA_SEARCH_QUEST_DATA = "EXTRA_SEARCH_QUEST_DATA"

        /**
         * Fresh search: no history id and no saved result, so loadQuest works out the regions
         * itself and the share button stays hidden until a record id arrives.
         */
        fun start(context: Context, questImagePath: String, searchQuestMode: Int) {
            val intent = Intent(context, SearchQuestActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_QUEST_MODE, searchQuestMode)
            intent.putExtra(EXTRA_QUEST_IMAGE_PATH, questImagePath)
            intent.putExtra(EXTRA_ADD_HISTORY, true)
            context.startActivity(intent)
        }
        /**
         * Reopens a saved record. The stored result is carried along, so the regions and analyses
         * come from it instead of being split again.
         */
        fun start(context: Context, historyId: String, req: SearchQuestReqVO, vo: SearchQuestVO) {
            context.startActivity(getIntent(context, historyId, req, vo))
        }

        fun getIntent(context: Context, historyId: String, req: SearchQuestReqVO, vo: SearchQuestVO) : Intent {
            val intent = Intent(context, SearchQuestActivity::class.java)
            intent.putExtra(EXTRA_HISTORY_ID, historyId)
            intent.putExtra(EXTRA_SEARCH_QUEST_MODE, req.searchQuestMode)
            intent.putExtra(EXTRA_QUEST_IMAGE_PATH, req.questImagePath)
            intent.putExtra(EXTRA_SEARCH_QUEST_DATA, vo)
            return intent
        }

        /**
         * Mode 1 loads the single-question JSON and drawable. Any other mode falls back to the
         * multiple-question pair. The image path is an android.resource URI that Glide can load
         * like a file path.
         */
        fun startDemo(context: Context, searchQuestMode: Int) {
            val vo : SearchQuestVO
            val assetId : Int
            if(searchQuestMode == 1){
                val json = IO.readAsString(context.assets.open("demo_searchquest_single.json"))
                vo = GsonUtils.fromJson(json, SearchQuestVO::class.java)
                assetId = R.drawable.example_single
            }else{ //默认用多题
                val json = IO.readAsString(context.assets.open("demo_searchquest_multiple.json"))
                vo = GsonUtils.fromJson(json, SearchQuestVO::class.java)
                assetId = R.drawable.example_multiple
            }
            val intent = Intent(context, SearchQuestActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_QUEST_MODE, searchQuestMode)
            intent.putExtra(EXTRA_QUEST_IMAGE_PATH, "android.resource://${context.packageName}/${assetId}")
            intent.putExtra(EXTRA_SEARCH_QUEST_DATA, vo)
            intent.putExtra(EXTRA_IS_DEMO, true)
            context.startActivity(intent)
        }
    }

    /**
     * Defaults to 2 when the extra is absent. Everything except 1 takes the multi-question
     * branches.
     */
    private val searchQuestMode by lazy { intent.getIntExtra(EXTRA_SEARCH_QUEST_MODE, 2) }
    /**
     * The empty fallback makes onCreate finish right away.
     */
    private val questImagePath by lazy { intent.getStringExtra(EXTRA_QUEST_IMAGE_PATH) ?: "" }
    val isDemo by lazy { intent.getBooleanExtra(EXTRA_IS_DEMO, false) }
    /**
     * Only set by getIntent and startDemo. When it is non-null, loadQuest reuses its splits and
     * analyses.
     */
    private val searchQuestData by lazy { intent.getParcelableExtra<SearchQuestVO>(EXTRA_SEARCH_QUEST_DATA) }

    private val viewModel: SearchQuestViewModel by viewModels()
    lateinit var binding: BusinessSearchquestActivityBinding
    /**
     * Null until setupBottomPanel runs, so the finally_ block expands the sheet only if the
     * pipeline got that far.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * The setter shows btnShare for a non-empty id and hides it otherwise. It posts the change to
     * the view so it lands on the UI thread when assigned from the coroutine in
     * notifyPendingAddHistoryDataChange. It reads binding, so it must not be assigned before
     * onCreate inflates the layout.
     */
    private var historyId : String? = null
        private set(value) {
            field = value
            val v = if(value.isNullOrEmpty()) View.GONE else View.VISIBLE
            if(binding.btnShare.visibility != v){
                binding.btnShare.post {
                    binding.btnShare.visibility = v
                }
            }
        }

    //// 待提交历史记录 到服务器的资料
    private var uploadedQuestImageUrl: String? = null
    /**
     * Filled once splitting succeeds, with analysis lists padded to one entry per region. While it
     * is null, notifyPendingAddHistoryDataChange does nothing.
     */
    var pendingAddHistoryData: SearchQuestVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BusinessSearchquestActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Checked before anything loads, because Glide and the split both need a path.
        if(questImagePath.isEmpty()){
            ToastUtils.showLong("图片路径为空");
            finish()
            return
        }

        // Assigned after binding exists, because the setter touches btnShare.
        historyId = intent.getStringExtra(EXTRA_HISTORY_ID)

        initView()
        loadQuest()
    }

    fun requestBottomPanelLayout(){
        binding.layoutBottomPanel.root.requestLayout()
    }

    fun showRecognitionQuestDialog(questPath: String, demoQuest: String?){
        val dialog = RecognitionQuestDialog.newInstance(questPath, demoQuest)
        dialog.show(this@SearchQuestActivity.supportFragmentManager, "RecognitionQuestDialog")
    }

    private fun initView(){
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Demo layouts appear only when both the demo flag and the data are present, and the mode
        // picks which one.
        if(searchQuestData != null && isDemo){
            binding.layoutDemoSingle.visibility = if(searchQuestMode == 1) View.VISIBLE else View.GONE
            binding.layoutDemoMultiple.visibility = if(searchQuestMode != 1) View.VISIBLE else View.GONE
        }else{
            binding.layoutDemoSingle.visibility = View.GONE
            binding.layoutDemoMultiple.visibility = View.GONE
        }

        // Position badges sit at the horizontal centre of each block. The badge is a 20x14 dp pill
        // of translucent black.
        binding.viewOverlayQuest.overlayConfig.showPosition = ShowPositionEnum.SelectedHide
        binding.viewOverlayQuest.overlayConfig.positionPercentX = 0.5f
        binding.viewOverlayQuest.overlayConfig.blockCornerRadius = 5.dpF
        binding.viewOverlayQuest.overlayConfig.positionBackground = GradientDrawable().apply {
            setSize(20.dp, 14.dp)
            cornerRadius = 7.dpF
            setColor(0x99000000.toInt())
        }
        // Taps go to the view model instead of straight to the overlay. The overlay then gets the
        // selection back through positionFlow, so other collectors of the flow see the same index.
        binding.viewOverlayQuest.onOverlayListener = object: OnOverlayListener {
            override fun onSelected(position: Int, tag: Any?) {
                viewModel.setPosition(position)
            }
        }
        // Collected in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.positionFlow.collect {
                binding.viewOverlayQuest.setSelected(it)
            }
        }

        binding.btnResearch.setOnClickListener {
            finish()
        }
        // Sharing needs a saved record. The same historyId fills both the id and recordId query
        // parameters.
        binding.btnShare.setOnClickListener {
            if (historyId.isNullOrEmpty()) {
                ToastUtils.showShort("请等待批改完成")
                return@setOnClickListener
            }
            val url = "http://203.0.113.10:19864/#/?id=${historyId}&recordId=${historyId}&classId=1"
            val dialog = ShareDialog.newDialog(url)
            dialog.show(supportFragmentManager, "ShareDialog")
        }

    }

    /**
     * Turns Glide's callback into a suspend call. On success it resumes with the bitmap, and the
     * empty lambda is the cancellation handler. On failure it resumes with an exception, so the
     * awaiting call in loadQuest throws.
     */
    private suspend fun loadQuestBitmapTask(): Bitmap{
        return suspendCancellableCoroutine { continuation ->
            Glide.with(this)
                .asBitmap()
                .load(questImagePath)
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        continuation.resume(resource) {}
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        continuation.resumeWithException(Throwable("图片加载失败"))
                    }
                })
        }
    }

    /**
     * Runs on Dispatchers.IO. Each region's points are cropped from the bitmap and saved as a
     * random-UUID jpg in questDir. The file paths come back in the same order as questBeans.
     */
    private suspend fun splitQuests(questsBitmap: Bitmap, questBeans: List<SplitQuestBean>): List<String> = withContext(
        Dispatchers.IO){
        val list = arrayListOf<String>()
        questBeans.forEach {
            val f = File(AppDir.getInstance().questDir, UUID.randomUUID().toString() + ".jpg")
            list.add(BitmapUtils.saveBitmap2(
                BitmapUtils.cropBitmap(questsBitmap, it.points), f))
        }

        if(questBeans.size != list.size){
            throw Throwable("图片分割失败")
        }
        list
    }

    /**
     * Work runs in order: load the image, get the regions, crop them, fill in the pending history
     * data, then build the panel. A throw at any step skips the rest.
     */
    private fun loadQuest(){
        lifecycleScope.launch2 {
            //1.加载原图并显示
            val questBitmap = loadQuestBitmapTask()
            binding.viewOverlayQuest.setPreviewBitmap(questBitmap)

            //2.分割题目
            val questBeans = if(searchQuestData == null && searchQuestMode == 1){
                listOf(SplitQuestBean(listOf(
                    Point(0,0),
                    Point(questBitmap.width, 0),
                    Point(questBitmap.width, questBitmap.height),
                    Point(0, questBitmap.height))))
            }else{
                searchQuestData?.splitQuests ?: HomeworkData.splitQuestImage2(type = SPUtils.getInstance().getString("type")!!, File(questImagePath))
            }

            // Integer corner points become PointF blocks that the overlay draws and hit-tests.
            binding.viewOverlayQuest.setData(questBeans.map {
                HighlightBlock(it.points.map { point-> PointF(point.x.toFloat(), point.y.toFloat()) })
            })
            // Index 0 is selected only when there is at least one region, so an empty result
            // leaves nothing selected.
            if(questBeans.isNotEmpty()) {
                viewModel.setPosition(0)
            }

            //3.分割题目图
            val questsList = splitQuests(binding.viewOverlayQuest.getPreviewBitmap()!!, questBeans)

            //若有数据 保存下来 供生成历史记录
            val quickAnalyses = arrayListOf<QuestAnalyseVO?>()
            val deepAnalyses = arrayListOf<QuestAnalyseVO?>()
            // Keeps the analysis lists index-aligned with the regions. For example, 3 regions with
            // 2 saved quick analyses give [a0, a1, null], and with no saved data every entry is
            // null.
            for (i in questBeans.indices) {
                quickAnalyses.add(searchQuestData?.quickAnalyses?.getOrNull(i))
                deepAnalyses.add(searchQuestData?.deepAnalyses?.getOrNull(i))
            }
            pendingAddHistoryData = SearchQuestVO(
                ArrayList(questBeans),
                quickAnalyses as ArrayList<QuestAnalyseVO>,
                deepAnalyses as ArrayList<QuestAnalyseVO>,
                arrayListOf<String>())

            //4.设置底部面板
            setupBottomPanel(questsList, questBeans);
        }.catch_ {
            ToastUtils.showLong("题目解析失败")
        }.finally_ {
            // Runs after both success and failure. The scanning view is always hidden, and the
            // half-expanded state is posted so it applies after the panel has been laid out.
            hideAiLoading()
            behavior?.let {
                binding.content.post {
                    it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        }
    }

    private fun hideAiLoading(){
        binding.viewScanning.visibility = View.GONE;
        binding.layoutBottom.visibility = View.VISIBLE
        binding.layoutBottomPanel.root.visibility = View.VISIBLE;
    }

    /**
     * Attaches sheet behaviour to the panel, links the sheet's slide to the height of the content
     * view, and sets up two fragments that the tabs switch between.
     */
    private fun setupBottomPanel(questsList: List<String>, questBeans: List<SplitQuestBean>){
        behavior = BottomSheetBehavior.from(binding.layoutBottomPanel.root).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A hidden sheet also leaves layout, so it stops taking space.
                    if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                        binding.layoutBottomPanel.root.visibility = View.GONE;
                    }
                }

                // Shrinks content as the sheet rises, using the full height stored in the tag. For
                // example, a tag of 1000 at offset 0.4 gives 600. It returns early while the tag
                // is still null. Reassigning layoutParams makes the new height take effect.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    Log.e("SearchQuestActivity", "${binding.content.tag} onSlide: $slideOffset")
                    val parentHeight = binding.content.tag as Int? ?: return
                    binding.content.layoutParams.height = (parentHeight * (1 - slideOffset)).toInt()
                    binding.content.layoutParams = binding.content.layoutParams
                }
            })
        }
        // Posted so the height is read after layout. Until then onSlide has no base height.
        binding.content.post {
            binding.content.tag = binding.content.height
        }

        val layoutBottomPanel = binding.layoutBottomPanel
        // Both fragments are created once with the same crop paths and regions. Switching tabs
        // only shows or hides them, so their state survives.
        val quickQuestsFragment = SearchQuestQuickQuestsFragment.newInstance(questsList, questBeans, searchQuestData?.quickAnalyses, searchQuestData?.quests)
        val deepQuestsFragment = SearchQuestDeepQuestsFragment.newInstance(questsList, questBeans, searchQuestData?.deepAnalyses, searchQuestData?.quests)
        // Each branch shows one fragment and hides the other, then asks the panel to lay out again
        // so the sheet fits the new content.
        layoutBottomPanel.tabsAiType.setOnCheckedChangeListener { _, checkId ->
            when(checkId){
                R.id.tab_quick_ai -> {
                    addOrShowFragment(R.id.container_quests, quickQuestsFragment)
                    hideFragment(deepQuestsFragment)
                    runOnUiThread{ requestBottomPanelLayout() }
                }
                R.id.tab_deep_ai -> {
                    addOrShowFragment(R.id.container_quests, deepQuestsFragment)
                    hideFragment(quickQuestsFragment)
                    runOnUiThread { requestBottomPanelLayout() }
                }
            }
        }
        // Checking this tab fires the listener when the checked tab changes, which adds the quick
        // fragment first.
        layoutBottomPanel.tabQuickAi.isChecked = true

        // Demos show only the quick analysis, with no tab switcher.
        if(isDemo) {
            layoutBottomPanel.tabsAiType.visibility = View.GONE
        }
    }

    //通知可以刷新分析数据了
    fun notifyPendingAddHistoryDataChange(){

        if(pendingAddHistoryData == null){
            return
        }
        setResult(Activity.RESULT_OK)

        GlobalScope.launch2 {
            uploadedQuestImageUrl = if(questImagePath.startsWith("http://") || questImagePath.startsWith("https://")){
                questImagePath
            }else{
                uploadedQuestImageUrl ?: HomeworkData.fileUpload(questImagePath)
            }
            if(uploadedQuestImageUrl == null){
                return@launch2
            }

            val reqVo = SearchQuestReqVO(uploadedQuestImageUrl!!, searchQuestMode)
            val subjectType = FuncType.toHistoryType(-2)
            val question = GsonUtils.toJson(reqVo)
            val subjectResult = GsonUtils.toJson(pendingAddHistoryData)
            // Passes the current historyId so that a known record is written to again. Only the
            // first id returned is kept, and storing it shows the share button.
            val recordId = HomeworkData.addRecord(subjectType, "拍照搜题V2", requestRecord = question, subjectResult, recordId = historyId)
            if(historyId.isNullOrEmpty()){
                historyId = recordId
            }
        }.catch_ {

        }
    }

}
