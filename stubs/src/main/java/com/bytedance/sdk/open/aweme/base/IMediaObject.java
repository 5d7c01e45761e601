// Stand-in for the unserved Douyin (bytedance) open SDK: only the members this app calls.
package com.bytedance.sdk.open.aweme.base;

/**
 * The media of a share.
 */
public interface IMediaObject {
}
