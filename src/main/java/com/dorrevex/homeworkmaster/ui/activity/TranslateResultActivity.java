/*
 * Displays the translated image whose URL arrives in the "result" extra from
 * TranslateByPhotoActivity, loading it with Glide; the back button closes the screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;

public class TranslateResultActivity extends BaseActivity {
    private ImageView ivBack;
    private ImageView ivResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_result);
        // The views must be bound here before the listener and the Glide load use them; otherwise
        // ivBack and ivResult are still null.
        initView();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("result");
        Glide.with(this)
                .load(url)
                .into(ivResult);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivResult = findViewById(R.id.iv_result);
    }
}
