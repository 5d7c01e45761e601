package com.dorrevex.homeworkmaster.http.Request;

/**
 * Body of textTranslation: {"text": ...}. Written out with Gson in TranslateActivity and with
 * Moshi in HomeworkData.
 */
public class TranslateRequest {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
