package com.dorrevex.homeworkmaster.http.Entity;

/**
 * Latest version of the app, from getVersion.
 */
public class AppVersionEntity {

    /**
     * Version name, compared as text with the installed version name.
     */
    private String no;
    /**
     * Download address of the apk.
     */
    private String url;
    /**
     * "1" asks for a forced update.
     */
    private String forceUpdate;
    private String updateContent;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
