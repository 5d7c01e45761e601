/*
 * Looks up and shows one poem, whose category comes from the int "type" extra (1, 2 or 3, used as
 * the title). The search button opens PoemListActivity with the typed keyword and waits for result
 * request code 1. The chosen poem comes back in onActivityResult, fills the answer panel and is
 * logged with addRequestRecord. The screen can also be opened with "text" and "response" extras
 * that already hold a question and its answer, and then it shows that answer at once instead of
 * searching.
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

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.bean.PoemListEntity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.PoemEntity;
import com.dorrevex.homeworkmaster.http.Request.AddRecordRequest;
import com.zzhoujay.richtext.RichText;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PoemActivity extends BaseActivity {

    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest;
    private ImageView ivRecord;
    private RelativeLayout rlSearch;
    private EditText etContent;
    private LinearLayout llAnswer;
    private TextView tvPoemTitle;
    private TextView tvAuthor;
    private TextView tvPoem;
    private TextView tvDetail;
    private TextView tvSearch;
    private TextView tvTranslation;

    /**
     * Set when the search button is pressed, and later sent as the request text of the history
     * record for the poem that comes back.
     */
    private String searchContent;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem);

        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTest = (TextView) findViewById(R.id.tv_test);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        etContent = (EditText) findViewById(R.id.et_content);
        llAnswer = (LinearLayout) findViewById(R.id.ll_answer);
        tvPoemTitle = (TextView) findViewById(R.id.tv_poem_title);
        tvAuthor = (TextView) findViewById(R.id.tv_author);
        tvPoem = (TextView) findViewById(R.id.tv_poem);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvTranslation = (TextView) findViewById(R.id.tv_translation);

        // Defaults to 0 when the extra is missing. Type 0, or any value other than 1 to 3, leaves
        // the title as the layout sets it.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                tvTest.setText("唐诗三百首");
                break;
            case 2:
                tvTest.setText("宋词三百首");
                break;
            case 3:
                tvTest.setText("元曲三百首");
                break;
        }

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PoemActivity.this, PoemListActivity.class);
                // The type goes to the list screen as a String, because PoemListActivity reads it
                // with getStringExtra and passes it to the API as text.
                intent.putExtra("type", "" + type);
                searchContent = etContent.getText().toString();
                intent.putExtra("key", etContent.getText().toString());
                // Request code 1 is the only one that onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String fromMaster = getIntent().getStringExtra("text");
        String response = getIntent().getStringExtra("response");
        // The preset answer is used only when both extras are non-empty. If "text" is empty,
        // "response" is ignored and the screen waits for a search.
        if (!StringUtils.isEmpty(fromMaster)) {
            etContent.setText(fromMaster);
            if (!StringUtils.isEmpty(response)) {
                try {
                    tvSearch.setVisibility(View.GONE);
                    llAnswer.setVisibility(View.VISIBLE);
                    // A response that contains the substring "total" is not parsed here, so only
                    // single-poem JSON fills the views. The answer panel is still made visible in
                    // both cases.
                    if (!response.contains("total")) {
                        PoemListEntity entity = GsonUtils.fromJson(response, PoemListEntity.class);
                        tvPoemTitle.setText(entity.getTitle());
                        tvAuthor.setText("【作者】" + entity.getAuthor() + " 【类型】" + entity.getType());
                        RichText.from(entity.getContent()).into(tvPoem);
                        RichText.from(entity.getAppreciation()).into(tvDetail);
                        RichText.from(entity.getTranslation()).into(tvTranslation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, only whether data is present. Leaving the list with back
        // returns no Intent, so nothing happens then.
        if (requestCode == 1 && data != null) {

            llAnswer.setVisibility(View.VISIBLE);
            // This cast relies on PoemListActivity putting a PoemEntity.ListDTO under "data".
            PoemEntity.ListDTO mPoem = (PoemEntity.ListDTO) data.getSerializableExtra("data");
            tvPoemTitle.setText(mPoem.getTitle());
            tvAuthor.setText("【作者】" + mPoem.getAuthor() + " 【类型】" + mPoem.getType());
            RichText.from(mPoem.getContent()).into(tvPoem);
            RichText.from(mPoem.getAppreciation()).into(tvDetail);
            RichText.from(mPoem.getTranslation()).into(tvTranslation);

            // The poem is re-serialised to JSON and stored as the record's response text.
            addRequestRecord(GsonUtils.toJson(mPoem));

        }

    }

    /**
     * Builds a history entry from searchContent and the response JSON, and posts it as a JSON body
     * with the channel from BaseActivity. Function id 11 is the same id PoemHomeActivity passes to
     * HistoryActivity, so the record is listed there. The result is ignored either way.
     */
    private void addRequestRecord(String response) {
        AddRecordRequest addRecordRequest = new AddRecordRequest();
        addRecordRequest.setRequestRecord(searchContent);
        addRecordRequest.setResponseRecord(response);
        addRecordRequest.setAnswerType("诗词曲");
        addRecordRequest.setAnswerNub("1");
        addRecordRequest.setFunctionId(11);
        String json = GsonUtils.toJson(addRecordRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        dealHttp(apiService.addRequestRecord(body, channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
