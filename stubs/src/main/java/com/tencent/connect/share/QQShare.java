// Stand-in for the unserved Tencent QQ open SDK: only the members this app calls.
package com.tencent.connect.share;

/**
 * Keys and values of a QQ share's parameter bundle.
 */
public final class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    /** A share of a title and a link. */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_EXT_INT = "cflag";
    /** Opens the Qzone dialog on its own. */
    public static final int SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN = 1;

    private QQShare() {
    }
}
