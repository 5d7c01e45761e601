/*
 * Holds a translated text and a word count, both as Strings. The count therefore needs parsing
 * before any arithmetic, and either value may be null.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class TranslateEntity {
    private String translated;
    private String wordCount;

    public String getTranslated() {
        return translated;
    }

    public void setTranslated(String translated) {
        this.translated = translated;
    }

    public String getWordCount() {
        return wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }
}
