/*
 * Holds one String in the field FinalImageUrl. The setter assigns its lowercase-named parameter to
 * that capitalized field.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class TranslateResultEntity {
    private String FinalImageUrl;

    public String getFinalImageUrl() {
        return FinalImageUrl;
    }

    public void setFinalImageUrl(String finalImageUrl) {
        FinalImageUrl = finalImageUrl;
    }
}
