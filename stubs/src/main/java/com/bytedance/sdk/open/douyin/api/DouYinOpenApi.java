// Stand-in for the unserved Douyin (bytedance) open SDK: only the members this app calls.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;

public interface DouYinOpenApi {

    boolean isAppInstalled();

    boolean isAppSupportShareToPublish();

    boolean isAppSupportShareToContacts();

    /**
     * Returns whether the request was sent to Douyin.
     */
    boolean share(Share.Request request);

    /**
     * Returns whether the request was sent to Douyin.
     */
    boolean shareToContacts(ShareToContact.Request request);

    /**
     * Hands what Douyin sent back in the intent to the handler; returns whether there was any.
     */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
