/*
 * Holds a picture reference and a stay time in seconds; staySeconds is a primitive int, so an
 * unset value reads as 0.
 */
package com.dorrevex.homeworkmaster.http.Entity;

public class BootPageEntity {

    private String pic;
    private int staySeconds;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getStaySeconds() {
        return staySeconds;
    }

    public void setStaySeconds(int staySeconds) {
        this.staySeconds = staySeconds;
    }
}
