/*
 * Holds three agreement-related texts as Strings whose field names begin with a capital letter.
 * The first two setters assign their lowercase-named parameter straight to the field, and each
 * getter returns null until set.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class RuleEntity {
    private String UserAgreement;
    private String PrivacyAgreement;
    private String SDKSharedInventory;

    public String getUserAgreement() {
        return UserAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        UserAgreement = userAgreement;
    }

    public String getPrivacyAgreement() {
        return PrivacyAgreement;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        PrivacyAgreement = privacyAgreement;
    }

    public String getSDKSharedInventory() {
        return SDKSharedInventory;
    }

    /**
     * Here the parameter name matches the field exactly, so this. is required; without it the
     * assignment would only reassign the parameter.
     */
    public void setSDKSharedInventory(String SDKSharedInventory) {
        this.SDKSharedInventory = SDKSharedInventory;
    }
}
