/*
 * Lets the user crop and rotate a photo, pick source and target languages from a list fetched from
 * the server, and upload the cropped image for translation. onCreate loads the image from the
 * "response" intent extra, or from "path" when that is empty, into the cropper, and keeps the
 * loaded bitmap in a field that the rotate button reads. The language list is shared by the popup
 * adapter, the left and right labels and photoTranslation, which maps the displayed Chinese names
 * back to language codes. On a successful upload, TranslateResultActivity is opened with the
 * returned image URL under the "result" extra.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.LanguageEntity;
import com.dorrevex.homeworkmaster.http.Entity.TranslateResultEntity;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;
import com.dorrevex.homeworkmaster.widget.StickerView;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.dorrevex.homeworkmaster.widget.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

public class TranslateByPhotoActivity extends BaseActivity {
    private CropImageView ivPhoto;
    private TextView tvLeft;
    private TextView tvRight;
    private TextToSpeech textToSpeech;
    /**
     * Filled by TranslationLanguageList; the adapter shows it by reference, and photoTranslation
     * searches it to turn label text into codes.
     */
    private List<LanguageEntity> list = new ArrayList<>();
    private CommonRecycleViewAdapter<LanguageEntity> adapter;
    private PopupWindow mPw;

    private RelativeLayout rlLanguage;

    /**
     * Which label the popup updates: 1 means tvLeft and anything else means tvRight, so the
     * initial 0 would route a pick to tvRight.
     */
    private int leftOrRight;
    private ImageView ivSwitch;
    private ImageView ivClose;
    private TextView tvSearch;
    private ImageView ivRotate;
    /**
     * Last bitmap delivered by Glide; it stays null until loading finishes, and rotation always
     * starts from it.
     */
    private Bitmap bitmap;
    /**
     * Total rotation in degrees, growing by 90 per tap with no wrap; three taps give 270 and four
     * give 360.
     */
    private int angel;
    private RelativeLayout rlRoot;
    /**
     * Where the cropped image was saved; photoTranslation builds its upload File from this value.
     */
    private String path;
    private TextView tvScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_by_photo);
        ivPhoto = findViewById(R.id.iv_photo);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        ivSwitch = findViewById(R.id.iv_switch);
        ivPhoto = findViewById(R.id.iv_photo);

        ivClose = findViewById(R.id.iv_close);
        tvSearch = findViewById(R.id.tv_search);
        ivRotate = findViewById(R.id.iv_rotate);
        tvScan = findViewById(R.id.tv_scan);

        rlLanguage = findViewById(R.id.rl_language);
        // A non-empty "response" extra is used as the image source and hides the search button, so
        // this screen cannot upload in that case; otherwise the "path" extra is loaded.
        String imagePath = getIntent().getStringExtra("response");
        if (StringUtils.isEmpty(imagePath)) {
            imagePath = getIntent().getStringExtra("path");
        } else {
            tvSearch.setVisibility(View.GONE);
        }
        // Loading is asynchronous; the target stores the unrotated bitmap as well as showing it,
        // so later rotations are not applied on top of earlier ones.
        Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivPhoto.setImageBitmap(resource);
                        bitmap = resource;
                    }
                });


        ivRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The running total is applied to the original bitmap each time; on the second tap
                // the original is rotated by 180 rather than the shown image by another 90.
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

                // The crop must be saved and path set before photoTranslation runs, because the
                // upload reads the file from that path.
                path = BitmapUtils.saveBitmap(ivPhoto.getCroppedImage());
                photoTranslation();
            }
        });
        // Rows show only the Chinese name, which is the same text the labels hold and that
        // photoTranslation matches on.
        adapter = new CommonRecycleViewAdapter<LanguageEntity>(this, R.layout.item_recommed_type, list) {
            @Override
            public void convert(ViewHolderHelper helper, LanguageEntity item) {
                helper.setText(R.id.tv_text, item.getChineseName());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object t, int position) {
                // position indexes the shared list directly, so the list must match what the
                // adapter is showing.
                if (leftOrRight == 1) {
                    tvLeft.setText(list.get(position).getChineseName());
                } else {
                    tvRight.setText(list.get(position).getChineseName());
                }
                mPw.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object t, int position) {
                return false;
            }
        });
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View recommentView = mLayoutInflater.inflate(R.layout.popwindow_recommend_type, null);
        // One popup is built here and reused by both labels; only leftOrRight decides which label
        // a pick updates.
        mPw = new PopupWindow(recommentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = recommentView.findViewById(R.id.rl_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mPw.setOutsideTouchable(true);
        // The request starts before the label listeners exist; the popup list stays empty until
        // the response arrives.
        TranslationLanguageList();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set after the popup is shown, but a row can only be clicked later,
                // so the item listener always sees the new value.
                mPw.showAsDropDown(rlLanguage);
                leftOrRight = 1;
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPw.showAsDropDown(rlLanguage);
                leftOrRight = 2;
            }
        });
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label texts are swapped; codes are resolved from the text at upload
                // time, so swapping also swaps src and dst.
                String left = tvLeft.getText().toString();
                String right = tvRight.getText().toString();
                tvLeft.setText(right);
                tvRight.setText(left);
            }
        });
    }

    private void addDelogoView() {
        StickerView stickerView = new StickerView(this);
        stickerView.setIsInDelogo(true);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888); //默认图
        Canvas canvas = new Canvas(bitmap); // 默认
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(125);

        canvas.drawRect(0, 0, 300, 300, paint);
        stickerView.setParentSize(ivPhoto.getMeasuredWidth(), ivPhoto.getMeasuredHeight());
        stickerView.setBitmap(bitmap);
        stickerView.setGif(false);
        stickerView.setOperationListener(new StickerView.OperationListener() {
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
            public void onClick(StickerView stickerView) {

            }

            @Override
            public void onCopy(StickerView stickerView) {

            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlRoot.addView(stickerView, params);
        stickerView.setX(stickerView.getPosX() + stickerView.getBitmap().getWidth() / 2);
        stickerView.setY(stickerView.getPosY() + stickerView.getBitmap().getHeight() / 2);

    }

    /**
     * The generic response goes through a JSON round trip into LanguageEntity objects. It is
     * appended with addAll, so a second call would add duplicate rows, and a failure leaves the
     * list unchanged.
     */
    private void TranslationLanguageList() {
        Observable<Map<String, Object>> call = apiService.TranslationLanguageList(channel);
        dealHttp(call, new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object object) {
                List<LanguageEntity> temp = GsonUtils.fromJson(GsonUtils.toJson(object), new TypeToken<List<LanguageEntity>>() {
                }.getType());
                list.addAll(temp);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * The request is sent as multipart with part name "file" and the file's own name. Codes are
     * found by matching label texts against Chinese names. If a label matches no entry, src or dst
     * stays null and is sent as null.
     */
    private void photoTranslation() {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        String src = null;
        String dst = null;
        // The loop does not stop at a match, so if two entries share a name the later code wins.
        for (LanguageEntity item : list) {
            if (item.getChineseName().equals(tvLeft.getText().toString())) {
                src = item.getLanguageCode();
            }
            if (item.getChineseName().equals(tvRight.getText().toString())) {
                dst = item.getLanguageCode();
            }
        }
        Observable<Map<String, Object>> call = apiService.photoTranslation(channel, src, dst, photo);
        dealHttp(call, new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object object) {
                // The untyped result is converted to the entity by serializing it back to JSON;
                // only the final image URL is passed on.
                TranslateResultEntity result = GsonUtils.fromJson(GsonUtils.toJson(object),
                        TranslateResultEntity.class);
                Intent photoIntent = new Intent(TranslateByPhotoActivity.this, TranslateResultActivity.class);
                photoIntent.putExtra("result", result.getFinalImageUrl());
                startActivity(photoIntent);
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }
}
