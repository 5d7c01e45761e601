package com.dorrevex.homeworkmaster.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

/**
 * 图片裁剪、旋转
 */
object BitmapUtilKt {

    /**
     * 按图片像素坐标的矩形裁剪，再按角度旋转
     * @param rect 裁剪区域（超出图片的部分截掉）
     * @param angle 裁剪后顺时针旋转的角度，0 不旋转
     */
    fun cropBitmap(bitmap: Bitmap, rect: RectF, angle: Float): Bitmap {
        val cropRect = Rect()
        rect.round(cropRect)
        if (!cropRect.intersect(0, 0, bitmap.width, bitmap.height) || cropRect.isEmpty) {
            return rotationBitmap(bitmap, angle)
        }
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            bitmap,
            cropRect.left,
            cropRect.top,
            cropRect.width(),
            cropRect.height(),
            matrix,
            true
        )
    }

    /**
     * 旋转图片，返回新图片
     * @param angle 顺时针旋转的角度
     */
    fun rotationBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
