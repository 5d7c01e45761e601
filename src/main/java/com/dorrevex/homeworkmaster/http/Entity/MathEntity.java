/*
 * Holds a set of display and name Strings, two of them paired with link Strings, plus a list of
 * algorithm records in a nested class. Each getter returns the stored reference and each setter
 * replaces it, with no checks or defaults. Unlike the essay entity, neither class here implements
 * Serializable.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * Not Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException; conversion or wrapping is needed before Java serialization.
 */
public class MathEntity {
    private String algorithmShow;
    private String algorithmWoleShow;
    private String icpShow;
    private String icpName;
    private String icpLink;
    private String algorithmName;
    private String algorithmLink;
    /**
     * The list is stored and returned as the same reference, so edits through either the setter's
     * argument or the getter's result are shared. It stays null until set.
     */
    private List<AlgorithmListDTO> algorithmList;

    public String getAlgorithmShow() {
        return algorithmShow;
    }

    public void setAlgorithmShow(String algorithmShow) {
        this.algorithmShow = algorithmShow;
    }

    public String getAlgorithmWoleShow() {
        return algorithmWoleShow;
    }

    public void setAlgorithmWoleShow(String algorithmWoleShow) {
        this.algorithmWoleShow = algorithmWoleShow;
    }

    public String getIcpShow() {
        return icpShow;
    }

    public void setIcpShow(String icpShow) {
        this.icpShow = icpShow;
    }

    public String getIcpName() {
        return icpName;
    }

    public void setIcpName(String icpName) {
        this.icpName = icpName;
    }

    public String getIcpLink() {
        return icpLink;
    }

    public void setIcpLink(String icpLink) {
        this.icpLink = icpLink;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public String getAlgorithmLink() {
        return algorithmLink;
    }

    public void setAlgorithmLink(String algorithmLink) {
        this.algorithmLink = algorithmLink;
    }

    public List<AlgorithmListDTO> getAlgorithmList() {
        return algorithmList;
    }

    public void setAlgorithmList(List<AlgorithmListDTO> algorithmList) {
        this.algorithmList = algorithmList;
    }

    /**
     * isShow and createTime are Strings, so a flag test or a time comparison needs parsing, and no
     * accepted format or values are defined here.
     */
    public static class AlgorithmListDTO {

        /**
         * Boxed Integer, so it is null until set and throws NullPointerException if unboxed to int
         * in that state.
         */
        private Integer id;
        private String name;
        private String recordNumber;
        private String isShow;
        private String createTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
