/*
 * Forwards signing to SignatureSDK. It supplies the current time from DateUtil and turns
 * RequestMethod2 into the SDK's RequestMethod by constant name. urlParamsFormat passes straight
 * through.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.sign;

import android.content.Context;

import com.dorrevex.homeworkmaster.sdk.paasclientsign.enums.RequestMethod2;
import com.dorrevex.homeworkmaster.sdk.paasclientsign.util.DateUtil;
import com.privirel.ailab.sign.SignatureSDK;

import java.util.Map;

/**
 * 与SignatureSDK相同的签名方式，时间取北京时间，凭证同样来自SignatureSDK的设置
 */
public class SignatureSDK2 {

    public static void getSignature(Context context, Map<String, Object> urlParams, Map<String, Object> bodyParams,
                                    RequestMethod2 requestMethod, String contentType) throws Exception {
        // Enum.valueOf throws IllegalArgumentException when a RequestMethod2 constant has no
        // RequestMethod constant of the same name.
        SignatureSDK.getSignature(DateUtil.getCurrentDate(), urlParams, bodyParams,
                com.privirel.ailab.enums.RequestMethod.valueOf(requestMethod.name()), contentType);
    }

    public static String urlParamsFormat(Map<String, Object> params) {
        return SignatureSDK.urlParamsFormat(params);
    }
}
