/*
 * Holds region-detection results as lists: typed lists of question regions and scored regions, and
 * wildcard lists of answers and figures whose element type is unknown here. Each region keeps its
 * bounding box as a single String. Every class is a Serializable mutable bean whose getters return
 * the stored list reference and whose setters do no checking of contents.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.io.Serializable;
import java.util.List;

public class SegmentEntity implements Serializable {

    /**
     * A List<?> can be read only as Object and, through this type, accepts no add except null.
     * Callers must cast elements, and to change the contents they must build a new list and pass
     * it to the setter.
     */
    private List<?> answers;
    private List<?> figures;
    private List<QRegionsDTO> qRegions;
    private List<RegionsDTO> regions;

    public List<RegionsDTO> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionsDTO> regions) {
        this.regions = regions;
    }

    public List<QRegionsDTO> getQRegions() {
        return qRegions;
    }

    public void setQRegions(List<QRegionsDTO> qRegions) {
        this.qRegions = qRegions;
    }

    public List<?> getFigures() {
        return figures;
    }

    public void setFigures(List<?> figures) {
        this.figures = figures;
    }

    public List<?> getAnswers() {
        return answers;
    }

    public void setAnswers(List<?> answers) {
        this.answers = answers;
    }


    public static class QRegionsDTO implements Serializable {

        private List<?> answerRegions;
        /**
         * The bounding box is one String rather than numeric fields, so any coordinate use needs
         * parsing a format that nothing here defines.
         */
        private String boundingBox;

        public String getBoundingBox() {
            return boundingBox;
        }

        public void setBoundingBox(String boundingBox) {
            this.boundingBox = boundingBox;
        }

        public List<?> getAnswerRegions() {
            return answerRegions;
        }

        public void setAnswerRegions(List<?> answerRegions) {
            this.answerRegions = answerRegions;
        }
    }

    public static class RegionsDTO implements Serializable {

        private String boundingBox;
        /**
         * Boxed Double, so a region may carry no score at all; sorting or comparing regions by
         * score must handle null first.
         */
        private Double score;
        private String segment;

        public String getBoundingBox() {
            return boundingBox;
        }

        public void setBoundingBox(String boundingBox) {
            this.boundingBox = boundingBox;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }
    }
}
