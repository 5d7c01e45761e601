/*
 * Carries two nullable Boolean flags whose is-style getters return the boxed value exactly as
 * stored.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class AdSettingBean {
    private Boolean openThree;
    private Boolean openPlatform;

    /**
     * Null until set, so unboxing it straight into a condition throws NullPointerException.
     */
    public Boolean isOpenPlatform() {
        return openPlatform;
    }

    public void setOpenPlatform(Boolean openPlatform) {
        this.openPlatform = openPlatform;
    }

    public Boolean isOpenThree() {
        return openThree;
    }

    public void setOpenThree(Boolean openThree) {
        this.openThree = openThree;
    }
}
