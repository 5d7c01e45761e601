package com.dorrevex.homeworkmaster.http.Request;

import java.util.List;

/**
 * Body of feedbackReply, written out with Gson.
 */
public class ReplyRequest {
    private Integer feedbackId;
    private String content;
    /**
     * Uploaded picture URLs; null when the reply has no picture.
     */
    private List<String> urls;

    public Integer getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Integer feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
