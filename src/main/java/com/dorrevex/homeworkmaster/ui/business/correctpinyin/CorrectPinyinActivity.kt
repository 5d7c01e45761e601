/*
 * Shows one pinyin-correction page per question image in a ViewPager2, fed from intent extras
 * built by three starters: fresh image paths, a saved history record (request and response JSON),
 * or a bundled demo asset. onCreate copies the image paths and each image's correction JSON into
 * pending buffers indexed by page position, then creates one CorrectPinyinFragment per path. Pages
 * report edits through notifyPendingAddHistoryDataChange, which updates those buffers under a
 * Mutex. Once every image path is an http address, it writes a history record through
 * HomeworkData.addRecord and keeps the returned id for later saves.
 */
package com.dorrevex.homeworkmaster.ui.business.correctpinyin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorrevex.homeworkmaster.base.BaseActivity
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectpinyinActivityBinding
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.FuncType
import com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectQuestReqVO
import com.dorrevex.homeworkmaster.ui.fragment.CorrectPinyinFragment
import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.utils.IO
import com.dorrevex.homeworkmaster.widget.viewpager2.SimpleFragmentStateAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

class CorrectPinyinActivity : BaseActivity() {

    private lateinit var binding: BusinessCorrectpinyinActivityBinding

    /**
     * Null for a fresh start; set from the history extra, or from the id returned by the first
     * successful save.
     */
    private var historyId: String? = null

    /**
     * Defaults to true when the extra is absent, for example when the history starter fails before
     * starting.
     */
    private val singleMode by lazy { intent.getBooleanExtra(EXTRA_SINGLE_MODE, true) }
    /**
     * The position of a path in this list is the page index used by the fragments and both pending
     * buffers.
     */
    private val questPaths by lazy { intent.getSerializableExtra(EXTRA_QUEST_PATHS) as ArrayList<String> }
    /**
     * Empty when no results were passed; it is parsed only when MoshiUtils.isJsonArray accepts it.
     */
    private val correctResultResp by lazy { intent.getStringExtra(EXTRA_CORRECT_DATA) ?: "" }

    /** 待提交历史数据的原文图 */
    private val pendingQuestImageUrls = mutableListOf<String>()
    /** 待提交历史数据的矫正数据 */
    private val pendingCorrectData = JSONArray()
    /**
     * Serializes the update-check-save sequence, since each edit launches its own coroutine and
     * these may overlap.
     */
    private val pendingHistoryLock = Mutex()

    companion object {
        private const val EXTRA_SINGLE_MODE = "EXTRA_SINGLE_MODE"
        private const val EXTRA_QUEST_PATHS = "EXTRA_QUEST_PATHS"
        private const val EXTRA_HISTORY_ID = "EXTRA_HISTORY_ID"
        private const val EXTRA_CORRECT_DATA = "EXTRA_CORRECT_DATA"

        /**
         * @param questPaths 原文图的路径
         */
        fun start(context: Context, singleMode: Boolean, questPaths: ArrayList<String>) {
            val intent = Intent(context, CorrectPinyinActivity::class.java)
                .putExtra(EXTRA_SINGLE_MODE, singleMode)
                .putExtra(EXTRA_QUEST_PATHS, questPaths)
            context.startActivity(intent)
        }

        /**
         * @param req 请求json数据
         * @param resp 响应json数据
         */
        fun start(context: Context, historyId: String, req: String, resp: String) {
            // Bad request JSON or missing fields end up here: the trace is printed and no screen
            // is opened.
            try {
                val reqVO = GsonUtils.fromJson(req, CorrectQuestReqVO::class.java)
                val intent = Intent(context, CorrectPinyinActivity::class.java)
                    .putExtra(EXTRA_HISTORY_ID, historyId)
                    .putExtra(EXTRA_SINGLE_MODE, reqVO.singleMode)
                    .putExtra(EXTRA_QUEST_PATHS, reqVO.questImagePaths.toMutableList() as ArrayList<String>)
                    .putExtra(EXTRA_CORRECT_DATA, resp)
                context.startActivity(intent)
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }

        fun startDemo(context: Context) {
            val demoJson = JSONObject(IO.readAsString(context.assets.open("correct_pinyin.json")))
            val intent = Intent(context, CorrectPinyinActivity::class.java)
                .putExtra(EXTRA_SINGLE_MODE, true)
                .putExtra(EXTRA_QUEST_PATHS, arrayListOf("android.resource://${context.packageName}/drawable/example_pinyin_correct"))
                .putExtra(EXTRA_CORRECT_DATA, JSONArray().also { it.put(demoJson) }.toString())
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BusinessCorrectpinyinActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        historyId = intent.getStringExtra(EXTRA_HISTORY_ID)

        pendingQuestImageUrls.addAll(questPaths)
        if (MoshiUtils.isJsonArray(correctResultResp)) {
            val correctResultArr = JSONArray(correctResultResp)
            // Iterates the paths, not the array, so surplus results are dropped and missing ones
            // become empty objects. For example, 3 paths and 2 results give index 2 the value {}.
            for (i in questPaths.indices) {
                val itemCorrectResult = correctResultArr.optJSONObject(i) ?: JSONObject()
                pendingCorrectData.put(i, itemCorrectResult)
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        // A page gets a null result string when the response is not an array or has no object at
        // its index.
        val correctResultArr = if (MoshiUtils.isJsonArray(correctResultResp)) JSONArray(correctResultResp) else null
        binding.viewPager2.adapter = SimpleFragmentStateAdapter(supportFragmentManager, lifecycle).also { adapter ->
            questPaths.forEachIndexed { index, path ->
                val itemCorrectResult = correctResultArr?.optJSONObject(index)?.toString()
                adapter.addFragment(CorrectPinyinFragment.newInstance(index, path, itemCorrectResult))
            }
        }
    }

    /**
     * 修改内容时通知外部，所有原文图都是网络地址后保存历史记录
     * @param position 修改的题目 @param questImageUrl 原文图 @param correctData 批改数据
     */
    fun notifyPendingAddHistoryDataChange(position: Int, questImageUrl: String, correctData: String) {
        // Marks the result OK before the save runs, even if the save is later skipped or fails.
        setResult(RESULT_OK)
        GlobalScope.launch2 { pendingHistoryLock.withLock {
            // The position must lie within the path indices, and correctData must be a valid JSON
            // object, or this throws.
            pendingQuestImageUrls[position] = questImageUrl
            pendingCorrectData.put(position, JSONObject(correctData))
            // Saving waits until all images are remote. For example, with two pages where one path
            // is still local, the method returns without writing a record.
            val hasLocal = pendingQuestImageUrls.find { !MoshiUtils.isHttp(it) }
            if (hasLocal != null) {
                return@launch2
            }
            val reqVO = CorrectQuestReqVO(pendingQuestImageUrls, singleMode)
            val historyType = FuncType.toHistoryType(1)
            val reqForRemote = GsonUtils.toJson(reqVO)
            val correctDataForRemote = pendingCorrectData.toString()
            val historyItemId = HomeworkData.addRecord(historyType, "拼音批改V2", reqForRemote, correctDataForRemote, historyId)
            // The first save adopts the returned id, and later saves pass that id to addRecord.
            if (historyId.isNullOrEmpty()) {
                historyId = historyItemId
            }
        } }.catch_ {
            // Any failure inside the locked block ends in this short network-failure toast.
            ToastUtils.showShort("批改结果保存失败，请检查网络后重试")
        }
    }
}
