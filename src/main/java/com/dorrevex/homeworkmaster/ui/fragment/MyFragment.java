/*
 * Builds the user's profile page: account and VIP status, a grid of club links, an unread-feedback
 * badge, a recommend-apps entry and advertising slots. Every piece of data comes from a network
 * request passed to dealHttp, and each request's listener updates its own views when it succeeds.
 * Failures are ignored, or only logged for the user info. The club grid reads one shared list that
 * clubJobData clears and refills before notifying the adapter. EventBus messages let other screens
 * show an ad image, refresh the VIP state after payment or hide the recommend entry. Registration
 * happens when the view is built and unregistration happens in onDestroy.
 */
package com.dorrevex.homeworkmaster.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.AppConstant;
import com.dorrevex.homeworkmaster.base.BaseFragment;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.http.Entity.AppRecommendEntity;
import com.dorrevex.homeworkmaster.http.Entity.ClubEntity;
import com.dorrevex.homeworkmaster.http.Entity.ClubJobBean;
import com.dorrevex.homeworkmaster.http.Entity.MeEntity;
import com.dorrevex.homeworkmaster.ui.activity.AboutUsActivity;
import com.dorrevex.homeworkmaster.ui.activity.AppRecommendActivity;
import com.dorrevex.homeworkmaster.ui.activity.AppShareActivity;
import com.dorrevex.homeworkmaster.ui.activity.FeedbackQuestionActivity;
import com.dorrevex.homeworkmaster.ui.activity.SettingActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.dorrevex.homeworkmaster.utils.DisplayUtil;
import com.dorrevex.homeworkmaster.utils.EasyADController;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every view registered in onCreateView, so one switch in onClick
 * routes those taps. The ad image gets its own listener per event instead.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The view fields are filled only in onCreateView. Every callback below assumes that has
     * already run.
     */
    private ImageView ivHead, ivVip, ivAd, ivRenew, ivVipBg, ivDelete;
    private TextView tvName, tvId, tvDuration, tvVipState, tvOpenVip, tvSheyou, tvFeedbackNum;
    private RecyclerView rvApp;
    private Banner banner;
    private FrameLayout fl_ad;
    private LinearLayout llItems, llSetting, llQuestion, llAboutUs, llAppShare, llExtend;
    /**
     * Built once in initData over the same list instance held in list. Refreshes must therefore
     * mutate that list rather than replace it, or the adapter keeps showing the old one.
     */
    private CommonRecycleViewAdapter<ClubJobBean> adapter;
    /**
     * Backing data for the club grid. Item click positions index straight into it, so it must stay
     * in step with what the adapter displays.
     */
    private List<ClubJobBean> list;
    private ImageView ivAdFloat;
    /**
     * Bundle keys shared by newInstance and onCreate. Both sides must use the same key for a value
     * to round-trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Android recreates fragments through the no-argument constructor, so any input has to travel
     * in the arguments bundle that newInstance sets.
     */
    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyFragment.
     */
    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments are stored on the fragment rather than in fields, so they survive recreation
        // and are read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment was built with the plain constructor instead of
        // newInstance. Both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Each lookup targets the freshly inflated fragment_my layout, and the returned views are
        // cached in fields for the async callbacks.
        ivHead = view.findViewById(R.id.iv_head);
        ivVip = view.findViewById(R.id.iv_vip);
        tvName = view.findViewById(R.id.tv_name);
        tvId = view.findViewById(R.id.tv_id);
        tvDuration = view.findViewById(R.id.tv_duration);
        ivRenew = view.findViewById(R.id.iv_renew);
        ivVipBg = view.findViewById(R.id.iv_vip_bg);
        tvVipState = view.findViewById(R.id.tv_vip_state);
        tvOpenVip = view.findViewById(R.id.tv_open_vip);
        tvSheyou = view.findViewById(R.id.tv_sheyou);
        rvApp = view.findViewById(R.id.rv_app);
        llItems = view.findViewById(R.id.ll_items);
        llSetting = view.findViewById(R.id.ll_setting);
        llQuestion = view.findViewById(R.id.ll_question);
        llAboutUs = view.findViewById(R.id.ll_about_us);
        llAppShare = view.findViewById(R.id.ll_app_share);
        llExtend = view.findViewById(R.id.ll_extend);
        ivAd = view.findViewById(R.id.iv_ad);
        ivDelete = view.findViewById(R.id.iv_delete);
        banner = view.findViewById(R.id.banner);
        tvFeedbackNum = view.findViewById(R.id.tv_feedback_num);
        fl_ad = view.findViewById(R.id.fl_ad);

        // Only these eight views route to onClick. The ad image is deliberately absent because
        // onGetMessage gives it a per-ad listener.
        llExtend.setOnClickListener(this);
        llQuestion.setOnClickListener(this);
        tvOpenVip.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llAppShare.setOnClickListener(this);
        ivRenew.setOnClickListener(this);
        // Must come after the view lookups, because initData touches rvApp, llExtend, the banner
        // and the badge through the requests it starts.
        initData();
        return view;
    }

    /**
     * Sets up the club grid and starts the one-off requests for the recommend entry, the feedback
     * badge and the ad slot. It then subscribes this fragment to EventBus.
     */
    private void initData() {
        list = new ArrayList<>();

        // The adapter starts over an empty list. Rows appear only after clubJobData fills it and
        // calls notifyDataSetChanged.
        adapter = new CommonRecycleViewAdapter<ClubJobBean>(getLifecycleActivity(), R.layout.item_club, list) {

            @Override
            public void convert(ViewHolderHelper helper, ClubJobBean data) {
                helper.setText(R.id.tv_name, data.getName());

                // Glide is bound to the fragment, so icon loads follow the fragment's lifecycle.
                Glide.with(MyFragment.this).load(data.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));

            }


        };
        // No layout manager is set here. clubJobData installs a GridLayoutManager once the server
        // supplies the column count.
        rvApp.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Items with a null or empty URL do nothing on tap, and no click is counted for
                // them.
                if (!StringUtils.isEmpty(list.get(position).getUrl())) {
                    Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);
                    intent.putExtra("url", list.get(position).getUrl());
                    // Records the tap by sending the numeric id as a string with mode 1. Compare
                    // mode 0 in addFriendParkCount2, which reports every shown item at once.
                    addFriendParkCount(list.get(position).getId()+"");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }


        });
        // These three requests run once per view creation. The club and user data are instead
        // reloaded on every onResume. The string "6" is passed as the ad type for this page.
        selectPopularize();
        feedbackRecordSize();
        getAdvertisingList("6");

        // Registration happens here, once per onCreateView, and is undone only in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on each resume means returning from the VIP center or another screen re-fetches
        // the club list and the account state.
        clubJobData();
        appUserInfo();
    }

    /**
     * 请求未反馈数据
     */
    private void feedbackRecordSize() {
        // The user id is read from the default SharedPreferences store and sent with the app id.
        dealHttp(apiService2.feedbackRecordSize(AppConstant.appId, SPUtils.getInstance().getInt("userId")), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The response body is cast to a String count. For example "3" shows a badge
                // reading 3, while "0", "" or null hide the badge.
                String count = (String) data;
                if (!StringUtils.isEmpty(count) && !count.equals("0")) {
                    tvFeedbackNum.setVisibility(View.VISIBLE);
                    tvFeedbackNum.setText(count);
                } else {
                    tvFeedbackNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {


            }
        });
    }

    private void appUserInfo() {
        dealHttp(apiService.appUserInfo(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The untyped response is serialized back to JSON and parsed into MeEntity to
                // obtain typed fields.
                MeEntity meEntity = GsonUtils.fromJson(GsonUtils.toJson(data),MeEntity.class);
                // The identify number is stored in the shared local data for every user, whether
                // or not they are VIP.
                HomeworkLocalData.INSTANCE.setIdentifyNum(meEntity.getIdentifyNum());
                tvId.setText("ID："+meEntity.getUserId());
                tvName.setText(meEntity.getUsername());
                Glide.with(MyFragment.this)
                        .load(meEntity.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.head_default)
                        .into(ivHead);
                // Type "1" or "2" counts as VIP. Only in that case are the VIP flag and the user
                // id written to local data and the VIP views revealed.
                if (meEntity.getType().equals("1")  || meEntity.getType().equals("2")) {
                    HomeworkLocalData.INSTANCE.setVip(true);
                    HomeworkLocalData.INSTANCE.setUserId((int) meEntity.getUserId());

                    ivVip.setVisibility(View.VISIBLE);
                    tvDuration.setVisibility(View.VISIBLE);
                    ivRenew.setVisibility(View.VISIBLE);
                    tvVipState.setText("您当前已开通VIP会员尊贵服务 优享特权");
                    tvOpenVip.setText("已开通");
                    // Type "2" shows a permanent expiry, while type "1" shows the server's expiry
                    // time, for example a date string returned in expTime.
                    if(meEntity.getType().equals("2")){
                        tvDuration.setText("会员到期时间：永久");
                    }else{
                        tvDuration.setText("会员到期时间：" + meEntity.getExpTime());
                    }
                } else {
                    // Only the stored flag is cleared here. No view is changed in this branch.
                    HomeworkLocalData.INSTANCE.setVip(false);
                }
            }

            @Override
            public void onFail(String message) {
                Log.e("appUserInfo", "code=" + message);
            }
        });
    }


    /**
     * 获取伙伴求职园数据
     */
    private void clubJobData() {
        // The list is cleared before parsing, so repeated resumes replace the grid contents
        // instead of appending to them.
        dealHttp(apiService.clubJobData(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                list.clear();
                ClubEntity clubJobBean = GsonUtils.fromJson(GsonUtils.toJson(data), ClubEntity.class);
                // When isShow is "1" the title and grid are shown. For any other value their
                // visibility is left as it was.
                if (clubJobBean.getIsShow().equals("1")) {
                    tvSheyou.setText(clubJobBean.getName());
                    rvApp.setVisibility(View.VISIBLE);
                    tvSheyou.setVisibility(View.VISIBLE);

                }
                // The column count comes from the server. GridLayoutManager rejects a span count
                // below 1 with an IllegalArgumentException.
                GridLayoutManager manager = new GridLayoutManager(getLifecycleActivity(), clubJobBean.getPerLineShow());
                rvApp.setLayoutManager(manager);

                list.addAll(clubJobBean.getFriendParkList());
                adapter.notifyDataSetChanged();
                // Joins the ids with commas and then strips the trailing comma. For example, ids
                // 4, 7 and 9 give "4,7,9," and then "4,7,9". An empty list leaves "", which is
                // still sent.
                String id = "";
                for (ClubJobBean friendParkListBean : list) {
                    id = id + friendParkListBean.getId() + ",";
                }
                if (!id.isEmpty()) {
                    id = id.substring(0, id.length() - 1);
                }
                // Reports the whole visible set with mode 0, once per successful load.
                addFriendParkCount2(id);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * 请求加赠应用
     */
    private void selectPopularize() {
        dealHttp(apiService.selectPopularize(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                AppRecommendEntity appRecommendEntity = GsonUtils.fromJson(GsonUtils.toJson(data), AppRecommendEntity.class);

                // The recommend entry is hidden only when myState equals the integer 0. Any other
                // value leaves it as the layout or onGetMessage set it.
                if (appRecommendEntity.getMyState().equals(0))
                    llExtend.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    private void addFriendParkCount(String id) {
            // Fire-and-forget: both the success and the failure results are ignored, so the caller
            // continues regardless.
            dealHttp(apiService.addFriendParkCount(1,id), new BaseHttpResponser.OnResultListener() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFail(String message) {

                }
            });
    }

    private void addFriendParkCount2(String id) {
            // Same endpoint as addFriendParkCount, but with mode 0 and possibly a comma-joined id
            // list. Results are ignored here as well.
            dealHttp(apiService.addFriendParkCount(0,id), new BaseHttpResponser.OnResultListener() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFail(String message) {

                }
            });
    }
        /**
         * Without a thread mode, EventBus delivers this event on whichever thread posted it.
         */
        @Subscribe
        public void onGetMessage(List<AdEntity.AdvertisingListDTO> list) {
            // Every entry whose showPage is "3" claims the single ad image. If several match, the
            // last one's image and click target win.
            for(AdEntity.AdvertisingListDTO adListEntity:list){
                if (adListEntity.getShowPage().equals("3")) {
                    ivAd.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    Glide.with(getLifecycleActivity())
                            .load(adListEntity.getImg())
                            .into(ivAd);
                    ivAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap does nothing unless isJump is "1". When urlType is "0", the
                            // in-app page is chosen by substring checks on the URL. "21" is
                            // checked first, so a URL containing both "21" and "26" opens the VIP
                            // center. A "0" URL containing neither opens nothing. Any other
                            // urlType opens the URL in WebActivity.
                            if (adListEntity.getIsJump().equals("1")) {
                                String content = adListEntity.getUrl();
                                if (adListEntity.getUrlType().equals("0")){
                                    if (content.contains("21")){
                                        Intent intent = new Intent(getContext(), VipCenterActivity.class);
                                        startActivity(intent);
                                    } else if (content.contains("26")){
                                        Intent intent = new Intent(getContext(), AppRecommendActivity.class);
                                        startActivity(intent);
                                    }
                                }else {
                                    Intent intent = new Intent(getContext(), WebActivity.class);
                                    intent.putExtra("url", adListEntity.getUrl());
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }
        }

    private void loadAdBanner() {
        // Used when the ad config's useType is 1. The EasyADController loads its banner from the
        // named JSON config into the fl_ad container.
        EasyADController easyADController = new EasyADController(getLifecycleActivity());
        easyADController.loadBanner("banner_config.json",fl_ad);
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Hiding affects only these two views. A later showPage "3" event makes them
                // visible again.
                ivDelete.setVisibility(View.GONE);
                ivAd.setVisibility(View.GONE);
                break;
            // The renew icon and the open-VIP text fall through to the same VIP center launch.
            case R.id.iv_renew:
            case R.id.tv_open_vip:
                startActivity(new Intent(getLifecycleActivity(), VipCenterActivity.class));
                break;
            case R.id.ll_extend:
                startActivity(new Intent(getLifecycleActivity(), AppRecommendActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(getLifecycleActivity(), AboutUsActivity.class));
                break;
            case R.id.ll_app_share:
                startActivity(new Intent(getLifecycleActivity(), AppShareActivity.class));
                break;
            case R.id.ll_question:
                startActivity(new Intent(getLifecycleActivity(), FeedbackQuestionActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getLifecycleActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Main thread delivery is required here because both branches touch views or start requests
     * that update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String string) {
        // After a payment, user info is fetched again so the VIP views and the stored flag reflect
        // the new state.
        if (string.equals("pay_success")) {
            appUserInfo();
        }
        if (string.equals("getGlobalSetting")) {
                // The preference defaults to false, so the entry is hidden unless the flag was
                // explicitly stored as true.
                if (!SPUtils.getInstance().getBoolean("myPageIcon", false)) {
                    llExtend.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Chooses an ad source from the response's useType. A value of 1 loads the EasyADController
     * banner, 2 fills the Banner widget with the returned list, and any other value hides the
     * Banner. With useType 2 and a null or empty list, nothing changes.
     */
    private void getAdvertisingList(String type) {
        dealHttp(apiService.getAdvent(type), new BaseHttpResponser.OnResultListener() {

            @Override
            public void onSuccess(Object data) {
                AdEntity adEntity = GsonUtils.fromJson(GsonUtils.toJson(data),AdEntity.class);
                if (adEntity.getUseType() == 1) {
                    loadAdBanner();
                } else if (adEntity.getUseType() == 2) {
                    if(adEntity.getAdvertisingList() != null && adEntity.getAdvertisingList().size() > 0){
                        banner.setAdapter(new BannerImageAdapter<AdEntity.AdvertisingListDTO>(adEntity.getAdvertisingList()) {
                            @Override
                            public void onBindView(BannerImageHolder holder, AdEntity.AdvertisingListDTO data, int position, int size) {
                                // Each slide is center-cropped and then given 6dp rounded corners.
                                // The dp value is converted to pixels by DisplayUtil.
                                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                RoundedCorners roundedCorners = new RoundedCorners(DisplayUtil.dipToPx(6));
                                MultiTransformation multi = new MultiTransformation(new CenterCrop(), roundedCorners);
                                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                                RequestOptions options1 = RequestOptions.bitmapTransform(multi);
                                Glide.with(holder.itemView).load(data.getImg())
                                        .apply(options1)
                                        .into(holder.imageView);
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Uses the same jump rules as the single ad image in
                                        // onGetMessage, applied to each banner slide.
                                        if (data.getIsJump().equals("1")) {
                                            String content = data.getUrl();
                                            if(data.getUrlType().equals("0")){
                                                if (content.contains("21")){
                                                    Intent intent = new Intent(getContext(), VipCenterActivity.class);
                                                    startActivity(intent);
                                                } else if (content.contains("26")){
                                                    Intent intent = new Intent(getContext(), AppRecommendActivity.class);
                                                    startActivity(intent);
                                                }
                                            }else {
                                                Intent intent = new Intent(getContext(), WebActivity.class);
                                                intent.putExtra("url", data.getUrl());
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            }
                        })
                                .addBannerLifecycleObserver(getLifecycleActivity()) //添加生命周期观察者
                                .setIndicator(new CircleIndicator(getLifecycleActivity()));
                    }
                }else {
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData, so the fragment stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
