/*
 * Runs the English composition correction screen. It rejects an empty image list, shows a loading
 * fragment that produces a correction, then swaps in a result fragment once onCorrectSuccess is
 * called. The three launchers pick the mode through intent extras: a fresh correction that saves a
 * history record, a view of a saved result, or a bundled demo. onDestroy uses correctData with
 * historySaved to save the record at most once, even when the device turns.
 */
package com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.R
import com.dorrevex.homeworkmaster.base.BaseActivity
import com.dorrevex.homeworkmaster.bean.CorrectBean
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectenglishcompositionActivityBinding
import com.dorrevex.homeworkmaster.ktx.addOrShowFragment
import com.dorrevex.homeworkmaster.ktx.hideFragment
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.FuncType
import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.utils.IO
import kotlinx.coroutines.GlobalScope

class CorrectEnglishCompositionActivity : BaseActivity() {
    /**
     * Mirrors isAddHistory, so it is true only for screens opened through the first start method.
     */
    val isReqCorrect: Boolean get() = isAddHistory
    private val fromHistory by lazy { intent.getBooleanExtra("EXTRA_FROM_HISTORY", false) }
    private val questPaths by lazy { intent.getSerializableExtra("EXTRA_QUEST_PATHS") as ArrayList<String> }
    /**
     * Non-null for the history and demo launchers; the loading fragment then uses it in place of a
     * network correction.
     */
    private val demo by lazy { intent.getParcelableExtra<CorrectBean>("EXTRA_DEMO") }
    private val isAddHistory by lazy { intent.getBooleanExtra("EXTRA_ADD_HISTORY", false) }
    private val loadingFragment by lazy { CorrectEnglishLoadingFragment.newInstance(questPaths, demo) }
    /**
     * Set only by onCorrectSuccess; it stays null if loading fails or the screen closes first, and
     * that stops the history save.
     */
    var correctData: CorrectBean? = null
    /** True when the screen this one replaced (the device turned) has saved the record already. */
    private var historySaved = false
    private lateinit var binding: BusinessCorrectenglishcompositionActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= BusinessCorrectenglishcompositionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        historySaved = savedInstanceState?.getBoolean("historySaved") == true
        // An empty list leaves nothing to show or upload, so the screen closes before any fragment
        // is added.
        if(questPaths.isEmpty()){
            ToastUtils.showLong("图片不能为空")
            finish()
            return
        }
        addOrShowFragment(R.id.fragment_container, loadingFragment)
    }

    /**
     * Called by the loading fragment with either the demo result or the server's correction; the
     * loading fragment is hidden rather than removed.
     */
    fun onCorrectSuccess(correct: CorrectBean) {
        correctData = correct
        hideFragment(loadingFragment)
        addOrShowFragment(R.id.fragment_container, CorrectEnglishResultFragment.newInstance(questPaths, correct, fromHistory))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onDestroy saves the record right after a configuration change, so the new screen does not.
        outState.putBoolean("historySaved", historySaved || isChangingConfigurations && correctData != null)
    }

    override fun onDestroy() {
        // A record is saved only for a fresh correction that produced a result, and only once when
        // the screen is recreated. Demo and history views skip this.
        if (!historySaved && isAddHistory && correctData != null) {
            // GlobalScope lets the uploads and the record request keep running after this screen
            // is gone. The images are uploaded again here, and the record stores their server URLs
            // and the result, both as JSON.
            GlobalScope.launch2 {
                val serverUrls = questPaths.map { HomeworkData.fileUpload(it) }
                HomeworkData.addRecord(FuncType.toHistoryType(3), "英语作文批改V2",
                        GsonUtils.toJson(serverUrls), GsonUtils.toJson(correctData))
            }.catch_ {
                // failures while saving the history record are ignored
            }
        }
        super.onDestroy()
    }

    companion object {
        /**
         * For a fresh correction. Only this launcher sets EXTRA_ADD_HISTORY, so only it can save a
         * record.
         */
        fun start(context: Context, questPaths: ArrayList<String>) {
            context.startActivity(Intent(context, CorrectEnglishCompositionActivity::class.java)
                    .putExtra("EXTRA_QUEST_PATHS", questPaths)
                    .putExtra("EXTRA_ADD_HISTORY", true))
        }

        /**
         * Reopens a saved result: the given data skips the network request, EXTRA_FROM_HISTORY
         * goes to the result fragment, and no record is saved.
         */
        fun start(context: Context, questPaths: ArrayList<String>, data: CorrectBean) {
            context.startActivity(Intent(context, CorrectEnglishCompositionActivity::class.java)
                    .putExtra("EXTRA_QUEST_PATHS", questPaths)
                    .putExtra("EXTRA_DEMO", data)
                    .putExtra("EXTRA_FROM_HISTORY", true))
        }

        fun startDemo(context: Context) {
            val json = IO.readAsString(context.assets.open("correct_english_paasc.json"))
            val adapter = MoshiUtils.instance.adapter(CorrectBean::class.java).lenient()
            // A parse error is printed and becomes null, so the !! below still throws, as a
            // NullPointerException.
            val demo = try {
                adapter.fromJson(json)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }!!
            // The demo uses a bundled drawable's resource URI as its only image and sets neither
            // the history flag nor the add-history flag.
            context.startActivity(Intent(context, CorrectEnglishCompositionActivity::class.java)
                    .putExtra("EXTRA_QUEST_PATHS", arrayListOf("android.resource://" + context.packageName + "/" + R.drawable.ic_correct_english_quest_demo))
                    .putExtra("EXTRA_DEMO", demo))
        }
    }
}
