/*
 * Drives the VIP membership screen: it lists membership tiers from the server, lets the user pick
 * one and a payment method, and runs either a paid purchase or a free-trial task flow. A paid
 * purchase goes createOrder, which gets an amount, then toPay, which returns either an Alipay
 * order string (run on a worker thread, result back through mHandler) or WeChat pay parameters.
 * Trial tiers open a task dialog whose tasks (reward ad, WeChat shares) are recorded by
 * completeMemberTask, which then reloads the dialog. The field selectPo is the one selection
 * shared by the tier list highlight and every request that needs a memberId. EventBus is
 * registered in initData and unregistered in onDestroy; it carries share-completion messages in
 * and a "pay_success" message out.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.easyads.core.reward.EARewardServerCallBackInf;
import com.easyads.core.reward.EARewardVideoListener;
import com.easyads.model.EasyAdError;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.bean.PayResult;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Entity.AdEntity;
import com.dorrevex.homeworkmaster.http.Entity.TaskListEntity;
import com.dorrevex.homeworkmaster.http.Entity.VipDurationEntity;
import com.dorrevex.homeworkmaster.http.Entity.WxEntity;
import com.dorrevex.homeworkmaster.utils.EasyADController;
import com.dorrevex.homeworkmaster.widget.TaskDialogFragment;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;
import com.dorrevex.homeworkmaster.wxapi.WeChatService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to 2 or 3 just before a share task opens AppShareActivity, matching the taskId extra;
     * being static, it can be read without an instance of this activity.
     */
    public static int shareType;
    private ImageView ivBack;
    private ImageView ivOrders;
    private ImageView ivBg2;
    private TextView tvVipRight;
    private RecyclerView rvRight;
    private RecyclerView rvDiscount;
    private TextView tvWxPay;
    private ImageView ivAliPay;
    private TextView tvAlipay;
    /**
     * Icons for the feature grid, indexed by adapter position in parallel with texts; both arrays
     * hold 16 entries, so position i shows images[i] beside texts[i].
     */
    private int[] images = {R.drawable.vip_icon1, R.drawable.vip_icon2, R.drawable.vip_icon3, R.drawable.vip_icon4,
            R.drawable.vip_icon5, R.drawable.vip_icon6, R.drawable.vip_icon7,
            R.drawable.vip_icon7, R.drawable.vip_icon8, R.drawable.vip_icon9, R.drawable.vip_icon10,
            R.drawable.vip_icon12, R.drawable.vip_icon11, R.drawable.vip_icon12, R.drawable.vip_icon13, R.drawable.vip_icon14};
    private CommonRecycleViewAdapter<String> rightAdapter;
    private String[] texts = {"拍照查题", "口算批改", "作文大全", "近反义词", "拍照翻译", "新华字典",
            "成语大全", "诗词曲", "英语字典", "单位换算", "计算器", "英语翻译", "口语评测", "语文作文批改", "英语作文批改", "数学速算批改"};
    /**
     * Membership tiers backing vpAdapter; it starts empty and is filled once by getMemberTypeList.
     */
    private List<VipDurationEntity> list;
    private CommonRecycleViewAdapter<VipDurationEntity> vpAdapter;
    /**
     * Index into list of the selected tier; it stays 0 when no tier is flagged as chosen, and it
     * is read by the adapter highlight, receiveMember, completeMemberTask and createOrder.
     */
    private int selectPo;
    private TextView tvOpenVip;
    private TextView tvPayPrivate;
    private ImageView ivWxPay;
    /**
     * Starts at 2, so Alipay is the default; onClick turns 1 into payType "2" and 2 into payType
     * "1" when creating the order.
     */
    private int selectPay = 2;//1微信  2支付宝
    /**
     * Kept so that a reload of the task list can dismiss the previous dialog before showing a new
     * one.
     */
    private TaskDialogFragment taskDialogFragment;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private String info = "alipay_sdk=alipay-easysdk-java-2.1.0&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22out_trade_no%22%3A%222022121215424282735786%22%2C%22total_amount%22%3A%2228000%22%2C%22subject%22%3A%22%E6%B0%B8%E4%B9%85%E5%85%8D%E8%B4%B9%22%7D&charset=UTF-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Flocalhost%3A8080%2Fpay%2FaliNotify&sign=YOUR_SIGN&sign_type=RSA2&timestamp=2022-12-12+15%3A42%3A43&version=1.0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip_center);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivOrders = (ImageView) findViewById(R.id.iv_orders);
        ivBg2 = (ImageView) findViewById(R.id.iv_bg2);
        tvVipRight = (TextView) findViewById(R.id.tv_vip_right);
        rvRight = (RecyclerView) findViewById(R.id.rv_right);
        rvDiscount = (RecyclerView) findViewById(R.id.rv_discount);
        tvWxPay = (TextView) findViewById(R.id.tv_wx_pay);
        ivAliPay = (ImageView) findViewById(R.id.iv_ali_pay);
        tvAlipay = (TextView) findViewById(R.id.tv_alipay);
        ivWxPay = (ImageView) findViewById(R.id.iv_wx_pay);
        tvOpenVip = (TextView) findViewById(R.id.tv_open_vip);
        tvPayPrivate = (TextView) findViewById(R.id.tv_pay_private);

        ivAliPay.setOnClickListener(this);
        ivWxPay.setOnClickListener(this);
        tvOpenVip.setOnClickListener(this);
        ivOrders.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Runs after every view lookup, because initData hides views, attaches adapters and starts
        // the tier request.
        initData();
    }

    private void initData() {
        // A payment option is hidden unless its stored flag is exactly "0"; WeChat and Alipay are
        // checked separately.
        if (!SPUtils.getInstance().getString("wxPayIcon").equals("0")){
            tvWxPay.setVisibility(View.GONE);
            ivWxPay.setVisibility(View.GONE);
        }
        if (!SPUtils.getInstance().getString("aliPayIcon").equals("0")){
            tvAlipay.setVisibility(View.GONE);
            ivAliPay.setVisibility(View.GONE);
        }

        list = new ArrayList<>();
        // Five columns, so the 16 features fill three full rows and one row of one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rvRight.setLayoutManager(gridLayoutManager);
        rightAdapter = new CommonRecycleViewAdapter<String>(this, R.layout.item_right, Arrays.asList(texts)) {
            @Override
            public void convert(ViewHolderHelper helper, String item) {
                helper.setText(R.id.tv_right, item);
                // Reads the icon by adapter position, not by item, so the images array must stay
                // the same length as texts.
                helper.setImageResource(R.id.iv_right, images[helper.getAdapterPosition()]);
            }
        };
        rvRight.setAdapter(rightAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDiscount.setLayoutManager(layoutManager);
        (vpAdapter = new CommonRecycleViewAdapter<VipDurationEntity>(this, R.layout.item_vip_duration, list) {
            @Override
            public void convert(ViewHolderHelper helper, VipDurationEntity item) {
                helper.setText(R.id.tv_duration, "开通" + item.getMemberName());
                helper.setText(R.id.tv_price_month, item.getAverage() + "/" + item.getAverageName());
                helper.setText(R.id.tv_price, "￥" + item.getPrice() + "/" + item.getMemberName());
                helper.setText(R.id.tv_old_price, "￥" + item.getOriginalPrice() + "/" + item.getMemberName());
                ((TextView) helper.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线

                // isAll == 2 marks a trial tier: prices are hidden and a claim button is shown
                // instead; any other value shows the prices and hides the button.
                if (item.getIsAll() == 2) {
                    helper.setText(R.id.tv_duration, item.getMemberName());
                    helper.setVisible(R.id.tv_price, false);
                    helper.setVisible(R.id.tv_old_price, false);
                    helper.setVisible(R.id.tv_experience, true);
                    // isComplete is a nullable Integer, so null is treated like "not yet claimed"
                    // and gets the blue "去领取" style.
                    if (item.getIsComplete() != null && item.getIsComplete() == 1) {//是否领取
                        helper.setText(R.id.tv_experience, "已领取");
                        helper.setBackgroundRes(R.id.tv_experience, R.drawable.color_grayd4d4d4_radius_8_bg);
                    } else {
                        helper.setText(R.id.tv_experience, "去领取");
                        helper.setBackgroundRes(R.id.tv_experience, R.drawable.color_blue_radius_8_bg);
                    }
                } else {
                    helper.setVisible(R.id.tv_price, true);
                    helper.setVisible(R.id.tv_old_price, true);
                    helper.setVisible(R.id.tv_experience, false);
                }

                // Each bound row compares its own position with selectPo, and every selection
                // change calls notifyDataSetChanged, so exactly one row carries the selected
                // colours and background.
                if (helper.getAdapterPosition() == selectPo) {
                    helper.setTextColor(R.id.tv_duration, Color.parseColor("#BD734C"));
                    helper.setTextColor(R.id.tv_price_month, Color.parseColor("#E39D66"));
                    helper.setTextColor(R.id.tv_fuhao, Color.parseColor("#E39D66"));
                    helper.setTextColor(R.id.tv_price, Color.parseColor("#ffbd734c"));
                    helper.setImageResource(R.id.iv_bg, R.drawable.vip_time_select);
                } else {
                    helper.setTextColor(R.id.tv_duration, Color.parseColor("#ff222222"));
                    helper.setTextColor(R.id.tv_price_month, Color.parseColor("#F3BB6A"));
                    helper.setTextColor(R.id.tv_fuhao, Color.parseColor("#F3BB6A"));
                    helper.setTextColor(R.id.tv_price, Color.parseColor("#222222"));
                    helper.setImageResource(R.id.iv_bg, R.drawable.vip_time_unselect);
                }
                helper.setOnClickListener(R.id.tv_experience, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击领取
                        // The claim button sets the selection before fetching tasks, so later
                        // calls that read selectPo (receiveMember, completeMemberTask) use this
                        // tier's memberId.
                        selectPo = helper.getAdapterPosition();
                        vpAdapter.notifyDataSetChanged();
                        getExperienceTaskType(list.get(selectPo).getMemberId());
                    }
                });

            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int i) {
                // Tapping a tier only moves the selection; no request is made until the user taps
                // the open-VIP button.
                selectPo = i;
                vpAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int i) {
                return false;
            }
        });
        rvDiscount.setAdapter(vpAdapter);
        getMemberTypeList();
        // Registers for onGetMessage; this is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight stops the link text from flashing a background colour on press.
        tvPayPrivate.setMovementMethod(LinkMovementMethod.getInstance());
        tvPayPrivate.setHighlightColor(Color.TRANSPARENT);

        SpannableString spannableString = new SpannableString("支付即代表已阅读并同意《支付须知》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(VipCenterActivity.this, PayNoticeActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C94FF"));
                ds.setUnderlineText(false);//不显示下划线
            }
        };
        // The last 6 characters are the bracketed title 《支付须知》, so only that part opens
        // PayNoticeActivity; the preceding sentence stays plain text.
        spannableString.setSpan(clickableSpan, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPayPrivate.setText(spannableString);

    }

    //会员类型列表
    private void getMemberTypeList() {
        dealHttp(apiService.getMemberTypeList(), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The untyped response is serialised back to JSON and parsed with a TypeToken to
                // get a typed list of tiers.
                List<VipDurationEntity> entityList = GsonUtils.fromJson(GsonUtils.toJson(data), new TypeToken<List<VipDurationEntity>>() {
                }.getType());
                // Every tier with isChoice != 0 overwrites selectPo, so if several are flagged the
                // last one wins; if none is flagged, selectPo keeps its previous value.
                for (int i = 0; i < entityList.size(); i++) {
                    if (entityList.get(i).getIsChoice() != 0) {
                        selectPo = i;
                    }
                }
                // Appends to the list the adapter already holds, then refreshes it, so the adapter
                // sees the new tiers without being replaced.
                list.addAll(entityList);
                vpAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    //根据用户编号查询会员任务
    private void getExperienceTaskType(int memberId) {
        // The memberId is sent as a string; on success a new task dialog is built from the
        // returned task list.
        dealHttp(apiService.selectTaskByUserId(memberId + ""), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                List<TaskListEntity> entityList = GsonUtils.fromJson(GsonUtils.toJson(data), new TypeToken<List<TaskListEntity>>() {
                }.getType());

                // Dismissing the old dialog first keeps reloads from completeMemberTask from
                // stacking dialogs.
                if (taskDialogFragment != null)
                    taskDialogFragment.dismiss();
                taskDialogFragment = new TaskDialogFragment(VipCenterActivity.this, entityList);
                taskDialogFragment.show();
                taskDialogFragment.setResultListener(new TaskDialogFragment.ResultListener() {
                    @Override
                    public void result(int type) {
                        // The dialog reports the task type: 1 plays a reward ad, 2 and 3 launch a
                        // share, and 4 claims the membership.
                        switch (type) {
                            case 1://看广告
                                EARewardVideoListener rewardVideoListener = new EARewardVideoListener() {
                                    @Override
                                    public void onAdExposure() {//广告曝光

                                    }

                                    @Override
                                    public void onVideoCached() {//广告缓存完毕
                                        hideLoading();
                                    }

                                    @Override
                                    public void onAdFailed(EasyAdError easyAdError) {//广告加载失败
                                        hideLoading();
                                    }

                                    @Override
                                    public void onAdClicked() {//  广告点击
                                    }

                                    @Override
                                    public void onAdSucceed() {//广告加载成功
                                    }

                                    @Override
                                    public void onAdClose() {//广告关闭
                                    }

                                    @Override
                                    public void onAdReward() {//广告播完
                                        //广告看完开始网络请求
                                        completeMemberTask(1);
                                    }

                                    @Override
                                    public void onVideoComplete() {//广告播放完成
                                    }

                                    @Override
                                    public void onVideoSkip() {//广告跳过
                                    }

                                    @Override
                                    public void onRewardServerInf(EARewardServerCallBackInf earRewardServerCallBackInf) {//服务回调

                                    }
                                };
                                // Loading is shown after the ad starts loading and hidden in
                                // onVideoCached or onAdFailed. The task is only recorded from onAdReward.
                                new EasyADController(VipCenterActivity.this).initReward("reward_config.json", rewardVideoListener).loadAndShow();
                                showLoading();
                                break;
                            case 2://分享微信
                                VipCenterActivity.shareType = 2;
                                Intent intent = new Intent(VipCenterActivity.this, AppShareActivity.class);
                                intent.putExtra("taskId", 2);
                                startActivity(intent);
                                break;
                            case 3://分享朋友圈
                                VipCenterActivity.shareType = 3;
                                Intent intent2 = new Intent(VipCenterActivity.this, AppShareActivity.class);
                                intent2.putExtra("taskId", 3);
                                startActivity(intent2);
                                break;
                            case 4://领取
                                receiveMember();//领取
                                break;
                        }
                    }
                });
                // Requested after taskDialogFragment is assigned, because the ad-list callback
                // writes into that dialog.
                getAdvertisingList("7");
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    //广告列表
    private void getAdvertisingList(String useType) {
        dealHttp(apiService.getAdvent(useType), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                AdEntity entity = GsonUtils.fromJson(GsonUtils.toJson(data), AdEntity.class);

                // The ad list is pushed into the dialog only when it is non-null and has at least
                // one entry; otherwise the dialog keeps what it had.
                if (entity.getAdvertisingList() != null && entity.getAdvertisingList().size() > 0) {
                    taskDialogFragment.setlist(entity.getUseType(), entity.getAdvertisingList());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Subscribe
    public void onGetMessage(String message) {
        // Share completion arrives as a plain string event: "task_wx_circle_finish" records task
        // type 2 and "task_wx_finish" records task type 3; any other string is ignored.
        if (message.equals("task_wx_circle_finish")) {
            completeMemberTask(2);
        } else if (message.equals("task_wx_finish")) {
            completeMemberTask(3);
        }
    }

    //根据用户编号和会员类型编号增加领取会员记录
    private void receiveMember() {
        // Claims the tier at selectPo for the channel held by the base activity; a failure is
        // ignored silently.
        dealHttp(apiService.addClaimMembership(list.get(selectPo).getMemberId() + "", channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("领取成功");
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    //根据用户编号结合任务类型完成会员任务
    private void completeMemberTask(int taskType) {
        // Records the task against the selected tier, and on success reloads the task list so the
        // dialog is rebuilt with updated progress.
        dealHttp(apiService.addRecord(list.get(selectPo).getMemberId() + "", taskType + ""), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("完成此次任务");
                //根据用户编号查询会员任务
                getExperienceTaskType(list.get(selectPo).getMemberId());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main looper and handleMessage runs on the UI thread, whatever thread sent the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /*
                      对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post("pay_success");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    private void aliPay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // the second argument asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map rides in msg.obj and is delivered to mHandler under SDK_PAY_FLAG.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void createAliOrder() {
        dealHttp(apiService.createOrder(list.get(selectPo).getMemberId() + "", channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                aliPay((String) data);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the EventBus would keep a reference to the destroyed activity and keep
        // delivering share messages to it.
        EventBus.getDefault().unregister(this);
    }

    private void createOrder(String payType) {//支付类型  1支付宝  2微信
        // The order request carries the tier at selectPo and the channel; its response is the
        // amount to pay.
        dealHttp(apiService.createOrder(list.get(selectPo).getMemberId() + "", channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                // The response is expected to be a boxed Double, and the cast to long drops any
                // fraction, for example 19.9 becomes 19 before it is sent to toPay.
                double amount = (double) data;
                toPay((long) amount, payType);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void toPay(long amount, String payType) {
        // payType "1" means the response is an Alipay order string for aliPay; any other value
        // means it is a JSON string of WeChat pay parameters.
        dealHttp(apiService.toPay(amount, payType), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                if (payType.equals("1")) {//支付宝
                    aliPay((String) data);
                } else {//微信支付
                    // The WeChat fields (appid, partnerid, prepayid, noncestr, timestamp, sign)
                    // are passed through unchanged to the WeChat pay call.
                    WxEntity wxEntity = GsonUtils.fromJson((String) data, WxEntity.class);
                    WeChatService.GetInstance().openWeChatPay(wxEntity.getAppid(), wxEntity.getPartnerid(), wxEntity.getPrepayid(), wxEntity.getNoncestr(), wxEntity.getTimestamp(), wxEntity.getSign());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // One listener handles five views: back, order history, open-VIP and the two payment
        // method icons.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_orders://开通记录
                startActivity(new Intent(VipCenterActivity.this, PayRecordActivity.class));
                break;
            case R.id.tv_open_vip://开通vip
                // Converts the selected method into the payType code createOrder expects: WeChat
                // (1) sends "2" and Alipay (2) sends "1".
                if (selectPay == 1) {
                    createOrder("2");
                } else {
                    createOrder("1");
                }
                break;
            case R.id.iv_ali_pay://支付宝支付
                // The two payment icons are switched together so that only one ever shows as
                // selected, in step with selectPay.
                ivWxPay.setImageResource(R.drawable.pay_unselect_icon);
                ivAliPay.setImageResource(R.drawable.pay_select_icon);
                selectPay = 2;
                break;
            case R.id.iv_wx_pay://微信支付
                ivWxPay.setImageResource(R.drawable.pay_select_icon);
                ivAliPay.setImageResource(R.drawable.pay_unselect_icon);
                selectPay = 1;
                break;
        }
    }
}
