/*
 * Shows a set of question images for correction, one page per image, and can save the results as a
 * history record when the screen closes. Three launchers fill the intent: a new correction that
 * enables history, a replay built from a saved request and response JSON pair, and a demo loaded
 * from an asset file. The extras are read lazily on first use. Each page is a CorrectQuestFragment
 * that is created on demand and kept in a map keyed by position. A dialog picks which page is
 * shown, and any other cached page is hidden.
 */
package com.dorrevex.homeworkmaster.ui.business.correctquest

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.base.BaseActivity
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectquestActivityBinding
import com.dorrevex.homeworkmaster.ktx.addOrShowFragment
import com.dorrevex.homeworkmaster.ktx.hideFragment
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.FuncType
import com.dorrevex.homeworkmaster.utils.IO

import kotlinx.coroutines.GlobalScope

import org.json.JSONArray
import org.json.JSONObject

class CorrectQuestActivity : BaseActivity() {

    private lateinit var binding: BusinessCorrectquestActivityBinding
    /**
     * Stays -1 until the first showCorrectFragment call, which sets the current page that the
     * switch dialog receives.
     */
    private var selectedPosition = -1

    // ========== 参数 ==========
    //是否单张模式，单张模式禁用题目切换
    private val singleMode: Boolean by lazy {
        // Defaults to true, so a launch that omits this extra, such as startDemo, runs in single
        // mode with the page switch button hidden.
        intent.getBooleanExtra("EXTRA_SINGLE_MODE", true)
    }
    //题目图片路径
    private val questPaths: ArrayList<String> by lazy {
        intent.getSerializableExtra("EXTRA_QUEST_PATHS") as ArrayList<String>
    }
    //传入的批改数据，直接回显
    private val correctResultList: ArrayList<ArrayList<CorrectQuestVO>>? by lazy {
        // Null for a new correction. When present, the outer index lines up with the index in
        // questPaths.
        intent.getSerializableExtra("EXTRA_CORRECT_DATA") as ArrayList<ArrayList<CorrectQuestVO>>?
    }
    //要不要把批改结果添加到历史中
    private val isAddHistory: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_ADD_HISTORY", false)
    }

    //存储批改数据 当需要保存到历史记录时，每个题目结果单独实例化
    var historyData: ArrayList<ArrayList<CorrectQuestVO?>>? = null
        get() {
            // Built lazily, and only when isAddHistory is set, as one empty inner list per path.
            // For example, 3 paths give [[],[],[]]. Without history the field stays null unless
            // assigned from outside.
            if (field == null && isAddHistory) field = questPaths.mapTo(ArrayList(questPaths.size)) { arrayListOf<CorrectQuestVO?>() }
            return field
        }

    //每题的fragment缓存
    private val questFragmentMap = mutableMapOf<Int, CorrectQuestFragment>()

    companion object {
        /**
         * 批改入口，结果会添加到历史记录
         */
        fun start(
            context: Context,
            singleMode: Boolean,
            questPaths: ArrayList<String>,
        ) {
            context.startActivity(Intent(context, CorrectQuestActivity::class.java).apply {
                putExtra("EXTRA_SINGLE_MODE", singleMode)
                putExtra("EXTRA_QUEST_PATHS", questPaths)
                putExtra("EXTRA_ADD_HISTORY", true)
            })
        }

        /**
         * 历史记录回显
         */
        fun start(context: Context, req: String, resp: String) {
            try {
                val obj = JSONObject(req)
                // optBoolean gives false when the key is missing.
                val singleMode = obj.optBoolean("singleMode")
                // This key matches the one onDestroy writes, so a saved request can be reopened
                // here. A missing array leaves questPaths empty, and onCreate then shows a toast
                // and finishes.
                val array = obj.optJSONArray("questImageUrls")
                val questPaths = ArrayList<String>()
                if (array != null) {
                    for (i in 0 until array.length()) {
                        questPaths.add(array.getString(i))
                    }
                }
                val correctDataList: ArrayList<ArrayList<CorrectQuestVO>>? = GsonUtils.fromJson(
                    resp,
                    object : TypeToken<ArrayList<ArrayList<CorrectQuestVO>>>() {}.type
                )
                context.startActivity(Intent(context, CorrectQuestActivity::class.java).apply {
                    putExtra("EXTRA_SINGLE_MODE", singleMode)
                    putExtra("EXTRA_QUEST_PATHS", questPaths)
                    putExtra("EXTRA_CORRECT_DATA", correctDataList)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun startDemo(context: Context) {
            val correctQuestList: ArrayList<CorrectQuestVO> =
                GsonUtils.fromJson(
                    IO.readAsString(context.assets.open("demo_correct.json")),
                    object : TypeToken<List<CorrectQuestVO>>() {}.type
                )
            context.startActivity(Intent(context, CorrectQuestActivity::class.java).apply {
                putExtra(
                    "EXTRA_QUEST_PATHS",
                    arrayListOf("android.resource://${context.packageName}/2131231143")
                )
                putExtra("EXTRA_CORRECT_DATA", arrayListOf(correctQuestList))
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BusinessCorrectquestActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This check must come before anything indexes questPaths. The early return stops the
        // listeners and the first fragment from being set up.
        if (questPaths.isEmpty()) {
            ToastUtils.showLong("图片不能为空")
            finish()
            return
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.btnSwitchPage.setOnClickListener {
            SwitchCorrectPageDialog.newInstance(questPaths, selectedPosition).also {
                it.onQuestPageCall = { index -> showCorrectFragment(index) }
            }.show(supportFragmentManager, "SwitchQuestPageDialog")
        }

        // Opens the first page, so the label reads "1/N" before the button's visibility is set.
        showCorrectFragment(0)
        binding.btnSwitchPage.isVisible =!singleMode
    }


    /**
     * 展示题目批改页面
     */
    private fun showCorrectFragment(position: Int) {
        selectedPosition = position
        // For example, position 1 of 3 paths gives "2/3".
        binding.btnSwitchPage.text = "${position + 1}/${questPaths.size}"
        // Walks every index so that only the chosen page is shown. A page is hidden only if its
        // fragment is already cached.
        questPaths.forEachIndexed { index, string ->
            if (index == position) {
                addOrShowFragment(
                    R.id.fragment_container,
                    getCorrectFragment(position)
                )
            } else {
                hideCorrectFragment(index)
            }
        }
    }

    private fun hideCorrectFragment(position: Int) {
        questFragmentMap[position]?.let { hideFragment(it) }
    }

    private fun getCorrectFragment(position: Int): CorrectQuestFragment {
        // getOrNull gives null when there is no result data or the list is shorter than the paths.
        // For example, 3 paths with 2 result lists give page 2 no result.
        return questFragmentMap[position] ?: CorrectQuestFragment.newInstance(
            position,
            questPaths[position],
            correctResultList?.getOrNull(position)
        ).also { questFragmentMap[position] = it }
    }

    override fun onDestroy() {
        // Saves only with history enabled. With the getter's default of one list per path, sizes
        // match, and empty inner lists pass the all checks. So 2 paths with [[],[]] are saved,
        // while an inner list holding a null entry blocks saving.
        if (isAddHistory && (historyData?.size != questPaths.size || historyData?.all { it != null && it.all { it != null } } == true)) {
            GlobalScope.launch2 {
                // Each path is uploaded in order, and the returned URLs go into the request under
                // questImageUrls, with the first one also under questImagePath. This is the same
                // request shape that start(context, req, resp) parses, paired with historyData as
                // the response JSON.
                val questImageUrls = questPaths.map { HomeworkData.fileUpload(it) }
                val req = JSONObject().apply {
                    put("singleMode", singleMode)
                    put("questImagePath", questImageUrls.firstOrNull() ?: "")
                    put("questImageUrls", JSONArray(questImageUrls))
                }
                HomeworkData.addRecord(
                    FuncType.toHistoryType(-3),
                    "作业批改V2",
                    req.toString(),
                    GsonUtils.toJson(historyData)
                )
            }.catch_ { }
        }
        super.onDestroy()
    }
}
