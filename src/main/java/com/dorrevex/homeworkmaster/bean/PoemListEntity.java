package com.dorrevex.homeworkmaster.bean;

/**
 * A single poem as PoemActivity keeps it in a record's response: the JSON of a
 * PoemEntity.ListDTO.
 */
public class PoemListEntity {
    private String title;
    private String author;
    private String type;
    /**
     * content, appreciation and translation are rich text (HTML).
     */
    private String content;
    private String appreciation;
    private String translation;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppreciation() {
        return appreciation;
    }

    public void setAppreciation(String appreciation) {
        this.appreciation = appreciation;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
