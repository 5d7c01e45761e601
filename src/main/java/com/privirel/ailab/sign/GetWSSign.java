/*
 * Builds a signed GET URL by calling getSignature on the args map, then appending the formatted
 * args after "?". Its return value is unused, so the URL carries only what args holds after that
 * call.
 */
package com.privirel.ailab.sign;

import com.privirel.ailab.enums.RequestMethod;

import java.util.Date;
import java.util.Map;

public class GetWSSign {

    private static final String CHARSET_UTF8 = "utf8";

    public static String getSign(String url, Date date, Map<String, Object> args) throws Exception {
        SignatureSDK.getSignature(date, args, null, RequestMethod.GET, "application/json");
        return url + "?" + SignatureSDK.urlParamsFormat(args);
    }

}
