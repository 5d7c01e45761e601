/*
 * Static helpers that turn camera or gallery images into the bitmaps the app works with: rotating,
 * cropping, saving as JPEG to shared storage, app directories or the system gallery, and drawing
 * QR codes. The three public crop overloads all end in the private cropBitmap(Bitmap, Rect), which
 * clips the rectangle to the image and falls back to the input bitmap when nothing is left. The
 * file-path crop first turns the image upright using the EXIF angle from readPictureDegree.
 * Bitmaps made by rotaingImageView stay in the shared sImages list until clearImages empties it,
 * and both methods take the list's lock.
 */
package com.dorrevex.homeworkmaster.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.dorrevex.homeworkmaster.AppDir;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BitmapUtils {

    /**
     * 旋转等操作生成的中间图片，界面销毁时通过 clearImages 释放
     */
    private static final List<Bitmap> sImages = new ArrayList<>();

    /**
     * 旋转图片
     *
     * @param angle  旋转角度（顺时针）
     * @param bitmap 原图
     * @return 旋转后的新图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The output is sized to the rotated bounds, so 90 or 270 degrees swap width and height,
        // and other angles enlarge the canvas; filter=true smooths the resampled pixels.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // This lock pairs with the one in clearImages, so an add and a clear never interleave on
        // the shared static list.
        synchronized (sImages) {
            sImages.add(resizedBitmap);
        }
        return resizedBitmap;
    }

    /**
     * 释放 BitmapUtils 持有的图片
     */
    public static void clearImages() {
        synchronized (sImages) {
            sImages.clear();
        }
    }

    /**
     * 按若干点（如题目区域的四个角）围成的外接矩形裁剪图片，超出图片的部分会被截掉
     */
    public static Bitmap cropBitmap(Bitmap bitmap, List<Point> points) {
        // Starting from the extreme int values lets the first point set all four edges. With an
        // empty list the rect stays inverted (left > right), intersect fails and the original
        // bitmap comes back.
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Point point : points) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        // Example: points (10,20), (110,25), (105,200), (5,190) give Rect(5,20,110,200). Right and
        // bottom are exclusive as in Rect, so the crop is 105x180.
        return cropBitmap(bitmap, new Rect(left, top, right, bottom));
    }

    /**
     * 按视图中的区域裁剪图片：srcRect 是整张图片显示的区域，desRect 是其中需要裁剪的区域（同一坐标系）
     */
    public static Bitmap cropBitmap(Bitmap bitmap, Rect srcRect, Rect desRect) {
        // The scale maps view pixels to bitmap pixels: a 1000-px-wide bitmap shown in a
        // 500-px-wide srcRect gives scaleX 2.
        float scaleX = bitmap.getWidth() * 1f / srcRect.width();
        float scaleY = bitmap.getHeight() * 1f / srcRect.height();
        // desRect is first made relative to srcRect's origin and then scaled. For example, srcRect
        // left 100, desRect left 150 and scaleX 2 give bitmap x 100.
        Rect rect = new Rect(
                Math.round((desRect.left - srcRect.left) * scaleX),
                Math.round((desRect.top - srcRect.top) * scaleY),
                Math.round((desRect.right - srcRect.left) * scaleX),
                Math.round((desRect.bottom - srcRect.top) * scaleY));
        return cropBitmap(bitmap, rect);
    }

    /**
     * 读取图片文件（按 EXIF 方向摆正）并按图片像素坐标裁剪，rectF 为 null 时返回整张图片
     */
    public static Bitmap cropBitmap(String path, RectF rectF) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null when the path is missing or is not a decodable image.
        if (bitmap == null) {
            return null;
        }
        // The EXIF rotation is applied before cropping, so rectF is read in the coordinates of the
        // upright image, not of the stored pixels.
        int degree = readPictureDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (rectF == null) {
            return bitmap;
        }
        Rect rect = new Rect();
        // Each edge is rounded to the nearest integer.
        rectF.round(rect);
        return cropBitmap(bitmap, rect);
    }

    /**
     * 裁剪区域限制在图片范围内，区域为空时返回原图
     */
    private static Bitmap cropBitmap(Bitmap bitmap, Rect rect) {
        // intersect tests overlap and also clips rect in place to the bitmap. For example,
        // (-10,0,50,40) on a 30x30 bitmap becomes (0,0,30,30). isEmpty catches rects that were
        // inverted to begin with, which intersect can still accept, such as (50,0,40,30).
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || rect.isEmpty()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * 读取图片的 EXIF 旋转角度
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // The result is 0, 90, 180 or 270 from the orientation tag. A file whose EXIF can't be
            // read counts as 0, so the image is used as decoded.
            return exifInterface.getRotationDegrees();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 保存图片到 SD 卡 dorrevex 目录下（文件名为当前毫秒数）
     *
     * @return 图片路径
     */
    public static String saveBitmap(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), "dorrevex");
        return saveBitmap2(bitmap, new File(folder, System.currentTimeMillis() + ".jpg"));
    }

    /**
     * 保存图片到应用的临时目录
     *
     * @return 图片路径
     */
    public static String saveBitmap2(Bitmap bitmap) {
        return saveBitmap2(bitmap, new File(AppDir.getInstance().getTempDir(), UUID.randomUUID() + ".jpg"));
    }

    /**
     * 保存图片到应用的缓存目录
     *
     * @return 图片路径
     */
    public static String saveBitmapToCache(Bitmap bitmap) {
        return saveBitmap2(bitmap, new File(AppDir.getInstance().getCacheDir("image"), UUID.randomUUID() + ".jpg"));
    }

    /**
     * 以 JPEG 格式保存图片到指定文件（目录不存在时创建），写入失败时仍返回该路径
     *
     * @return 图片路径
     */
    public static String saveBitmap2(Bitmap bitmap, File file) {
        AppDir.createNewFile(file);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // The JPEG is written at quality 90 straight into the stream, which is flushed before
            // try-with-resources closes it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android Q, so on older versions the column is left
            // out.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // A null Uri means no row was created, so nothing is written and failure is shown.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            // Quality 100 is used here, unlike the 90 used for files in app directories.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 生成二维码
     *
     * @param content 二维码内容
     * @param width   宽（像素）
     * @param height  高（像素）
     * @return 二维码图片，生成失败时为 null
     */
    public static Bitmap createQRCode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII content such as Chinese be encoded. A margin of 1 keeps a
        // one-module quiet zone instead of the larger default.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The buffer is row-major, so pixel (x, y) is at y*width+x; for example, (3,2) in a
            // 100-wide image is index 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
