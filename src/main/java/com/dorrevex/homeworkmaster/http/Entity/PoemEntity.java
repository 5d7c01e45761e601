/*
 * Maps one page of the tangPoetry answer from JSON. The page is a list of ListDTO poems, each
 * holding its title, author and type as text plus three HTML texts.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of tangPoetry.
 */
public class PoemEntity {

    /**
     * Left null unless the JSON has a list. PoemEntity itself is not Serializable, unlike ListDTO,
     * so a whole page cannot be put into an intent as a Serializable extra.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Serializable, because the picked poem goes back to PoemActivity as an intent extra.
     */
    public static class ListDTO implements Serializable {

        /**
         * Every field is a String, which is Serializable, so writing a ListDTO into an intent
         * needs nothing more.
         */
        private String title;
        private String author;
        private String type;
        /**
         * content, appreciation and translation are rich text (HTML).
         */
        private String content;
        private String appreciation;
        private String translation;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAppreciation() {
            return appreciation;
        }

        public void setAppreciation(String appreciation) {
            this.appreciation = appreciation;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }
    }
}
