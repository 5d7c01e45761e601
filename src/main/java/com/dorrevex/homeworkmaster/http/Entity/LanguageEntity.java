package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One language of TranslationLanguageList: the name shown and the code sent back.
 */
public class LanguageEntity {

    private String chineseName;
    private String languageCode;

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
