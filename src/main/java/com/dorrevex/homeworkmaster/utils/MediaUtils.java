/*
 * Classifies a MIME type as video by its "video" prefix alone; null counts as not video.
 */
package com.dorrevex.homeworkmaster.utils;

/**
 * 媒体类型
 */
public class MediaUtils {

    /**
     * mimeType 是否为视频（video/mp4、video/3gpp ...）
     */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
