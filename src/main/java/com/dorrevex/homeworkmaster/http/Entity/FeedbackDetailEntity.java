package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * One message of a feedback thread, from feedbackGetInfo.
 */
public class FeedbackDetailEntity {

    /**
     * "1" marks the user's own message; any other value a service reply.
     */
    private String replyStatus;
    private String content;
    private String replyTime;
    private String userUrl;
    /**
     * Picture URLs; null when the message has none.
     */
    private List<String> urls;

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
