/*
 * Looks up near and opposite words for the text in the input field. With no "text" extra it waits
 * for a search tap. With text but no response it searches at once. With both it parses the passed
 * JSON and shows the result read-only, hiding the search and history buttons. Results and a
 * rich-text detail go into the answer panel, which is made visible when filled.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.SimilarWordsEntity;
import com.dorrevex.homeworkmaster.utils.Util;
import com.zzhoujay.richtext.RichText;

public class SimilarWordsActivity extends BaseActivity {
    private RelativeLayout rlTitle, rlSearch;
    private ImageView ivBack, ivRecord;
    private TextView tvTest, tvSearch, tvSimilarWords, tvOppositeWords, tvDetail;
    private EditText etContent;
    private LinearLayout llAnswer;

    /**
     * Holds the text from the "text" extra. Its presence decides whether a preloaded or automatic
     * lookup happens on open.
     */
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_words);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        ivRecord = findViewById(R.id.iv_record);
        rlSearch = findViewById(R.id.rl_search);
        etContent = findViewById(R.id.et_content);
        llAnswer = findViewById(R.id.ll_answer);
        tvSimilarWords = findViewById(R.id.tv_similar_words);
        tvOppositeWords = findViewById(R.id.tv_opposite_words);
        tvDetail = findViewById(R.id.tv_detail);
        tvSearch = findViewById(R.id.tv_search);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nearAntonym();
            }
        });

        text = getIntent().getStringExtra("text");
        String response = getIntent().getStringExtra("response");

        // An empty or missing text skips both branches, so the screen opens with an empty input
        // and the answer panel as laid out.
        if (!StringUtils.isEmpty(text)) {
            etContent.setText(text);
            if (StringUtils.isEmpty(response)) {
                nearAntonym();
            } else {
                llAnswer.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.GONE);
                ivRecord.setVisibility(View.GONE);

                // The response extra is already a JSON string, so it is parsed directly. The
                // network path instead has to re-serialize its Object first.
                SimilarWordsEntity similarWords = GsonUtils.fromJson(response, SimilarWordsEntity.class);
                // Joins the word lists with commas and no spaces, so ["a", "b"] becomes "a,b".
                tvSimilarWords.setText(String.join(",", similarWords.getJin()));
                tvOppositeWords.setText(String.join(",", similarWords.getFan()));
                // The detail is rendered only when non-empty; otherwise tvDetail keeps its current
                // text.
                if (!StringUtils.isEmpty(similarWords.getContent())) {
                    RichText.from(similarWords.getContent()).into(tvDetail);
                }
            }
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.start(SimilarWordsActivity.this, 7);
            }
        });
    }

    private void nearAntonym() {
        // Sends the app's UMENG_CHANNEL manifest meta-data value and the current input. The field
        // is read at request time, so any edits made after opening are used.
        dealHttp(apiService.nearAntonym(Util.getAppMetaData(SimilarWordsActivity.this, "UMENG_CHANNEL"), etContent.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The panel is shown and then filled, and repeat searches overwrite the same
                // views.
                llAnswer.setVisibility(View.VISIBLE);
                SimilarWordsEntity similarWords = GsonUtils.fromJson(GsonUtils.toJson(data), SimilarWordsEntity.class);
                tvSimilarWords.setText(String.join(",", similarWords.getJin()));
                tvOppositeWords.setText(String.join(",", similarWords.getFan()));
                if (!StringUtils.isEmpty(similarWords.getContent())) {
                    RichText.from(similarWords.getContent()).into(tvDetail);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
