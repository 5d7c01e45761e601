/*
 * Shows a list of ad entries in a pop-up carousel and turns a tap on a page into navigation to an
 * in-app screen or a web page. The constructor only stores the context and the list. onCreate
 * inflates the layout and wires the close icon. When the list has items, it also registers the
 * page click handler, supplies the pages through BannerViewHolder and starts auto-play. The click
 * handler looks up the tapped entry in the same list by the page index the banner reports.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.ui.activity.AppRecommendActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.List;

public class AdDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    private ImageView iv_close;
    private List<AdEntity.AdvertisingListDTO>list;
    private MZBannerView banner;
    public AdDialog(Context context,List<AdEntity.AdvertisingListDTO>list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        banner=findViewById(R.id.banner);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        // A null or empty list skips all banner setup, so the dialog shows only its layout and
        // close icon.
        if (list!=null&&list.size()>0){
            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    AdEntity.AdvertisingListDTO bean = list.get(i);
                    String urlType = bean.getIsJump();
                    // Only an entry whose getIsJump value is "1" navigates; any other value makes
                    // the tap do nothing. isJump and urlType must be non-null, since equals is
                    // called on them.
                    if (urlType.equals("1")) {
                        String actionKey = bean.getUrl();
                        if (bean.getUrlType().equals("0")) {
                            // The "21" check runs first, so a url containing both "21" and "26"
                            // opens VipCenterActivity, and a url containing neither opens nothing.
                            if (actionKey.contains("21")) {
                                ActivityUtils.startActivity(new Intent(getContext(), VipCenterActivity.class));
                            } else if (actionKey.contains("26")) {
                                ActivityUtils.startActivity(new Intent(getContext(), AppRecommendActivity.class));
                            }
                        } else {
                            // Any urlType other than "0" hands the raw url to WebActivity under
                            // the extra key "url".
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url", bean.getUrl());
                            ActivityUtils.startActivity(intent);
                        }
                    }
                }
            });
            //2、轮播图添加数据
            banner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // start is called after setPages, so auto-play begins with the pages in place.
            banner.start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close icon is registered with this listener.
        if (id == R.id.iv_close) {
            dismiss();
        }
    }
}
