package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * Answer of questionChecking. The same JSON is stored as a record's response and parsed again
 * when the record is reopened.
 */
public class AnswerEntity {

    /**
     * Id of the record the server kept for this check; null when the server sends none.
     */
    private Long recordId;
    private List<QuestionsDTO> questions;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public List<QuestionsDTO> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsDTO> questions) {
        this.questions = questions;
    }

    public static class QuestionsDTO {

        /**
         * Question text and answer are rich text (HTML).
         */
        private String content;
        private String answer;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
