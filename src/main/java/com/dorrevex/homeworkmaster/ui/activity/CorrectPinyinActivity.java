/*
 * Shows a photographed pinyin exercise with a right or wrong icon drawn over each graded item.
 * onCreate loads the image at the "path" extra as a bitmap with Glide. Once it arrives, a JSON
 * result already in hand (the "response" extra, or the bundled asset when "from" is "example") is
 * parsed into a PinyinEntity; otherwise the file is uploaded and the returned URL is sent for
 * grading. Both routes end the same way: the three counts fill the text views, and markBitmap
 * draws the icons onto the loaded bitmap, which then replaces the displayed image.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.PinyinEntity;
import com.dorrevex.homeworkmaster.utils.Util;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CorrectPinyinActivity extends BaseActivity {

    /**
     * JSON grading result; when null or empty, the image is uploaded for grading instead.
     */
    private String response;
    private String path;

    private ImageView ivBack;
    private ImageView ivImage;
    private LinearLayout bottomSheet;

    private TextView tvTotal;
    private TextView tvRightNum;
    private TextView tvWrongNum;
    private RelativeLayout rlBottom;
    private TextView tvDayin;
    private TextView tvNext;
    private TextView tvShare;
    private ImageView ivToVip;
    private FrameLayout flAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_pinyin);
        ivBack = findViewById(R.id.iv_back);
        ivImage = findViewById(R.id.iv_image);
        bottomSheet = findViewById(R.id.bottom_sheet);

        tvTotal = findViewById(R.id.tv_total);
        tvRightNum = findViewById(R.id.tv_right_num);
        tvWrongNum = findViewById(R.id.tv_wrong_num);

        rlBottom = findViewById(R.id.rl_bottom);
        tvDayin = findViewById(R.id.tv_dayin);
        tvNext = findViewById(R.id.tv_next);
        tvShare = findViewById(R.id.tv_share);

        ivToVip = findViewById(R.id.iv_to_vip);

        flAd = findViewById(R.id.fl_ad);

        // Decoded here, before the Glide request is made, because markBitmap draws these two icons
        // and only runs after the image has arrived.
        errorBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon_wrong);
        answerBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon_right);


        // Opens the sheet in its half-expanded state rather than collapsed or fully expanded.
        BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));

        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        path = getIntent().getStringExtra("path");
        response = getIntent().getStringExtra("response");

        // "example" marks the built-in sample: its result is read from the correct_pinyin.json
        // asset and replaces any passed response, so the upload is skipped whenever the asset
        // yields text.
        String from = getIntent().getStringExtra("from");

        if (!StringUtils.isEmpty(from) && from.equals("example")){
            response = Util.loadJSONFromAsset(this,"correct_pinyin.json");
        }

        // The bitmap arrives asynchronously, so everything that needs it, grading and marking
        // included, runs inside onResourceReady.
        Glide.with(this).asBitmap()
                .load(getIntent().getStringExtra("path"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivImage.setImageBitmap(resource);

                        // An empty response means there is no result yet: the file is uploaded,
                        // and pinYinXiuGai fills in the view later.
                        if (StringUtils.isEmpty(response)) {
                            fileUpload(resource);
                        } else {
                            try {
                                PinyinEntity entity = GsonUtils.fromJson(response, PinyinEntity.class);

                                // The bottom bar stays visible only for the example; a real result
                                // hides it.
                                if (StringUtils.isEmpty(from) || !from.equals("example")){
                                    rlBottom.setVisibility(View.GONE);
                                }



                                if (entity != null) {
                                    tvTotal.setText("总共: "+entity.getTotalNum()+" 个");
                                    tvRightNum.setText("正确: "+entity.getRightNum()+"个");
                                    tvWrongNum.setText("错误: "+entity.getErrorNum()+"个");
                                    // The raw image shown above is replaced here by the marked
                                    // one; a parse failure is caught below, which leaves the
                                    // unmarked image on screen.
                                    ivImage.setImageBitmap(markBitmap(resource, entity.getData()));

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        if (HomeworkLocalData.INSTANCE.isVip()) {
            ivToVip.setVisibility(View.GONE);
        } else {
            ivToVip.setVisibility(View.VISIBLE);

        }
        ivToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CorrectPinyinActivity.this,VipCenterActivity.class));
            }
        });

    }


    /**
     * Sends the file at path as multipart field "file" under its own name; the data returned on
     * success is cast to a String URL and passed on with the same bitmap.
     */
    private void fileUpload(final Bitmap resource) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        dealHttp(apiService.fileUpload(body), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                pinYinXiuGai((String) data, resource);
            }

            @Override
            public void onFail(String throwable) {

            }
        });
    }

    /**
     * The reply arrives as an untyped Object, so it is turned back into JSON and parsed as
     * PinyinEntity; it then fills the counts and marks the bitmap exactly as onCreate does.
     */
    private void pinYinXiuGai(String url, Bitmap resource) {
        dealHttp(apiService.pinYinXiuGai(channel, url), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                PinyinEntity entity = GsonUtils.fromJson(GsonUtils.toJson(data), PinyinEntity.class);
                if (entity != null) {
                    tvTotal.setText("总共: "+entity.getTotalNum()+" 个");
                    tvRightNum.setText("正确: "+entity.getRightNum()+"个");
                    tvWrongNum.setText("错误: "+entity.getErrorNum()+"个");
                    ivImage.setImageBitmap(markBitmap(resource, entity.getData()));
                }
            }

            @Override
            public void onFail(String throwable) {

            }
        });
    }


    Bitmap errorBitmap = null;
    Bitmap answerBitmap = null;

    /**
     * Draws onto the given bitmap itself and returns that same object. Each icon's top-left corner
     * is placed at the item's third pose point (index 2), truncated to int; for example, a point
     * of (120.7, 45.2) puts the icon at (120, 45). An exception such as a missing pose or a null
     * mark is caught and printed, and the bitmap comes back with whatever icons were drawn before
     * it.
     */
    public Bitmap markBitmap(Bitmap bitmap, List<PinyinEntity.DataDTO> data) {
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            for (PinyinEntity.DataDTO dto : data) {
                // The mark is compared with the string "false", not a boolean; any other value,
                // "true" included, draws the right icon.
                if (dto.getMark().equals("false")) {
                    canvas.drawBitmap
                            (errorBitmap, dto.getPose().getPoses().get(2).getX().intValue(), dto.getPose().getPoses().get(2).getY().intValue(), paint);
                } else {
                    canvas.drawBitmap(answerBitmap, dto.getPose().getPoses().get(2).getX().intValue(), dto.getPose().getPoses().get(2).getY().intValue(), paint);
                }

            }
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }


}
