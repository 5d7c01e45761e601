package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One history record, from selectByfunctionId or selectRecordsById.
 */
public class RecordItem {

    /**
     * A long, the type AnswerActivity reads back with getLongExtra.
     */
    private long recordId;
    private String requestTime;
    /**
     * What was asked (text, an image URL, or JSON for the V2 answer types).
     */
    private String requestRecord;
    /**
     * What was answered, usually the JSON of the answer.
     */
    private String responseRecord;
    private String reqImageUrl;
    /**
     * Names the screen that made the record, such as "拍照搜题V2".
     */
    private String answerType;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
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

    public String getReqImageUrl() {
        return reqImageUrl;
    }

    public void setReqImageUrl(String reqImageUrl) {
        this.reqImageUrl = reqImageUrl;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }
}
