/*
 * A bottom-sheet fragment that shares one URL to a WeChat chat, the WeChat timeline, QQ, QQ Zone
 * or Douyin contacts. newDialog stores the URL in the fragment arguments, and the lazy url
 * property reads it back when a button is first tapped. onViewCreated wires each button to a share
 * call and then closes the sheet. The QQ and QQ Zone buttons share one Bundle-building path.
 * Douyin is shared through its open API after checks that the app is installed and supports
 * sharing to contacts.
 */
package com.dorrevex.homeworkmaster.ui

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.ToastUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.dorrevex.homeworkmaster.base.AppConstant
import com.dorrevex.homeworkmaster.base.MyApplication
import com.dorrevex.homeworkmaster.databinding.DialogAnswerShareBinding
import com.dorrevex.homeworkmaster.wxapi.WeChatService

class ShareDialog : BottomSheetDialogFragment() {

    companion object{
        /**
         * The URL goes into arguments instead of a constructor parameter so that it is still there
         * when the system re-creates the fragment.
         */
        fun newDialog(url: String): ShareDialog {
            val shareDialog = ShareDialog()
            val bundle = Bundle()
            bundle.putString("url", url)
            shareDialog.arguments = bundle
            return shareDialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Returning true for KEYCODE_BACK consumes both its down and up events, so Back does not
        // close the sheet. A tap outside still cancels it (next line), and so does the cancel
        // button.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    private lateinit var binding: DialogAnswerShareBinding

    /**
     * This falls back to an empty string when there are no arguments or no "url" key. The value is
     * read once and then cached.
     */
    private val url by lazy {
        arguments.let {
            it?.getString("url")
        } ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DialogAnswerShareBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.banner.visibility = View.GONE

        binding.tvCancel.setOnClickListener {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw
            // if the host's state has already been saved, for example while the share target app
            // is coming to the front.
            dismissAllowingStateLoss()
        }

        binding.tvWxShare.setOnClickListener {
            // "Session" is used here and "Timeline" for the circle button. Otherwise the two
            // WeChat paths are the same.
            WeChatService.GetInstance().openWeChatShare(url, "Session")
            dismissAllowingStateLoss()
        }

        binding.tvQqShare.setOnClickListener {
            // Type 1 selects QQ chat. Any other value, here 2 from the QQ Zone button, takes the
            // Qzone branch.
            shareToQQ(1, url)
            dismissAllowingStateLoss()
        }

        binding.tvShareDouyin.setOnClickListener {
            shareToDouyin(url)
            dismissAllowingStateLoss()
        }

        binding.tvShareWxCircle.setOnClickListener {
            WeChatService.GetInstance().openWeChatShare(url, "Timeline")
            dismissAllowingStateLoss()
        }

        binding.tvShareQqZone.setOnClickListener {
            shareToQQ(2, url)
            dismissAllowingStateLoss()
        }
    }


    /**
     * A new Tencent instance is created on every call. The install check runs before any share,
     * and if it fails the user sees a toast and nothing is sent. Both branches use req_type 1, a
     * fixed title and the given URL as targetUrl.
     */
    private fun shareToQQ(type: Int, url: String) {
        val params = Bundle()
        //分享类型
        params.putInt("req_type", 1)
        params.putString("title", "作业助手")
        params.putString("targetUrl", url)
        //mTencent对象
        val mTencent = Tencent.createInstance(AppConstant.QQ_KEY, requireContext())
        if (!mTencent.isQQInstalled(MyApplication.getContext())) {
            ToastUtils.showShort("请先安装QQ")
            return
        }
        //分享类型
        if (type == 1) {
            // All four listener callbacks are empty, so the result of the share is never reported
            // or acted on.
            mTencent.shareToQQ(requireActivity(), params, object : IUiListener {
                override fun onCancel() {

                }

                override fun onComplete(p0: Any?) {

                }

                override fun onError(p0: UiError?) {

                }

                override fun onWarning(p0: Int) {

                }
            })
        } else {
            //qq空间
            params.putInt("cflag", 1)
            // The Qzone branch adds cflag 1 to the same Bundle before the call.
            mTencent.shareToQzone(requireActivity(), params, object : IUiListener {
                override fun onCancel() {

                }

                override fun onComplete(p0: Any?) {

                }

                override fun onError(p0: UiError?) {

                }

                override fun onWarning(p0: Int) {

                }
            })
        }
    }

    /**
     * This is the only share method that is not private. The URL is set as the HTML object's
     * content, and the description and title are fixed. A toast is shown instead of sharing if
     * Douyin is missing or cannot share to contacts.
     */
    fun shareToDouyin(url: String) {
        val mOpenApi: DouYinOpenApi = DouYinOpenApiFactory.create(requireActivity())
        if (!mOpenApi.isAppInstalled()) {
            ToastUtils.showShort("请先安装抖音")
            return
        }
        // 创建请求结构体
        val request = ShareToContact.Request()
        // 创建web媒体对象
        val htmlObject = ContactHtmlObject()
        htmlObject.setHtml(url)
        htmlObject.discription = "作业助手"
        htmlObject.title = "作业助手"
        request.htmlObject = htmlObject
        // 判断是否支持分享到联系人功能
        val isSupportShare: Boolean = mOpenApi.isAppSupportShareToContacts()
        if (isSupportShare) {
            // 调用分享接口
            mOpenApi.shareToContacts(request)
        } else {
            ToastUtils.showShort("版本不支持")
        }
    }
}
