/*
 * Shows the details of one promoted app, passed in the intent extra "bannerEntity", and lets the
 * user download its APK. onCreate copies the entry's name and introduction into several text
 * views. It fills a banner from the comma-separated main drawings, or shows ivBg when there are
 * none, and lists the comma-separated detail drawings vertically. Tapping download starts a
 * background thread that runs DownloadApp, whose DownloadUtil callbacks update and close the
 * progressDialog created just before the thread starts.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.http.Entity.AppRecommendEntity;
import com.dorrevex.homeworkmaster.utils.DownloadUtil;
import com.dorrevex.homeworkmaster.utils.Utils;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AppDetailActivity extends AppCompatActivity {

    private ImageView ivBack;

    private TextView tvAppName;

    private TextView tvAppNameTop;

    private TextView tvAppTip;

    private ImageView ivDi;

    private ImageView ivAppIcon;

    private TextView tvAppNameMiddle;

    private TextView tvAppInfo;

    private TextView tvAppDesc;

    private RecyclerView rvDesc;

    private TextView tvDownload;

    private ImageView ivBg;

    private Banner banner;

    /**
     * Set once in onCreate from the intent; the download click reads its apkUrl later.
     */
    private AppRecommendEntity.PopularizeListDTO bannerEntity;

    /**
     * Created by the download click before the worker thread starts, so DownloadApp's callbacks
     * always find a dialog to update or cancel.
     */
    private ProgressDialog progressDialog;

    private List<String> list;

    private CommonRecycleViewAdapter<String> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_detail);
        ivBack = findViewById(R.id.iv_back);
        tvAppName = findViewById(R.id.tv_app_name);
        tvAppNameTop = findViewById(R.id.tv_app_name_top);
        tvAppTip = findViewById(R.id.tv_app_tip);
        ivDi = findViewById(R.id.iv_di);
        ivAppIcon = findViewById(R.id.iv_app_icon);
        tvAppNameMiddle = findViewById(R.id.tv_app_name_middle);
        tvAppInfo = findViewById(R.id.tv_app_info);
        tvAppDesc = findViewById(R.id.tv_app_desc);
        rvDesc = findViewById(R.id.rv_desc);
        tvDownload = findViewById(R.id.tv_download);
        ivBg = findViewById(R.id.iv_bg);
        banner = findViewById(R.id.banner);


        // The extra must hold a PopularizeListDTO; AppRecommendActivity puts one there under the
        // same key.
        bannerEntity = (AppRecommendEntity.PopularizeListDTO) getIntent().getSerializableExtra("bannerEntity");
        tvAppName.setText(bannerEntity.getName());
        tvAppNameTop.setText(bannerEntity.getName());
        tvAppNameMiddle.setText(bannerEntity.getName());
        tvAppInfo.setText(bannerEntity.getIntroduction());
        tvAppTip.setText(bannerEntity.getIntroduction());

        // An empty main-drawing string means there are no banner images, so the fallback ivBg is
        // shown and the banner gets no adapter.
        if (StringUtils.isEmpty(bannerEntity.getAppMainDrawing())) {
            ivBg.setVisibility(View.VISIBLE);
        } else {

            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow
            // iterator.remove. Example: "a.png,,b.png" splits into three entries, and the empty
            // middle one is dropped, leaving two images.
            List<String> objects = new ArrayList<>(Arrays.asList(bannerEntity.getAppMainDrawing().split(",")));
            Iterator<String> iterator = objects.iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                if (StringUtils.isEmpty(str)) {
                    iterator.remove();
                }
            }

            banner.setAdapter(new BannerImageAdapter<String>(objects) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // Each banner image is loaded with Glide and given rounded corners of 30
                    // pixels.
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        }

        // Uses the same split and empty-entry removal as the banner; when there are no detail
        // drawings the RecyclerView is left without an adapter.
        if (!StringUtils.isEmpty(bannerEntity.getDetailDrawing())) {
            List<String> objects = new ArrayList<>(Arrays.asList(bannerEntity.getDetailDrawing().split(",")));
            Iterator<String> iterator = objects.iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                if (StringUtils.isEmpty(str)) {
                    iterator.remove();
                }
            }
            adapter = new CommonRecycleViewAdapter<String>(this, R.layout.item_app_detail_pic, objects) {
                @Override
                public void convert(ViewHolderHelper helper, String data) {
                    Glide.with(AppDetailActivity.this).load(data).into((ImageView) helper.getView(R.id.iv_pic));
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvDesc.setLayoutManager(linearLayoutManager);
            rvDesc.setAdapter(adapter);

        }
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty APK URL makes the tap do nothing.
                if (!StringUtils.isEmpty(bannerEntity.getApkUrl())) {
                    progressDialog = Utils.openAppProgressDialog(AppDetailActivity.this);
                    // The download runs off the main thread, with the dialog already shown for the
                    // callbacks to drive.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DownloadApp(bannerEntity.getApkUrl());

                        }
                    }).start();


                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDetailActivity.this.finish();
            }
        });


        Glide.with(this).load(bannerEntity.getIcon()).into(ivAppIcon);


    }


    /**
     * Each callback posts its work with runOnUiThread, so the dialog and toasts are touched on the
     * main thread whichever thread DownloadUtil reports from.
     */
    private void DownloadApp(String url) {

        DownloadUtil.get().download(url, "dorrevex", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        ToastUtils.showShort("下载完成");
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The value goes straight to the dialog, which shows it against its own
                        // maximum.
                        progressDialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success and failure both close the dialog; only the toast text differs.
                        progressDialog.cancel();
                        ToastUtils.showShort("下载失败");
                    }
                });
            }
        });
    }


}
