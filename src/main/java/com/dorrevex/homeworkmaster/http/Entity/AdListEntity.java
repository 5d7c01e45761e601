/*
 * Holds one advertisement entry as plain mutable fields with paired getters and setters; nothing
 * is computed or checked, so each getter returns exactly what was last set or deserialized.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class AdListEntity {

    private String pic;
    /**
     * The int and boolean fields are primitives, so a value never set reads as 0 or false, and
     * callers cannot tell it apart from an explicit 0 or false.
     */
    private int showPage;
    private int staySeconds;
    private String title;
    private String url;
    private int urlStyle;
    private boolean jump;

    /**
     * The is-prefix on a boolean getter makes JavaBeans-style tools expose this as a property
     * named jump.
     */
    public boolean isJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getShowPage() {
        return showPage;
    }

    public void setShowPage(int showPage) {
        this.showPage = showPage;
    }

    public int getStaySeconds() {
        return staySeconds;
    }

    public void setStaySeconds(int staySeconds) {
        this.staySeconds = staySeconds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlStyle() {
        return urlStyle;
    }

    public void setUrlStyle(int urlStyle) {
        this.urlStyle = urlStyle;
    }
}
