/*
 * Turns an NV21 camera preview frame into a Bitmap by JPEG-encoding the whole frame at quality 100
 * through YuvImage and decoding the result.
 */
package com.dorrevex.homeworkmaster.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * 相机预览帧（NV21）转 Bitmap
     *
     * @param data   预览帧数据
     * @param width  预览宽度
     * @param height 预览高度
     */
    public static Bitmap getBitmapFromByte(byte[] data, int width, int height) {
        // data must hold at least width*height*3/2 bytes, the NV21 frame size. The null strides
        // let YuvImage derive them from the width.
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, baos);
        byte[] jpeg = baos.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
