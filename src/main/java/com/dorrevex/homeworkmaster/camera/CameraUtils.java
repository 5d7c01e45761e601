/*
 * Keeps one shared android.hardware.Camera, opened on demand and released on request.
 */
package com.dorrevex.homeworkmaster.camera;

import android.hardware.Camera;

/**
 * 相机实例
 */
public class CameraUtils {

    private static Camera sCamera;

    /**
     * 当前相机（首次获取时打开后置摄像头）
     */
    public static Camera getCamera() {
        // Camera.open returns null when there is no back camera, so the next call tries again.
        if (sCamera == null) {
            sCamera = Camera.open();
        }
        return sCamera;
    }

    /**
     * 释放相机，下次获取时重新打开
     */
    public static void releaseCamera() {
        if (sCamera != null) {
            sCamera.release();
            sCamera = null;
        }
    }
}
