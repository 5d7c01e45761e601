/*
 * Holds an essay-correction result as a tree of plain mutable beans. The outer object carries the
 * essay text, counts, scores and text feedback. It points to nested objects for major scores,
 * feature scores, per-sentence feedback with error spans and example cases, and a list of
 * statistic items. Every member is a private field whose getter returns the stored reference and
 * whose setter replaces it, with no validation, defaulting or derived value anywhere in the tree.
 * Every numeric and flag field is a boxed type, so each reads as null until set, and every class
 * in the tree implements Serializable.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java serialization derives one
 * from each class's structure. Adding, removing or retyping a field changes that value, and a
 * stream written before the change then fails to read back with InvalidClassException. equals and
 * hashCode are not overridden, so two entities with identical contents are still unequal and hash
 * as separate keys.
 */
public class EnglishCorrectEntity implements Serializable {

    /**
     * The essay text is one String. sentNum, paraNum and wordNum are not computed from it; they
     * keep whatever was set and do not change when the text is replaced.
     */
    private String rawEssay;
    /**
     * piGaiReqTextType, writeType, writeModel and articleFormCode are bare Integer codes. This
     * class declares no constants or checks for their values, so any value, including null, is
     * stored as given.
     */
    private Integer piGaiReqTextType;
    private Integer stLevelCode;
    private Integer sentNum;
    private String uniqueKey;

    /**
     * This wordNum is a separate field from AllFeatureScoreDTO.wordNum; setting one never updates
     * the other, so the two can disagree.
     */
    private Integer wordNum;
    /**
     * fullScore and totalScore are Integer, while MajorScoreDTO holds its part scores as Double. A
     * ratio computed from these getters after unboxing is integer division: 45 / 50 gives 0 unless
     * the caller widens to double first, which gives 0.9.
     */
    private Integer fullScore;
    private String essayAdvice;
    private String totalEvaluation;
    private Integer writeModel;
    private String title;
    private Integer totalScore;
    private Integer writeType;
    private String essayLangName;
    /**
     * Nested objects start as null and are held by reference. getMajorScore().getWordScore()
     * throws NullPointerException when no MajorScoreDTO was set, so readers must check each level
     * first.
     */
    private MajorScoreDTO majorScore;
    private AllFeatureScoreDTO allFeatureScore;
    private Integer paraNum;
    /**
     * Reaching one sentence's feedback takes three null checks: this field, the list inside it,
     * and the list element itself.
     */
    private EssayFeedbackDTO essayFeedback;

    /**
     * The list and any of its elements may be null, since nothing here fills or checks them.
     */
    private List<ShowStatDTO> showStat;
    /**
     * stLevel is a String and stLevelCode is an Integer. They are set independently, so nothing
     * keeps the text and the code consistent with each other.
     */
    private String stLevel;
    /**
     * conjWordNum is stored apart from AllFeatureScoreDTO.conjunction; no code here links or syncs
     * the two.
     */
    private Integer conjWordNum;
    private Integer articleFormCode;

    public String getRawEssay() {
        return rawEssay;
    }

    public void setRawEssay(String rawEssay) {
        this.rawEssay = rawEssay;
    }

    public Integer getPiGaiReqTextType() {
        return piGaiReqTextType;
    }

    public void setPiGaiReqTextType(Integer piGaiReqTextType) {
        this.piGaiReqTextType = piGaiReqTextType;
    }

    public Integer getSentNum() {
        return sentNum;
    }

    public void setSentNum(Integer sentNum) {
        this.sentNum = sentNum;
    }

    public Integer getStLevelCode() {
        return stLevelCode;
    }

    public void setStLevelCode(Integer stLevelCode) {
        this.stLevelCode = stLevelCode;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getEssayAdvice() {
        return essayAdvice;
    }

    public void setEssayAdvice(String essayAdvice) {
        this.essayAdvice = essayAdvice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns a boxed Integer. Assigning it to an int auto-unboxes it and throws
     * NullPointerException when no score was set.
     */
    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getWriteType() {
        return writeType;
    }

    public void setWriteType(Integer writeType) {
        this.writeType = writeType;
    }

    public String getEssayLangName() {
        return essayLangName;
    }

    public void setEssayLangName(String essayLangName) {
        this.essayLangName = essayLangName;
    }

    public MajorScoreDTO getMajorScore() {
        return majorScore;
    }

    public void setMajorScore(MajorScoreDTO majorScore) {
        this.majorScore = majorScore;
    }

    public AllFeatureScoreDTO getAllFeatureScore() {
        return allFeatureScore;
    }

    public void setAllFeatureScore(AllFeatureScoreDTO allFeatureScore) {
        this.allFeatureScore = allFeatureScore;
    }

    public Integer getParaNum() {
        return paraNum;
    }

    public void setParaNum(Integer paraNum) {
        this.paraNum = paraNum;
    }

    public EssayFeedbackDTO getEssayFeedback() {
        return essayFeedback;
    }

    public void setEssayFeedback(EssayFeedbackDTO essayFeedback) {
        this.essayFeedback = essayFeedback;
    }

    public Integer getWordNum() {
        return wordNum;
    }

    public void setWordNum(Integer wordNum) {
        this.wordNum = wordNum;
    }

    public Integer getFullScore() {
        return fullScore;
    }

    public void setFullScore(Integer fullScore) {
        this.fullScore = fullScore;
    }

    public Integer getArticleFormCode() {
        return articleFormCode;
    }

    public void setArticleFormCode(Integer articleFormCode) {
        this.articleFormCode = articleFormCode;
    }

    public String getTotalEvaluation() {
        return totalEvaluation;
    }

    public void setTotalEvaluation(String totalEvaluation) {
        this.totalEvaluation = totalEvaluation;
    }

    public String getStLevel() {
        return stLevel;
    }

    public void setStLevel(String stLevel) {
        this.stLevel = stLevel;
    }

    public Integer getConjWordNum() {
        return conjWordNum;
    }

    public void setConjWordNum(Integer conjWordNum) {
        this.conjWordNum = conjWordNum;
    }

    public Integer getWriteModel() {
        return writeModel;
    }

    public void setWriteModel(Integer writeModel) {
        this.writeModel = writeModel;
    }

    public List<ShowStatDTO> getShowStat() {
        return showStat;
    }

    /**
     * Keeps the caller's list object itself rather than a copy. Later changes the caller makes
     * through its own reference show up in getShowStat, and changes made to the returned list are
     * seen by every later reader.
     */
    public void setShowStat(List<ShowStatDTO> showStat) {
        this.showStat = showStat;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing entity and can be created and
     * serialized on its own. The scores here are Double, unlike the Integer totals on the outer
     * class.
     */
    public static class MajorScoreDTO implements Serializable {

        private String structureAdvice;
        private Double wordScore;
        private Double grammarScore;
        /**
         * topicScore has no matching advice field, whereas word, grammar and structure each pair a
         * score with an advice String.
         */
        private Double topicScore;
        /**
         * emphasis is the only Integer among this class's scores and advice; no value range is
         * defined or checked here.
         */
        private Integer emphasis;
        private String wordAdvice;
        private Double structureScore;
        private String grammarAdvice;

        public String getGrammarAdvice() {
            return grammarAdvice;
        }

        public void setGrammarAdvice(String grammarAdvice) {
            this.grammarAdvice = grammarAdvice;
        }

        public Double getWordScore() {
            return wordScore;
        }

        public void setWordScore(Double wordScore) {
            this.wordScore = wordScore;
        }

        public Double getGrammarScore() {
            return grammarScore;
        }

        public void setGrammarScore(Double grammarScore) {
            this.grammarScore = grammarScore;
        }

        public Double getTopicScore() {
            return topicScore;
        }

        public void setTopicScore(Double topicScore) {
            this.topicScore = topicScore;
        }

        public Integer getEmphasis() {
            return emphasis;
        }

        public void setEmphasis(Integer emphasis) {
            this.emphasis = emphasis;
        }

        public String getWordAdvice() {
            return wordAdvice;
        }

        public void setWordAdvice(String wordAdvice) {
            this.wordAdvice = wordAdvice;
        }

        public Double getStructureScore() {
            return structureScore;
        }

        public void setStructureScore(Double structureScore) {
            this.structureScore = structureScore;
        }

        public String getStructureAdvice() {
            return structureAdvice;
        }

        public void setStructureAdvice(String structureAdvice) {
            this.structureAdvice = structureAdvice;
        }
    }

    /**
     * Mixes Double and Integer feature values. grammar, spelling, sentComplex and structure are
     * Double; the rest are Integer. Code that reads them generically must handle both, for example
     * by going through Number.doubleValue() after a null check.
     */
    public static class AllFeatureScoreDTO implements Serializable {

        private Integer neuralScore;
        private Integer conjunction;
        /**
         * structure and grammar here are separate from MajorScoreDTO.structureScore and
         * grammarScore; nothing copies values between the two nested objects.
         */
        private Double grammar;
        private Double spelling;
        private Integer advanceVocab;
        /**
         * This wordNum is stored independently of the outer entity's wordNum.
         */
        private Integer wordNum;
        private Integer topic;
        private Integer lexicalSubs;
        private Integer wordDiversity;
        private Double sentComplex;
        private Double structure;

        public Integer getNeuralScore() {
            return neuralScore;
        }

        public void setNeuralScore(Integer neuralScore) {
            this.neuralScore = neuralScore;
        }

        public Integer getConjunction() {
            return conjunction;
        }

        public void setConjunction(Integer conjunction) {
            this.conjunction = conjunction;
        }

        public Double getGrammar() {
            return grammar;
        }

        public void setGrammar(Double grammar) {
            this.grammar = grammar;
        }

        public Double getSpelling() {
            return spelling;
        }

        public void setSpelling(Double spelling) {
            this.spelling = spelling;
        }

        public Integer getAdvanceVocab() {
            return advanceVocab;
        }

        public void setAdvanceVocab(Integer advanceVocab) {
            this.advanceVocab = advanceVocab;
        }

        public Integer getWordNum() {
            return wordNum;
        }

        public void setWordNum(Integer wordNum) {
            this.wordNum = wordNum;
        }

        public Integer getTopic() {
            return topic;
        }

        public void setTopic(Integer topic) {
            this.topic = topic;
        }

        public Integer getLexicalSubs() {
            return lexicalSubs;
        }

        public void setLexicalSubs(Integer lexicalSubs) {
            this.lexicalSubs = lexicalSubs;
        }

        public Integer getWordDiversity() {
            return wordDiversity;
        }

        public void setWordDiversity(Integer wordDiversity) {
            this.wordDiversity = wordDiversity;
        }

        public Double getSentComplex() {
            return sentComplex;
        }

        public void setSentComplex(Double sentComplex) {
            this.sentComplex = sentComplex;
        }

        public Double getStructure() {
            return structure;
        }

        public void setStructure(Double structure) {
            this.structure = structure;
        }
    }

    /**
     * Wraps the sentence list in its own object, so an empty feedback can appear as a null
     * EssayFeedbackDTO, a null list or an empty list, and readers must treat all three alike.
     */
    public static class EssayFeedbackDTO implements Serializable {

        private List<SentsFeedbackDTO> sentsFeedback;

        public List<SentsFeedbackDTO> getSentsFeedback() {
            return sentsFeedback;
        }

        public void setSentsFeedback(List<SentsFeedbackDTO> sentsFeedback) {
            this.sentsFeedback = sentsFeedback;
        }

        /**
         * Static, so an instance is created as new
         * EnglishCorrectEntity.EssayFeedbackDTO.SentsFeedbackDTO() with no enclosing object.
         * paraId, sentId and sentStartPos are stored as given and never checked against the outer
         * paraNum, sentNum or the length of rawEssay.
         */
        public static class SentsFeedbackDTO implements Serializable {

            private String rawSent;
            private Integer paraId;
            private Integer sentId;
            private String sentFeedback;
            private Integer sentStartPos;
            /**
             * rawSent, rawSegSent and correctedSent are three separate Strings. Setting one never
             * updates the others, so a caller that edits the raw text must reset the corrected
             * form itself.
             */
            private String correctedSent;
            private String rawSegSent;
            /**
             * The flags are boxed Boolean, so each has three states: true, false, and null when
             * unset. if (s.isIsContainGrammarError()) unboxes and throws NullPointerException on
             * null, while Boolean.TRUE.equals(s.isIsContainGrammarError()) treats null as false.
             */
            private Boolean isContainGrammarError;
            private Boolean isContainTypoError;
            /**
             * sentScore is an Integer, unlike the Double scores in MajorScoreDTO, so mixing them
             * in arithmetic needs widening.
             */
            private Integer sentScore;
            private Boolean isValidLangSent;
            /**
             * Error spans for this sentence are a separate list per sentence. The list may be null
             * or empty for a sentence that has no errors; the code does not pick one form.
             */
            private List<ErrorPosInfosDTO> errorPosInfos;

            public String getRawSent() {
                return rawSent;
            }

            public void setRawSent(String rawSent) {
                this.rawSent = rawSent;
            }

            public Integer getParaId() {
                return paraId;
            }

            public void setParaId(Integer paraId) {
                this.paraId = paraId;
            }

            public Integer getSentId() {
                return sentId;
            }

            public void setSentId(Integer sentId) {
                this.sentId = sentId;
            }

            public String getSentFeedback() {
                return sentFeedback;
            }

            public void setSentFeedback(String sentFeedback) {
                this.sentFeedback = sentFeedback;
            }

            public Integer getSentStartPos() {
                return sentStartPos;
            }

            public void setSentStartPos(Integer sentStartPos) {
                this.sentStartPos = sentStartPos;
            }

            public String getCorrectedSent() {
                return correctedSent;
            }

            public void setCorrectedSent(String correctedSent) {
                this.correctedSent = correctedSent;
            }

            public String getRawSegSent() {
                return rawSegSent;
            }

            public void setRawSegSent(String rawSegSent) {
                this.rawSegSent = rawSegSent;
            }

            public Boolean isIsContainGrammarError() {
                return isContainGrammarError;
            }

            public void setIsContainGrammarError(Boolean isContainGrammarError) {
                this.isContainGrammarError = isContainGrammarError;
            }

            public Boolean isIsContainTypoError() {
                return isContainTypoError;
            }

            public void setIsContainTypoError(Boolean isContainTypoError) {
                this.isContainTypoError = isContainTypoError;
            }

            public Integer getSentScore() {
                return sentScore;
            }

            public void setSentScore(Integer sentScore) {
                this.sentScore = sentScore;
            }

            public Boolean isIsValidLangSent() {
                return isValidLangSent;
            }

            public void setIsValidLangSent(Boolean isValidLangSent) {
                this.isValidLangSent = isValidLangSent;
            }

            public List<ErrorPosInfosDTO> getErrorPosInfos() {
                return errorPosInfos;
            }

            public void setErrorPosInfos(List<ErrorPosInfosDTO> errorPosInfos) {
                this.errorPosInfos = errorPosInfos;
            }

            /**
             * One error span inside a sentence. startPos and endPos are separate boxed Integers,
             * and nothing here checks that both are set or that startPos is not greater than
             * endPos. Any substring taken from them must guard against null and out-of-range
             * values.
             */
            public static class ErrorPosInfosDTO implements Serializable {

                private Boolean vip;
                private Integer startPos;
                private Integer endPos;
                private String type;
                private String reason;
                private String errBaseInfo;
                private Integer structType;
                private String knowledgeExp;
                private String errToBBasicType;
                private String orgChunk;
                private String cardSubtitle;
                /**
                 * id is the only Long in this tree. errorTypeId and errorTypeCode are Strings, and
                 * paraId and sentId are Integers, so matching identifiers across these objects
                 * needs explicit conversion.
                 */
                private Long id;
                private Integer showType;
                private String errorTypeId;
                private String errorTypeCode;
                /**
                 * newErrorType and newSubErrorType are Integer codes held alongside the String
                 * fields type, errorTypeId and errorTypeCode. All five are set independently and
                 * never checked against each other.
                 */
                private Integer newErrorType;
                private Integer newSubErrorType;
                private String errorTypeTitle;
                private Integer nodeType;
                private String detailReason;
                /**
                 * orgChunk, correctChunk and rvalidChunk are independent Strings; nothing here
                 * ties them to the span between startPos and endPos.
                 */
                private String correctChunk;
                /**
                 * This per-span flag is independent of the sentence-level isValidLangSent on the
                 * enclosing sentence object, and, being a boxed Boolean, may be null.
                 */
                private Boolean isValidLangChunk;
                private String rvalidChunk;
                /**
                 * Example cases hang off each error span, so the same example can be repeated
                 * across spans; no sharing or deduplication happens here.
                 */
                private List<ExampleCasesDTO> exampleCases;

                public Integer getNewSubErrorType() {
                    return newSubErrorType;
                }

                public void setNewSubErrorType(Integer newSubErrorType) {
                    this.newSubErrorType = newSubErrorType;
                }

                public String getKnowledgeExp() {
                    return knowledgeExp;
                }

                public void setKnowledgeExp(String knowledgeExp) {
                    this.knowledgeExp = knowledgeExp;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public Boolean isIsValidLangChunk() {
                    return isValidLangChunk;
                }

                public void setIsValidLangChunk(Boolean isValidLangChunk) {
                    this.isValidLangChunk = isValidLangChunk;
                }

                public String getOrgChunk() {
                    return orgChunk;
                }

                public void setOrgChunk(String orgChunk) {
                    this.orgChunk = orgChunk;
                }

                public String getErrBaseInfo() {
                    return errBaseInfo;
                }

                public void setErrBaseInfo(String errBaseInfo) {
                    this.errBaseInfo = errBaseInfo;
                }

                public Integer getNewErrorType() {
                    return newErrorType;
                }

                public void setNewErrorType(Integer newErrorType) {
                    this.newErrorType = newErrorType;
                }

                public String getErrorTypeTitle() {
                    return errorTypeTitle;
                }

                public void setErrorTypeTitle(String errorTypeTitle) {
                    this.errorTypeTitle = errorTypeTitle;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public Integer getNodeType() {
                    return nodeType;
                }

                public void setNodeType(Integer nodeType) {
                    this.nodeType = nodeType;
                }

                public String getDetailReason() {
                    return detailReason;
                }

                public void setDetailReason(String detailReason) {
                    this.detailReason = detailReason;
                }

                public Integer getStartPos() {
                    return startPos;
                }

                public void setStartPos(Integer startPos) {
                    this.startPos = startPos;
                }

                public Integer getEndPos() {
                    return endPos;
                }

                public void setEndPos(Integer endPos) {
                    this.endPos = endPos;
                }

                public Integer getStructType() {
                    return structType;
                }

                public void setStructType(Integer structType) {
                    this.structType = structType;
                }

                public String getErrorTypeCode() {
                    return errorTypeCode;
                }

                public void setErrorTypeCode(String errorTypeCode) {
                    this.errorTypeCode = errorTypeCode;
                }

                public String getErrorTypeId() {
                    return errorTypeId;
                }

                public void setErrorTypeId(String errorTypeId) {
                    this.errorTypeId = errorTypeId;
                }

                public Integer getShowType() {
                    return showType;
                }

                public void setShowType(Integer showType) {
                    this.showType = showType;
                }

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                /**
                 * Returns the boxed Boolean as stored, so it is null rather than false when vip
                 * was never set.
                 */
                public Boolean isVip() {
                    return vip;
                }

                public void setVip(Boolean vip) {
                    this.vip = vip;
                }

                public String getCardSubtitle() {
                    return cardSubtitle;
                }

                public void setCardSubtitle(String cardSubtitle) {
                    this.cardSubtitle = cardSubtitle;
                }

                public String getErrToBBasicType() {
                    return errToBBasicType;
                }

                public void setErrToBBasicType(String errToBBasicType) {
                    this.errToBBasicType = errToBBasicType;
                }

                public String getCorrectChunk() {
                    return correctChunk;
                }

                public void setCorrectChunk(String correctChunk) {
                    this.correctChunk = correctChunk;
                }

                public String getRvalidChunk() {
                    return rvalidChunk;
                }

                public void setRvalidChunk(String rvalidChunk) {
                    this.rvalidChunk = rvalidChunk;
                }

                public List<ExampleCasesDTO> getExampleCases() {
                    return exampleCases;
                }

                public void setExampleCases(List<ExampleCasesDTO> exampleCases) {
                    this.exampleCases = exampleCases;
                }

                /**
                 * Three Strings set separately. None is required and nothing links them beyond
                 * sitting in one object, so a display must cope with any of them being null.
                 */
                public static class ExampleCasesDTO implements Serializable {

                    private String right;
                    private String error;
                    private String rightTranslate;

                    public String getRight() {
                        return right;
                    }

                    public void setRight(String right) {
                        this.right = right;
                    }

                    public String getError() {
                        return error;
                    }

                    public void setError(String error) {
                        this.error = error;
                    }

                    public String getRightTranslate() {
                        return rightTranslate;
                    }

                    public void setRightTranslate(String rightTranslate) {
                        this.rightTranslate = rightTranslate;
                    }

                }
            }
        }
    }

    /**
     * detail is a List<Object>, so its elements carry no type here, and callers must check and
     * cast each one. For Java serialization of the whole entity to succeed, the list
     * implementation and every element must themselves be Serializable; otherwise writeObject
     * throws NotSerializableException.
     */
    public static class ShowStatDTO implements Serializable {

        private String item;
        /**
         * count is stored independently of detail and need not equal detail.size(). For example,
         * count can be 3 while detail is null or empty.
         */
        private Integer count;
        private List<Object> detail;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public List<Object> getDetail() {
            return detail;
        }

        public void setDetail(List<Object> detail) {
            this.detail = detail;
        }

    }
}
