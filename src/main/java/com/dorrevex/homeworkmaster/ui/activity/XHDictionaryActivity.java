/*
 * A dictionary lookup screen that shows the details for the text in etContent and lists its
 * explanation entries. The text is typed in or arrives in the "result" intent extra. That text is
 * sent to the server through dictionaryLookup, or, when a "response" extra carries JSON already,
 * that JSON is parsed directly. Both paths write the entity's fields into the same text views and
 * load its explain list into the shared list behind the RecyclerView adapter. Other buttons open
 * CameraActivity, HistoryActivity, or close the screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.camera.CameraActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.DictionaryNewEntity;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class XHDictionaryActivity extends BaseActivity {


    private ImageView ivRecord;
    private TextView tvSearch;
    private TextView tvPhoto;
    private EditText etContent;
    private TextView tvRead;
    private RecyclerView rvPinyin;
    private TextView tvYingyu;
    private LinearLayout llAnswer;
    private ImageView ivBack;

    private TextView tvTest;
    private TextView tvBihua;
    private TextView tvBishun;
    private TextView tvBushou;
    private TextView tvJiegou;
    private TextView tvWubi;
    /**
     * The list is filled and cleared in place and then followed by notifyDataSetChanged, so the
     * adapter built over it shows the current explanations.
     */
    private List<DictionaryNewEntity.ExplainDTO> list;
    private CommonRecycleViewAdapter<DictionaryNewEntity.ExplainDTO> adapter;

    private RelativeLayout rlTitle;
    private RelativeLayout rlSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhdictionary);
        rlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTest = findViewById(R.id.tv_test);

        ivRecord = findViewById(R.id.iv_record);
        rlSearch = findViewById(R.id.rl_search);
        etContent = findViewById(R.id.et_content);
        llAnswer = findViewById(R.id.ll_answer);
        tvRead = findViewById(R.id.tv_read);
        rvPinyin = findViewById(R.id.rv_pinyin);
        tvBihua = findViewById(R.id.tv_bihua);
        tvBishun = findViewById(R.id.tv_bishun);
        tvBushou = findViewById(R.id.tv_bushou);
        tvJiegou = findViewById(R.id.tv_jiegou);
        tvWubi = findViewById(R.id.tv_wubi);
        tvYingyu = findViewById(R.id.tv_yingyu);
        tvSearch = findViewById(R.id.tv_search);
        tvPhoto = findViewById(R.id.tv_photo);


        list = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<DictionaryNewEntity.ExplainDTO>(this, R.layout.item_pinyin, list) {
            @Override
            public void convert(ViewHolderHelper helper, DictionaryNewEntity.ExplainDTO item) {
                // Each explanation row shows its pinyin and content.
                helper.setText(R.id.tv_pinyin, item.getPinyin());
                helper.setText(R.id.tv_desc, item.getContent());
            }
        };
        rvPinyin.setLayoutManager(new LinearLayoutManager(this));
        rvPinyin.setAdapter(adapter);


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dictionaryLookup();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(XHDictionaryActivity.this,CameraActivity.class);
                // The "from" extra tells CameraActivity that it was opened from this screen.
                intent.putExtra("from","xhDictionary");
                startActivity(intent);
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
                HistoryActivity.start(XHDictionaryActivity.this, 9);
            }
        });
        // "result" is the text to look up. "response", when present, is the lookup result as JSON
        // that is already available.
        String text = getIntent().getStringExtra("result");
        String response = getIntent().getStringExtra("response");

        // Passed-in text hides the search and photo buttons. With no response JSON it triggers a
        // network lookup; otherwise the JSON is rendered directly and the record icon is hidden
        // too.
        if (!StringUtils.isEmpty(text)) {
            etContent.setText(text);
            tvSearch.setVisibility(View.GONE);
            tvPhoto.setVisibility(View.GONE);
            if (StringUtils.isEmpty(response)) {
                dictionaryLookup();
            } else {
                llAnswer.setVisibility(View.VISIBLE);
                ivRecord.setVisibility(View.GONE);
                DictionaryNewEntity entity = GsonUtils.fromJson(response, DictionaryNewEntity.class);
                tvBihua.setText(entity.getBihua() + "");
                tvBishun.setText(entity.getBishun());
                tvBushou.setText(entity.getBushou());
                tvJiegou.setText(entity.getJiegou());
                tvWubi.setText(entity.getWubi());
                // Only the first english entry is shown, and an empty list yields a blank field.
                tvYingyu.setText(entity.getEnglish().isEmpty() ? "" : entity.getEnglish().get(0));
                // No clear is needed here because the list was created empty a few lines above in
                // this onCreate.
                list.addAll(entity.getExplain());
                adapter.notifyDataSetChanged();
            }
        }

        // The ocr flag shows the search button again after the hide above, so text that arrived
        // this way can be edited and searched again.
        if (getIntent().getBooleanExtra("ocr", false)) {
            tvSearch.setVisibility(View.VISIBLE);
        }

    }

    private void dictionaryLookup() {
        // Sends the inherited channel value and the current edit text. The success callback
        // converts the generic result to DictionaryNewEntity with a Gson round trip.
        dealHttp(apiService.dictionaryLookup(channel, etContent.getText().toString())
                , new BaseHttpResponser.OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        llAnswer.setVisibility(View.VISIBLE);

                        DictionaryNewEntity entity = GsonUtils.fromJson(GsonUtils.toJson(object), DictionaryNewEntity.class);
                        tvBihua.setText(entity.getBihua() + "");
                        tvBishun.setText(entity.getBishun());
                        tvBushou.setText(entity.getBushou());
                        tvJiegou.setText(entity.getJiegou());
                        tvWubi.setText(entity.getWubi());
                        tvYingyu.setText(entity.getEnglish().isEmpty() ? "" : entity.getEnglish().get(0));
                        // Clearing first makes each new search replace the previous explanations
                        // instead of appending to them.
                        list.clear();
                        list.addAll(entity.getExplain());
                        adapter.notifyDataSetChanged();

                    }


                    // A failure is ignored, so the answer area keeps whatever it showed before.
                    @Override
                    public void onFail(String msg) {

                    }
                });
    }


}
