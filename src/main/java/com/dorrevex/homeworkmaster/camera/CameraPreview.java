/*
 * Plain SurfaceView subclass with the two constructors needed for creation in code and by XML
 * inflation; it adds no behaviour of its own.
 */
package com.dorrevex.homeworkmaster.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 相机预览画面（相机实例见 {@link CameraUtils#getCamera()}）
 */
public class CameraPreview extends SurfaceView {

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
