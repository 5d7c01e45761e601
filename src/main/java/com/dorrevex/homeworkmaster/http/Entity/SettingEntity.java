/*
 * Holds two payment-state values as Strings. Nothing here defines their allowed values, so callers
 * compare the text themselves and must handle null when a state was never set.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class SettingEntity {

    private String aliPayState;
    private String weCatPayState;

    public String getAliPayState() {
        return aliPayState;
    }

    public void setAliPayState(String aliPayState) {
        this.aliPayState = aliPayState;
    }

    public String getWeCatPayState() {
        return weCatPayState;
    }

    public void setWeCatPayState(String weCatPayState) {
        this.weCatPayState = weCatPayState;
    }
}
