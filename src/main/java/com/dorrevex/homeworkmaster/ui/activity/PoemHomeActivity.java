/*
 * Entry menu for poetry lookup. Each of the three category buttons opens PoemActivity with an int
 * "type" of 1, 2 or 3, which PoemActivity turns into its title and passes on to the list search.
 * The record button opens HistoryActivity with function id 11, the same id PoemActivity uses when
 * it saves a looked-up poem, so the history shows those lookups. This activity extends
 * AppCompatActivity rather than BaseActivity and makes no network calls.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrevex.homeworkmaster.R;

public class PoemHomeActivity extends AppCompatActivity {

    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTest;
    private ImageView ivRecord;
    private TextView tvTanshi;
    private TextView tvSongci;
    private TextView tvYuanqu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem_home);

        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTest = (TextView) findViewById(R.id.tv_test);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        tvTanshi = (TextView) findViewById(R.id.tv_tanshi);
        tvSongci = (TextView) findViewById(R.id.tv_songci);
        tvYuanqu = (TextView) findViewById(R.id.tv_yuanqu);

        tvTanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PoemHomeActivity.this, PoemActivity.class);
                // The extra must stay an int, because PoemActivity reads it with getIntExtra and
                // falls back to 0.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        tvSongci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PoemHomeActivity.this, PoemActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        tvYuanqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PoemHomeActivity.this, PoemActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the history for function id 11; changing this id without changing it in
                // PoemActivity.addRequestRecord would leave that history empty.
                HistoryActivity.start(PoemHomeActivity.this, 11);
            }
        });
    }
}
