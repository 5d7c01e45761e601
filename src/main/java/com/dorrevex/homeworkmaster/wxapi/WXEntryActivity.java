package com.dorrevex.homeworkmaster.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：分享结果。WeChat opens this screen with the result of a share started through
 * WeChatService; a successful share is posted on EventBus ("task_wx_circle_finish" for moments,
 * "task_wx_finish" for a friend), which VipCenterActivity counts as a finished task.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created like WeChatService and the WeChat login do, without an app id.
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent that does not come from WeChat gets no callback, so the screen closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    /**
     * WeChatService ends the transaction of a share with its scene, "Timeline" for moments.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp.transaction != null && baseResp.transaction.endsWith("Timeline")) {
                EventBus.getDefault().post("task_wx_circle_finish");
            } else {
                EventBus.getDefault().post("task_wx_finish");
            }
        }
        finish();
    }
}
