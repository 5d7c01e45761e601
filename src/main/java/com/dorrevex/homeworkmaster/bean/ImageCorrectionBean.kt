package com.dorrevex.homeworkmaster.bean

/**
 * 图片批改结果数据类
 */
data class ImageCorrectionBean(
    // 结果图片 Base64 数据
    val resultImageBase64: String
)
