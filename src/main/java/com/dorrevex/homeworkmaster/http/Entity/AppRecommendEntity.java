package com.dorrevex.homeworkmaster.http.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of selectPopularize: the recommended apps and the switches for the entries that lead to
 * them.
 */
public class AppRecommendEntity {

    /**
     * homeState and myState are Integers; callers test them with equals(0), which is false for a
     * null value.
     */
    private Integer homeState;
    private Integer myState;
    private List<PopularizeListDTO> popularizeList;

    public Integer getHomeState() {
        return homeState;
    }

    public void setHomeState(Integer homeState) {
        this.homeState = homeState;
    }

    public Integer getMyState() {
        return myState;
    }

    public void setMyState(Integer myState) {
        this.myState = myState;
    }

    public List<PopularizeListDTO> getPopularizeList() {
        return popularizeList;
    }

    public void setPopularizeList(List<PopularizeListDTO> popularizeList) {
        this.popularizeList = popularizeList;
    }

    /**
     * Serializable, because an item travels to AppDetailActivity as an intent extra.
     */
    public static class PopularizeListDTO implements Serializable {

        private String name;
        private String icon;
        private String introduction;
        /**
         * 0 banner, 1 horizontal row, 2 vertical list.
         */
        private Integer displayPosition;
        /**
         * 1 opens linkUrl in the web view; any other value opens the detail screen.
         */
        private Integer isLocal;
        private String linkUrl;
        private String carouselChart;
        /**
         * appMainDrawing and detailDrawing hold comma-separated picture URLs.
         */
        private String appMainDrawing;
        private String detailDrawing;
        private String apkUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public Integer getDisplayPosition() {
            return displayPosition;
        }

        public void setDisplayPosition(Integer displayPosition) {
            this.displayPosition = displayPosition;
        }

        public Integer getIsLocal() {
            return isLocal;
        }

        public void setIsLocal(Integer isLocal) {
            this.isLocal = isLocal;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getCarouselChart() {
            return carouselChart;
        }

        public void setCarouselChart(String carouselChart) {
            this.carouselChart = carouselChart;
        }

        public String getAppMainDrawing() {
            return appMainDrawing;
        }

        public void setAppMainDrawing(String appMainDrawing) {
            this.appMainDrawing = appMainDrawing;
        }

        public String getDetailDrawing() {
            return detailDrawing;
        }

        public void setDetailDrawing(String detailDrawing) {
            this.detailDrawing = detailDrawing;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }
    }
}
