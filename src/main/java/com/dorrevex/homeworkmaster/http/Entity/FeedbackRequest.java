/*
 * Holds one new feedback as plain get/set pairs. A caller fills the fields, and Gson writes the
 * object as the feedbackAdd body with each field name as a JSON key. With a default Gson, any
 * field left null is left out of the JSON.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * Body of feedbackAdd, written out with Gson.
 */
public class FeedbackRequest {

    /**
     * Boxed, so an app id that was never set stays null rather than becoming 0.
     */
    private Integer appId;
    private String userId;
    private String contactWay;
    private String content;
    /**
     * These three device fields are free text and are sent exactly as the caller sets them;
     * nothing here checks or formats them.
     */
    private String phoneName;
    private String phoneSystem;
    private String phoneAppVersion;
    /**
     * 142 system, 143 operation, 144 advice.
     */
    private Integer contentType;
    /**
     * Uploaded picture URLs; null when no picture was added.
     */
    private List<String> urls;

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getPhoneSystem() {
        return phoneSystem;
    }

    public void setPhoneSystem(String phoneSystem) {
        this.phoneSystem = phoneSystem;
    }

    public String getPhoneAppVersion() {
        return phoneAppVersion;
    }

    public void setPhoneAppVersion(String phoneAppVersion) {
        this.phoneAppVersion = phoneAppVersion;
    }

    public Integer getContentType() {
        return contentType;
    }

    /**
     * Takes any Integer; nothing here checks it against the three codes listed on the field.
     */
    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up when the body is
     * written.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
