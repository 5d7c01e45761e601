package com.dorrevex.homeworkmaster.bean;

/**
 * One resolved video of resolveVideo.
 */
public class ExtractVideoBean {

    /**
     * Download address of the video file.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
