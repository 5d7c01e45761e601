/*
 * Converts numbers between dp or sp and pixels through ConvertUtils, giving Int results with Float
 * variants, plus JvmName-tagged helpers for Java callers.
 */
package com.dorrevex.homeworkmaster.ktx

import com.blankj.utilcode.util.ConvertUtils

val Number.dp: Int
    get() = ConvertUtils.dp2px(this.toFloat())

val Number.toDp: Int
    get() = ConvertUtils.px2dp(this.toFloat())

val Number.dpF: Float
    get() = ConvertUtils.dp2px(this.toFloat()).toFloat()

val Number.sp: Int
    get() = ConvertUtils.sp2px(this.toFloat())

val Number.toSp: Int
    get() = ConvertUtils.px2sp(this.toFloat())

val Number.spF: Float
    get() = ConvertUtils.sp2px(this.toFloat()).toFloat()

@JvmName("dpOf")
fun Number.getDp(): Int = dp

@JvmName("dpFOf")
fun getDpF(value: Number): Float = value.dpF

@JvmName("dpOfValue")
fun getDp(value: Number): Int = value.dp
