package com.dorrevex.homeworkmaster.bean;

/**
 * One idiom of chengYuComplete; the same JSON is kept as the record's response.
 */
public class IdiomBean {
    private String pronounce;
    private String content;
    private String comefrom;

    public String getPronounce() {
        return pronounce;
    }

    public void setPronounce(String pronounce) {
        this.pronounce = pronounce;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }
}
