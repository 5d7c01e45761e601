package com.dorrevex.homeworkmaster.http.Entity;

import java.io.Serializable;

/**
 * One common question with its answer. Serializable, because it travels to QuestionDetailActivity
 * as an intent extra.
 */
public class QuestionEntity implements Serializable {

    private String issue;
    /**
     * Rich text (HTML).
     */
    private String answer;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
