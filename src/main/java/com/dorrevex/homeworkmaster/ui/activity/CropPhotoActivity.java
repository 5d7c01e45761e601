/*
 * Lets the user crop and rotate a photo, then sends the cropped result to the screen chosen by the
 * int "from" extra. onCreate loads the image at the "path" extra into the crop view with Glide and
 * keeps it in the bitmap field for rotation; the button label depends on from. On tap, the crop is
 * saved to a file whose path goes into the path field. For from 0 to 3 and -1, a correcting or
 * answer screen opens with that path. For 4 to 7, the file is uploaded for text recognition and a
 * lookup screen opens with the recognized text. Any other from value does nothing on tap.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.OcrEntity;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;
import com.dorrevex.homeworkmaster.widget.StickerView;
import com.dorrevex.homeworkmaster.widget.cropper.CropImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CropPhotoActivity extends BaseActivity {

    /**
     * Chooses both the button label and the destination on tap; it is 0 when the extra is missing,
     * which leads to CorrectArticleActivity.
     */
    private int from;
    /**
     * Read only to be forwarded to AnswerActivity when from is -1.
     */
    private int type;

    private CropImageView ivPhoto;
    private ImageView ivClose;
    private TextView tvSearch;
    private ImageView ivRotate;
    private TextView tvScan;
    private ImageView ivPage;

    private int angel;
    /**
     * The image as Glide loaded it; it is null until the load completes, and rotation always
     * starts from it.
     */
    Bitmap bitmap;


    /**
     * Path of the saved crop, written on each button tap and read by the four upload methods.
     */
    private String path;

    private RelativeLayout rlRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);

        ivPhoto = findViewById(R.id.iv_photo);

        ivPhoto = findViewById(R.id.iv_photo);
        ivClose = findViewById(R.id.iv_close);
        tvSearch = findViewById(R.id.tv_search);
        ivRotate = findViewById(R.id.iv_rotate);
        tvScan = findViewById(R.id.tv_scan);
        ivPage = findViewById(R.id.iv_page);

        type = getIntent().getIntExtra("type", 0);
        this.from = getIntent().getIntExtra("from", 0);

        Glide.with(this).asBitmap()
                .load(getIntent().getStringExtra("path"))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Kept so that rotation can redraw from the unrotated original instead of
                        // from the view's current image.
                        bitmap = resource;
                        ivPhoto.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        ivPage.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.VISIBLE);

        // Values 4 to 7 get the lookup label and everything else the correcting label. For
        // example, from = -1 first falls to the default label here and then has it replaced by the
        // check below.
        switch (from) {
            case 4:
            case 5:
            case 6:
            case 7:
                tvSearch.setText("立即查询");
                break;
            default:
                tvSearch.setText("立即批改");
                break;
        }

        if (from == -1) {
            tvSearch.setText("立即查题");
        }


        ivRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The angle keeps growing with each tap (90, 180, 270, 360, ...), and it is always
                // passed with the original bitmap, so turns never stack on an already rotated
                // image.
                angel += 90;
                ivPhoto.setImageBitmap(BitmapUtils.rotaingImageView(angel, bitmap));
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crops from what the view shows now, so any rotation is included. The file must
                // be written before the upload methods run, because they read the path field.
                path = BitmapUtils.saveBitmap(ivPhoto.getCroppedImage());
                //if from = 5 xinhua ;if = 6 chengyu
                switch (from) {
                    case 0:
                        startActivity(new Intent(CropPhotoActivity.this, CorrectArticleActivity.class)
                                .putExtra("path", path));
                        finish();
                        break;
                    case 1:
                        startActivity(new Intent(CropPhotoActivity.this, CorrectPinyinActivity.class)
                                .putExtra("path", path));
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(CropPhotoActivity.this, CorrectMathActivity.class)
                                .putExtra("path", path));
                        finish();
                        break;
                    case 3:
                        startActivity(new Intent(CropPhotoActivity.this, CorrectEnglishArticleActivity.class)
                                .putExtra("path", path));
                        finish();
                        break;
                    case 4:
                        currencyDistinguish();
                        break;
                    case 5:
                        currencyDistinguish2();
                        break;
                    case 6:
                        currencyDistinguish3();
                        break;
                    case -1:
                        // Only this branch also forwards type.
                        startActivity(new Intent(CropPhotoActivity.this, AnswerActivity.class)
                                .putExtra("path", path)
                                .putExtra("type", type));
                        finish();
                        break;
                    case 7:
                        currencyDistinguish4();
                        break;
                }

            }
        });

    }

    /**
     * Builds a 300x300 black square at alpha 125 of 255, about half opaque, as a sticker bitmap.
     * It sizes the sticker to the photo view's measured size and adds it to rlRoot with
     * match-parent size. It then shifts the sticker by half the bitmap's size, so at the default
     * size it moves 150 px right and down from its reported position.
     */
    private void addDelogoView() {
        StickerView mCurrentView = new StickerView(this);
        mCurrentView.setIsInDelogo(true);

        int default_size = 300;
        // 生成打码用的半透明遮罩图片
        Bitmap bitmap = Bitmap.createBitmap(default_size, default_size, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmap);
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setAlpha(125);
        mCanvas.drawRect(0, 0, default_size, default_size, mPaint);
        mCurrentView.setParentSize(ivPhoto.getMeasuredWidth(), ivPhoto.getMeasuredHeight());
        mCurrentView.setBitmap(bitmap);
        mCurrentView.setGif(false);

        // All five callbacks are empty, so delete, edit, top, copy and click on the sticker
        // trigger nothing here.
        mCurrentView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {

            }

            @Override
            public void onEdit(StickerView stickerView) {

            }

            @Override
            public void onTop(StickerView stickerView) {

            }

            @Override
            public void onCopy(StickerView stickerView) {

            }

            @Override
            public void onClick(StickerView stickerView) {

            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlRoot.addView(mCurrentView, lp);
        mCurrentView.setX(mCurrentView.getPosX() + mCurrentView.getBitmap().getWidth() / 2);
        mCurrentView.setY(mCurrentView.getPosY() + mCurrentView.getBitmap().getHeight() / 2);
    }


    /**
     * Uploads the saved crop as multipart field "file" together with the channel. The untyped
     * reply is parsed as an OcrEntity through a JSON round trip, and DictionaryActivity opens with
     * the recognized text and ocr set to true. The three methods below repeat these steps and
     * differ only in the screen they open.
     */
    private void currencyDistinguish() {

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        dealHttp(apiService.currencyDistinguish(channel, body), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                OcrEntity ocrEntity = GsonUtils.fromJson(GsonUtils.toJson(data), OcrEntity.class);
                startActivity(new Intent(CropPhotoActivity.this, DictionaryActivity.class)
                        .putExtra("result", ocrEntity.getResult())
                        .putExtra("ocr", true)
                );
                // The activity finishes only after success, so a failed upload leaves the crop
                // screen open, and another tap saves and uploads again.
                finish();
            }

            @Override
            public void onFail(String throwable) {

            }
        });
    }

    /**
     * Same upload and parse as currencyDistinguish, used for from = 5; the result opens
     * XHDictionaryActivity.
     */
    private void currencyDistinguish2() {

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        dealHttp(apiService.currencyDistinguish(channel, body), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                OcrEntity ocrEntity = GsonUtils.fromJson(GsonUtils.toJson(data), OcrEntity.class);
                startActivity(new Intent(CropPhotoActivity.this, XHDictionaryActivity.class)
                        .putExtra("result", ocrEntity.getResult())
                        .putExtra("ocr", true)
                );
                finish();
            }

            @Override
            public void onFail(String throwable) {

            }
        });
    }

    /**
     * Same upload and parse, used for from = 6; the result opens IdiomActivity.
     */
    private void currencyDistinguish3() {

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        dealHttp(apiService.currencyDistinguish(channel, body), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                OcrEntity ocrEntity = GsonUtils.fromJson(GsonUtils.toJson(data), OcrEntity.class);
                startActivity(new Intent(CropPhotoActivity.this, IdiomActivity.class)
                        .putExtra("result", ocrEntity.getResult())
                        .putExtra("ocr", true)
                );
                finish();
            }

            @Override
            public void onFail(String throwable) {

            }
        });
    }


    /**
     * Same upload and parse, used for from = 7; the result opens TranslateActivity.
     */
    private void currencyDistinguish4() {

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        dealHttp(apiService.currencyDistinguish(channel, body), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                OcrEntity ocrEntity = GsonUtils.fromJson(GsonUtils.toJson(data), OcrEntity.class);
                startActivity(new Intent(CropPhotoActivity.this, TranslateActivity.class)
                        .putExtra("result", ocrEntity.getResult())
                        .putExtra("ocr", true)
                        .putExtra("title", "英语词典")
                );
                finish();
            }

            @Override
            public void onFail(String throwable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapUtils.clearImages();
    }
}
