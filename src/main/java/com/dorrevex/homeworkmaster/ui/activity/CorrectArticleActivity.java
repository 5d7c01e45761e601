/*
 * Shows a photographed essay and its grading result, with the overall score, a comment and six
 * per-aspect scores in a half-expanded bottom sheet. The result comes from one of three sources: a
 * JSON string passed in the intent, a bundled asset when opened as the "example", or an upload of
 * the image file to the correction API when neither gives any text. Filling in the scores waits
 * until Glide has decoded the image at the intent's "path". The shared response field carries the
 * chosen JSON from onCreate into that callback.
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
import com.dorrevex.homeworkmaster.http.Entity.ArticleCorrectEntity;
import com.dorrevex.homeworkmaster.utils.Util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CorrectArticleActivity extends BaseActivity {
    private FrameLayout flAd;
    private ImageView ivBack;
    private ImageView ivImage;
    private LinearLayout bottomSheet;
    private RelativeLayout rlTotalScore;
    private TextView tvScore;
    private LinearLayout llSentimentSincerityScore;
    private TextView tvSentimentSincerityScore;
    private LinearLayout llEssayFluenceScore;
    private TextView tvEssayFluenceScore;
    private LinearLayout llStructureStrictScore;
    private TextView tvStructureStrictScore;
    private TextView tvThemeExplicitScore;
    private TextView tvGoodSentScore;
    private TextView tvSatisfyRequirementScore;
    private TextView tvComment;
    private RelativeLayout rlBottom;
    private TextView tvDayin;
    private TextView tvNext;
    private TextView tvShare;
    private ImageView ivToVip;

    /**
     * JSON text of the grading result; if it is still empty once the image has loaded, the result
     * is fetched from the server instead of parsed.
     */
    private String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_article);
        flAd = findViewById(R.id.fl_ad);
        ivBack = findViewById(R.id.iv_back);
        ivImage = findViewById(R.id.iv_image);
        bottomSheet = findViewById(R.id.bottom_sheet);
        rlTotalScore = findViewById(R.id.rl_total_score);
        tvScore = findViewById(R.id.tv_score);
        llSentimentSincerityScore = findViewById(R.id.ll_sentimentSincerity_score);
        tvSentimentSincerityScore = findViewById(R.id.tv_sentimentSincerity_score);
        llEssayFluenceScore = findViewById(R.id.ll_essayFluence_score);
        tvEssayFluenceScore = findViewById(R.id.tv_essayFluence_score);
        llStructureStrictScore = findViewById(R.id.ll_structureStrict_score);
        tvStructureStrictScore = findViewById(R.id.tv_structureStrict_score);
        tvThemeExplicitScore = findViewById(R.id.tv_themeExplicit_score);
        tvGoodSentScore = findViewById(R.id.tv_goodSent_score);
        tvSatisfyRequirementScore = findViewById(R.id.tv_satisfyRequirement_score);
        tvComment = findViewById(R.id.tv_comment);
        rlBottom = findViewById(R.id.rl_bottom);
        tvDayin = findViewById(R.id.tv_dayin);
        tvNext = findViewById(R.id.tv_next);
        tvShare = findViewById(R.id.tv_share);
        ivToVip = findViewById(R.id.iv_to_vip);
        ArticleCorrectEntity articleCorrectEntity = (ArticleCorrectEntity) getIntent().getSerializableExtra("result");
        response = getIntent().getStringExtra("response");
        String from = getIntent().getStringExtra("from");
        // The emptiness check comes first so that a missing "from" extra never reaches equals. For
        // the example, the bundled asset replaces any response passed in the intent.
        if (!StringUtils.isEmpty(from) && from.equals("example")) {
            response = Util.loadJSONFromAsset(this, "correct_article.json");
        }
        // Scores are filled in only after the bitmap is ready, so the upload or the parse never
        // starts before the image is shown.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("path")).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivImage.setImageBitmap(resource);
                if (StringUtils.isEmpty(response)) {
                    cnCompositionCorrect();
                } else {
                    ArticleCorrectEntity entity = GsonUtils.fromJson(response, ArticleCorrectEntity.class);
                    // Whenever a real (non-example) result is shown from the passed response, the
                    // bottom action row is hidden; in the upload path it stays visible.
                    if (StringUtils.isEmpty(from) || !from.equals("example")) {
                        rlBottom.setVisibility(View.GONE);
                    }
                    // Concatenating with "" turns each value into text, so a null getter result
                    // shows as the word null rather than clearing the view.
                    tvScore.setText(entity.getScoreCollection().getScore() + "");
                    tvComment.setText(entity.getCommentCollection().getComment() + "");
                    tvGoodSentScore.setText(entity.getScoreCollection().getPerspectiveScore().getGoodSent() + "");
                    tvEssayFluenceScore.setText(entity.getScoreCollection().getPerspectiveScore().getEssayFluence() + "");
                    tvSatisfyRequirementScore.setText(entity.getScoreCollection().getPerspectiveScore().getSatisfyRequirement() + "");
                    tvSentimentSincerityScore.setText(entity.getScoreCollection().getPerspectiveScore().getSentimentSincerity() + "");
                    tvStructureStrictScore.setText(entity.getScoreCollection().getPerspectiveScore().getStructureStrict() + "");
                    tvThemeExplicitScore.setText(entity.getScoreCollection().getPerspectiveScore().getThemeExplicit() + "");
                }
            }
        });
        BottomSheetBehavior mBottmBehavior;
        mBottmBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        // Starting half expanded leaves part of the image visible above the score sheet.
        mBottmBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "Next" only closes this screen, the same as the back arrow.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Visibility is decided once here, so a change in VIP status while this screen is open is
        // not reflected until it is recreated.
        if (HomeworkLocalData.INSTANCE.isVip()) {
            ivToVip.setVisibility(View.GONE);
        } else {
            ivToVip.setVisibility(View.VISIBLE);
        }
        ivToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CorrectArticleActivity.this, VipCenterActivity.class));
            }
        });
    }

    /**
     * Uploads the image at the intent's "path" as a multipart form field named "file", keeping the
     * file's own name, and fills the same eight views as the parse path when the result arrives.
     */
    private void cnCompositionCorrect() {
        File file = new File(getIntent().getStringExtra("path"));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The call goes through the inherited dealHttp with the inherited apiService and channel.
        // The outcome arrives through the listener below.
        dealHttp(apiService.cnCompositionCorrect(channel, part), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object object) {
                // Writing the untyped result back to JSON and parsing it again turns whatever
                // object the listener receives into an ArticleCorrectEntity.
                ArticleCorrectEntity entity = GsonUtils.fromJson(GsonUtils.toJson(object), ArticleCorrectEntity.class);
                tvScore.setText(entity.getScoreCollection().getScore() + "");
                tvComment.setText(entity.getCommentCollection().getComment() + "");
                tvGoodSentScore.setText(entity.getScoreCollection().getPerspectiveScore().getGoodSent() + "");
                tvEssayFluenceScore.setText(entity.getScoreCollection().getPerspectiveScore().getEssayFluence() + "");
                tvSatisfyRequirementScore.setText(entity.getScoreCollection().getPerspectiveScore().getSatisfyRequirement() + "");
                tvSentimentSincerityScore.setText(entity.getScoreCollection().getPerspectiveScore().getSentimentSincerity() + "");
                tvStructureStrictScore.setText(entity.getScoreCollection().getPerspectiveScore().getStructureStrict() + "");
                tvThemeExplicitScore.setText(entity.getScoreCollection().getPerspectiveScore().getThemeExplicit() + "");
            }

            // A failed request changes nothing on screen, so the score views keep whatever the
            // layout gave them.
            @Override
            public void onFail(String msg) {
            }
        });
    }
}
