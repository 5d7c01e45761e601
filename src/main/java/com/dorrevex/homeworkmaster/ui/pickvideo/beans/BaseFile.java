package com.dorrevex.homeworkmaster.ui.pickvideo.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked media file. Parcelable, because the picker returns its choice as the
 * "imagePath" parcelable list extra; each subclass brings its own CREATOR.
 */
public abstract class BaseFile implements Parcelable {

    /**
     * Absolute path of the file; an empty path marks the "add picture" tile in the feedback
     * screens.
     */
    private String path;

    protected BaseFile() {
    }

    protected BaseFile(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
