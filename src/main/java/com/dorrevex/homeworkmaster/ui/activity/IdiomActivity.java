/*
 * Looks up a Chinese idiom's pinyin, meaning and source, and can read the pinyin aloud with
 * TextToSpeech. The idiom arrives in one of three ways: picked in IdiomListActivity and returned
 * under request code 1, passed in through the "result" extra with or without a ready "response"
 * JSON, or found through the camera screen. chengYuComplete fetches the details and fills the
 * answer panel. The speech engine is created in onCreate, set to Chinese once onInit reports
 * success, and released in onDestroy.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.bean.IdiomBean;
import com.dorrevex.homeworkmaster.camera.CameraActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;

import java.util.Locale;

public class IdiomActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest;
    private ImageView ivRecord;
    private RelativeLayout rlSearch;
    private TextView tvContent;
    private LinearLayout llAnswer;
    private TextView tvPinyin;
    private TextView tvExplain;
    private TextView tvFrom;
    private TextView tvSearch;
    private TextView tvPhoto;
    // 朗读
    private TextToSpeech textToSpeech;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        ivRecord = findViewById(R.id.iv_record);
        rlSearch = findViewById(R.id.rl_search);
        tvContent = findViewById(R.id.tv_content);
        llAnswer = findViewById(R.id.ll_answer);
        tvPinyin = findViewById(R.id.tv_pinyin);
        tvExplain = findViewById(R.id.tv_explain);
        tvFrom = findViewById(R.id.tv_from);
        tvSearch = findViewById(R.id.tv_search);
        tvPhoto = findViewById(R.id.tv_photo);

        // 语音初始化
        textToSpeech = new TextToSpeech(this, this);

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IdiomActivity.this, IdiomListActivity.class);
                // Request code 1 is the value onActivityResult checks to take the picked idiom.
                startActivityForResult(intent, 1);
            }
        });

        tvPinyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 朗读
                textToSpeech.speak(tvPinyin.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.start(IdiomActivity.this,10);
            }
        });
        // 拍照查词
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IdiomActivity.this, CameraActivity.class);
                intent.putExtra("from", "idiomActivity");
                startActivity(intent);
            }
        });

        // 其他页面传入的成语及查询结果
        String result = getIntent().getStringExtra("result");
        String response = getIntent().getStringExtra("response");
        // A passed-in idiom hides the search and photo entries and shows the idiom at once.
        if (!StringUtils.isEmpty(result)) {
            tvContent.setText(result);
            tvSearch.setVisibility(View.GONE);
            tvPhoto.setVisibility(View.GONE);
            // An empty "response" means only the idiom is known, so it is fetched. Otherwise the
            // given JSON is parsed directly, the history icon is hidden, and tvContent is made
            // unclickable so no other idiom can be picked.
            if (StringUtils.isEmpty(response)) {
                // 查询成语释义
                chengYuComplete(result);
            }else {
                // 已有查询结果，直接显示
                IdiomBean idiomBean = GsonUtils.fromJson(response, IdiomBean.class);
                tvPinyin.setText(idiomBean.getPronounce());
                tvExplain.setText(idiomBean.getContent());
                tvFrom.setText(idiomBean.getComefrom());
                llAnswer.setVisibility(View.VISIBLE);
                ivRecord.setVisibility(View.GONE);
                tvContent.setClickable(false);
            }
        }
        // 拍照识别进入时显示搜索
        if (getIntent().getBooleanExtra("ocr", false)) {
            tvSearch.setVisibility(View.VISIBLE);
        }


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the idiom picker are handled. data is null when the picker closes
        // without returning an intent, and then nothing is fetched.
        if (requestCode == 1) {
            if (data != null) {
                String idiom = data.getStringExtra("idiom");
                chengYuComplete(idiom);
            }
        }
    }

    /**
     * 查询成语的拼音、释义和出处
     *
     * @param idiom 要查询的成语
     */
    private void chengYuComplete(String idiom) {
        dealHttp(apiService.chengYuComplete(channel, idiom), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The untyped response is round-tripped through JSON to map it onto IdiomBean.
                String s = GsonUtils.toJson(data);
                IdiomBean idiomBean = GsonUtils.fromJson(s, IdiomBean.class);
                tvPinyin.setText(idiomBean.getPronounce());
                tvExplain.setText(idiomBean.getContent());
                tvFrom.setText(idiomBean.getComefrom());
                llAnswer.setVisibility(View.VISIBLE);
                // The idiom label changes only after a successful lookup; on failure the screen
                // keeps its previous content.
                tvContent.setText(idiom);
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Missing or unsupported Chinese voice data only shows a toast; later taps still call
            // speak.
            int result1 = textToSpeech.setLanguage(Locale.CHINA);
            if (result1 == TextToSpeech.LANG_MISSING_DATA || result1 == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastUtils.show("数据丢失或不支持");
            }
        }
    }
}
