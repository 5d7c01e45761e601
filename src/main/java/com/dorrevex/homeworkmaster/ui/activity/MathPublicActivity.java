/*
 * Fetches algorithm filing data once when the screen is created and fills both a list and a link
 * line from it. The success callback appends each algorithm not marked hidden to the list the
 * adapter was given. It then sets the link text and its target url, and may hide the link. Tapping
 * the link opens WebActivity only when the url is non-empty, so taps before the reply, or with no
 * link given, do nothing.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.databinding.ActivityMathPublicBinding;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.MathEntity;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 算法公示：列出已备案的算法名称和备案编号，底部链接打开算法说明网页
 */
public class MathPublicActivity extends BaseActivity {

    private ActivityMathPublicBinding binding;
    private List<MathEntity.AlgorithmListDTO> list;
    private CommonRecycleViewAdapter<MathEntity.AlgorithmListDTO> adapter;
    /**
     * Stays null until the success callback sets it, and the link tap checks for that.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMathPublicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        list = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<MathEntity.AlgorithmListDTO>(this, R.layout.item_math, list) {
            @Override
            public void convert(ViewHolderHelper helper, MathEntity.AlgorithmListDTO item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_num, item.getRecordNumber());
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);

        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvLink.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(url)) {
                Intent intent = new Intent(MathPublicActivity.this, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // Called only here, once per screen. The callback appends without clearing, so a second
        // call would show every row twice.
        getMath();
    }

    /**
     * 算法备案信息，与关于我们页的备案号同一接口
     */
    private void getMath() {
        dealHttp(apiService.getIcpAlgorithm(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                MathEntity mathEntity = GsonUtils.fromJson(GsonUtils.toJson(data), MathEntity.class);
                // isShow为"0"的算法不公示
                if (mathEntity.getAlgorithmList() != null) {
                    for (MathEntity.AlgorithmListDTO algorithm : mathEntity.getAlgorithmList()) {
                        // "0" is compared from the literal side, so a null isShow counts as shown.
                        // For example, null or "1" adds the row, while "0" skips it.
                        if (!"0".equals(algorithm.getIsShow())) {
                            list.add(algorithm);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The link text is set before the visibility check, so a hidden link still carries
                // it.
                binding.tvLink.setText(mathEntity.getAlgorithmName());
                // Only "0" hides the link. Any other value, null included, leaves it visible, and
                // nothing shows it again once hidden.
                if ("0".equals(mathEntity.getAlgorithmShow())) {
                    binding.tvLink.setVisibility(View.GONE);
                }
                url = mathEntity.getAlgorithmLink();
            }

            @Override
            public void onFail(String err) {

            }
        });
    }
}
