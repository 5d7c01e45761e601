/*
 * Holds one entry of the media strip: a fixed item type that tells a photo from the add tile, plus
 * a changeable file path and MIME type; isVideo judges the entry by its MIME type through
 * MediaUtils.
 */
package com.dorrevex.homeworkmaster.ui.camera;

import com.dorrevex.homeworkmaster.utils.MediaUtils;

public class MediaData {

    private final int itemType;

    private String path;

    private String mimeType;

    public MediaData(int itemType, String path, String mimeType) {
        this.itemType = itemType;
        this.path = path;
        this.mimeType = mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isVideo() {
        return MediaUtils.isVideo(mimeType);
    }

    public int getItemType() {
        return itemType;
    }
}
