/*
 * Holds three independent Strings for a shared picture: descriptive text, a background image value
 * and a QR code value. Each is read and written directly with no checks and stays null until set.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class PicShareEntity {

    private String textDesc;
    private String backgroundImage;
    private String qrCode;

    public String getTextDesc() {
        return textDesc;
    }

    public void setTextDesc(String textDesc) {
        this.textDesc = textDesc;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
