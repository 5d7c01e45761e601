// Stand-in for the unserved Douyin (bytedance) open SDK: only the members this app calls.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/**
 * Videos to share, as local file paths.
 */
public class VideoObject implements IMediaObject {

    public ArrayList<String> mVideoPaths;
}
