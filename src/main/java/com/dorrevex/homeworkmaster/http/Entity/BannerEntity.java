/*
 * Holds the display data for one promoted app, banner images plus app name, icon, introduction and
 * links, as plain serializable fields with getters and setters; nothing is validated or derived.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.io.Serializable;

public class BannerEntity implements Serializable {

    /**
     * Picture and link fields are plain strings stored as received; they are not parsed or checked
     * as URLs here.
     */
    private String bannerPic;
    /**
     * Boxed Integer, so an absent value reads as null, unlike the primitive staySeconds fields in
     * AdListEntity and BootPageEntity, which read as 0.
     */
    private Integer bannerStaySeconds;
    private String appIcon;
    private String appName;
    private String appIntroduction;
    /**
     * apkUrl and threeUrl are independent strings; neither is preferred over the other here, so
     * the choice between them falls to the caller.
     */
    private String apkUrl;
    private String threeUrl;
    private String appMainPic;
    private String appDetailPic;

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public Integer getBannerStaySeconds() {
        return bannerStaySeconds;
    }

    public void setBannerStaySeconds(Integer bannerStaySeconds) {
        this.bannerStaySeconds = bannerStaySeconds;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIntroduction() {
        return appIntroduction;
    }

    public void setAppIntroduction(String appIntroduction) {
        this.appIntroduction = appIntroduction;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getThreeUrl() {
        return threeUrl;
    }

    public void setThreeUrl(String threeUrl) {
        this.threeUrl = threeUrl;
    }

    public String getAppMainPic() {
        return appMainPic;
    }

    public void setAppMainPic(String appMainPic) {
        this.appMainPic = appMainPic;
    }

    public String getAppDetailPic() {
        return appDetailPic;
    }

    public void setAppDetailPic(String appDetailPic) {
        this.appDetailPic = appDetailPic;
    }
}
