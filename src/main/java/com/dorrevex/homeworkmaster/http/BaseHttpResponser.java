/*
 * Adapts a response map to a two-method callback. A status or code of 200 passes the map's data
 * entry to onSuccess. Any other result shows the server's msg as a toast, handles two special
 * codes, and then reports failure with the code.
 */
package com.dorrevex.homeworkmaster.http;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.ui.activity.VipCenterActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class BaseHttpResponser<T> implements Observer<T> {
    private OnResultListener onResultListener;

    public BaseHttpResponser(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (onResultListener != null) {
            onResultListener.onFail(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onNext(T t) {
        Map<String, Object> map = (Map<String, Object>) t;

        // Gson delivers JSON numbers in a Map as Double, hence these casts. Either key equal to
        // 200 counts as success.
        Double status = (Double) map.get("status");
        Double code = (Double) map.get("code");
        //status是旧接口的返回，code是新接口的返回
        if ((status != null && status == 200) || (code != null && code == 200)) {
            if (onResultListener != null) {
                onResultListener.onSuccess(map.get("data"));
            }
        } else {
            if (code != null && code == 10086) {
                //token失效~重新登录
                SPUtils.getInstance().clear();
                // Clearing wipes every stored preference, so the privacy-consent flag is written
                // back straight away and the user is not asked to agree again.
                SPUtils.getInstance().put("isAgreePrivate", true);
                EventBus.getDefault().post("token_invalid");
            }else if(code != null && code==909)
            {
                //需要充值
                Activity topActivity = ActivityUtils.getTopActivity();
                Intent intent=new Intent(topActivity, VipCenterActivity.class);
                topActivity.startActivity(intent);
            }
            ToastUtils.showShort(map.get("msg").toString());

            if (onResultListener != null) {
                // The code is passed as the text of a Double, e.g. 10086 arrives as "10086.0" and
                // a missing code as "null". The whole map is also posted on EventBus, but only
                // when a listener is set.
                onResultListener.onFail(String.valueOf(map.get("code")));
                EventBus.getDefault().post(map);
            }
        }
    }

    public interface OnResultListener<T> {
        void onSuccess(Object data);

        void onFail(String code);
    }
}
