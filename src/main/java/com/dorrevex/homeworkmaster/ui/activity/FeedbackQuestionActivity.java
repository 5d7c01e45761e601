/*
 * Shows a list of common questions fetched from the server for this app and the stored user, plus
 * a badge with the user's feedback-record count. onCreate binds the views and builds an adapter
 * over the shared list field. It then starts two requests through dealHttp, and their success
 * callbacks fill that list and the badge. Tapping a question opens QuestionDetailActivity with the
 * whole entity as an extra. The other two buttons open the feedback form or the record list, and
 * the back icon closes the screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.QuestionEntity;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeedbackQuestionActivity extends BaseActivity {
    private TextView tvFeedbackRecord;
    private TextView tvFeedbackNum;
    private RecyclerView rvQuestion;
    private TextView tvFeedback;
    private ImageView ivBack;
    /**
     * Same list instance the adapter reads from; problemList appends into it in place, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<QuestionEntity> list;
    private CommonRecycleViewAdapter<QuestionEntity> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_question);
        tvFeedbackRecord = findViewById(R.id.tv_feedback_record);
        tvFeedbackNum = findViewById(R.id.tv_feedback_num);
        rvQuestion = findViewById(R.id.rv_question);
        tvFeedback = findViewById(R.id.tv_feedback);
        ivBack = findViewById(R.id.iv_back);

        list = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<QuestionEntity>(FeedbackQuestionActivity.this, R.layout.item_question, list) {
            @Override
            public void convert(ViewHolderHelper helper, QuestionEntity entity) {
                // Each row shows only the question's issue text.
                helper.setText(R.id.tv_content, entity.getIssue());
            }
        };
        // 相当于设置OnItemClickListener
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                Intent intent = new Intent(FeedbackQuestionActivity.this, QuestionDetailActivity.class);
                // The entity is passed by value as a Serializable extra, so the cast needs
                // QuestionEntity to implement Serializable or it throws ClassCastException on tap.
                intent.putExtra("question", (Serializable) list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvQuestion.setLayoutManager(linearLayoutManager);
        rvQuestion.setAdapter(adapter);

        // Both requests run only once, in onCreate, so coming back from the form or record screen
        // does not reload the list or the badge.
        problemList();
        feedbackRecordSize();

        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeedbackQuestionActivity.this, FeedbackActivity.class));
            }
        });

        tvFeedbackRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeedbackQuestionActivity.this, FeedbackRecordActivity.class));
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void problemList() {
        dealHttp(apiService2.problemList(AppConstant.appId, SPUtils.getInstance().getInt("userId")), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The callback gets untyped data; serialising it back to JSON and parsing with a
                // TypeToken turns it into a typed QuestionEntity list.
                String s = GsonUtils.toJson(data);
                Type type = new TypeToken<List<QuestionEntity>>() {
                }.getType();
                List<QuestionEntity> list1 = GsonUtils.fromJson(s, type);
                // Appends without clearing; this is fine only because problemList runs once per
                // activity instance.
                list.addAll(list1);
                adapter.notifyDataSetChanged();
            }

            // Nothing is done here on failure, so the list stays empty.
            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    private void feedbackRecordSize() {
        dealHttp(apiService2.feedbackRecordSize(AppConstant.appId, SPUtils.getInstance().getInt("userId")), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The count is expected as a String, for example "3" shows a badge reading 3,
                // while "0", "" or null hides it.
                String number = (String) data;
                if (!StringUtils.isEmpty(number) && !number.equals("0")) {
                    tvFeedbackNum.setVisibility(View.VISIBLE);
                    tvFeedbackNum.setText(number);
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout.
                    tvFeedbackNum.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }
}
