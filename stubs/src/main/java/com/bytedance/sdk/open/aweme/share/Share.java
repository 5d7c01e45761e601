// Stand-in for the unserved Douyin (bytedance) open SDK: only the members this app calls.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Sharing media to Douyin.
 */
public final class Share {

    /** The type of a share's response. */
    public static final int TYPE_SHARE = 4;

    private Share() {
    }

    public static class Request extends BaseReq {

        public MediaContent mMediaContent;
        /** Opens Douyin's publish page with the media. */
        public boolean shareToPublish;
    }

    public static class Response extends BaseResp {

        @Override
        public int getType() {
            return TYPE_SHARE;
        }
    }
}
