/*
 * Holds one contact entry whose accessor names differ from its fields: getContact and setContact
 * read and write connection, and getIcon and setIcon read and write logo.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class ContactEntity {

    private String name;
    private String connection;
    private String logo;
    private Boolean isShow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return connection;
    }

    public void setContact(String contact) {
        this.connection = contact;
    }

    public String getIcon() {
        return logo;
    }

    public void setIcon(String icon) {
        this.logo = icon;
    }

    /**
     * Returns the boxed flag, which is null until setShow is called, so unboxing it directly can
     * throw.
     */
    public Boolean isShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }
}
