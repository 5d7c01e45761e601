/*
 * Holds seven plain string fields, each with a getter and a setter. Nothing is checked or
 * defaulted, so a field left unset stays null.
 */
package com.dorrevex.homeworkmaster.http.Entity;

/**
 * Share settings of getShare: the copywriting fields feed the picture share, the link fields the
 * link share.
 */
public class AppShareEntity {

    private String copywritingCopyPicture;
    private String copywritingDescription;
    private String copywritingQrCode;
    private String linkPic;
    private String linkTitle;
    private String linkContent;
    /**
     * Stored as text; no URL parsing or validation happens here.
     */
    private String linkUrl;

    public String getCopywritingCopyPicture() {
        return copywritingCopyPicture;
    }

    public void setCopywritingCopyPicture(String copywritingCopyPicture) {
        this.copywritingCopyPicture = copywritingCopyPicture;
    }

    public String getCopywritingDescription() {
        return copywritingDescription;
    }

    public void setCopywritingDescription(String copywritingDescription) {
        this.copywritingDescription = copywritingDescription;
    }

    public String getCopywritingQrCode() {
        return copywritingQrCode;
    }

    public void setCopywritingQrCode(String copywritingQrCode) {
        this.copywritingQrCode = copywritingQrCode;
    }

    public String getLinkPic() {
        return linkPic;
    }

    public void setLinkPic(String linkPic) {
        this.linkPic = linkPic;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
