package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * Ad slot answer of getAdvent: useType picks how the slot is filled and advertisingList holds the
 * server's own ads.
 */
public class AdEntity {

    /**
     * An Integer, so callers that compare it with == unbox it; a missing useType throws there.
     */
    private Integer useType;
    private List<AdvertisingListDTO> advertisingList;

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public List<AdvertisingListDTO> getAdvertisingList() {
        return advertisingList;
    }

    public void setAdvertisingList(List<AdvertisingListDTO> advertisingList) {
        this.advertisingList = advertisingList;
    }

    public static class AdvertisingListDTO {

        private String title;
        private String img;
        private String url;
        /**
         * showPage, isJump and urlType are Strings that callers compare with equals("1") and the
         * like, so the server sends them as text.
         */
        private String showPage;
        private String isJump;
        private String urlType;
        /**
         * Display time in seconds.
         */
        private Integer sec;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShowPage() {
            return showPage;
        }

        public void setShowPage(String showPage) {
            this.showPage = showPage;
        }

        public String getIsJump() {
            return isJump;
        }

        public void setIsJump(String isJump) {
            this.isJump = isJump;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public Integer getSec() {
            return sec;
        }

        public void setSec(Integer sec) {
            this.sec = sec;
        }
    }
}
