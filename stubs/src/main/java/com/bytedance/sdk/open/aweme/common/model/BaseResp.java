// Stand-in for the unserved Douyin (bytedance) open SDK: only the members this app calls.
package com.bytedance.sdk.open.aweme.common.model;

/**
 * Douyin's answer to a request; the type tells which kind of request it answers.
 */
public abstract class BaseResp {

    public abstract int getType();
}
