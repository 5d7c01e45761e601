/*
 * A splash screen that gets privacy consent, shows a startup image or ad for a timed interval, and
 * then opens MainActivity or LoginActivity, passing on any link parameters. onCreate binds the
 * views, and initData builds the shared link listener and branches on the stored "isAgreePrivate"
 * flag. Either that flag or a consent given in the privacy dialog leads into getBootPageList.
 * getBootPageList parses any launch link, then fetches the ad configuration and arms launchTimer,
 * whose onFinish shows the guide pager or calls toNext. The fields recordId and classId are the
 * shared state: the link listener writes them and toNext reads them into the outgoing intent.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.dorrevex.homeworkmaster.MainActivity;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.base.MyApplication;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.utils.EasyADController;
import com.dorrevex.homeworkmaster.utils.Util;
import com.dorrevex.homeworkmaster.widget.CommonDialog;
import com.dorrevex.homeworkmaster.widget.PrivateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    public static final String TAG = "WelcomeActivity";

    private LinearLayout llPoint;
    private TextView tvCountdownTime;
    private TextView tvPassAd;
    private ImageView ivAd;

    CountDownTimer adTimer;
    /**
     * Kept in a field so onDestroy can cancel it; otherwise its onFinish could start another
     * activity after this one is gone.
     */
    CountDownTimer launchTimer;
    private List<ImageView> mImageViews;
    private ViewPager vpGuide;
    private PagerAdapter pagerAdapter;
    private RelativeLayout rl_root;
    private UMLinkListener umlinkAdapter;
    /**
     * Filled with classId below by the link listener's onLink. Both stay null when no link data
     * arrives, and toNext then passes null extras.
     */
    private String recordId;
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        ivAd = findViewById(R.id.iv_ad);
        tvCountdownTime = findViewById(R.id.tv_countdown_time);
        tvPassAd = findViewById(R.id.tv_pass_ad);
        vpGuide = findViewById(R.id.vp_guide);
        llPoint = findViewById(R.id.ll_point);
        tvPassAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null-checked because the field may never have been assigned. The running
                // launchTimer is cancelled later in onDestroy, once toNext's finish() destroys the
                // activity.
                if (adTimer != null) {
                    adTimer.cancel();
                }
                toNext();

            }
        });
        rl_root = findViewById(R.id.rl_root);
        initData();
    }

    private void initData() {

        // One listener instance serves getBootPageList, onNewIntent and the install-params
        // request, so every link source writes the same recordId/classId fields.
        umlinkAdapter = new UMLinkListener() {
            @Override
            public void onLink(String path, HashMap<String, String> linkData) {
                // A null map leaves any earlier recordId/classId untouched rather than clearing
                // them.
                if (linkData != null) {
                    //返回参数
                    recordId = linkData.get("recordId");
                    classId = linkData.get("classId");
                }
            }


            @Override
            public void onInstall(HashMap<String, String> linkData, Uri linkUri) {
                // An install-time URI that is not empty is fed back through handleUMLinkURI, so
                // its parameters arrive through onLink like any other link.
                if (!linkUri.toString().isEmpty()) {
                    //handleUMLinkURI方法会解析判断出是否有相应的业务数据，有的话回调onLink接口，将跳转参数和linkData一并返回给开发者
                    MobclickLink.handleUMLinkURI(WelcomeActivity.this, linkUri, umlinkAdapter);
                }
            }

            @Override
            public void onError(String errorMsg) {
            }

        };
        // Consent is remembered across launches. Once it is stored, the dialog is skipped and
        // startup goes straight to the ad request.
        if (SPUtils.getInstance().getBoolean("isAgreePrivate", false)) {
            getBootPageList();
        } else {
            getPrivacyPolicy();
        }

    }

    private void toEasyAd() {
        // Loads the splash ad from "splash_config.json" into rl_root. The callback's jumpMain
        // leads to the same toNext exit as the other paths.
        new EasyADController(this).loadSplash("splash_config.json", rl_root, null, true, new EasyADController.SplashCallBack() {
            @Override
            public void jumpMain() {
                toNext();
            }
        });

    }

    /**
     * Builds one indicator dot per guide page and preselects the first. setMargins takes pixels,
     * so the 15 is a 15px left gap between dots.
     */
    private void initPoint() {
        mImageViews = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(15, 0, 0, 0);
        // The 4 must stay equal to the adapter's getCount() so that every page index selected in
        // onPageSelected has a dot.
        for (int i = 0; i < 4; i++) {
            ImageView point = new ImageView(this);
            point.setLayoutParams(mParams);
            if (i == 0) {
                point.setSelected(true);
            } else {
                point.setSelected(false);
            }
            llPoint.addView(point);
            mImageViews.add(point);
        }
    }

    private void initVp() {
        pagerAdapter = new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page inflates a fresh item_vp_guide and adds it to the container. The
                // method returns that same view, which is what makes the identity check in
                // isViewFromObject hold.
                View view = View.inflate(WelcomeActivity.this, R.layout.item_vp_guide, null);
                ImageView iv_ad = view.findViewById(R.id.iv_ad);
                container.addView(view);
                return view;
            }


            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        vpGuide.setAdapter(pagerAdapter);
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the dot whose index equals the selected page stays selected. For example,
                // selecting page 2 marks dot 2 and clears dots 0, 1 and 3.
                for (int j = 0; j < mImageViews.size(); j++) {
                    if (j == i) {
                        mImageViews.get(j).setSelected(true);
                    } else {
                        mImageViews.get(j).setSelected(false);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * The outer PrivateDialog reports 0 for decline and any other value for consent. A decline
     * stores nothing, so the dialog returns on the next launch.
     */
    private void getPrivacyPolicy() {
        new PrivateDialog(this,
                "感谢您信任并使用我们的APP,我们非常 重视您的个人信息和隐私保护，在您使用该 软件之前，请您务必阅读并了解我们的“服 务协议” 和“隐私政策”各条款 ，并充分理 解协议条款内容，包括但不限于：为了向您提 供即时通讯、内容分享、账号登录等服务，我 们需要收集您的设备信息、操作日志等个人信 息，您可以在“设置”中查看、变更、删除、 个人信息并管理您的授权。我们将严格按照您 同意的各项条款使用您的个人信息，我们承诺 未经过您的授权，我们不会使用您的个人信息 用于您未授权的其他途径或目的。您点击“同意或拒绝”，即表示您已阅读并同意更新后的《服务协议》和《隐私政策》",
                new PrivateDialog.onDialogClickListener() {
                    @Override
                    public void onclickIntBack(int i) {
                        if (i == 0) {
                            //不同意用户协议 弹出弹窗

                            new CommonDialog(WelcomeActivity.this, new CommonDialog.onDialogClickListener() {
                                @Override
                                public void onclickIntBack(int i) {
                                    // A result of 0 in this dialog opens a second CommonDialog.
                                    // Any other result does nothing here, which leaves the user on
                                    // this screen without consent.
                                    if (i == 0) {
                                        new CommonDialog(WelcomeActivity.this, new CommonDialog.onDialogClickListener() {
                                            @Override
                                            public void onclickIntBack(int i) {
                                                // Only a 0 in this innermost dialog finishes the
                                                // activity.
                                                if (i == 0) {
                                                    //退出应用
                                                    WelcomeActivity.this.finish();
                                                }
                                            }
                                        }, "要不要再想想？", "", "再次查看", "退出应用").show();

                                    }

                                }
                            }, "您需要同意本隐私权政策才能继续\n使用本APP", "若您不同意本隐私权政策，很遗憾\n我们将无法为您提供服务。", "查看协议", "仍不同意").show();
                        } else {
                            //同意协议
                            SPUtils.getInstance().put("isAgreePrivate", true);
                            //初始化友盟SDK
                            UMConfigure.init(MyApplication.getContext(), MyApplication.umAppSecret, Util.getAppMetaData(WelcomeActivity.this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
                            // The consent flag is stored and the SDK initialised before
                            // getBootPageList and getInstallParams, because both of those then
                            // make MobclickLink calls.
                            getBootPageList();
                            // Install parameters come back through umlinkAdapter.onInstall, which
                            // can in turn reach onLink and set recordId/classId.
                            MobclickLink.getInstallParams(WelcomeActivity.this, umlinkAdapter);
                        }

                    }
                }).show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri linkUri = intent.getData();

        // A link delivered to an already-running instance goes through the same listener, so it
        // overwrites recordId/classId before toNext reads them.
        MobclickLink.handleUMLinkURI(this, intent.getData(), umlinkAdapter);
    }

    //广告-启动页
    private void getBootPageList() {

        // The launch intent's link is handled before the ad request, so link parameters can be set
        // before any timer reaches toNext.
        MobclickLink.handleUMLinkURI(this, getIntent().getData(), umlinkAdapter);

        dealHttp(apiService.getAdvent("1")
                , new BaseHttpResponser.OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // The response arrives as a generic Object. Converting it to JSON and back
                        // turns it into an AdEntity.
                        AdEntity entity = GsonUtils.fromJson(GsonUtils.toJson(object), AdEntity.class);
                        // useType 0 shows the bundled welcome image for a fixed 2000 ms, then goes
                        // to toNext via getAdvertisingList. This branch never shows the guide
                        // pager.
                        if (entity.getUseType() == 0) {
                            //替换成默认启动图
                            ivAd.setImageResource(R.drawable.welcome);
                            launchTimer = new CountDownTimer(2000, 1000) {

                                @Override
                                public void onTick(long l) {


                                }

                                @Override
                                public void onFinish() {
                                    getAdvertisingList("2");

                                }
                            };
                            launchTimer.start();

                        } else {
                            //换广告
                            List<AdEntity.AdvertisingListDTO> list = entity.getAdvertisingList();
                            // Only the first entry of the list is used. Its sec value sets the
                            // display time, so sec = 3 gives a 3000 ms countdown before the branch
                            // below runs.
                            if (list != null && list.size() > 0) {
                                Glide.with(WelcomeActivity.this).load(list.get(0).getImg()).into(ivAd);
                                launchTimer = new CountDownTimer(list.get(0).getSec() * 1000, 1000) {
                                    @Override
                                    public void onTick(long l) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        // The guide shows only when "firstOpen" has been stored as
                                        // true, since the default is false. It is reset to false
                                        // at once, so the guide appears at most once per stored
                                        // true.
                                        if (SPUtils.getInstance().getBoolean("firstOpen", false)) {
                                            //跳转引导页
                                            SPUtils.getInstance().put("firstOpen", false);
                                            initVp();
                                            initPoint();
                                        } else {
                                            getAdvertisingList("2");

                                        }
                                    }
                                };
                                launchTimer.start();


                            } else {
                                // With no ad to show, the same guide-or-continue decision is made
                                // at once instead of after a countdown.
                                if (SPUtils.getInstance().getBoolean("firstOpen", false)) {

                                    //跳转引导页
                                    SPUtils.getInstance().put("firstOpen", false);
                                    initVp();
                                    initPoint();
                                } else {
                                    getAdvertisingList("2");
                                }

                            }

                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed request is only logged, and nothing in this callback moves on
                        // from the splash screen.
                        Log.i(TAG, msg);
                    }
                });

    }

    private void getAdvertisingList(String size) {
        // Forwards straight to toNext.
        toNext();
    }



    private void toNext() {
        // The stored "isLogin" flag picks the destination. Both destinations receive the same
        // recordId/classId extras.
        if (SPUtils.getInstance().getBoolean("isLogin", false)) {

            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);

            intent.putExtra("recordId", recordId);
            intent.putExtra("classId", classId);
            startActivity(intent);

        } else {

            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);

            intent.putExtra("recordId", recordId);
            intent.putExtra("classId", classId);
            startActivity(intent);
        }

        // Finishing removes the splash from the back stack and triggers onDestroy, which cancels
        // any timer still pending.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a countdown's onFinish from running after destruction and opening
        // a second activity.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (launchTimer != null) {
            launchTimer.cancel();
        }

    }
}
