/*
 * Lets the user edit composition text passed in through the EXTRA_CONTENT extra and shows a live
 * character count. On submit it sends the trimmed text to HomeworkData.correctEnglishComposition
 * in a coroutine tied to the activity's lifecycle. On success it returns the submitted text and
 * the correction result to the caller with RESULT_OK under EXTRA_CONTENT and EXTRA_CORRECT_RESULT,
 * then finishes. Callers build the launching intent with createIntent.
 */
package com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.base.BaseActivity
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.BusinessCorrectenglishcompositionEditCompositionBinding
import com.dorrevex.homeworkmaster.ktx.launch2

class EditEnglishCompositionActivity : BaseActivity() {

    /**
     * Read once, on first access. A missing extra becomes an empty string, so the editor starts
     * blank.
     */
    private val content by lazy {
        intent.getStringExtra("EXTRA_CONTENT") ?: ""
    }

    private lateinit var binding: BusinessCorrectenglishcompositionEditCompositionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BusinessCorrectenglishcompositionEditCompositionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.etContent.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts every char of the raw text, including spaces and line breaks, so it can
                // differ from the trimmed length that is submitted.
                binding.tvLetterCount.text = "共${s?.length?:0}个字"
            }

        })

        // Set after the watcher is attached so the count label also reflects the initial content.
        binding.etContent.setText(content)

        binding.btnRecorrect.setOnClickListener {
            // Shadows the lazy field, so the current editor text is what gets submitted. Trimming
            // makes input that is only whitespace count as empty.
            val content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.show("请输入内容")
                return@setOnClickListener
            }

            lifecycleScope.launch2 {
                showLoading()

                // Suspends until the correction returns. If it throws, setResult and finish are
                // not reached, so the screen stays open and catch_ shows the error message.
                val bean = HomeworkData.correctEnglishComposition(content)

                val intent = Intent().apply {
                    putExtra("EXTRA_CONTENT", content)
                    putExtra("EXTRA_CORRECT_RESULT", bean)
                }
                setResult(Activity.RESULT_OK, intent)
                ToastUtils.show("批改成功")
                finish()
            }.catch_ {
                ToastUtils.show(it.message)
            }.finally_ {
                hideLoading()
            }


        }
    }

    companion object {
        /**
         * @param content 答案内容
         */
        fun createIntent(context: Context, content: String) =
            Intent(context, EditEnglishCompositionActivity::class.java).apply {
                // Same key the lazy content field reads back.
                putExtra("EXTRA_CONTENT", content)
            }
    }


}
