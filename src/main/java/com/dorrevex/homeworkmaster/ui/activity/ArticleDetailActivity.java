/*
 * Shows one article's title, grade, writer, time and rich-text content. If the launching intent
 * carries a JSON "text" extra, the article is parsed from it directly. Otherwise zuoWeContentById
 * requests the article using the id, gradeId, name, writer and time extras that ArticleActivity
 * puts on its intent. Both paths fill the same views the same way.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.ArticleDetailEntity;
import com.dorrevex.homeworkmaster.utils.Util;
import com.zzhoujay.richtext.RichText;

public class ArticleDetailActivity extends BaseActivity {

    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest;
    private TextView tvTitle;
    private TextView tvGrade;
    private TextView tvWriter;
    private TextView tvTime;
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        tvTitle = findViewById(R.id.tv_title);
        tvGrade = findViewById(R.id.tv_grade);
        tvWriter = findViewById(R.id.tv_writer);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);

        String text = getIntent().getStringExtra("text");
        // StringUtils.isEmpty is true for both null and "", so a missing or empty extra falls
        // through to the network request.
        if (!StringUtils.isEmpty(text)) {
            ArticleDetailEntity articleDetailEntity = GsonUtils.fromJson(text, ArticleDetailEntity.class);
            tvTitle.setText(articleDetailEntity.getName());
            tvGrade.setText(articleDetailEntity.getGradeName());
            tvWriter.setText(articleDetailEntity.getWriter());
            tvTime.setText(articleDetailEntity.getTime());
            // RichText renders the content markup into tvContent rather than setting it as plain
            // text.
            RichText.from(articleDetailEntity.getContent()).into(tvContent);
        } else {
            zuoWeContentById();
        }
    }

    private void zuoWeContentById() {
        // Every request argument comes from the intent extras, apart from the channel value, which
        // is read from the app's meta-data.
        dealHttp(apiService.zuoWeContentById(getIntent().getStringExtra("id"), getIntent().getStringExtra("gradeId"), getIntent().getStringExtra("name")
                , Util.getAppMetaData(this, "UMENG_CHANNEL"), getIntent().getStringExtra("writer"),
                getIntent().getStringExtra("time")), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object obj) {
                // The untyped obj goes through JSON again so it can be parsed as an
                // ArticleDetailEntity.
                ArticleDetailEntity articleDetailEntity = GsonUtils.fromJson(GsonUtils.toJson(obj), ArticleDetailEntity.class);
                tvTitle.setText(articleDetailEntity.getName());
                tvGrade.setText(articleDetailEntity.getGradeName());
                tvWriter.setText(articleDetailEntity.getWriter());
                tvTime.setText(articleDetailEntity.getTime());
                RichText.from(articleDetailEntity.getContent()).into(tvContent);
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }
}
