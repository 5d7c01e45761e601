/*
 * Translates text typed into an input between two languages picked from a server-supplied list,
 * and can read either side aloud with Android TextToSpeech. The language list is loaded first; the
 * left and right labels are mapped back to language codes only at translation time, by searching
 * that list. The "title" extra chooses dictionary or general mode, which sets the type sent with
 * each translation and the history id used. Intent extras can also replay a saved translation, or
 * preload text that is translated as soon as the list arrives.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.camera.CameraActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.LanguageEntity;
import com.dorrevex.homeworkmaster.http.Entity.TranslateEntity;
import com.dorrevex.homeworkmaster.http.Request.TranslateRequest;
import com.dorrevex.homeworkmaster.utils.Utils;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TranslateActivity extends BaseActivity implements TextToSpeech.OnInitListener {


    private ImageView ivBack;
    private TextView tvTest;
    private ImageView ivRecord;
    private LinearLayout llLanguage;
    private LinearLayout llLeft;
    private ImageView ivSwitch;
    private LinearLayout llRight;
    private RelativeLayout rlSearch;
    private EditText etContent;
    private ImageView ivQuestionSound;
    private TextView tvJieguo;
    private TextView tvResult;
    private ImageView ivResultSound;
    private TextView tvSearch;
    private TextView tvLeft;
    private TextView tvRight;
    private RelativeLayout rlTitle;
    private PopupWindow mPw;

    /**
     * Languages from TranslationLanguageList(). The list backs the popup adapter and the
     * name-to-code lookup in textTranslation(), and stays empty until that request succeeds.
     */
    private List<LanguageEntity> list = new ArrayList<>();
    private CommonRecycleViewAdapter<LanguageEntity> adapter;
    /**
     * Set by the left or right label click so that the single shared popup knows which label an
     * item click should change.
     */
    private int leftOrRight;

    private TextToSpeech textToSpeech;
    private TextView tvPhoto;
    /**
     * 1 in dictionary mode, 0 otherwise. It is passed to every textTranslation request.
     */
    private int type;

    /**
     * Text from the "result" extra. When non-empty, it fills the input and triggers an automatic
     * translation once the language list loads.
     */
    String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);
        ivRecord = findViewById(R.id.iv_record);
        llLanguage = findViewById(R.id.ll_language);
        llLeft = findViewById(R.id.ll_left);
        ivSwitch = findViewById(R.id.iv_switch);
        llRight = findViewById(R.id.ll_right);
        rlSearch = findViewById(R.id.rl_search);
        etContent = findViewById(R.id.et_content);
        ivQuestionSound = findViewById(R.id.iv_question_sound);
        tvJieguo = findViewById(R.id.tv_jieguo);
        tvResult = findViewById(R.id.tv_result);
        ivResultSound = findViewById(R.id.iv_result_sound);
        tvSearch = findViewById(R.id.tv_search);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        tvPhoto = findViewById(R.id.tv_photo);

        tvTest.setText(getIntent().getStringExtra("title"));
        // The dictionary title 英语词典 selects type 1. Any other title selects type 0 and hides the
        // photo entry.
        if (getIntent().getStringExtra("title").equals("英语词典")) {
            type = 1 ;
        } else {
            type = 0 ;
            tvPhoto.setVisibility(View.GONE);
        }


        // The activity is its own init listener, so onInit sets English as the starting speech
        // language once the engine reports its status.
        textToSpeech = new TextToSpeech(this, this);

        adapter = new CommonRecycleViewAdapter<LanguageEntity>(this, R.layout.item_recommed_type, list) {
            @Override
            public void convert(ViewHolderHelper helper, LanguageEntity item) {
                helper.setText(R.id.tv_text, item.getChineseName());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // 1 = left language picker, 2 = right
                if (leftOrRight == 1) {
                    tvLeft.setText(list.get(position).getChineseName());
                } else {
                    tvRight.setText(list.get(position).getChineseName());
                }
                mPw.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        // Opens the camera with a source tag and history id 21; the entry stays visible only in
        // dictionary mode.
        tvPhoto.setOnClickListener(view -> {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("from", "englishDictionary");
            intent.putExtra("historyId", 21);
            startActivity(intent);
        });


        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History ids: 19 for the dictionary title, 20 for any other. The choice reads the
                // title text set in onCreate.
                if (tvTest.getText().toString().equals("英语词典")) {
                    HistoryActivity.start(TranslateActivity.this, 19);
                } else {
                    HistoryActivity.start(TranslateActivity.this, 20);
                }
            }
        });


        // 创建PopupWindow对象
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popwindow_recommend_type, null);
        // One popup and one adapter serve both pickers. Because the popup is outside-touchable, a
        // tap outside it dismisses it.
        mPw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rlType = (RecyclerView) popupView.findViewById(R.id.rl_type);
        rlType.setLayoutManager(new LinearLayoutManager(this));
        rlType.setAdapter(adapter);
        mPw.setOutsideTouchable(true);


        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // leftOrRight is set here, right after the popup is shown and before any item can
                // be tapped.
                mPw.showAsDropDown(llLeft);

                leftOrRight = 1;
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPw.showAsDropDown(llRight);
                leftOrRight = 2;
            }
        });

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label texts are exchanged. Codes are looked up from these labels at
                // translation time, so the swap takes effect on the next translation.
                String leftStr = tvLeft.getText().toString();
                String rightStr = tvRight.getText().toString();
                tvLeft.setText(rightStr);
                tvRight.setText(leftStr);
            }
        });

        ivQuestionSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is what is handed to the locale helper. A null locale, or a
                // language the engine lacks, shows a toast instead of speaking.
                setLanguageAndSpeak(tvLeft.getText().toString(), etContent.getText().toString());
            }
        });

        ivResultSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageAndSpeak(tvRight.getText().toString(), tvResult.getText().toString());
            }
        });


        String text = getIntent().getStringExtra("text");
        result = getIntent().getStringExtra("result");
        String response = getIntent().getStringExtra("response");
        // Replay mode: with both text and response present, the saved pair is shown, and the
        // search, history and photo controls are hidden so nothing is sent again.
        if ((!StringUtils.isEmpty(text))) {
            etContent.setText(text);
            if (!StringUtils.isEmpty(response)) {
                tvJieguo.setVisibility(View.VISIBLE);
                ivResultSound.setVisibility(View.VISIBLE);
                tvResult.setText(response);
                ivQuestionSound.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.GONE);
                ivRecord.setVisibility(View.GONE);
                tvPhoto.setVisibility(View.GONE);
            }
        }

        // A non-empty result replaces the input text. Its translation waits for the language list;
        // see TranslationLanguageList().
        if (!StringUtils.isEmpty(result)) {
            etContent.setText(result);
            tvPhoto.setVisibility(View.GONE);
        }

        TranslationLanguageList();


    }

    /**
     * setLanguage switches the one shared engine on each call, and QUEUE_FLUSH drops anything
     * still being spoken, so tapping one speaker interrupts the other.
     */
    public void setLanguageAndSpeak(String localeCode, String text) {
        Locale locale = Utils.getLocaleFromCountryCode(localeCode);
        if (locale != null) {
            int result = textToSpeech.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastUtils.showShort("语种不支持");
            } else {
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        } else {
            ToastUtils.showShort("语种不存在");
        }
    }


    private void TranslationLanguageList() {
        dealHttp(apiService.TranslationLanguageList(channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object date) {
                // The generic response is re-serialised and parsed with a TypeToken to get a typed
                // list. Items are appended to the list, so a second successful call would add the
                // entries again.
                String s = GsonUtils.toJson(date);
                List<LanguageEntity> languageEntities = GsonUtils.fromJson(s, new TypeToken<List<LanguageEntity>>() {
                }.getType());
                list.addAll(languageEntities);
                adapter.notifyDataSetChanged();
                // Auto-translation runs here, after the list exists, because textTranslation()
                // needs the list to map labels to codes.
                if (!StringUtils.isEmpty(result)) {
                   textTranslation();
                }
            }

            @Override
            public void onFail(String message) {
            }
        });

        // The search listener is bound when the request is sent, not when it succeeds. A tap
        // before the list arrives finds no entries to match, so both codes stay null.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textTranslation();
            }
        });
    }

    private void textTranslation() {
        String from = null;
        String to = null;
        // Each entity whose Chinese name equals a label supplies that side's code. With several
        // matches the last one wins; with none, the code stays null and is passed on as null. For
        // example, if the left label equals one entry's name, from becomes that entry's code.
        for (LanguageEntity entity : list) {
            if (entity.getChineseName().equals(tvLeft.getText().toString())) {
                from = entity.getLanguageCode();
            }
            if (entity.getChineseName().equals(tvRight.getText().toString())) {
                to = entity.getLanguageCode();
            }
        }

        // Only the input text goes into the JSON body; channel, both codes and type are passed as
        // separate call arguments.
        TranslateRequest translateRequest = new TranslateRequest();
        translateRequest.setText(etContent.getText().toString());
        String json = GsonUtils.toJson(translateRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        dealHttp(apiService.textTranslation(channel, from, to, type, body), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object date) {
                String s = GsonUtils.toJson(date);
                TranslateEntity translateEntity = GsonUtils.fromJson(s, TranslateEntity.class);
                // Success reveals the result heading, the translated text and both speaker
                // buttons. The failure callback leaves the screen unchanged.
                tvJieguo.setVisibility(View.VISIBLE);
                ivResultSound.setVisibility(View.VISIBLE);
                tvResult.setText(translateEntity.getTranslated());
                ivQuestionSound.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String message) {
            }
        });
    }


    @Override
    public void onInit(int status) {
        // Sets English as the starting language. Each speaker tap calls setLanguage again in
        // setLanguageAndSpeak, replacing it.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastUtils.show("Language not supported");
            }
        } else {
            ToastUtils.show("Initialization failed");
        }
    }

    @Override
    protected void onDestroy() {
        // The engine is stopped and shut down before super.onDestroy(), so it is released while
        // the activity is being torn down.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
