/*
 * Shows a dictionary entry for a word, either from JSON handed in by the launching screen or from
 * a server query. onCreate binds the views and starts a TextToSpeech engine that reports to
 * onInit. It reads the "result" and "response" extras to decide between filling the entry straight
 * away and calling dictionaryQuery. Both paths copy the same four DictionaryEntity fields into the
 * answer views. The read button speaks the pinyin line, the photo button opens the camera, and
 * onDestroy releases the speech engine.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.camera.CameraActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.DictionaryEntity;
import com.dorrevex.homeworkmaster.utils.Util;
import com.zzhoujay.richtext.RichText;

import java.util.Locale;

/**
 * Implements OnInitListener so the TextToSpeech engine created in onCreate reports its startup
 * status to onInit.
 */
public class DictionaryActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    private ImageView ivBack;
    private TextView tvTest;
    private ImageView ivRecord;

    private RelativeLayout rlSearch;
    private EditText etContent;
    private LinearLayout llAnswer;
    private TextView tvRead;
    private TextView tvPinyin;
    private TextView tvDetail;
    private TextView tvSimilarWords;
    private TextView tvOppositeWords;
    private RelativeLayout rlTitle;
    private TextView tvSearch;
    /**
     * Word passed in under the "result" extra; it stays null when the screen opens without one.
     */
    private String text;
    private TextView tvPhoto;

    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        ivRecord = findViewById(R.id.iv_record);
        rlSearch = findViewById(R.id.rl_search);
        etContent = findViewById(R.id.et_content);
        llAnswer = findViewById(R.id.ll_answer);
        tvRead = findViewById(R.id.tv_read);
        tvPinyin = findViewById(R.id.tv_pinyin);
        tvDetail = findViewById(R.id.tv_detail);
        tvSimilarWords = findViewById(R.id.tv_similar_words);
        tvOppositeWords = findViewById(R.id.tv_opposite_words);
        tvSearch = findViewById(R.id.tv_search);
        tvPhoto = findViewById(R.id.tv_photo);
        // Passing this as the listener sends the startup status to onInit, and the Chinese locale
        // is set only there, after the engine reports success.
        textToSpeech = new TextToSpeech(this, this);
        text = getIntent().getStringExtra("result");
        String response = getIntent().getStringExtra("response");
        // StringUtils.isEmpty treats null as empty, so a launch without the extra skips this block
        // and leaves the search and photo buttons visible with an empty input.
        if (!StringUtils.isEmpty(text)) {
            etContent.setText(text);
            tvSearch.setVisibility(View.GONE);
            tvPhoto.setVisibility(View.GONE);
            // With no cached response the entry is fetched from the server; with one, the JSON is
            // parsed here, the answer is shown at once and the history button is hidden.
            if (StringUtils.isEmpty(response)) {
                dictionaryQuery();
            } else {
                llAnswer.setVisibility(View.VISIBLE);
                ivRecord.setVisibility(View.GONE);
                // Copies the same four fields as the success path of dictionaryQuery, so a change
                // to one path should be mirrored in the other.
                DictionaryEntity bean = GsonUtils.fromJson(response, DictionaryEntity.class);
                tvOppositeWords.setText(bean.getFan());
                tvSimilarWords.setText(bean.getJin());
                RichText.from(bean.getBasiccontent()).into(tvDetail);
                tvPinyin.setText(bean.getPinyin());
            }
        }
        // Runs after the block above, so an OCR launch brings the search button back even when a
        // word was passed in, letting the user correct the recognised text and query again.
        if (getIntent().getBooleanExtra("ocr", false)) {
            tvSearch.setVisibility(View.VISIBLE);
        }
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dictionaryQuery();
            }
        });
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pinyin view's current text, not the input field; QUEUE_FLUSH drops
                // any utterance that is still playing.
                textToSpeech.speak(tvPinyin.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.start(DictionaryActivity.this, 8);
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DictionaryActivity.this, CameraActivity.class);
                intent.putExtra("from", "dictionary");
                startActivity(intent);
            }
        });
    }


    /**
     * 字词词典
     */
    private void dictionaryQuery() {
        // Sends the channel metadata value and the current input text; the answer area becomes
        // visible only on success, and a failure leaves the screen unchanged.
        dealHttp(apiService.dictionaryQuery(Util.getAppMetaData(this, "UMENG_CHANNEL"), etContent.getText().toString()), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object object) {
                llAnswer.setVisibility(View.VISIBLE);
                // The result arrives as a generic object, so it is serialised back to JSON and
                // parsed again as DictionaryEntity.
                DictionaryEntity bean = GsonUtils.fromJson(GsonUtils.toJson(object), DictionaryEntity.class);
                tvOppositeWords.setText(bean.getFan());
                tvSimilarWords.setText(bean.getJin());
                RichText.from(bean.getBasiccontent()).into(tvDetail);
                tvPinyin.setText(bean.getPinyin());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    /**
     * 字词查询
     */
    private void dictionaryLookup() {
        dealHttp(apiService.dictionaryLookup(etContent.getText().toString(),
                Util.getAppMetaData(this, "UMENG_CHANNEL")), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any speech and then shuts the engine down before the activity is destroyed.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Only a missing-data or unsupported-language result produces a toast; when the engine
            // itself fails to start, nothing is shown.
            int result = textToSpeech.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastUtils.show("数据丢失或不支持");
            }
        }
    }
}
