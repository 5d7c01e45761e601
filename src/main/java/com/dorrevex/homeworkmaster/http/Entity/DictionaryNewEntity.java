/*
 * Holds one dictionary character: a stroke count, four text fields, a list of English glosses and
 * a list of ExplainDTO pairs. There are only getters and setters. Lists are stored and returned as
 * the same references, so a change made through either side is shared.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * One character of the Chinese dictionary, from dictionaryLookup; the same JSON is kept as the
 * record's response.
 */
public class DictionaryNewEntity {

    /**
     * Stroke count, a number.
     */
    private Integer bihua;
    /**
     * bishun, bushou, jiegou and wubi are plain strings, stored as received.
     */
    private String bishun;
    private String bushou;
    private String jiegou;
    private String wubi;
    /**
     * Callers show only the first translation, so the list must hold at least one.
     */
    private List<String> english;
    /**
     * Nothing limits the list's size, and it stays null until set.
     */
    private List<ExplainDTO> explain;

    public Integer getBihua() {
        return bihua;
    }

    public void setBihua(Integer bihua) {
        this.bihua = bihua;
    }

    public String getBishun() {
        return bishun;
    }

    public void setBishun(String bishun) {
        this.bishun = bishun;
    }

    public String getBushou() {
        return bushou;
    }

    public void setBushou(String bushou) {
        this.bushou = bushou;
    }

    public String getJiegou() {
        return jiegou;
    }

    public void setJiegou(String jiegou) {
        this.jiegou = jiegou;
    }

    public String getWubi() {
        return wubi;
    }

    public void setWubi(String wubi) {
        this.wubi = wubi;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getEnglish() {
        return english;
    }

    public void setEnglish(List<String> english) {
        this.english = english;
    }

    public List<ExplainDTO> getExplain() {
        return explain;
    }

    public void setExplain(List<ExplainDTO> explain) {
        this.explain = explain;
    }

    /**
     * A static nested class, so it can be built without an enclosing DictionaryNewEntity.
     */
    public static class ExplainDTO {

        private String pinyin;
        private String content;

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
