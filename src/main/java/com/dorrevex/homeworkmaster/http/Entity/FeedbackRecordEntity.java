package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One feedback the user sent, from the feedback list.
 */
public class FeedbackRecordEntity {

    /**
     * An int, the type FeedbackDetailActivity reads back with getIntExtra.
     */
    private int feedbackId;
    private String content;
    private String createTime;
    /**
     * "2" means answered.
     */
    private String replyStatus;

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }
}
