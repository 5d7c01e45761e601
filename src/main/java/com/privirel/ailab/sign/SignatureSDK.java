/*
 * Signs open-platform requests by adding access_key_id, signature_nonce, timestamp and signature
 * to the caller's URL parameter map. getSignature stamps the map, builds the string to sign with
 * stringToSign and hashes it with signature. urlParamsFormat then turns the signed map into an
 * encoded query string, so it has to run after getSignature.
 */
package com.privirel.ailab.sign;

import com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat.BasicNameValuePair;
import com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat.URLEncodedUtils;
import com.google.gson.Gson;
import com.privirel.ailab.enums.RequestMethod;
import com.privirel.ailab.util.StringUtil;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 开放平台请求签名：往url参数里加入access_key_id、signature_nonce、timestamp和signature。
 * 签名串为按参数名排序的 k=v 用&连接（JSON请求体以request_body参与签名），
 * 用 HmacSHA1(access_key_secret + "&") 计算后Base64。
 */
public class SignatureSDK {

    public static final String ACCESS_KEY_ID = "access_key_id";
    public static final String SIGNATURE_NONCE = "signature_nonce";
    public static final String TIMESTAMP = "timestamp";
    public static final String SIGNATURE = "signature";
    public static final String REQUEST_BODY = "request_body";

    public static Gson gson = new Gson();

    /**
     * 开放平台的应用凭证，系统属性homeworkmaster.paasAccessKeyId / homeworkmaster.paasAccessKeySecret
     */
    public static String accessKeyId = System.getProperty("homeworkmaster.paasAccessKeyId", "");
    /**
     * Both values are read once, when the class loads; setting the properties later has no effect
     * unless these public fields are reassigned.
     */
    public static String accessKeySecret = System.getProperty("homeworkmaster.paasAccessKeySecret", "");

    /**
     * urlParams must be non-null and writable: the four entries are put into it in place,
     * overwriting any entries with the same names, and nothing is returned.
     */
    public static void getSignature(Date timestamp, Map<String, Object> urlParams, Map<String, Object> bodyParams,
                                    RequestMethod requestMethod, String contentType) throws Exception {
        String body = null;
        // Only an exact "application/json" matches; "application/json; charset=UTF-8", a null body
        // or a GET request leaves the body out of the signature.
        if (bodyParams != null && requestMethod != RequestMethod.GET && "application/json".equals(contentType)) {
            body = gson.toJson(bodyParams);
        }
        urlParams.put(ACCESS_KEY_ID, accessKeyId);
        // A fresh random UUID on each call, so signing the same parameters twice gives two
        // different signatures.
        urlParams.put(SIGNATURE_NONCE, UUID.randomUUID().toString());
        // Written in the JVM's default time zone with no offset; Locale.US keeps the digits ASCII.
        urlParams.put(TIMESTAMP, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(timestamp));
        // Put last, so the string to sign already holds the nonce and timestamp added just above.
        urlParams.put(SIGNATURE, signature(accessKeySecret, stringToSign(urlParams, body)));
    }

    public static String stringToSign(Map<String, Object> urlParams, String body) {
        // Copying into a TreeMap orders keys by case-sensitive String order without touching the
        // caller's map; a null key would throw here.
        TreeMap<String, Object> sorted = new TreeMap<>(urlParams);
        // Dropping an earlier signature keeps an old value out of the new string when a map is
        // signed again.
        sorted.remove(SIGNATURE);
        if (body != null) {
            sorted.put(REQUEST_BODY, body);
        }
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            // Values are joined unencoded, so {b=x y, a=1} becomes "a=1&b=x y"; a null value is
            // written as "null".
            pairs.add(entry.getKey() + "=" + entry.getValue());
        }
        return StringUtil.join(pairs, "&");
    }

    public static String signature(String keySecret, String stringToSign) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((keySecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // The key is the secret plus "&", so secret "abc" keys with "abc&"; HmacSHA1 yields 20
        // bytes, which standard Base64 writes as 28 characters ending in "=".
        return java.util.Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
    }

    public static String urlParamsFormat(Map<String, Object> params) {
        List<BasicNameValuePair> pairs = new ArrayList<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
        }
        // Entries come out in the map's own iteration order, with every value encoded as UTF-8.
        return URLEncodedUtils.format(pairs, "UTF-8");
    }
}
