/*
 * Holds one lookup result as plain fields with getters and setters; nothing is parsed, combined or
 * validated, so each getter returns exactly what was set, and any field left unset reads as null.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class DictionaryEntity {

    private String basiccontent;
    /**
     * Typed Object rather than String, so callers must check its runtime type before casting,
     * since a wrong cast throws ClassCastException.
     */
    private Object comefrom;
    /**
     * basiccontent and content are separate fields; neither is filled from or checked against the
     * other.
     */
    private String content;
    private String name;
    private String english;
    private String fan;
    private String example;
    private String pinyin;
    private String jin;

    public String getFan() {
        return fan;
    }

    public void setFan(String fan) {
        this.fan = fan;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBasiccontent() {
        return basiccontent;
    }

    public void setBasiccontent(String basiccontent) {
        this.basiccontent = basiccontent;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public Object getComefrom() {
        return comefrom;
    }

    public void setComefrom(Object comefrom) {
        this.comefrom = comefrom;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJin() {
        return jin;
    }

    public void setJin(String jin) {
        this.jin = jin;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }
}
