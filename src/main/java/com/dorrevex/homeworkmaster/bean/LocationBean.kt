package com.dorrevex.homeworkmaster.bean

import android.graphics.Point
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 文本段落定位
 */
@Parcelize
data class LocationBean(
    // 图片的顺序
    val page: Int = 0,
    // 段落区域，每个区域由若干点组成
    val location: List<List<Point>> = emptyList()
): Parcelable
