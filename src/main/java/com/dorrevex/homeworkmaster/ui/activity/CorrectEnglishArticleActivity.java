/*
 * Shows the grading of a photographed English essay. Glide loads the image from the "path" extra,
 * and only once that bitmap is ready does the screen either parse a stored JSON grading result or
 * upload the same file for grading, then fill the score and advice views. The JSON comes from the
 * "response" extra, or from the bundled correct_english.json asset when "from" is "example". The
 * response field carries it from onCreate into the Glide callback. Only example mode keeps the
 * bottom action bar; back and next both close the screen, and the VIP icon opens
 * VipCenterActivity.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dorrevex.homeworkmaster.http.Entity.EnglishCorrectEntity;
import com.dorrevex.homeworkmaster.utils.Util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps view references only; the grading values are written straight into the text views and not
 * stored.
 */
public class CorrectEnglishArticleActivity extends BaseActivity {


    private ImageView ivBack;
    private ImageView ivImage;
    private LinearLayout bottomSheet;
    private RelativeLayout rlTotalScore;
    private TextView tvScore;
    private LinearLayout llWordScore;
    private TextView tvWordsScore;
    private LinearLayout llGrammarScore;
    private TextView tvGrammarScore;
    private TextView tvLogicScore;
    private TextView tvContentScore;
    private TextView tvComment;
    private RelativeLayout rlBottom;
    private TextView tvDayin;
    private TextView tvNext;
    private TextView tvShare;
    private FrameLayout flAd;
    private ImageView ivToVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_english_article);
        ivBack = findViewById(R.id.iv_back);
        ivImage = findViewById(R.id.iv_image);
        bottomSheet = findViewById(R.id.bottom_sheet);
        rlTotalScore = findViewById(R.id.rl_total_score);
        tvScore = findViewById(R.id.tv_score);
        llWordScore = findViewById(R.id.ll_word_score);
        tvWordsScore = findViewById(R.id.tv_words_score);
        llGrammarScore = findViewById(R.id.ll_grammar_score);
        tvGrammarScore = findViewById(R.id.tv_grammar_score);
        tvLogicScore = findViewById(R.id.tv_logic_score);
        tvContentScore = findViewById(R.id.tv_content_score);
        tvComment = findViewById(R.id.tv_comment);
        rlBottom = findViewById(R.id.rl_bottom);
        tvDayin = findViewById(R.id.tv_dayin);
        tvNext = findViewById(R.id.tv_next);
        tvShare = findViewById(R.id.tv_share);
        flAd = findViewById(R.id.fl_ad);
        ivToVip = findViewById(R.id.iv_to_vip);

        // A missing extra gives null, which StringUtils.isEmpty treats as empty, so the screen
        // falls through to the upload path.
        response = getIntent().getStringExtra("response");
        String from = getIntent().getStringExtra("from");

        // Example mode overrides any passed result: with from="example" and a non-empty response
        // extra, the asset's JSON is still the one shown.
        if (!StringUtils.isEmpty(from) && from.equals("example")) {
            response = Util.loadJSONFromAsset(this, "correct_english.json");
        }

        // All result handling runs inside onResourceReady, so neither parsing nor uploading starts
        // until Glide has decoded the file at the path extra.
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("path"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivImage.setImageBitmap(resource);
                        //如果为空，网络请求，否则解析已有数据
                        if(StringUtils.isEmpty(response)){
                            englishCompositionCorrect();
                        }else{
                            // Stored-result path: for example, from=null with a non-empty response
                            // hides the bottom bar and shows the parsed scores, while
                            // from="example" keeps the bar visible.
                            EnglishCorrectEntity correctMathEntity = GsonUtils.fromJson(response, EnglishCorrectEntity.class);
                            if (StringUtils.isEmpty(from) || !from.equals("example")) {//不为样例的时候，隐藏下面的
                                rlBottom.setVisibility(View.GONE);
                            }
                            // Concatenating with "" passes a String, so a numeric score is never
                            // taken for a string-resource id by setText(int).
                            tvScore.setText(""+correctMathEntity.getTotalScore());
                            tvComment.setText(correctMathEntity.getEssayAdvice());
                            // getMajorScore() is used without a check, so the JSON must contain
                            // the major score object for these four lines to run.
                            tvGrammarScore.setText(""+correctMathEntity.getMajorScore().getGrammarScore());
                            tvContentScore.setText(""+correctMathEntity.getMajorScore().getTopicScore());
                            tvWordsScore.setText(""+correctMathEntity.getMajorScore().getWordScore());
                            tvLogicScore.setText(""+correctMathEntity.getMajorScore().getStructureScore());

                        }
                    }
                });

        // Starts the score sheet at half height over the image; the user can drag it further.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Next behaves like back: it only finishes this screen.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // VIP status is read once in onCreate, so the icon keeps its visibility if the status
        // changes while this screen stays open.
        if (HomeworkLocalData.INSTANCE.isVip()) {
            ivToVip.setVisibility(View.GONE);
        } else {
            ivToVip.setVisibility(View.VISIBLE);
        }
        ivToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CorrectEnglishArticleActivity.this, VipCenterActivity.class));
            }
        });
    }

    /**
     * Grading JSON shared between onCreate and the Glide callback; null or empty means no result
     * yet, which triggers the upload.
     */
    String response;

    /**
     * 英文作文批改
     */
    private void englishCompositionCorrect() {
        // Uploads the same file Glide displayed, as a multipart part named "file" carrying the
        // file's own name; apiService and channel are inherited from BaseActivity.
        File file = new File(getIntent().getStringExtra("path"));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        dealHttp(apiService.englishCompositionCorrect(channel,body), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object response) {
                // The listener hands back a plain Object, so it is serialised to JSON and parsed
                // again to get the typed entity; this parameter shadows the response field, which
                // stays empty.
                EnglishCorrectEntity correctMathEntity = GsonUtils.fromJson(GsonUtils.toJson(response), EnglishCorrectEntity.class);
                tvScore.setText(""+correctMathEntity.getTotalScore());
                tvComment.setText(correctMathEntity.getEssayAdvice());
                tvGrammarScore.setText(""+correctMathEntity.getMajorScore().getGrammarScore());
                tvContentScore.setText(""+correctMathEntity.getMajorScore().getTopicScore());
                tvWordsScore.setText(""+correctMathEntity.getMajorScore().getWordScore());
                tvLogicScore.setText(""+correctMathEntity.getMajorScore().getStructureScore());
            }

            // A failed request leaves the score views as they were.
            @Override
            public void onFail(String err) {

            }
        });
    }
}
