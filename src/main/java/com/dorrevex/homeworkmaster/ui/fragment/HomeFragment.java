/*
 * Builds the home screen: three four-column grids of Chinese, math and English tools, whose
 * entries, labels and free or member state come from a remote function config, plus two large
 * camera tiles. Each tap opens a tool activity or a camera flow chosen by the shared clickFrom
 * code. onCreateView binds views in initView, then initData builds the id-to-icon map and adapters
 * and starts the requests. The config arrives through LiveData; its observer fills the lists and
 * then calls getChannel, whose response refreshes every grid. EventBus messages update the ad
 * strip, the more icon and the identity dialog.
 */
package com.dorrevex.homeworkmaster.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.dorrevex.homeworkmaster.GlobalExecutors;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseFragment;
import com.dorrevex.homeworkmaster.bean.HomeBean;
import com.dorrevex.homeworkmaster.data.VipData;
import com.dorrevex.homeworkmaster.data.local.HomeworkLocalData;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.http.Entity.AppRecommendEntity;
import com.dorrevex.homeworkmaster.http.Entity.ChannelEntity;
import com.dorrevex.homeworkmaster.http.Entity.FunctionEntity;
import com.dorrevex.homeworkmaster.ui.activity.AppRecommendActivity;
import com.dorrevex.homeworkmaster.ui.activity.ArticleActivity;
import com.dorrevex.homeworkmaster.ui.activity.CalculateActivity;
import com.dorrevex.homeworkmaster.ui.activity.DictionaryActivity;
import com.dorrevex.homeworkmaster.ui.activity.IdiomActivity;
import com.dorrevex.homeworkmaster.ui.activity.PoemHomeActivity;
import com.dorrevex.homeworkmaster.ui.activity.SimilarWordsActivity;
import com.dorrevex.homeworkmaster.ui.activity.SpokenEvaluationActivity;
import com.dorrevex.homeworkmaster.ui.activity.TranslateActivity;
import com.dorrevex.homeworkmaster.ui.activity.UnitSwitchActivity;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;
import com.dorrevex.homeworkmaster.ui.activity.WebActivity;
import com.dorrevex.homeworkmaster.ui.activity.XHDictionaryActivity;
import com.dorrevex.homeworkmaster.ui.camera.CameraActivity;
import com.dorrevex.homeworkmaster.ui.pickvideo.VideoPickActivity;
import com.dorrevex.homeworkmaster.utils.EasyADController;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.AdDialog;
import com.dorrevex.homeworkmaster.widget.IdentityCheckDialog;
import com.dorrevex.homeworkmaster.widget.PermissionDialog;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives EasyPermissions callbacks through onRequestPermissionsResult, and is itself a
 * View.OnClickListener. Most view wiring happens in initView and initData, both called from
 * onCreateView.
 */
public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, View.OnClickListener {


    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Parallel to chText: entry i of this array is the icon for function id chText[i], so both
     * arrays must keep the same order and length. The loops in initData run over the image array's
     * length, so a shorter id array would throw ArrayIndexOutOfBoundsException.
     */
    private int[] chImages = new int[]{R.drawable.ch_search_question, R.drawable.ch_zuowen_correct, R.drawable.ch_pinyin_correct,
            R.drawable.ch_zuowen_all, R.drawable.ch_jinfan_word, R.drawable.ch_dictionary,R.drawable.ch_xinhua_dictionary,
            R.drawable.ch_chengyu_all,R.drawable.ch_scq};
    private int[] mathImages = new int[]{R.drawable.math_search, R.drawable.math_correct, R.drawable.math_danwei, R.drawable.math_machine};
    private int[] englishImages = new int[]{R.drawable.en_search, R.drawable.en_correct, R.drawable.en_mouth,
            R.drawable.en_dictionary, R.drawable.en_translate, R.drawable.en_take_photo};
    /**
     * Function ids as sent by the config, used as keys into map. Chinese holds 3–11, math 12–15
     * and English 16–21. For example, chText[0] = 3 pairs with ch_search_question, and enText[5] =
     * 21 pairs with en_take_photo.
     */
    private int[] chText = new int[]{3, 4, 5, 6, 7, 8,9,10,11};
    private int[] mathText = new int[]{12, 13, 14, 15};
    private int[] enText = new int[]{16, 17, 18, 19, 20, 21};
    /**
     * Checked in onPermissionsDenied to decide whether the camera permission was permanently
     * refused.
     */
    String[] perms = {"android.permission.CAMERA"};
    private ImageView ivSearchQuestion;
    private ImageView ivHomeworkCorrect;
    private RecyclerView rvChinese;
    /**
     * The same list instances are handed to the adapters in initData. The function-list observer
     * appends to them, and a later notifyDataSetChanged, from getChannel, makes the new rows
     * appear.
     */
    private List<HomeBean> chList;
    private List<HomeBean> mathList;
    private List<HomeBean> enList;
    private RecyclerView rvMath;
    private RecyclerView rvEnglish;
    private CommonRecycleViewAdapter<HomeBean> chAdapter;
    private CommonRecycleViewAdapter<HomeBean> mathAdapter;
    private CommonRecycleViewAdapter<HomeBean> enAdapter;
    /**
     * Function id to drawable resource, filled once in initData from the three id/image array
     * pairs. convert reads it to choose each tile's icon.
     */
    private Map<Integer, Integer> map;
    private ImageView ivAd;
    private ImageView ivDelete;
    private ImageView ivHomeMore;
    private TextView tvAdTitle;
    private ImageView ivQuestionVip;
    private ImageView ivCorrectVip;
    /**
     * Holds the config entry with id 1, the photo-search tile, as last seen by the function-list
     * observer. homeworkFree does the same for id 2.
     */
    private FunctionEntity.FunctionsDTO photoFree;
    private FunctionEntity.FunctionsDTO homeworkFree;
    /**
     * Shared selector between a tap and the camera dispatch. Each camera tile writes a code from 0
     * to 9 and then calls requireCameraPermission. hasCameraPermission and realNname both switch
     * on the value, so the most recent tap decides which flow opens.
     */
    private int clickFrom;
    /**
     * Set only by the getChannel response. While true, every grid hides its tv_vip badge. It stays
     * false until that response arrives, and on failure.
     */
    private boolean isChannelFree;
    /**
     * Identity check dialog. onGetMessage(Map) checks it for null before writing its warning text;
     * realNname's callbacks dismiss it or show its warning.
     */
    private IdentityCheckDialog dialog;
    /**
     * Created only when the type "4" ad response carries a non-empty image list; onDestroy
     * dismisses it if present.
     */
    private AdDialog adDialog;
    /**
     * Explanation dialog for camera use. It is built in initData and dismissed as soon as any
     * permission result arrives.
     */
    private PermissionDialog cameraPermissionDialog;
    /**
     * Container that loadAdBanner passes to the ad controller to host a native express ad.
     */
    private RelativeLayout rl_banner;
    private ImageView imageView;
    private Banner banner;
    private TextView tvHomework;
    private TextView tvSearchQuestion;
    private RelativeLayout rlPhoto;
    private RelativeLayout rlHomework;

    public HomeFragment() {
        // Required empty public constructor
    }


    /**
     * Passing values through the arguments bundle rather than constructor parameters lets the
     * system rebuild the fragment with the empty constructor and still restore the two strings in
     * onCreate.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created with the bare constructor; the two
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Makes the status bar translucent for the hosting activity; the null argument means no
        // view is offset below it.
        StatusBarUtil.setTranslucentForImageViewInFragment(getLifecycleActivity(), null);
        // initView must run first. initData sets layout managers, adapters and listeners on the
        // views it finds, so the reverse order would hit null fields.
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Prepares the empty subject lists and the icon map, attaches one adapter and click listener
     * per grid, wires the two large tiles, then starts the config, promotion and ad requests. It
     * registers with EventBus last.
     */
    private void initData() {
        chList = new ArrayList<>();
        mathList = new ArrayList<>();
        enList = new ArrayList<>();
        map = new HashMap<>();
        // Example: i = 8 maps chText[8] = 11 to ch_scq. The math and English loops do the same for
        // ids 12–15 and 16–21, so no two keys overlap.
        for (int i = 0; i < chImages.length; i++) {
            map.put(chText[i], chImages[i]);
        }
        for (int i = 0; i < mathImages.length; i++) {
            map.put(mathText[i], mathImages[i]);
        }
        for (int i = 0; i < englishImages.length; i++) {
            map.put(enText[i], englishImages[i]);
        }
        // Four columns per grid. For example, nine Chinese entries lay out as rows of 4, 4 and 1.
        rvMath.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        rvChinese.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        rvEnglish.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        // Binds one tile: its label, a badge and the icon looked up by function id. For a VIP
        // user, or while isChannelFree is true, the badge is hidden. Otherwise isFree "0" shows 免费
        // (free), "1" shows 会员 (member), and any other value shows 限次免费 (limited free uses).
        // Example: a non-VIP user on a paying channel with isFree "2" sees the limited badge.
        chAdapter = new CommonRecycleViewAdapter<HomeBean>(getLifecycleActivity(), R.layout.item_home, chList) {
            @Override
            public void convert(ViewHolderHelper helper, HomeBean homeBean) {
                helper.setText(R.id.tv_text, homeBean.getText());
                if (HomeworkLocalData.INSTANCE.isVip() || isChannelFree) {
                    helper.setVisible(R.id.tv_vip, false);
                } else {
                    if (homeBean.getIsFree().equals("0")) {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "免费");
                    } else if (homeBean.getIsFree().equals("1")) {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "会员");
                    }else {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "限次免费");
                    }
                }
                // Ids outside the map's 3–21 range skip this call, so iv_icon keeps whatever the
                // item layout or a reused holder last set.
                if (map.get(homeBean.getFunctionId()) != null) {
                    helper.setImageResource(R.id.iv_icon, map.get(homeBean.getFunctionId()));
                }
            }
        };
        // Dispatches on the displayed label, not on the function id, so a tap does something only
        // when the server's function name matches one of these labels exactly. The three
        // correction and search entries go through the camera dispatch with clickFrom 1, 5 or 6.
        // The rest start their activity directly.
        chAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                switch (chList.get(position).getText()) {
                    case "语文查题":
                        clickFrom = 1;
                        requireCameraPermission();
                        break;
                    case "拼音批改":
                        clickFrom = 5;
                        requireCameraPermission();
                        break;
                    case "语文作文批改":
                        clickFrom = 6;
                        requireCameraPermission();
                        break;
                    case "成语大全":
                        Intent idiomActivity = new Intent(getLifecycleActivity(), IdiomActivity.class);
                        startActivity(idiomActivity);
                        break;
                    case "诗词曲":
                        startActivity(new Intent(getLifecycleActivity(), PoemHomeActivity.class));
                        break;
                    case "作文大全":
                        startActivity(new Intent(getLifecycleActivity(), ArticleActivity.class));
                        break;
                    case "汉语词典":
                        startActivity(new Intent(getLifecycleActivity(), DictionaryActivity.class));
                        break;
                    case "近反义词":
                        startActivity(new Intent(getLifecycleActivity(), SimilarWordsActivity.class));
                        break;
                    case "新华字典":
                        startActivity(new Intent(getLifecycleActivity(), XHDictionaryActivity.class));
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvChinese.setAdapter(chAdapter);
        // Same badge and icon binding as the Chinese grid, applied to the math list.
        mathAdapter = new CommonRecycleViewAdapter<HomeBean>(getLifecycleActivity(), R.layout.item_home, mathList) {
            @Override
            public void convert(ViewHolderHelper helper, HomeBean homeBean) {
                helper.setText(R.id.tv_text, homeBean.getText());
                if (HomeworkLocalData.INSTANCE.isVip() || isChannelFree) {
                    helper.setVisible(R.id.tv_vip, false);
                } else {
                    if (homeBean.getIsFree().equals("0")) {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "免费");
                    } else if (homeBean.getIsFree().equals("1")) {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "会员");
                    }else {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "限次免费");
                    }
                }
                if (map.get(homeBean.getFunctionId()) != null) {
                    helper.setImageResource(R.id.iv_icon, map.get(homeBean.getFunctionId()));
                }
            }
        };
        mathAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Before the label switch, every math entry with isFree "2" reports one use by
                // sending its function id as a string; for example, id 15 is sent as "15". The
                // report is made no matter which case follows.
                if (mathList.get(position).getIsFree().equals("2")) {
                    //限次免费的功能统计使用次数
                    addfunctionCount(mathList.get(position).getFunctionId() + "");
                }
                switch (mathList.get(position).getText()) {
                    case "数学查题":
                        clickFrom = 2;
                        requireCameraPermission();
                        break;
                    case "数学速算批改":
                        clickFrom = 7;
                        requireCameraPermission();
                        break;
                    case "单位换算":
                        Intent unitSwitch = new Intent(getLifecycleActivity(), UnitSwitchActivity.class);
                        startActivity(unitSwitch);
                        break;
                    // Calculator gate for non-VIP users. isFree "1" always opens the VIP center.
                    // isFree "2" opens it only when freeTimes is 0. Anything else falls through to
                    // the calculator. VIP users skip the gate entirely.
                    case "计算器":
                        if (!HomeworkLocalData.INSTANCE.isVip()) {
                            if (mathList.get(position).getIsFree().equals("1")) {
                                Intent vipCenterActivity = new Intent(getLifecycleActivity(), VipCenterActivity.class);
                                startActivity(vipCenterActivity);
                                // Returning here keeps the code below from also starting
                                // CalculateActivity.
                                return;
                            }
                            if (mathList.get(position).getIsFree().equals("2") && mathList.get(position).getFreeTimes() == 0) {
                                Intent vipCenterActivity = new Intent(getLifecycleActivity(), VipCenterActivity.class);
                                startActivity(vipCenterActivity);
                                return;
                            }

                        }
                        Intent calculate = new Intent(getLifecycleActivity(), CalculateActivity.class);
                        startActivity(calculate);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvMath.setAdapter(mathAdapter);
        // Same badge and icon binding as the Chinese grid, applied to the English list.
        enAdapter = new CommonRecycleViewAdapter<HomeBean>(getLifecycleActivity(), R.layout.item_home, enList) {
            @Override
            public void convert(ViewHolderHelper helper, HomeBean homeBean) {
                helper.setText(R.id.tv_text, homeBean.getText());
                if (HomeworkLocalData.INSTANCE.isVip() || isChannelFree) {
                    helper.setVisible(R.id.tv_vip, false);
                } else {
                    if (homeBean.getIsFree().equals("0")) {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "免费");
                    } else if (homeBean.getIsFree().equals("1")) {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "会员");
                    }else {
                        helper.setVisible(R.id.tv_vip, true);
                        helper.setText(R.id.tv_vip, "限次免费");
                    }
                }
                if (map.get(homeBean.getFunctionId()) != null) {
                    helper.setImageResource(R.id.iv_icon, map.get(homeBean.getFunctionId()));
                }
            }
        };
        enAdapter.setOnItemClickListener(new OnItemClickListener() {


            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Search, essay correction and photo translation go through the camera dispatch
                // with clickFrom 3, 8 and 4. The dictionary and translate entries open the same
                // TranslateActivity and differ only in the "title" extra.
                switch (enList.get(position).getText()) {
                    case "英语查题":
                        clickFrom = 3;
                        requireCameraPermission();
                        break;
                    case "英语作文批改":
                        clickFrom = 8;
                        requireCameraPermission();
                        break;
                    case "拍照翻译":
                        clickFrom = 4;
                        requireCameraPermission();
                        break;
                    case "口语测评":
                        Intent oralEvaluation = new Intent(getLifecycleActivity(), SpokenEvaluationActivity.class);
                        startActivity(oralEvaluation);
                        break;
                    case "英语词典":
                        Intent dictionary = new Intent(getLifecycleActivity(), TranslateActivity.class);
                        dictionary.putExtra("title", "英语词典");
                        startActivity(dictionary);
                        break;
                    case "英语翻译":
                        Intent translate = new Intent(getLifecycleActivity(), TranslateActivity.class);
                        translate.putExtra("title", "英语翻译");
                        startActivity(translate);
                        break;

                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        rvEnglish.setAdapter(enAdapter);

        // The two large tiles reuse the camera dispatch: homework correction with code 9 here,
        // photo search with code 0 below.
        ivHomeworkCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFrom = 9;

                requireCameraPermission();

            }
        });
        ivSearchQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickFrom = 0;

                requireCameraPermission();

            }
        });


        //初始化
        cameraPermissionDialog = new PermissionDialog(getLifecycleActivity(), "相机权限使用说明", "用于拍照、拍视频上传等。", R.style.DialogStyle);

        // All three requests are asynchronous, so their responses can land in any order.
        // getChannel is not started here; the function-list observer calls it after filling the
        // lists, so its adapter refresh shows the new rows.
        getFunctionList();
        selectPopularize();
        // Ad slot "3" drives the home banner and slot "4" the popup; the branches in
        // getAdvertisingList decide which is which.
        getAdvertisingList("3");

        getAdvertisingList("4");

        // Registered at the end of initData and unregistered in onDestroy. The three onGetMessage
        // subscribers receive events only between those two calls.
        EventBus.getDefault().register(this);

    }

    /**
     * Asks the ad controller to load a native express ad, described by the named config file, into
     * the banner container. It runs when ad slot "3" reports useType 1.
     */
    private void loadAdBanner() {
        new com.dorrevex.homeworkmaster.utils.EasyADController(getLifecycleActivity()).loadNativeExpress("native_config.json", rl_banner);

    }
    /**
     * Loads an interstitial described by the named config file and shows it once ready. It runs
     * when ad slot "4" reports useType 1.
     */
    public void loadAndShowAd() {
        // 在合适的时机调用（如页面加载完成后）
        new com.dorrevex.homeworkmaster.utils.EasyADController(getLifecycleActivity())
                .initInterstitial("interstitial_config.json")  // interstitial | native | splash
                .loadAndShow();
    }

    /**
     * Looks up every view field from the inflated layout, then wires the ad close button and the
     * more icon. It sets the initial visibility of the two main-tile badges.
     */
    private void initView(View rootView) {
        rlPhoto = rootView.findViewById(R.id.rl_photo);
        rlHomework = rootView.findViewById(R.id.rl_homework);
        imageView = rootView.findViewById(R.id.imageView);
        ivHomeMore = rootView.findViewById(R.id.iv_home_more);
        banner = rootView.findViewById(R.id.banner);
        ivSearchQuestion = rootView.findViewById(R.id.iv_search_question);
        ivHomeworkCorrect = rootView.findViewById(R.id.iv_homework_correct);
        rvChinese = rootView.findViewById(R.id.rv_chinese);
        rvMath = rootView.findViewById(R.id.rv_math);
        rvEnglish = rootView.findViewById(R.id.rv_english);
        ivAd = rootView.findViewById(R.id.iv_ad);
        ivDelete = rootView.findViewById(R.id.iv_delete);
        tvAdTitle = rootView.findViewById(R.id.tv_ad_title);
        rl_banner = rootView.findViewById(R.id.banner_layout);
        ivQuestionVip = rootView.findViewById(R.id.iv_question_vip);
        ivCorrectVip = rootView.findViewById(R.id.iv_correct_vip);
        tvHomework = rootView.findViewById(R.id.tv_homework);
        tvSearchQuestion = rootView.findViewById(R.id.tv_search_question);


        // The close button hides the ad image, its title and itself; the ad's click listener stays
        // attached to the hidden image.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDelete.setVisibility(View.GONE);
                tvAdTitle.setVisibility(View.GONE);
                ivAd.setVisibility(View.GONE);
            }
        });

        // Opens the app recommendation page; selectPopularize and the getGlobalSetting event may
        // hide this icon.
        ivHomeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getLifecycleActivity(), AppRecommendActivity.class));
            }
        });
        // Initial badge state comes from the locally stored VIP flag only. A free channel can hide
        // the badges later in getChannel, and nothing in this class shows them again.
        if (HomeworkLocalData.INSTANCE.isVip()) {
            ivCorrectVip.setVisibility(View.GONE);
            ivQuestionVip.setVisibility(View.GONE);
        } else {
            ivCorrectVip.setVisibility(View.VISIBLE);
            ivQuestionVip.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Fetches whether the home screen should offer the recommendation entry: a homeState of 0
     * hides the more icon and any other value shows it. Failures are ignored, leaving the layout's
     * default visibility.
     */
    private void selectPopularize() {
        dealHttp(apiService.selectPopularize(), new BaseHttpResponser.OnResultListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The untyped result is serialized back to JSON and parsed into the entity class,
                // which turns the generic response object into typed fields. The same round trip
                // appears in the other handlers.
                AppRecommendEntity entity = GsonUtils.fromJson(GsonUtils.toJson(result), AppRecommendEntity.class);
                if (entity.getHomeState().equals(0)) {
                    ivHomeMore.setVisibility(View.GONE);
                } else {
                    ivHomeMore.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(String msg) {
            }
        });

    }

    /**
     * Sends the channel name read from the UMENG_CHANNEL meta-data entry and stores whether
     * real-name checking is required. The channel counts as free only when isFree is "0"; any
     * other value sets it to not free.
     */
    private void getChannel() {
        dealHttp(apiService.getChannel(Util.getAppMetaData(getLifecycleActivity(), "UMENG_CHANNEL")), new BaseHttpResponser.OnResultListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ChannelEntity entity = GsonUtils.fromJson(GsonUtils.toJson(result), ChannelEntity.class);
                HomeworkLocalData.INSTANCE.setNeedRealName(entity.getIsRealName());
                if (entity.getIsFree().equals("0")) {
                    isChannelFree = true;
                    ivCorrectVip.setVisibility(View.GONE);
                    ivQuestionVip.setVisibility(View.GONE);
                } else {
                    isChannelFree = false;

                }
                // Both success and failure refresh all three grids. This is the first refresh
                // after the observer appended the config entries, so the tiles appear here either
                // way.
                chAdapter.notifyDataSetChanged();
                mathAdapter.notifyDataSetChanged();
                enAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                chAdapter.notifyDataSetChanged();
                mathAdapter.notifyDataSetChanged();
                enAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reports one use of a limited-free function for the current channel; the response and any
     * failure are ignored.
     */
    private void addfunctionCount(String functionId) {
        dealHttp(apiService.addfunctionCount(functionId, Util.getAppMetaData(getLifecycleActivity(), "UMENG_CHANNEL")), new BaseHttpResponser.OnResultListener<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Has no threadMode, so EventBus invokes it on the posting thread, unlike the two MAIN
     * subscribers below. Each entry with showPage "1" shows the ad strip and sets its title, image
     * and click action. When several entries match, the last one wins, because each overwrites the
     * previous.
     */
    @Subscribe
    public void onGetMessage(List<AdEntity.AdvertisingListDTO> list) {

        for (AdEntity.AdvertisingListDTO adListEntity : list) {
            if (adListEntity.getShowPage().equals("1")) {
                ivAd.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                tvAdTitle.setVisibility(View.VISIBLE);
                tvAdTitle.setText(adListEntity.getTitle());
                Glide.with(getLifecycleActivity()).load(adListEntity.getImg()).into(ivAd);

                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routing only happens when isJump is "1". With urlType "0", a url
                        // containing "21" opens the VIP center, one containing "26" opens app
                        // recommendations, and any other url does nothing. Any other urlType opens
                        // the url in WebActivity.
                        if (adListEntity.getIsJump().equals("1")) {
                            String url = adListEntity.getUrl();
                            if (adListEntity.getUrlType().equals("0")) {
                                if (url.contains("21")) {
                                    Intent intent = new Intent(getContext(), VipCenterActivity.class);
                                    startActivity(intent);
                                } else if (url.contains("26")) {
                                    Intent intent = new Intent(getContext(), AppRecommendActivity.class);
                                    startActivity(intent);
                                }
                            } else {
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


    /**
     * Reacts only to the "getGlobalSetting" message. It hides the more icon when the stored
     * indexIcon flag is false and never shows it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String msg) {
        if (msg.equals("getGlobalSetting")) {
            if (!SPUtils.getInstance().getBoolean("indexIcon")) {
                ivHomeMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the map's "msg" value into the identity dialog's warning text; with no dialog the
     * event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Map map) {

        if (dialog != null) {
            dialog.tvWarn.setText(map.get("msg").toString());
        }
    }

    /**
     * The slot type is captured by the callback to pick a branch. For slot "4", useType 1 shows an
     * interstitial, useType 2 shows the popup only if the list is non-empty, and any other useType
     * does nothing. For other slots, useType 1 loads the native banner and useType 2 fills the
     * image banner from a non-empty list. Any other value hides the banner.
     */
    private void getAdvertisingList(String type) {
        dealHttp(apiService.getAdvent(type), new BaseHttpResponser.OnResultListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                AdEntity adEntity = GsonUtils.fromJson(GsonUtils.toJson(result), AdEntity.class);
                if(type.equals("4")) {
                    if(adEntity.getUseType()==1) {
                        loadAndShowAd();
                    }else if(adEntity.getUseType()==2) {
                        if (adEntity.getAdvertisingList() != null && adEntity.getAdvertisingList().size() > 0) {
                            adDialog = new AdDialog(getLifecycleActivity(), adEntity.getAdvertisingList());
                            adDialog.show();
                        }
                    }
                }else {
                    if(adEntity.getUseType()==1) {
                        loadAdBanner();
                    }else if(adEntity.getUseType()==2) {
                        if (adEntity.getAdvertisingList() != null && adEntity.getAdvertisingList().size() > 0) {
                            // Each page loads its image with corners rounded to a 30-pixel radius,
                            // and clicking a page follows the same routing as the ad strip. The
                            // lifecycle observer ties the banner to the activity, and the
                            // indicator draws one circle per page.
                            banner.setAdapter(new BannerImageAdapter<AdEntity.AdvertisingListDTO>(adEntity.getAdvertisingList()) {
                                @Override
                                public void onBindView(BannerImageHolder holder, AdEntity.AdvertisingListDTO data, int position, int size) {
                                    //图片加载自己实现
                                    Glide.with(holder.itemView)
                                            .load(data.getImg())
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                            .into(holder.imageView);
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (data.getIsJump().equals("1")) {
                                                String url = data.getUrl();
                                                if (data.getUrlType().equals("0")) {
                                                    if (url.contains("21")) {
                                                        Intent intent = new Intent(getContext(), VipCenterActivity.class);
                                                        startActivity(intent);
                                                    } else if (url.contains("26")) {
                                                        Intent intent = new Intent(getContext(), AppRecommendActivity.class);
                                                        startActivity(intent);
                                                    }
                                                } else {
                                                    Intent intent = new Intent(getContext(), WebActivity.class);
                                                    intent.putExtra("url", data.getUrl());
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                }

                            }).addBannerLifecycleObserver(getLifecycleActivity())
                                    .setIndicator(new CircleIndicator(getLifecycleActivity()));
                        }
                    }else {
                        // Hides the banner view itself. A useType of 1 or 2 does not reach this
                        // branch, even when the list is empty.
                        banner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Fetches the function config synchronously on the network executor and posts it to a LiveData
     * observed with the view lifecycle. The observer therefore runs on the main thread, and only
     * while the view is alive. If the fetch throws, the exception is rethrown unchecked on that
     * thread, nothing is posted, and neither the grids nor getChannel are updated.
     */
    private void getFunctionList() {
        final MutableLiveData<List<FunctionEntity>> functionLiveData = new MutableLiveData<List<FunctionEntity>>();
        functionLiveData.observe(getViewLifecycleOwner(), new Observer<List<FunctionEntity>>() {

            @Override
            public void onChanged(List<FunctionEntity> entities) {

                // Groups are matched by name: 主功能 (main functions) configures the two large tiles,
                // and 语文, 英语 and 数学 (Chinese, English, math) append one HomeBean per function to
                // their list. Lists are appended, not cleared, which is correct here because this
                // local LiveData receives exactly one value.
                for (FunctionEntity entity : entities) {
                    if (entity.getFunctionName().equals("主功能")) {
                        for (FunctionEntity.FunctionsDTO mainFunction : entity.getFunctions()) {
                            // Example: an entry with id 1 and isFree "1" makes the photo tile
                            // visible, sets icon_vip as its badge and uses the config's name as
                            // its label. Id 2 drives the homework tile the same way.
                            if (mainFunction.getId() == 1) {
                                rlPhoto.setVisibility(View.VISIBLE);
                                if (mainFunction.getIsFree().equals("0")) {
                                    ivQuestionVip.setImageResource(R.drawable.icon_free);
                                } else if (mainFunction.getIsFree().equals("1")) {
                                    ivQuestionVip.setImageResource(R.drawable.icon_vip);
                                }else {
                                    ivQuestionVip.setImageResource(R.drawable.limit);
                                }
                                tvSearchQuestion.setText(mainFunction.getFunctionName());
                                photoFree = mainFunction;
                            }
                            if (mainFunction.getId() == 2) {
                                rlHomework.setVisibility(View.VISIBLE);
                                if (mainFunction.getIsFree().equals("0")) {
                                    ivCorrectVip.setImageResource(R.drawable.icon_free);
                                } else if (mainFunction.getIsFree().equals("1")) {
                                    ivCorrectVip.setImageResource(R.drawable.icon_vip);
                                }else {
                                    ivCorrectVip.setImageResource(R.drawable.limit);
                                }
                                tvHomework.setText(mainFunction.getFunctionName());
                                homeworkFree = mainFunction;
                            }
                        }
                    }
                    if (entity.getFunctionName().equals("语文")) {
                        for (FunctionEntity.FunctionsDTO chineseFunction : entity.getFunctions()) {
                            HomeBean homeBean = new HomeBean();
                            homeBean.setText(chineseFunction.getFunctionName());
                            homeBean.setIsFree(chineseFunction.getIsFree());
                            homeBean.setFunctionId(chineseFunction.getId());
                            homeBean.setFreeTimes(chineseFunction.getFreeTimes());
                            chList.add(homeBean);
                        }
                    }
                    if (entity.getFunctionName().equals("英语")) {
                        for (FunctionEntity.FunctionsDTO englishFunction : entity.getFunctions()) {
                            HomeBean homeBean = new HomeBean();
                            homeBean.setText(englishFunction.getFunctionName());
                            homeBean.setIsFree(englishFunction.getIsFree());
                            homeBean.setFunctionId(englishFunction.getId());
                            homeBean.setFreeTimes(englishFunction.getFreeTimes());
                            enList.add(homeBean);
                        }
                    }
                    if (entity.getFunctionName().equals("数学")) {
                        for (FunctionEntity.FunctionsDTO mathFunction : entity.getFunctions()) {
                            HomeBean homeBean = new HomeBean();
                            homeBean.setText(mathFunction.getFunctionName());
                            homeBean.setIsFree(mathFunction.getIsFree());
                            homeBean.setFunctionId(mathFunction.getId());
                            homeBean.setFreeTimes(mathFunction.getFreeTimes());
                            mathList.add(homeBean);
                        }
                    }

                }
                //获取渠道信息
                getChannel();
            }
        });
        // The synchronous config call runs off the main thread; postValue hands the result back to
        // the observer above.
        GlobalExecutors.networkIO(() -> {
            try {
                List<FunctionEntity> functionEntities = VipData.INSTANCE.getRemoteConfigSync();
                functionLiveData.postValue(functionEntities);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

    }

    /**
     * Dispatches on clickFrom. Codes 0–3 store the search subject under "type" and start the
     * imported camera activity with -2. Code 4 starts the fully qualified camera activity with
     * translation extras. Codes 5–8 start the imported one with 1, 0, 2 and 3, and 6 and 8 also
     * store "type". Code 9 passes -3. Any other value does nothing.
     */
    private void hasCameraPermission() {
        switch (clickFrom) {
            case 0://拍照查题
                SPUtils.getInstance().put("type", "拍照查题");
                CameraActivity.start(getContext(), -2);
                break;
            case 1://搜索答案-语文
                SPUtils.getInstance().put("type", "语文");
                CameraActivity.start(getContext(), -2);
                break;
            case 2://搜索答案-数学
                SPUtils.getInstance().put("type", "数学");
                CameraActivity.start(getContext(), -2);
                break;
            case 3://搜索答案-英语
                SPUtils.getInstance().put("type", "英语");
                CameraActivity.start(getContext(), -2);
                break;
            // historyId 21 matches enText[5], the id mapped to the en_take_photo icon.
            case 4://拍照翻译
                //进入翻译界面，并调起相机
                Intent intent1 = new Intent(getLifecycleActivity(), com.dorrevex.homeworkmaster.camera.CameraActivity.class);
                intent1.putExtra("from", "translateByPhoto");
                intent1.putExtra("historyId", 21);
                startActivity(intent1);
                break;
            case 5://语文批改-拼音批改
                CameraActivity.start(getContext(), 1);
                break;
            case 6://语文批改-作文批改
                SPUtils.getInstance().put("type", "语文作文批改");
                CameraActivity.start(getContext(), 0);
                break;
            case 7://数学批改-数学速算批改
                CameraActivity.start(getContext(), 2);
                break;
            case 8://英语批改-英语作文批改
                SPUtils.getInstance().put("type", "英语作文批改");
                CameraActivity.start(getContext(), 3);
                break;
            case 9:
                CameraActivity.start(getContext(), -3);

                break;
        }

    }

    /**
     * Forwards straight to hasCameraPermission, so a tap opens its flow at once. Results that
     * arrive through onPermissionsGranted with request code 250 reach the same dispatcher.
     */
    private void requireCameraPermission() {
        hasCameraPermission();

    }

    /**
     * The arguments go to the API in reverse order, id first and name second. On success it stores
     * the id, closes the dialog and, for clickFrom 0–3, opens the fully qualified camera activity
     * in "searchQuestion" mode. Any other code stops after closing the dialog. On failure it only
     * reveals the dialog's warning view.
     */
    private void realNname(String realName, String id) {
        dealHttp(apiService.realNname(id, realName), new BaseHttpResponser.OnResultListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showShort("认证成功");
                HomeworkLocalData.INSTANCE.setIdentifyNum(id);
                dialog.dismiss();


                switch (clickFrom) {
                    case 0://拍照查题
                        SPUtils.getInstance().put("type", "拍照查题");
                        Intent intent = new Intent(getLifecycleActivity(), com.dorrevex.homeworkmaster.camera.CameraActivity.class);
                        intent.putExtra("from", "searchQuestion");
                        // The historyId values 1, 3, 12 and 16 equal the config ids of the
                        // matching search functions: photo search is id 1, and 3, 12 and 16 are
                        // the first entries of chText, mathText and enText.
                        intent.putExtra("historyId",1);
                        startActivity(intent);
                        break;
                    case 1://搜索答案-语文
                        SPUtils.getInstance().put("type", "语文");
                        Intent chineseIntent = new Intent(getLifecycleActivity(), com.dorrevex.homeworkmaster.camera.CameraActivity.class);
                        chineseIntent.putExtra("from", "searchQuestion");
                        chineseIntent.putExtra("historyId", 3);
                        startActivity(chineseIntent);
                        break;
                    case 2://搜索答案-数学
                        SPUtils.getInstance().put("type", "数学");
                        Intent mathIntent = new Intent(getLifecycleActivity(), com.dorrevex.homeworkmaster.camera.CameraActivity.class);
                        mathIntent.putExtra("from", "searchQuestion");
                        mathIntent.putExtra("historyId", 12);
                        startActivity(mathIntent);
                        break;
                    case 3://搜索答案-英语
                        SPUtils.getInstance().put("type", "英语");
                        Intent enIntent = new Intent(getLifecycleActivity(), com.dorrevex.homeworkmaster.camera.CameraActivity.class);
                        enIntent.putExtra("from", "searchQuestion");
                        enIntent.putExtra("historyId", 16);
                        startActivity(enIntent);
                        break;

                }

            }

            @Override
            public void onFail(String msg) {
                dialog.tvWarn.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Any permission result closes the explanation dialog first. EasyPermissions then calls
     * onPermissionsGranted or onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        cameraPermissionDialog.dismiss();
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Only request code 250 resumes the camera dispatch, which reuses the clickFrom stored by the
     * tap.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> grantedPerms) {
        if (requestCode == 250) {
            hasCameraPermission();
        }
    }

    /**
     * Every denial shows a toast. If the camera permission was refused permanently, the settings
     * dialog offers to open system settings, since asking again would not show a prompt.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPerms) {
        ToastUtils.showShort(getString(R.string.permissions_error));
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(perms))) {
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton(R.string.authorize_msg)
                    .setTitle(R.string.authorize_title_msg)
                    .setRationale(R.string.modify_permission_msg)
                    .build()
                    .show();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getLifecycleActivity(), VideoPickActivity.class);
        intent.putExtra("IsNeedCamera", false);

        // 最大可选择数量
        intent.putExtra("MaxNumber", 1);

        // 是否需要文件夹列表
        intent.putExtra("isNeedFolderList", false);

    }

    /**
     * Closes a still-open popup ad so its window does not outlive the activity. It then
     * unregisters from EventBus, which pairs with the register call at the end of initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adDialog!=null) {
            adDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
