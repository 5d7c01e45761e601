/*
 * Holds one exchange-rate result as eight string fields, each with a plain getter and setter;
 * nothing is parsed, checked or converted.
 */
package com.dorrevex.homeworkmaster.http.Entity;

/**
 *
 * 汇率
 */
public class UnitResultEntity {

    /**
     * Every value stays text, including numeric ones such as rate and camount, so callers parse
     * them themselves; the setters store whatever they get, including null.
     */
    private String rate;
    private String fromename;
    private String fromsymbol;
    private String camount;
    private String from;
    private String toename;
    private String to;
    private String tosymbol;


    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFromename() {
        return fromename;
    }

    public void setFromename(String fromename) {
        this.fromename = fromename;
    }

    public String getTosymbol() {
        return tosymbol;
    }

    public void setTosymbol(String tosymbol) {
        this.tosymbol = tosymbol;
    }

    public String getCamount() {
        return camount;
    }

    public void setCamount(String camount) {
        this.camount = camount;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getToename() {
        return toename;
    }

    public void setToename(String toename) {
        this.toename = toename;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFromsymbol() {
        return fromsymbol;
    }

    public void setFromsymbol(String fromsymbol) {
        this.fromsymbol = fromsymbol;
    }
}
