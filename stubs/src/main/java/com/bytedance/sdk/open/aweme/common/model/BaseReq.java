// Stand-in for the unserved Douyin (bytedance) open SDK: only the members this app calls.
package com.bytedance.sdk.open.aweme.common.model;

/**
 * A request sent to Douyin.
 */
public abstract class BaseReq {
}
