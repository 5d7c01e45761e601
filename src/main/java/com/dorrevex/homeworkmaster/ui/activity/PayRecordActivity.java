/*
 * Lists the current user's membership orders. onCreate attaches the adapter, then history()
 * fetches the orders once and replaces the activity's list, which the inner adapter reads directly
 * for every row. A row whose state is pending payment shows a pay button that only finishes this
 * activity; other rows hide that button.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.databinding.ActivityPayRecordBinding;
import com.dorrevex.homeworkmaster.databinding.ItemPayRecordBinding;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.PayRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通记录：当前用户的会员订单，新的在前
 */
public class PayRecordActivity extends BaseActivity {

    private ActivityPayRecordBinding binding;
    /**
     * Owned by the activity and read by the adapter; it is only ever replaced whole on a
     * successful fetch, never appended to.
     */
    private final List<PayRecordEntity> list = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> finish());
        adapter = new RecordAdapter();
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecord.setAdapter(adapter);
        // Runs after the adapter is attached, because the success callback calls
        // notifyDataSetChanged on it.
        history();
    }

    //订单历史记录
    private void history() {
        dealHttp(apiService.history(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The response data arrives as a plain Object, so it is written back to JSON and
                // parsed with a TypeToken to get a typed List of PayRecordEntity.
                List<PayRecordEntity> records = GsonUtils.fromJson(GsonUtils.toJson(data), new TypeToken<List<PayRecordEntity>>() {
                }.getType());
                // Clearing first means a repeated fetch replaces the rows instead of adding
                // duplicates.
                list.clear();
                list.addAll(records);
                adapter.notifyDataSetChanged();
            }

            // On failure the list keeps what it had, which on the first load is nothing, so the
            // screen stays empty.
            @Override
            public void onFail(String msg) {

            }
        });
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemPayRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PayRecordEntity record = list.get(position);
            ItemPayRecordBinding item = holder.binding;
            item.tvOrderNum.setText("订单号：" + record.getOrderId());
            item.tvVipTime.setText(record.getMemberName());
            item.tvMoney.setText("￥" + record.getPrice());
            item.tvPayTime.setText(record.getCreateTime());
            // The raw state text is shown for every order, paid or not.
            item.tvNotPay.setText(record.getState());
            // 未支付的订单回会员中心去支付
            if ("待支付".equals(record.getState())) {
                item.tvPayNow.setVisibility(View.VISIBLE);
                item.tvPayNow.setOnClickListener(v -> finish());
            } else {
                // Rows are recycled, so the button's visibility and listener are reset here;
                // without this a reused row could keep the pay button of an earlier pending order.
                item.tvPayNow.setVisibility(View.GONE);
                item.tvPayNow.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemPayRecordBinding binding;

            Holder(ItemPayRecordBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
