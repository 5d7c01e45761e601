/*
 * Carries the fields of a request that adds a record, as six nullable properties with a getter and
 * setter each and no validation.
 */
package com.dorrevex.homeworkmaster.http.Request;

/**
 * "recordId": "", //记录id
 *     "functionId": 0,
 *     "requestRecord": "", //请求记录
 *     "responseRecord": "", //响应记录
 */
public class AddRecordRequest {
    private String recordId;
    /**
     * functionId is a boxed Integer, so it is null until set rather than 0 as in the sample above;
     * unboxing it to int while unset throws NullPointerException.
     */
    private Integer functionId;
    private String requestRecord;
    private String responseRecord;
    /**
     * Like the other fields, answerType and answerNub start as null and keep any value given,
     * unchecked.
     */
    private String answerType;
    private String answerNub;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public Integer getFunctionId() {
        return functionId;
    }

    public void setFunctionId(Integer functionId) {
        this.functionId = functionId;
    }

    public String getRequestRecord() {
        return requestRecord;
    }

    public void setRequestRecord(String requestRecord) {
        this.requestRecord = requestRecord;
    }

    public String getResponseRecord() {
        return responseRecord;
    }

    public void setResponseRecord(String responseRecord) {
        this.responseRecord = responseRecord;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getAnswerNub() {
        return answerNub;
    }

    public void setAnswerNub(String answerNub) {
        this.answerNub = answerNub;
    }
}
