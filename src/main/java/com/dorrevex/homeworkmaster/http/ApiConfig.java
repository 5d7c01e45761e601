/*
 * Holds the server addresses and builds request URLs. Both getters read JVM system properties on
 * every call, so a property set before the next read points requests at another server.
 */
package com.dorrevex.homeworkmaster.http;

public class ApiConfig {
    public static final String BASE_URL = "http://203.0.113.10:19201";
    public static final String BASE_URL2 = "http://203.0.113.10:8081";


    /**
     * 系统属性homeworkmaster.baseUrl可以把接口指向别的服务器（如本机的替身服务器）
     */
    public static String getBaseUrl() {
        return System.getProperty("homeworkmaster.baseUrl", "http://203.0.113.20:8001");
    }

    /**
     * 系统属性homeworkmaster.paasUrl可以把开放平台（作文批改）指向别的服务器
     */
    public static String getPaasUrl() {
        return System.getProperty("homeworkmaster.paasUrl", "https://openai.100tal.com");
    }

    public static String getFullUrl(String relativeUrl) {
        // Plain concatenation with no separator added, so relativeUrl must begin with a slash; for
        // example "/a" becomes the base URL followed by "/a".
        return getBaseUrl() + relativeUrl;
    }

}
