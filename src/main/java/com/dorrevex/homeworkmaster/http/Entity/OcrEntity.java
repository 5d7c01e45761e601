package com.dorrevex.homeworkmaster.http.Entity;

/**
 * Answer of currencyDistinguish: the recognised text.
 */
public class OcrEntity {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
