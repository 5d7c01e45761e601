/*
 * Receives the intent on which Douyin returns to this app and gives it to the Douyin open SDK to
 * parse. It then closes itself at once, so it never shows a screen. Share results come back
 * through onResp.
 */
package com.dorrevex.homeworkmaster.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);

        // Passing this activity as the handler makes the SDK deliver what it parses to this
        // class's onReq, onResp or onErrorIntent.
        douYinOpenApi.handleIntent(this.getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 请求发送到抖音，sdk调用结果返回
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // 类型 4 为分享结果
        if (baseResp.getType() == 4) {
            Share.Response response = (Share.Response)baseResp;
        }
    }

    /**
     * 从抖音跳回第三方APP时，第三方APP的回调
     */
    @Override
    public void onErrorIntent(Intent intent) {

    }

}
