/*
 * Shows one photo, lets the user rotate and crop it, then saves the cropped image and sends it to
 * the screen chosen by cameraType. The photo path comes in through the extras written by
 * createIntent and is loaded asynchronously into bitmap. Pressing the action button writes a new
 * jpg to the quest directory and stores its location in path. Types -3 to 3 pass that path
 * straight to a correction or search screen and finish. Types 4 to 7 first upload the file for
 * text recognition through one of the to* methods, which read path, so they must only run after
 * the save step.
 */
package com.dorrevex.homeworkmaster.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrevex.homeworkmaster.AppDir;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.databinding.PhotoEditSingleActivityBinding;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.OcrEntity;
import com.dorrevex.homeworkmaster.ui.VipUiSegment;
import com.dorrevex.homeworkmaster.ui.activity.AnswerActivity;
import com.dorrevex.homeworkmaster.ui.activity.DictionaryActivity;
import com.dorrevex.homeworkmaster.ui.activity.IdiomActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateActivity;
import com.dorrevex.homeworkmaster.ui.activity.XHDictionaryActivity;
import com.dorrevex.homeworkmaster.ui.business.correctchinesecomposition.CorrectChineseCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctenglishcomposition.CorrectEnglishCompositionActivity;
import com.dorrevex.homeworkmaster.ui.business.correctmath.CorrectMathActivity;
import com.dorrevex.homeworkmaster.ui.business.correctpinyin.CorrectPinyinActivity;
import com.dorrevex.homeworkmaster.ui.business.correctquest.CorrectQuestActivity;
import com.dorrevex.homeworkmaster.ui.business.searchquest.SearchQuestActivity;
import com.dorrevex.homeworkmaster.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SinglePhotoEditActivity extends BaseActivity {

    /**
     * Bound to this activity in onCreate and asked before every action whether the function for
     * cameraType may run.
     */
    private final VipUiSegment vipUiSegment = new VipUiSegment();
    private PhotoEditSingleActivityBinding binding;
    /**
     * Null until Glide delivers the image; rotation always starts from this originally loaded
     * bitmap.
     */
    private Bitmap bitmap;
    /**
     * Total rotation in degrees, raised by 90 on each tap of the rotate button.
     */
    private int angel;
    /**
     * Chooses both the button label and the destination screen; a missing extra reads as 0.
     */
    private int cameraType;
    /**
     * Read from the extras and passed on only by the -2 and -1 branches.
     */
    private int searchQuestType;
    /**
     * Set when the action button is pressed; the upload helpers build their file part from it.
     */
    private String path;


    /**
     * The three extra keys must match the ones read in onCreate. For example, createIntent(ctx, 5,
     * 0, p) gives the "立即查询" label and, once saved, the toXHDictionary upload.
     */
    public static Intent createIntent(Context context, int cameraType, int searchQuestType, String photoPath) {
        Intent intent = new Intent(context, SinglePhotoEditActivity.class);
        intent.putExtra("cameraType", cameraType);
        intent.putExtra("searchQuestType", searchQuestType);
        intent.putExtra("photoPath", photoPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoEditSingleActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vipUiSegment.init(this);
        cameraType = getIntent().getIntExtra("cameraType", 0);
        searchQuestType = getIntent().getIntExtra("searchQuestType", 0);
        // The load is asynchronous, so the preview and bitmap are filled in only when
        // onResourceReady runs.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("photoPath")).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmap = resource;
                binding.ivPhoto.setPreviewBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        binding.ivPage.setVisibility(View.GONE);
        binding.ivPhoto.setVisibility(View.VISIBLE);
        // Default is listed first but is still matched last. Types 4 to 7 get one label, -1 and -2
        // another, and every other value, including -3 and 0 to 3, gets the default label.
        switch (cameraType) {
            default:
                binding.tvSearch.setText("立即批改");
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                binding.tvSearch.setText("立即查询");
                break;
            case -1:
            case -2:
                binding.tvSearch.setText("立即查题");
                break;
        }
        binding.ivRotate.setOnClickListener((v) -> {
            // The preview is rebuilt from the original bitmap with the running total, not from the
            // last preview. Three taps pass 270 to BitmapUtils.
            angel += 90;
            binding.ivPhoto.setPreviewBitmap(BitmapUtils.rotaingImageView(angel, bitmap));
        });
        binding.ivClose.setOnClickListener((v) -> finish());
        binding.tvSearch.setOnClickListener((v) -> {
            // If the segment reports the function as unavailable, nothing is saved and no screen
            // opens.
            if (!vipUiSegment.isFuncEnable(cameraType)) return;
            // A random UUID name means each press writes a separate file and never replaces an
            // earlier one.
            File file = new File(AppDir.getInstance().getQuestDir(), UUID.randomUUID() + ".jpg");
            // The saved image is whatever the crop view returns, not the bitmap field.
            path = BitmapUtils.saveBitmap2(binding.ivPhoto.getCropBitmap(), file);
            // Some destinations take a list of paths, so the single path is wrapped here.
            ArrayList<String> objects = new ArrayList<>();
            objects.add(path);
            // Cases -3 to 3 finish right after starting the next screen. Cases 4 to 7 finish only
            // when their upload succeeds. Any other type saves the file and stays here.
            switch (cameraType) {
                case -3:
                    CorrectQuestActivity.Companion.start(this, true, objects);
                    finish();
                    break;
                case -2:
                    SearchQuestActivity.Companion.start(this, path, searchQuestType);
                    finish();
                    break;
                case -1:
                    Intent intent = new Intent(this, AnswerActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("type", searchQuestType);
                    startActivity(intent);
                    finish();
                    break;
                case 0:
                    CorrectChineseCompositionActivity.Companion.start(this, path);
                    finish();
                    break;
                case 1:
                    CorrectPinyinActivity.Companion.start(this, true, objects);
                    finish();
                    break;
                case 2:
                    CorrectMathActivity.Companion.start(this, true, objects);
                    finish();
                    break;
                case 3:
                    CorrectEnglishCompositionActivity.Companion.start(this, objects);
                    finish();
                    break;
                case 4:
                    toDictionary();
                    break;
                case 5:
                    toXHDictionary();
                    break;
                case 6:
                    toIdiom();
                    break;
                case 7:
                    toTranslate();
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Wraps the saved file as a multipart part named "file" and sends it to currencyDistinguish
     * through the base dealHttp. On success it opens DictionaryActivity with the recognized text
     * and ocr set to true, then finishes. onFail does nothing, so after a failed upload this
     * screen stays open.
     */
    private void toDictionary() {
        // 上传1，创建file
        File file = new File(path);
        // 上传2，创建requestFile
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 上传3，创建MultipartBody.Part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        dealHttp(apiService.currencyDistinguish(channel, filePart), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The response arrives as an untyped Object, so it is serialized back to JSON and
                // then parsed as OcrEntity to read its fields.
                OcrEntity entity = GsonUtils.fromJson(GsonUtils.toJson(data), OcrEntity.class);
                Intent intent = new Intent(SinglePhotoEditActivity.this, DictionaryActivity.class);
                intent.putExtra("result", entity.getResult());
                intent.putExtra("ocr", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Same upload and conversion as toDictionary, but the result goes to XHDictionaryActivity.
     */
    private void toXHDictionary() {
        // 上传1，创建file
        File file = new File(path);
        // 上传2，创建requestFile
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 上传3，创建MultipartBody.Part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        dealHttp(apiService.currencyDistinguish(channel, filePart), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                OcrEntity entity = GsonUtils.fromJson(GsonUtils.toJson(data), OcrEntity.class);
                Intent intent = new Intent(SinglePhotoEditActivity.this, XHDictionaryActivity.class);
                intent.putExtra("result", entity.getResult());
                intent.putExtra("ocr", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Same upload and conversion as toDictionary, but the result goes to IdiomActivity.
     */
    private void toIdiom() {
        // 上传1，创建file
        File file = new File(path);
        // 上传2，创建requestFile
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 上传3，创建MultipartBody.Part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        dealHttp(apiService.currencyDistinguish(channel, filePart), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                OcrEntity entity = GsonUtils.fromJson(GsonUtils.toJson(data), OcrEntity.class);
                Intent intent = new Intent(SinglePhotoEditActivity.this, IdiomActivity.class);
                intent.putExtra("result", entity.getResult());
                intent.putExtra("ocr", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Same upload and conversion as toDictionary. It opens TranslateActivity and also passes a
     * fixed title extra.
     */
    private void toTranslate() {
        // 上传1，创建file
        File file = new File(path);
        // 上传2，创建requestFile
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 上传3，创建MultipartBody.Part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        dealHttp(apiService.currencyDistinguish(channel, filePart), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                OcrEntity entity = GsonUtils.fromJson(GsonUtils.toJson(data), OcrEntity.class);
                Intent intent = new Intent(SinglePhotoEditActivity.this, TranslateActivity.class);
                intent.putExtra("result", entity.getResult());
                intent.putExtra("ocr", true);
                intent.putExtra("title", "英语词典");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the BitmapUtils image store is released along with this
        // screen.
        BitmapUtils.clearImages();
    }
}
