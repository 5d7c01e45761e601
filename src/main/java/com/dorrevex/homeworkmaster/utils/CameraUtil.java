/*
 * A lazily created singleton that rotates a captured photo by the camera sensor's clockwise
 * mounting angle and mirrors front-camera shots, so the picture matches the portrait orientation
 * of the screen.
 */
package com.dorrevex.homeworkmaster.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

public class CameraUtil {

    private static CameraUtil sInstance;

    public static CameraUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CameraUtil();
        }
        return sInstance;
    }

    private CameraUtil() {
    }

    /**
     * 按摄像头的安装角度旋转拍到的图片，使其与竖屏方向一致
     *
     * @param id     摄像头 id（0 后置）
     * @param bitmap 拍到的图片
     */
    public Bitmap setTakePicktrueOrientation(int id, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        Matrix matrix = new Matrix();
        // info.orientation is the angle the sensor image must be turned clockwise to look upright
        // in natural orientation.
        matrix.postRotate(info.orientation);
        // 前置摄像头是镜像的，需要再水平翻转
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The scale comes after the rotation, so the mirror flips the already upright image
            // left to right.
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
