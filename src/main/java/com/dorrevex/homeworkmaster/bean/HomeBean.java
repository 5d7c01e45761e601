package com.dorrevex.homeworkmaster.bean;

/**
 * One tile of the home grids, filled from a FunctionEntity.FunctionsDTO.
 */
public class HomeBean {
    /**
     * The function's display name; tile clicks are dispatched on it.
     */
    private String text;
    /**
     * "0" free, "1" members only, any other value free a limited number of times.
     */
    private String isFree;
    private int functionId;
    private int freeTimes;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public int getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }
}
