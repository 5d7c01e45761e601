/*
 * Plain holder of five strings describing one composition, each with a getter and a setter and no
 * other logic.
 */
package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One composition, from zuoWeContentById; the same JSON is kept as the record's response.
 */
public class ArticleDetailEntity {

    private String name;
    private String gradeName;
    private String writer;
    /**
     * Kept as text; nothing here parses or formats the time.
     */
    private String time;
    /**
     * Rich text (HTML).
     */
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returned as stored, markup included; rendering is left to the caller.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
