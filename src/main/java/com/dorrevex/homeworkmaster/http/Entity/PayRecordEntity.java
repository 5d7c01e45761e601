package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One order from the order history (/restApi/order/history).
 */
public class PayRecordEntity {

    /**
     * A long: the answer goes through a map of Doubles, and Gson reads "1001.0" back as 1001.
     */
    private long orderId;
    private String memberName;
    /**
     * Shown as sent ("28.00").
     */
    private String price;
    /**
     * "待支付" until the order is paid.
     */
    private String state;
    private String createTime;

    public long getOrderId() {
        return orderId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }
}
