package com.dorrevex.homeworkmaster.http.Entity;

/**
 * Picture share of a task, from getTaskCodeShare.
 */
public class TaskPicEntity {

    private String shareDesc;
    /**
     * QR code picture URL.
     */
    private String code;

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
