/*
 * Bottom-anchored share panel that reports which share target was tapped through a ResultListener
 * and can show an ad carousel above the targets. onCreateDialog builds the dialog and wires the
 * six text views to onClick. It then pins the window to the bottom at full width and creates an
 * empty banner list bound to an image adapter. setlist later fills that list and refreshes the
 * adapter, so it depends on onCreateDialog having run first. Tapping a carousel image follows the
 * isJump, urlType and url routing and starts the target activity from this fragment.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.ui.activity.AppRecommendActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class AnswerShareDialogFragment extends DialogFragment implements View.OnClickListener {

    private Dialog mDialog;
    private TextView tvWxShare, tvQqShare, tvCancel, tvShareDouyin, tvShareWxCircle, tvShareQqZone;
    private ResultListener mResultListener;
    private Context mContext;
    private Banner banner;
    private BannerImageAdapter bannerImageAdapter;
    /**
     * The adapter is built over this exact list object, so entries must be added to it rather than
     * replacing the field, or the adapter would keep showing the old list.
     */
    private List<AdEntity.AdvertisingListDTO> bannerList;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_answer_share);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setWindowAnimations(R.style.expression_dialog_anim_style);
        banner = mDialog.findViewById(R.id.banner);
        tvWxShare = mDialog.findViewById(R.id.tv_wx_share);
        tvQqShare = mDialog.findViewById(R.id.tv_qq_share);
        tvShareDouyin = mDialog.findViewById(R.id.tv_share_douyin);
        tvShareWxCircle = mDialog.findViewById(R.id.tv_share_wx_circle);
        tvShareQqZone = mDialog.findViewById(R.id.tv_share_qq_zone);
        tvCancel = mDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvWxShare.setOnClickListener(this);
        tvQqShare.setOnClickListener(this);
        tvShareDouyin.setOnClickListener(this);
        tvShareWxCircle.setOnClickListener(this);
        tvShareQqZone.setOnClickListener(this);
        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height makes the window span the
        // screen width and hug its content at the bottom edge. The changes take effect only once
        // passed back through setAttributes.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        mContext = mDialog.getContext();
        bannerList = new ArrayList<>();
        bannerImageAdapter = new BannerImageAdapter<AdEntity.AdvertisingListDTO>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, AdEntity.AdvertisingListDTO adListEntity, int position, int size) {
                // Each image is loaded from the entry's img field and cropped with rounded corners
                // of radius 30 pixels.
                Glide.with(holder.itemView)
                        .load(adListEntity.getImg())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
                // A fresh click listener is set on every bind, so a reused holder routes to the
                // entry it currently shows, not an earlier one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only isJump "1" navigates; any other value leaves the tap with no
                        // effect.
                        if (adListEntity.getIsJump().equals("1")) {
                            String actionKey = adListEntity.getUrl();
                            // With urlType "0", the url is scanned for "21" and then "26", and the
                            // first match wins: a url holding both opens VipCenterActivity. Any
                            // other urlType passes the raw url to WebActivity under the "url"
                            // extra.
                            if (adListEntity.getUrlType().equals("0")) {
                                if (actionKey.contains("21")) {
                                    Intent intent = new Intent(mContext, VipCenterActivity.class);
                                    startActivity(intent);
                                } else if (actionKey.contains("26")) {
                                    Intent intent = new Intent(mContext, AppRecommendActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(mContext, WebActivity.class);
                                intent.putExtra("url", adListEntity.getUrl());
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(mContext));

        return mDialog;
    }

    /**
     * Runs the fragment's own dismissal, then dismisses mDialog directly and logs the call at
     * error level.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mDialog.dismiss();
        Log.e("atest", "dismiss: ");
    }

    public void setResultListener(ResultListener mResultListener) {
        this.mResultListener = mResultListener;
    }

    /**
     * Each share view maps to a fixed code for the listener: tv_wx_share 1, tv_qq_share 2,
     * tv_share_douyin 3, tv_share_wx_circle 4, tv_share_qq_zone 5. The panel stays open after a
     * share tap; only tv_cancel dismisses it. mResultListener is used without a null check, so
     * setResultListener must be called before any share view can be tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wx_share:
                mResultListener.result(1);
                break;
            case R.id.tv_share_wx_circle:
                mResultListener.result(4);
                break;
            case R.id.tv_share_qq_zone:
                mResultListener.result(5);
                break;
            case R.id.tv_qq_share:
                mResultListener.result(2);
                break;
            case R.id.tv_share_douyin:
                mResultListener.result(3);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Receives the code chosen in onClick, a value from 1 to 5.
     */
    public interface ResultListener {
        void result(int result);
    }

    /**
     * Appends rather than replaces, so calling twice with the same list shows each ad twice. Any
     * visibility other than 0 leaves the banner as it is. A null Integer fails when unboxed for
     * the comparison.
     */
    public void setlist(Integer visibility, List<AdEntity.AdvertisingListDTO> list) {
        bannerList.addAll(list);
        bannerImageAdapter.notifyDataSetChanged();
        // 0 hides the banner
        if (visibility == 0) {
            banner.setVisibility(View.GONE);
        }
    }

}
