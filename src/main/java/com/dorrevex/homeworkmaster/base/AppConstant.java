/*
 * Static keys, ids and addresses shared across the app; all are final except sPrivateUrl, which
 * starts empty and is reassigned at run time.
 */
package com.dorrevex.homeworkmaster.base;

public class AppConstant {
    //SP里保存登录token的键
    public static final String TOKEN = "token";
    //QQ互联的APP ID
    public static final String QQ_KEY = "102000000";
    //反馈系统里本应用的ID
    public static final int appId = 1;
    //隐私协议链接，由HomeworkData.getPrivacyAgreement更新
    public static String sPrivateUrl = "";
    //分享记录的落地页，后面拼接recordId和classId
    public static final String share_url = "https://share.homeworkmaster.example/record?";
}
