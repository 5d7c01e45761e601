/*
 * Models a text-correction result as nested serializable beans: the original text, per-sentence
 * corrections with chunk-level errors, a comment, an overall score with six aspect scores, and
 * phrase and sentence marks given by start and end positions. Every member is a private field with
 * a plain getter and setter, so nothing is derived or checked, and every boxed Integer, string and
 * list may be null when the data lacked it. Every nested class also implements Serializable, which
 * Java serialization needs for the whole tree to be written out without a
 * NotSerializableException.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.io.Serializable;
import java.util.List;

public class ArticleCorrectEntity implements Serializable {

    /**
     * Offsets stored in the nested entries, such as orgSentStart and orgChunkStart, are never
     * checked against this text here.
     */
    private String orgContent;
    /**
     * The getter and setter pass the list reference through as is, so changes made through a
     * returned list show up in this object.
     */
    private List<CorrectedContentDTO> correctedContent;
    private CommentCollectionDTO commentCollection;
    private ScoreCollectionDTO scoreCollection;
    private DetailedEvaluationDTO detailedEvaluation;

    public ScoreCollectionDTO getScoreCollection() {
        return scoreCollection;
    }

    public void setScoreCollection(ScoreCollectionDTO scoreCollection) {
        this.scoreCollection = scoreCollection;
    }

    public CommentCollectionDTO getCommentCollection() {
        return commentCollection;
    }

    public void setCommentCollection(CommentCollectionDTO commentCollection) {
        this.commentCollection = commentCollection;
    }

    public DetailedEvaluationDTO getDetailedEvaluation() {
        return detailedEvaluation;
    }

    public void setDetailedEvaluation(DetailedEvaluationDTO detailedEvaluation) {
        this.detailedEvaluation = detailedEvaluation;
    }

    public String getOrgContent() {
        return orgContent;
    }

    public void setOrgContent(String orgContent) {
        this.orgContent = orgContent;
    }

    public List<CorrectedContentDTO> getCorrectedContent() {
        return correctedContent;
    }

    public void setCorrectedContent(List<CorrectedContentDTO> correctedContent) {
        this.correctedContent = correctedContent;
    }

    public static class CommentCollectionDTO implements Serializable {

        private String comment;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    public static class ScoreCollectionDTO implements Serializable {

        private PerspectiveScoreDTO perspectiveScore;
        /**
         * Boxed, so an absent score reads as null; unboxing it into an int throws
         * NullPointerException.
         */
        private Integer score;

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public PerspectiveScoreDTO getPerspectiveScore() {
            return perspectiveScore;
        }

        public void setPerspectiveScore(PerspectiveScoreDTO perspectiveScore) {
            this.perspectiveScore = perspectiveScore;
        }

        /**
         * Six independent aspect scores; no total is computed from them, and the overall score is
         * kept separately in the enclosing class.
         */
        public static class PerspectiveScoreDTO implements Serializable {

            private Integer sentimentSincerity;
            private Integer essayFluence;
            private Integer structureStrict;
            private Integer themeExplicit;
            private Integer goodSent;
            private Integer satisfyRequirement;

            public Integer getSentimentSincerity() {
                return sentimentSincerity;
            }

            public void setSentimentSincerity(Integer sentimentSincerity) {
                this.sentimentSincerity = sentimentSincerity;
            }

            public Integer getEssayFluence() {
                return essayFluence;
            }

            public void setEssayFluence(Integer essayFluence) {
                this.essayFluence = essayFluence;
            }

            public Integer getStructureStrict() {
                return structureStrict;
            }

            public void setStructureStrict(Integer structureStrict) {
                this.structureStrict = structureStrict;
            }

            public Integer getThemeExplicit() {
                return themeExplicit;
            }

            public void setThemeExplicit(Integer themeExplicit) {
                this.themeExplicit = themeExplicit;
            }

            public Integer getGoodSent() {
                return goodSent;
            }

            public void setGoodSent(Integer goodSent) {
                this.goodSent = goodSent;
            }

            public Integer getSatisfyRequirement() {
                return satisfyRequirement;
            }

            public void setSatisfyRequirement(Integer satisfyRequirement) {
                this.satisfyRequirement = satisfyRequirement;
            }
        }
    }

    /**
     * Phrase marks and sentence marks are kept in two separate lists; no order or overlap rule is
     * enforced between or within them.
     */
    public static class DetailedEvaluationDTO implements Serializable {
        private List<PhraseEvaluationDTO> phraseEvaluation;
        private List<SentenceEvaluationDTO> sentenceEvaluation;

        public List<SentenceEvaluationDTO> getSentenceEvaluation() {
            return sentenceEvaluation;
        }

        public void setSentenceEvaluation(List<SentenceEvaluationDTO> sentenceEvaluation) {
            this.sentenceEvaluation = sentenceEvaluation;
        }

        public List<PhraseEvaluationDTO> getPhraseEvaluation() {
            return phraseEvaluation;
        }

        public void setPhraseEvaluation(List<PhraseEvaluationDTO> phraseEvaluation) {
            this.phraseEvaluation = phraseEvaluation;
        }

        /**
         * A marked span with a type label and an explanation; start and end are stored unchecked,
         * so nothing guarantees that start is at most end or that either lies inside the text.
         */
        public static class PhraseEvaluationDTO implements Serializable {

            private Integer start;
            private Integer end;
            private String type;
            private String explanation;

            public Integer getStart() {
                return start;
            }

            public void setStart(Integer start) {
                this.start = start;
            }

            public Integer getEnd() {
                return end;
            }

            public void setEnd(Integer end) {
                this.end = end;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getExplanation() {
                return explanation;
            }

            public void setExplanation(String explanation) {
                this.explanation = explanation;
            }
        }

        /**
         * Same span shape as the phrase marks, but with no explanation field.
         */
        public static class SentenceEvaluationDTO implements Serializable {

            private Integer start;
            private Integer end;
            private String type;

            public Integer getStart() {
                return start;
            }

            public void setStart(Integer start) {
                this.start = start;
            }

            public Integer getEnd() {
                return end;
            }

            public void setEnd(Integer end) {
                this.end = end;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * One corrected sentence; orgSentStart is stored separately from orgSent, so code that edits
     * one has to keep the other consistent itself.
     */
    public static class CorrectedContentDTO implements Serializable {

        private Integer paraId;
        private Integer sentId;
        private String orgSent;
        private Integer orgSentStart;
        private String corSent;
        private List<ErrorInfosDTO> errorInfos;

        public Integer getParaId() {
            return paraId;
        }

        public void setParaId(Integer paraId) {
            this.paraId = paraId;
        }


        public String getOrgSent() {
            return orgSent;
        }

        public void setOrgSent(String orgSent) {
            this.orgSent = orgSent;
        }

        public Integer getSentId() {
            return sentId;
        }

        public void setSentId(Integer sentId) {
            this.sentId = sentId;
        }

        public String getCorSent() {
            return corSent;
        }

        public void setCorSent(String corSent) {
            this.corSent = corSent;
        }

        public Integer getOrgSentStart() {
            return orgSentStart;
        }

        public void setOrgSentStart(Integer orgSentStart) {
            this.orgSentStart = orgSentStart;
        }

        public List<ErrorInfosDTO> getErrorInfos() {
            return errorInfos;
        }

        public void setErrorInfos(List<ErrorInfosDTO> errorInfos) {
            this.errorInfos = errorInfos;
        }

        /**
         * One change inside a sentence: the original chunk, where it starts, its replacement and a
         * type label; the four values are independent and never cross-checked.
         */
        public static class ErrorInfosDTO implements Serializable {

            private String errorType;
            private String orgChunk;
            private Integer orgChunkStart;
            private String corChunk;

            public Integer getOrgChunkStart() {
                return orgChunkStart;
            }

            public void setOrgChunkStart(Integer orgChunkStart) {
                this.orgChunkStart = orgChunkStart;
            }

            public String getOrgChunk() {
                return orgChunk;
            }

            public void setOrgChunk(String orgChunk) {
                this.orgChunk = orgChunk;
            }

            public String getCorChunk() {
                return corChunk;
            }

            public void setCorChunk(String corChunk) {
                this.corChunk = corChunk;
            }

            public String getErrorType() {
                return errorType;
            }

            public void setErrorType(String errorType) {
                this.errorType = errorType;
            }
        }
    }
}
