/*
 * Each load method logs and ends in its no-ad outcome. Interstitial and reward ads work in two
 * steps: an init method stores a Runnable in mPendingAd, and loadAndShow posts it once to the
 * main-thread Handler. The init methods return this so the calls can be chained.
 */
package com.dorrevex.homeworkmaster.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.easyads.core.reward.EARewardVideoListener;
import com.easyads.model.EasyAdError;

/**
 * 聚合广告的统一入口：开屏、信息流（模板）、横幅、插屏、激励视频
 * <p>
 * 每种广告由 assets 下的 json 配置（如 splash_config.json）列出广告渠道。本应用没有接入任何广告渠道的 SDK，
 * 所以每次请求都以"无广告"结束：开屏直接进入主页，信息流与横幅不往容器里加内容，插屏不弹出，激励视频回调加载失败。
 * 回调都放到主线程的下一次消息中执行，与真实请求一样是异步返回的。
 */
public class EasyADController {
    private static final String TAG = "EasyADController";

    /**
     * 没有可用的广告渠道时的错误码
     */
    private static final String ERROR_NO_SUPPLIER = "9901";

    private final Activity mActivity;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread the load call
     * came from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * initInterstitial / initReward 之后由 loadAndShow 加载展示的广告
     */
    private Runnable mPendingAd;

    public EasyADController(Activity activity) {
        mActivity = activity;
    }

    /**
     * 加载并展示开屏广告，结束（展示完、跳过或无广告）后回调 jumpMain
     *
     * @param jsonName       assets 下的配置文件名
     * @param adContainer    广告容器
     * @param logoContainer  底部 logo 区域，可为 null
     * @param singleActivity 开屏是否与首页在同一个 Activity
     * @param callBack       进入首页
     */
    public void loadSplash(String jsonName, ViewGroup adContainer, ViewGroup logoContainer, boolean singleActivity, SplashCallBack callBack) {
        Log.d(TAG, "loadSplash " + jsonName + ": no ad supplier");
        mHandler.post(() -> {
            // This check runs when the post executes, so jumpMain is skipped if the Activity began
            // finishing in between, for example after the user backed out.
            if (mActivity.isFinishing()) {
                return;
            }
            if (callBack != null) {
                callBack.jumpMain();
            }
        });
    }

    /**
     * 加载信息流（模板）广告，有广告时加入容器；无广告时容器保持原样
     */
    public void loadNativeExpress(String jsonName, ViewGroup adContainer) {
        Log.d(TAG, "loadNativeExpress " + jsonName + ": no ad supplier");
    }

    /**
     * 加载横幅广告，有广告时加入容器；无广告时容器保持原样
     */
    public void loadBanner(String jsonName, ViewGroup adContainer) {
        Log.d(TAG, "loadBanner " + jsonName + ": no ad supplier");
    }

    /**
     * 初始化插屏广告，调用 loadAndShow 后加载并弹出
     */
    public EasyADController initInterstitial(String jsonName) {
        // Calling an init method again replaces any ad not yet shown; only the latest one runs.
        mPendingAd = () -> Log.d(TAG, "interstitial " + jsonName + ": no ad supplier");
        return this;
    }

    /**
     * 初始化激励视频广告，调用 loadAndShow 后加载并播放，结果通过 listener 回调
     */
    public EasyADController initReward(String jsonName, EARewardVideoListener listener) {
        mPendingAd = () -> {
            Log.d(TAG, "reward " + jsonName + ": no ad supplier");
            if (listener != null) {
                // Failure reaches the listener one main-loop message after loadAndShow, with the
                // no-supplier error code.
                listener.onAdFailed(new EasyAdError(ERROR_NO_SUPPLIER, "no ad supplier in " + jsonName));
            }
        };
        return this;
    }

    /**
     * 加载并展示 initInterstitial / initReward 初始化的广告
     */
    public void loadAndShow() {
        // The pending ad is cleared before posting, so a second loadAndShow without a new init
        // does nothing.
        Runnable ad = mPendingAd;
        mPendingAd = null;
        if (ad != null) {
            mHandler.post(ad);
        }
    }

    /**
     * 开屏广告结束
     */
    public interface SplashCallBack {
        void jumpMain();
    }
}
