/*
 * Plain holder for one club entry: a boxed id and three strings, each with a getter and a setter.
 */
package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One entry of ClubEntity's friendParkList.
 */
public class ClubJobBean {

    /**
     * An Integer, so ids joined with commas read "3,7,9".
     */
    private Integer id;
    private String name;
    private String icon;
    private String url;

    /**
     * May return null, and unboxing it to int without a check would throw.
     */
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
