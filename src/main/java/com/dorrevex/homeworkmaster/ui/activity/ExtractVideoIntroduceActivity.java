/*
 * Introduction screen for video extraction: tapping the use button opens ExtractVideoActivity and
 * finishes this screen, so pressing back in the extractor skips it.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrevex.homeworkmaster.R;

public class ExtractVideoIntroduceActivity extends AppCompatActivity {
    private TextView tvUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_video_introduce);
        tvUse = findViewById(R.id.tv_use);
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExtractVideoIntroduceActivity.this, ExtractVideoActivity.class));
                finish();
            }
        });
    }
}
