/*
 * Stores user state through SPUtils: user id, VIP flag, real-name flag, identify number and
 * per-feature first-open flags. Every getter reads storage on each access, so a value written
 * anywhere is seen on the next read.
 */
package com.dorrevex.homeworkmaster.data.local

import com.blankj.utilcode.util.SPUtils

object HomeworkLocalData {

    var userId: Int
        get() = SPUtils.getInstance().getInt("userId", 0)
        set(userId) {
            SPUtils.getInstance().put("userId", userId)
        }


    var isVip: Boolean
        get() = SPUtils.getInstance().getBoolean("isVip", false)
        set(isVip) {
            SPUtils.getInstance().put("isVip", isVip)
        }

    //是否需要实名认证
    fun isNeedRealName(): Boolean {
        // Only the exact string "1" counts as needing it; the empty default gives false.
        return SPUtils.getInstance().getString("isRealName", "")=="1"
    }

    //是否需要实名认证
    fun setNeedRealName(needRealName : String) {
        return SPUtils.getInstance().put("isRealName", needRealName)
    }

    var identifyNum: String?
        get() = SPUtils.getInstance().getString("identifyNum", "")
        set(identifyNum) {
            SPUtils.getInstance().put("identifyNum", identifyNum)
        }

    fun isFirstOpen(funcType: Int): Boolean {
        // The key is "isFirstOpen" plus the number, e.g. "isFirstOpen3"; an unset key returns
        // true.
        return SPUtils.getInstance().getBoolean("isFirstOpen" + funcType, true)
    }

    fun setFirstOpen(funcType: Int,isFirstOpen :Boolean) {
        SPUtils.getInstance().put("isFirstOpen" + funcType,isFirstOpen)
    }
}
