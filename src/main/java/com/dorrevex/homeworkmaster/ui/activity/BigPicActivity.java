/*
 * Full-screen image viewer: Glide loads whatever the "path" extra points to into ivBig, and the
 * close button finishes the activity.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dorrevex.homeworkmaster.R;

public class BigPicActivity extends AppCompatActivity {

    private ImageView ivClose;
    private ImageView ivBig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic);
        ivClose = findViewById(R.id.iv_close);
        ivBig = findViewById(R.id.iv_big);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Glide.with(activity) ties the load to this activity's lifecycle, so the request stops
        // when the screen closes.
        Glide.with(BigPicActivity.this).load(getIntent().getStringExtra("path")).into(ivBig);
    }
}
