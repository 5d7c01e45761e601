/*
 * Shows a static page built entirely from its inflated layout, with no data loaded; the back icon
 * is its only control and just finishes the activity.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;

import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.databinding.ActivityPayNoticeBinding;

/**
 * 支付须知，会员中心《支付须知》链接打开，内容写在布局里
 */
public class PayNoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPayNoticeBinding binding = ActivityPayNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
