/*
 * Shows the current user's submitted feedback as a list of content, time and a replied marker. The
 * list is reloaded from the server in every onResume, which runs after onCreate and again each
 * time the screen returns to the front, so a record added from FeedbackActivity appears on return.
 * Tapping a row opens FeedbackDetailActivity with only that record's feedback id.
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
import com.google.gson.reflect.TypeToken;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.FeedbackRecordEntity;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordActivity extends BaseActivity {
    private TextView tvFeedback;
    private ImageView ivBack;
    private RecyclerView rvFeedbackRecord;
    /**
     * Backing list shared with the adapter; list() clears and refills this same instance.
     */
    private List<FeedbackRecordEntity> list;
    private CommonRecycleViewAdapter<FeedbackRecordEntity> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_record);
        tvFeedback = findViewById(R.id.tv_feedback);
        ivBack = findViewById(R.id.iv_back);
        rvFeedbackRecord = findViewById(R.id.rv_feedback_record);

        list = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<FeedbackRecordEntity>(this, R.layout.item_feedback_record, list) {
            @Override
            public void convert(ViewHolderHelper helper, FeedbackRecordEntity entity) {
                helper.setText(R.id.tv_content, entity.getContent());
                helper.setText(R.id.tv_time, entity.getCreateTime());
                // Only reply status "2" shows the replied icon. Both branches set visibility
                // because recycled rows would otherwise keep the icon state of a previously bound
                // row.
                if (entity.getReplyStatus().equals("2")) {
                    helper.setVisible(R.id.iv_replyed, true);
                } else {
                    helper.setVisible(R.id.iv_replyed, false);
                }
            }
        };
        // 相当于设置OnItemClickListener
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                Intent intent = new Intent(FeedbackRecordActivity.this, FeedbackDetailActivity.class);
                // Only the id is passed, not the entity, so the detail screen must work from the
                // id alone.
                intent.putExtra("id", list.get(position).getFeedbackId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                return false;
            }
        });
        rvFeedbackRecord.setLayoutManager(new LinearLayoutManager(this));
        rvFeedbackRecord.setAdapter(adapter);

        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeedbackRecordActivity.this, FeedbackActivity.class));
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example after submitting new feedback, so
        // the list is always refetched.
        list();
    }

    private void list() {
        dealHttp(apiService2.list(AppConstant.appId, SPUtils.getInstance().getInt("userId")), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                String s = GsonUtils.toJson(data);
                Type type = new TypeToken<List<FeedbackRecordEntity>>() {
                }.getType();
                List<FeedbackRecordEntity> list1 = GsonUtils.fromJson(s, type);
                // Clearing first keeps repeated onResume calls from stacking duplicate copies of
                // the same records.
                list.clear();
                list.addAll(list1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }
}
