package com.dorrevex.homeworkmaster.http.Entity;

/**
 * Settings of the app's channel, from getChannel.
 */
public class ChannelEntity {

    /**
     * Both are Strings: isFree "0" makes the whole channel free, isRealName "1" asks for the
     * real-name check.
     */
    private String isFree;
    private String isRealName;

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }
}
