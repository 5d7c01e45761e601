/*
 * Shows the privacy agreement as formatted text. On creation it inflates the layout, shows a
 * loading indicator and, in a lifecycle-scoped coroutine, fetches the agreement and renders its
 * HTML content into the text view. An error toasts its message, and the finally_ handler hides the
 * loading indicator. Other screens start it through open.
 */
package com.dorrevex.homeworkmaster.ui.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.dorrevex.homeworkmaster.base.BaseActivity
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.databinding.ActivityAgreementBinding
import com.dorrevex.homeworkmaster.ktx.launch2

class AgreementActivity: BaseActivity() {
    private lateinit var binding: ActivityAgreementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shown before the fetch starts and hidden only in the finally_ handler.
        showLoading()
        lifecycleScope.launch2 {
            val bean = HomeworkData.getPrivacyAgreement()
            binding.text.setText(Html.fromHtml(bean.content))
        }.catch_ {
            ToastUtils.show(it.message)
        }.finally_ {
            hideLoading()
        }
    }

    companion object {
        /**
         * Builds an explicit intent from the given context.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, AgreementActivity::class.java))
        }
    }
}
