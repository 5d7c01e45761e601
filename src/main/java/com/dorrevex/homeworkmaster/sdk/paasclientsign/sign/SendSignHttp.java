/*
 * Appends query parameters, formatted by SignatureSDK2.urlParamsFormat, to a URL.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.sign;

import java.util.Map;

public class SendSignHttp {

    /**
     * 将参数拼接到url后面
     * @param url 原始url
     * @param paramsMap 查询参数
     * @return 带参数的完整url
     */
    public static String getFullUrl(String url, Map<String,Object> paramsMap){
        // The joining text depends on the URL: "a?" gets the parameters directly, "a?x=1" gets "&"
        // first, and "a" gets "?" first; url must not be null.
        if(url.endsWith("?")) {
            url += SignatureSDK2.urlParamsFormat(paramsMap);
        }else if(url.contains("?")){
            url +="&"+ SignatureSDK2.urlParamsFormat(paramsMap);
        }else{
            url +="?" + SignatureSDK2.urlParamsFormat(paramsMap);
        }
        return url;
    }
}
