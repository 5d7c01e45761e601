package com.dorrevex.homeworkmaster.ui.pickvideo.beans;

import android.os.Parcel;

/**
 * A picked video.
 */
public class VideoFile extends BaseFile {

    public VideoFile() {
    }

    protected VideoFile(Parcel in) {
        super(in);
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
