package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * Pinyin check of pinYinXiuGai; the same JSON is kept as the record's response.
 */
public class PinyinEntity {

    private Integer totalNum;
    private Integer rightNum;
    private Integer errorNum;
    private List<DataDTO> data;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getRightNum() {
        return rightNum;
    }

    public void setRightNum(Integer rightNum) {
        this.rightNum = rightNum;
    }

    public Integer getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(Integer errorNum) {
        this.errorNum = errorNum;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * "false" marks a wrong pinyin; Gson also reads a JSON boolean into this String.
         */
        private String mark;
        private PoseDTO pose;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public PoseDTO getPose() {
            return pose;
        }

        public void setPose(PoseDTO pose) {
            this.pose = pose;
        }
    }

    public static class PoseDTO {

        /**
         * Corner points of the checked item in image pixels; the mark is drawn at the third one.
         */
        private List<PosesDTO> poses;

        public List<PosesDTO> getPoses() {
            return poses;
        }

        public void setPoses(List<PosesDTO> poses) {
            this.poses = poses;
        }
    }

    public static class PosesDTO {

        private Double x;
        private Double y;

        public Double getX() {
            return x;
        }

        public void setX(Double x) {
            this.x = x;
        }

        public Double getY() {
            return y;
        }

        public void setY(Double y) {
            this.y = y;
        }
    }
}
