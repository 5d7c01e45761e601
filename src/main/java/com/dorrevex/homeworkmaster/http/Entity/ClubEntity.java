/*
 * Groups a named list of ClubJobBean items with two display settings, each stored exactly as set
 * and read back through plain getters and setters.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

public class ClubEntity {

    private String name;
    /**
     * Boxed, so it can be null, and nothing here checks that it is positive.
     */
    private Integer perLineShow;
    /**
     * A String rather than a Boolean, so callers compare text instead of testing a flag.
     */
    private String isShow;
    private List<ClubJobBean> friendParkList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPerLineShow() {
        return perLineShow;
    }

    public void setPerLineShow(Integer perLineShow) {
        this.perLineShow = perLineShow;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public List<ClubJobBean> getFriendParkList() {
        return friendParkList;
    }

    public void setFriendParkList(List<ClubJobBean> friendParkList) {
        this.friendParkList = friendParkList;
    }
}
