/*
 * Listens to the accelerometer from construction until unregisterSensor and turns the stronger
 * gravity axis into one of four quarter-turns. onSensorChanged picks the target angle and calls
 * rotateViews only when it differs from curRotation. rotateViews takes the shortest turn and
 * animates every registered view by that delta. targetRotations keeps each view's animation end
 * value, so a new turn starts from where the previous one is heading rather than from a
 * mid-animation angle.
 */
package com.dorrevex.homeworkmaster.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 界面固定竖屏时，根据重力感应旋转提示等控件，使文字始终朝上
 */
public class RotateSensorUtil implements SensorEventListener {

    private final SensorManager sensorManager;
    private final List<View> views = new ArrayList<>();
    /**
     * 每个控件上一次动画的目标角度
     */
    private final Map<View, Float> targetRotations = new HashMap<>();
    /**
     * 当前控件的旋转角度（0、90、180、270 之一，方向与 View#setRotation 一致）
     */
    private int curRotation = 0;

    public RotateSensorUtil(Context context, List<View> views) {
        // The views are copied, so later changes to the caller's list have no effect.
        this.views.addAll(views);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing is registered and the views keep their rotation.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        int rotation;
        // 重力主要落在哪个轴上，手机就朝哪个方向放置
        if (Math.abs(x) > Math.abs(y)) {
            // 横屏：向左横放时 x > 0，文字需要顺时针转 90 度
            rotation = x > 0 ? 90 : 270;
        } else {
            // Upright portrait gives y > 0, which leaves the text unrotated; upside down gives
            // 180.
            rotation = y > 0 ? 0 : 180;
        }
        if (rotation != curRotation) {
            rotateViews(rotation);
        }
    }

    private void rotateViews(int rotation) {
        // 走最短的方向转过去
        int delta = rotation - curRotation;
        // Example: going from 270 to 0 gives -270, which is adjusted to 90, so the views turn a
        // quarter clockwise instead of three quarters back.
        if (delta > 180) delta -= 360;
        if (delta < -180) delta += 360;
        curRotation = rotation;
        for (View view : views) {
            Float last = targetRotations.get(view);
            // Targets are not wrapped, so after repeated turns in one direction they can pass 360,
            // which looks the same as the wrapped angle.
            float target = (last != null ? last : view.getRotation()) + delta;
            targetRotations.put(view, target);
            view.animate().rotation(target).setDuration(200).start();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 界面销毁时注销重力感应
     */
    public void unregisterSensor() {
        // After this no more events arrive, and the views stay at their last angle.
        sensorManager.unregisterListener(this);
    }
}
