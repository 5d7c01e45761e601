package com.dorrevex.homeworkmaster.http.Entity;

/**
 * Reference text for the spoken evaluation, from getText.
 */
public class TextEntity {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
