/*
 * Sends web-page shares, picture shares and payment requests to the WeChat app through one IWXAPI,
 * which belongs to a singleton reached with GetInstance. Each share wraps its content in a
 * WXMediaMessage, picks a scene and tags the request with a transaction string whose ending names
 * that scene. Payment first registers the appId that came with the order on the same api, then
 * sends a PayReq. A successful result comes back to WXPayEntryActivity, which posts "pay_success"
 * on EventBus.
 */
package com.dorrevex.homeworkmaster.wxapi;

import android.graphics.Bitmap;

import com.dorrevex.homeworkmaster.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享、微信支付
 */
public class WeChatService {
    //分享卡片的标题
    private static final String SHARE_TITLE = "作业助手";

    /**
     * Created once in the constructor and shared by every share and payment call, so the
     * registration that openWeChatPay performs stays on it afterwards.
     */
    private final IWXAPI api;

    private WeChatService() {
        //和微信登录一样不带appId创建，支付时再用后台下发的appId注册
        api = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);
    }

    public static WeChatService GetInstance() {
        // The holder class is initialised on the first call, so the instance is built lazily and
        // only once; the JVM's class initialisation keeps two threads from building it twice.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 分享网页链接
     * @param scene "Timeline" 朋友圈，其他（"Session"）分享给好友
     */
    public void openWeChatShare(String url, String scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = SHARE_TITLE;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Only the exact string "Timeline" chooses the moments feed; null, "Session" or any other
        // spelling sends to a chat.
        req.scene = "Timeline".equals(scene) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        req.transaction = transaction("webpage", req.scene);
        api.sendReq(req);
    }

    /**
     * 分享图片
     * @param scene 0 好友（WXSceneSession），1 朋友圈（WXSceneTimeline）
     */
    public void sharePicture(Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The int is passed on unchecked, so the caller must use the SDK's scene constants.
        req.scene = scene;
        req.transaction = transaction("img", scene);
        api.sendReq(req);
    }

    /**
     * 分享的transaction以场景结尾，WXEntryActivity据此区分朋友圈（"Timeline"）和好友
     */
    private static String transaction(String type, int scene) {
        // For "img", scene WXSceneTimeline and a clock reading of 1234 this gives
        // "img1234Timeline"; every other scene value ends in "Session".
        return type + System.currentTimeMillis() + (scene == SendMessageToWX.Req.WXSceneTimeline ? "Timeline" : "Session");
    }

    /**
     * 调起微信支付，参数都来自后台下单接口
     */
    public void openWeChatPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        // Registers the appId from the order just placed, and must run before sendReq.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        api.sendReq(req);
    }

    private static class SingletonHolder {
        private static final WeChatService INSTANCE = new WeChatService();
    }
}
