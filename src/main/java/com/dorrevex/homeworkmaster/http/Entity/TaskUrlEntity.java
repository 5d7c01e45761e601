/*
 * Carries what a link share needs as text read from the getTaskShare answer: a picture, a title
 * and the target URL.
 */
package com.dorrevex.homeworkmaster.http.Entity;

/**
 * Link share of a task, from getTaskShare.
 */
public class TaskUrlEntity {

    private String pics;
    private String title;
    private String url;

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
