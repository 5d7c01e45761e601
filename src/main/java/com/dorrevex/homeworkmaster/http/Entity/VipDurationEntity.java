package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One membership tier, from getMemberLevel.
 */
public class VipDurationEntity {

    private int memberId;
    private String memberName;
    /**
     * The prices are shown as sent, so they are text ("28.00"); a number would read "28.0" after
     * the answer went through a map of Doubles.
     */
    private String price;
    private String originalPrice;
    private String average;
    private String averageName;
    /**
     * 2 marks a tier that is claimed through tasks instead of bought.
     */
    private int isAll;
    /**
     * 1 once the tier was claimed; null counts as not claimed.
     */
    private Integer isComplete;
    /**
     * Non-zero marks the tier selected at first.
     */
    private int isChoice;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getAverageName() {
        return averageName;
    }

    public void setAverageName(String averageName) {
        this.averageName = averageName;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public Integer getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Integer isComplete) {
        this.isComplete = isComplete;
    }

    public int getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(int isChoice) {
        this.isChoice = isChoice;
    }
}
