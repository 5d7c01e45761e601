// Stand-in for the unserved Douyin (bytedance) open SDK: only the members this app calls.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

/**
 * Sharing a web page to a Douyin contact.
 */
public final class ShareToContact {

    private ShareToContact() {
    }

    public static class Request extends BaseReq {

        public ContactHtmlObject htmlObject;
    }
}
