/*
 * Builds a dialog that lists tasks in a RecyclerView, with an optional image carousel on top. The
 * constructor copies the task list. onCreate sizes the window, hides the carousel, wires the close
 * and finish buttons and attaches TaskAdapter. The button of each unfinished task and the finish
 * button report a type code to ResultListener. setlist fills the carousel from advertisement
 * entries whose clicks open an in-app screen or a web page. setlist has an effect only after
 * onCreate has run.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.databinding.DialogTaskBinding;
import com.dorrevex.homeworkmaster.databinding.ItemTaskBinding;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.http.Entity.TaskListEntity;
import com.dorrevex.homeworkmaster.ui.activity.AppRecommendActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/// 会员任务弹窗：看广告、分享微信、分享朋友圈，完成后领取会员；顶部轮播服务器配置的广告图
public class TaskDialogFragment extends Dialog {
    /**
     * 结果类型：1 看广告，2 分享微信，3 分享朋友圈（与任务的 taskId 相同），4 领取
     */
    public static final int RESULT_RECEIVE = 4;

    private final Activity activity;
    /**
     * The dialog keeps its own copy, so later changes to the caller's list do not change what the
     * adapter shows.
     */
    private final List<TaskListEntity> taskList = new ArrayList<>();
    private DialogTaskBinding binding;
    /**
     * Receives the type codes described at RESULT_RECEIVE.
     */
    private ResultListener resultListener;

    public TaskDialogFragment(@NonNull Activity activity, List<TaskListEntity> taskList) {
        super(activity);
        this.activity = activity;
        // A null list leaves the task list empty.
        if (taskList != null) {
            this.taskList.addAll(taskList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, since a window feature cannot be requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 85% of the screen, and the height follows the content.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        // 没有广告数据前不显示轮播
        binding.banner.setVisibility(View.GONE);
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Reports RESULT_RECEIVE and closes the dialog whether or not a listener is set.
        binding.tvFinish.setOnClickListener(v -> {
            if (resultListener != null) {
                resultListener.result(RESULT_RECEIVE);
            }
            dismiss();
        });
        binding.rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTask.setAdapter(new TaskAdapter());
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 设置顶部广告
     *
     * @param useType 2 为服务器配置的图片广告，其他值不显示
     * @param list    广告列表
     */
    public void setlist(Integer useType, List<AdEntity.AdvertisingListDTO> list) {
        // binding is created in onCreate, so calls made before the dialog is first shown are
        // dropped.
        if (binding == null) {
            return;
        }
        // Only useType 2 with a non-empty list shows the carousel. Any other input hides it,
        // including a later call that empties a carousel already shown.
        if (useType == null || useType != 2 || list == null || list.isEmpty()) {
            binding.banner.setVisibility(View.GONE);
            return;
        }
        binding.banner.setVisibility(View.VISIBLE);
        binding.banner.setAdapter(new BannerImageAdapter<AdEntity.AdvertisingListDTO>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, AdEntity.AdvertisingListDTO data, int position, int size) {
                // Each page loads its image with corners rounded to a radius of 20 pixels.
                Glide.with(holder.itemView)
                        .load(data.getImg())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .into(holder.imageView);
                // The click listener is set on every bind, so it always refers to the entry the
                // page currently shows.
                holder.itemView.setOnClickListener(v -> onAdClick(data));
            }
        }).setIndicator(new CircleIndicator(activity));
    }

    /**
     * 广告点击：isJump 为 "1" 才跳转；urlType "0" 为应用内页面（url 含 21 会员中心，含 26 应用推荐），其他打开网页
     */
    private void onAdClick(AdEntity.AdvertisingListDTO data) {
        // Any isJump other than the string "1", including null, makes the click do nothing.
        if (!"1".equals(data.getIsJump())) {
            return;
        }
        String url = data.getUrl();
        if ("0".equals(data.getUrlType())) {
            // In-app URLs are matched by substring: one containing "21" opens VipCenterActivity,
            // one containing "26" but not "21" opens AppRecommendActivity, and any other does
            // nothing.
            if (url.contains("21")) {
                activity.startActivity(new Intent(activity, VipCenterActivity.class));
            } else if (url.contains("26")) {
                activity.startActivity(new Intent(activity, AppRecommendActivity.class));
            }
        } else {
            // Any other urlType, including null, opens the URL in WebActivity under the "url"
            // extra.
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    private class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TaskListEntity task = taskList.get(position);
            ItemTaskBinding item = holder.binding;
            item.tvName.setText(task.getTaskName());
            item.tvInfo.setText(task.getTaskInfo());
            // Task ids 1 to 3 have their own icons, and every other id shares the invite icon.
            switch (task.getTaskId()) {
                case 1:
                    item.ivIcon.setImageResource(R.drawable.task_video_icon);
                    break;
                case 2:
                    item.ivIcon.setImageResource(R.drawable.task_share_wx_icon);
                    break;
                case 3:
                    item.ivIcon.setImageResource(R.drawable.task_share_wx_circle);
                    break;
                default:
                    item.ivIcon.setImageResource(R.drawable.task_invite_icon);
                    break;
            }
            // isComplete 为 1 表示已完成，null 视为未完成
            boolean complete = task.getIsComplete() != null && task.getIsComplete() == 1;
            // Rows are recycled, so each branch resets the text, enabled state, alpha and click
            // listener that the other branch sets.
            if (complete) {
                item.tvLookVideo.setText("已完成");
                item.tvLookVideo.setEnabled(false);
                item.tvLookVideo.setAlpha(0.5f);
                item.tvLookVideo.setOnClickListener(null);
            } else {
                // Id 1 gets "去观看", and every other id gets "去分享".
                item.tvLookVideo.setText(task.getTaskId() == 1 ? "去观看" : "去分享");
                item.tvLookVideo.setEnabled(true);
                item.tvLookVideo.setAlpha(1f);
                item.tvLookVideo.setOnClickListener(v -> {
                    if (resultListener != null) {
                        // Reports the task's id as the result type, so ids 1 to 3 match the codes
                        // described at RESULT_RECEIVE.
                        resultListener.result(task.getTaskId());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return taskList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemTaskBinding binding;

            Holder(ItemTaskBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    public interface ResultListener {
        /**
         * @param type 1 看广告，2 分享微信，3 分享朋友圈，4 领取
         */
        void result(int type);
    }
}
