package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One function that has history records, from selectRecordsList.
 */
public class RecordTypeEntity {

    /**
     * Function id, passed on as the int argument of CreationItemFragment.newInstance.
     */
    private int id;
    private String functionName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
