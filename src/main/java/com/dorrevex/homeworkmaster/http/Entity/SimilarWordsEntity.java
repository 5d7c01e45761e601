package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * Answer of nearAntonym; the same JSON is kept as the record's response.
 */
public class SimilarWordsEntity {

    /**
     * Synonyms (jin) and antonyms (fan); callers join them with commas, so neither may be null.
     */
    private List<String> jin;
    private List<String> fan;
    /**
     * Rich text (HTML).
     */
    private String content;

    public List<String> getJin() {
        return jin;
    }

    public void setJin(List<String> jin) {
        this.jin = jin;
    }

    public List<String> getFan() {
        return fan;
    }

    public void setFan(List<String> fan) {
        this.fan = fan;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
