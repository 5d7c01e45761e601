package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One option of a composition filter (grade, type or word count), from zuoWenTypeList.
 */
public class ArticleTypeEntity {

    private Integer id;
    private String name;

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
}
