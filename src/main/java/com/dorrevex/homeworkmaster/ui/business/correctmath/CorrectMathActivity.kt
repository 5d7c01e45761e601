/*
 * Shows math-correction results for a set of question images in a ViewPager2, with one
 * CorrectMathFragment per image path and the JSON object at the same index of the correction
 * array. The companion start methods open it in three ways: fresh images, a saved history record,
 * or a bundled demo asset. All inputs travel as intent extras. Fragments report re-submitted
 * corrections through notifyPendingAddHistoryDataChange. That method updates per-position pending
 * image URLs and correction JSON under a mutex and calls HomeworkData.addRecord only once every
 * image path is an http URL. The id from the first save is reused for later saves.
 */
package com.dorrevex.homeworkmaster.ui.business.correctmath

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorrevex.homeworkmaster.base.BaseActivity
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectmathActivityBinding
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.FuncType
import com.dorrevex.homeworkmaster.ui.fragment.CorrectMathFragment
import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.utils.IO
import com.dorrevex.homeworkmaster.widget.viewpager2.SimpleFragmentStateAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class CorrectMathActivity : BaseActivity() {

    private lateinit var binding: BusinessCorrectmathActivityBinding

    /// 是否为单个本位题目
    private val singleMode by lazy { intent.getBooleanExtra("EXTRA_SINGLE_MODE", true) }

    /// 题目图片文件列表
    private val questPaths by lazy { intent.getSerializableExtra("EXTRA_QUEST_PATHS") as ArrayList<String> }

    /// 批改结果
    private val correctResultResp by lazy { intent.getStringExtra("EXTRA_CORRECT_DATA") ?: "" }

    /// 历史记录ID
    private var historyId: String? = null

    /// 待保存的题目图片
    private val pendingQuestImageUrls = mutableListOf<String>()

    /// 待保存的批改结果
    private val pendingCorrectData = JSONArray()
    /**
     * Serializes the launched coroutines so one save finishes reading and writing the pending
     * lists and historyId before the next one starts.
     */
    private val pendingHistoryLock = Mutex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BusinessCorrectmathActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        historyId = intent.getStringExtra("EXTRA_HISTORY_ID")

        // Copies the incoming paths so that list positions line up with fragment indexes; local
        // paths stay there until their position is re-submitted.
        pendingQuestImageUrls.addAll(questPaths)
        // When the response is not a JSON array, pendingCorrectData starts empty and fills in only
        // as positions are notified.
        if (MoshiUtils.isJsonArray(correctResultResp)) {
            val correctDataArr = JSONArray(correctResultResp)
            // Fills one entry per image path, and missing or non-object entries become empty
            // objects. For example, 3 paths with a 2-element array give {} at index 2, and array
            // entries beyond the path count are dropped.
            questPaths.forEachIndexed { index, s ->
                pendingCorrectData.put(index, correctDataArr.optJSONObject(index) ?: JSONObject())
            }
        }

        binding.ivBack.setOnClickListener { finish() }
        // Parsed again for the fragments; this is null when the response is not an array, so every
        // fragment then receives null correction data.
        val correctDataList = correctResultResp
            .takeIf { MoshiUtils.isJsonArray(it) }
            ?.let { JSONArray(it) }
        binding.viewPager2.apply {
            adapter = SimpleFragmentStateAdapter(supportFragmentManager, lifecycle).apply {
                questPaths.forEachIndexed { index, s ->
                    val correctData = correctDataList?.optJSONObject(index)?.toString()
                    addFragment(CorrectMathFragment.newInstance(index, s, correctData))
                }
            }
        }
    }

    /// 通知重新提交数学批改结果的数据更改
    fun notifyPendingAddHistoryDataChange(position: Int, questImagePath: String, correctData: String) {
        // Set on every notification before the save runs, so the caller sees a change even if
        // saving later fails.
        setResult(Activity.RESULT_OK)

        GlobalScope.launch2({ pendingHistoryLock.withLock {
            // Keeps http paths as they are; any other path is replaced by whatever fileUpload
            // returns for it.
            pendingQuestImageUrls[position] = when (MoshiUtils.isHttp(questImagePath)) {
                true -> questImagePath
                else -> HomeworkData.fileUpload(questImagePath)
            }
            // Overwrites the slot for this position, so a repeated notification for the same
            // position replaces the earlier correction.
            pendingCorrectData.put(position, JSONObject(correctData))

            // Blocks the save while any image is still a non-http path. For example, with 3 local
            // images, notifying position 0 uploads only index 0 and returns, and the record is
            // saved only after all three positions have been notified.
            val unUploadItem = pendingQuestImageUrls.firstOrNull { !MoshiUtils.isHttp(it) }
            if (unUploadItem != null) {
                return@launch2
            }

            val correctQuestReqVO = CorrectQuestReqVO(
                questImagePaths = pendingQuestImageUrls,
                singleMode = singleMode
            )
            // recordId is null on the first save of a fresh session; later saves pass back the
            // stored id.
            var id = HomeworkData.addRecord(
                funcId = FuncType.toHistoryType(2),
                answerType = "数学速算批改V2",
                requestRecord = GsonUtils.toJson(correctQuestReqVO),
                responseRecord = pendingCorrectData.toString(),
                recordId = historyId
            )
            // Stores only the first returned id; an id that came from a history launch is never
            // replaced.
            if (historyId.isNullOrEmpty()) {
                historyId = id
            }
        } }).catch_ {
            ToastUtils.showShort("批改结果保存失败，请检查网络后重试")
        }
    }

    companion object {
        /// 根据题目图片展示界面
        fun start(context: Context, singleMode: Boolean, questPaths: ArrayList<String>) {
            val intent = Intent(context, CorrectMathActivity::class.java)
            intent.putExtra("EXTRA_SINGLE_MODE", singleMode)
            // The Serializable cast matches the getSerializableExtra read in questPaths.
            intent.putExtra("EXTRA_QUEST_PATHS", questPaths as Serializable)
            context.startActivity(intent)
        }

        /// 根据历史记录展示界面
        /// historyId: 批改历史记录ID
        fun start(context: Context, historyId: String, req: String, resp: String) {
            // If req fails to parse, the stack trace is printed and the activity is not started.
            try {
                val correctQuestReqVO = GsonUtils.fromJson(req, CorrectQuestReqVO::class.java)
                Intent(context, CorrectMathActivity::class.java).also {
                    it.putExtra("EXTRA_HISTORY_ID", historyId)
                    it.putExtra("EXTRA_SINGLE_MODE", correctQuestReqVO.singleMode)
                    it.putExtra("EXTRA_QUEST_PATHS", correctQuestReqVO.questImagePaths.toMutableList() as ArrayList<String>)
                    it.putExtra("EXTRA_CORRECT_DATA", resp)
                    context.startActivity(it)
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /// 展示演示界面
        fun startDemo(context: Context) {
            // Wraps the single JSON object from the asset in a one-element array to match the
            // per-index layout; the image is an android.resource URI, not an http URL.
            val resp = JSONObject(IO.readAsString(context.assets.open("correct_math.json")))
            Intent(context, CorrectMathActivity::class.java).also {
                it.putExtra("EXTRA_SINGLE_MODE", true)
                it.putExtra("EXTRA_QUEST_PATHS", arrayListOf("android.resource://" + context.packageName + "/drawable/example_math_correct") as Serializable)
                it.putExtra("EXTRA_CORRECT_DATA", JSONArray().apply {
                    put(resp)
                }.toString())
                context.startActivity(it)
            }
        }
    }
}
