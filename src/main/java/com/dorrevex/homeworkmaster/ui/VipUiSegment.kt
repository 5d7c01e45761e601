/*
 * Gates app features behind VIP membership and real-name identity checks for a ComponentActivity.
 * init must run first, because it sets the activity and registers the launcher that both later
 * paths use. isFuncEnable maps a caller's function code to a VIP function id. If that function is
 * not enabled, it opens the VIP center, and when that screen returns the user info is refreshed in
 * the background. For the identity-checked id it may show a dialog that uploads a name and ID
 * number and then stores the number locally.
 */
package com.dorrevex.homeworkmaster.ui

import android.content.Intent
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorrevex.homeworkmaster.GlobalExecutors
import com.dorrevex.homeworkmaster.data.HomeworkData
import com.dorrevex.homeworkmaster.data.VipData
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData
import com.dorrevex.homeworkmaster.ktx.launch2
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity
import com.dorrevex.homeworkmaster.widget.IdentityCheckDialog

class VipUiSegment {

    /**
     * This is set only by init. If identityCheckDialog or isFuncEnable is touched before init
     * runs, it throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ComponentActivity

    private lateinit var vipCenterLauncher: ActivityResultLauncher<Intent>

    /**
     * The dialog is built once, on first use, and reused after that. On success the number is
     * stored and the dialog closes. On a false result or a thrown error, the warning text is shown
     * and the dialog stays open for another try.
     */
    private val identityCheckDialog by lazy {
        IdentityCheckDialog(activity) { dialog, name, identity ->
            activity.lifecycleScope.launch2 {
                val result = HomeworkData.uploadIdentity(identity!!, name!!)
                if (result) {
                    ToastUtils.showShort("认证成功")
                    HomeworkLocalData.identifyNum = identity
                    dialog.dismiss()
                } else {
                    ToastUtils.showShort("认证失败")
                    dialog.tvWarn.visibility = View.VISIBLE
                }
            }.catch_ {
                ToastUtils.showShort("认证失败")
                dialog.tvWarn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so init
     * belongs in the activity's creation.
     */
    fun init(activity: ComponentActivity) {
        this.activity = activity

        vipCenterLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The activity result itself is ignored, and any error from the refresh is
                // swallowed. This keeps the cached VIP state as current as the last successful
                // fetch.
                GlobalExecutors.networkIO {
                    try {
                        HomeworkData.getUserInfoSync()
                    } catch (e: Exception) {

                    }
                }
            }
    }

    /**
     * For example, funcType 0 becomes id 4 and is checked with VipData.funcEnable(4). Any code not
     * listed, such as 8 or -4, returns true with no checks. Both -2 and -1 map to id 1.
     */
    fun isFuncEnable(funcType: Int): Boolean {
        val funType = when (funcType) {
            -3 -> 2
            -2, -1 -> 1
            0 -> 4
            1 -> 5
            2 -> 13
            3 -> 17
            4 -> 8
            5 -> 9
            6 -> 10
            7 -> 20
            else -> return true
        }
        val funcEnable = VipData.funcEnable(funType)
        if (!funcEnable) {
            // Returning false tells the caller not to go ahead. It must call again after the VIP
            // screen returns.
            vipCenterLauncher.launch(Intent(activity, VipCenterActivity::class.java))
            return false
        }
        // Only id 1, which comes from funcType -2 or -1, goes through the real-name check. That
        // check applies only when isNeedRealName is true.
        if (funType == 1
            && HomeworkLocalData.isNeedRealName()
        ) {
            // A null or empty stored number counts as not verified. The call returns false even if
            // verification later succeeds, so the caller has to check again.
            if (StringUtils.isEmpty(HomeworkLocalData.identifyNum)) {
                identityCheckDialog.show()
                return false
            }
        }
        return true
    }
}
