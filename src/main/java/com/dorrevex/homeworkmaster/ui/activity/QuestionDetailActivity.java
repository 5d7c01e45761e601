/*
 * Shows one question and its answer, passed in through the launching Intent under the "question"
 * extra. The entity is wrapped in a one-element list so the shared generic RecyclerView adapter
 * can draw it with the item_question_detail layout. The question goes into a plain label and the
 * answer is rendered as rich text. The back icon just closes the screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.Entity.QuestionEntity;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailActivity extends BaseActivity {
    private ImageView ivBack;
    private RecyclerView rvQuestion;
    private List<QuestionEntity> list;

    private CommonRecycleViewAdapter<QuestionEntity> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ivBack = findViewById(R.id.iv_back);
        rvQuestion = findViewById(R.id.rv_question);
        // The extra must hold a serialized QuestionEntity, because the cast throws for any other
        // Serializable type.
        QuestionEntity question = (QuestionEntity) getIntent().getSerializableExtra("question");
        list = new ArrayList<>();
        list.add(question);
        adapter = new CommonRecycleViewAdapter<QuestionEntity>(this, R.layout.item_question_detail, list) {
            @Override
            public void convert(ViewHolderHelper helper, QuestionEntity item) {
                // The prefix uses a full-width colon and is joined directly to the issue text with
                // no space.
                helper.setText(R.id.tv_q, "Q：" + item.getIssue());
                // RichText parses the answer markup and writes the styled result into the answer
                // TextView. Because the list holds a single item, convert runs for just this one
                // row.
                RichText.from(item.getAnswer()).into((TextView) helper.getView(R.id.tv_a));
            }
        };
        rvQuestion.setLayoutManager(new LinearLayoutManager(QuestionDetailActivity.this));
        rvQuestion.setAdapter(adapter);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
