/*
 * Read-only name and value of one parameter, as consumed by URLEncodedUtils.format.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat;

public interface NameValuePair {
    public String getName();

    public String getValue();
}
