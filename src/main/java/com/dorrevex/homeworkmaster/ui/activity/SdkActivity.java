/*
 * Fetches the rules record when the screen opens and shows one of its fields as rich text. The
 * back icon closes the screen.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.RuleEntity;
import com.zzhoujay.richtext.RichText;

public class SdkActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk);
        ivBack = findViewById(R.id.iv_back);
        tvContent = findViewById(R.id.tv_content);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSdk();
    }

    private void getSdk() {
        dealHttp(apiService.getRule(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // dealHttp hands over data as a plain Object, so it is serialized back to JSON and
                // parsed into RuleEntity to get typed getters.
                RuleEntity ruleEntity = GsonUtils.fromJson(GsonUtils.toJson(data), RuleEntity.class);
                // Only getSDKSharedInventory() is shown. RichText turns its markup into styled
                // text in tvContent.
                RichText.from(ruleEntity.getSDKSharedInventory()).into(tvContent);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
