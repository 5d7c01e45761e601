package com.dorrevex.homeworkmaster.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：支付结果。A successful payment started by WeChatService.openWeChatPay is posted on
 * EventBus as "pay_success", the same message the Alipay path in VipCenterActivity posts. WeChat
 * hands the result in as it does for a share (WXEntryActivity).
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post("pay_success");
        }
        finish();
    }
}
