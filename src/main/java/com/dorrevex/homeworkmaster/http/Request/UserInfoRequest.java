/*
 * Every field is a String, so values from MeEntity must be turned into text before they are set.
 * For example, its long userId becomes digits with no decimal part through String.valueOf.
 */
package com.dorrevex.homeworkmaster.http.Request;

/**
 * The user's profile as the feedback service takes it, filled from MeEntity and written out with
 * Gson.
 */
public class UserInfoRequest {
    /**
     * Text here, while MeEntity holds the id as a long.
     */
    private String userId;
    private String userName;
    private String userType;
    private String loginType;
    private String sources;
    /**
     * Both dates stay as text, in whatever format the caller supplies; nothing here parses or
     * checks them.
     */
    private String registrationDate;
    private String memberEndTime;
    private String userUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }
}
