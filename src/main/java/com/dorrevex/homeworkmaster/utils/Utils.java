/*
 * Maps a language, given as its Chinese display name or as a language code, to a Locale for
 * reading aloud, and builds the blocking progress dialog shown during app downloads.
 * getLocaleFromCountryCode tries the fixed LOCALE_MAP first and only then parses the text as a
 * code.
 */
package com.dorrevex.homeworkmaster.utils;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Utils {

    /**
     * 语种中文名 -> 朗读用的 Locale
     */
    private static final Map<String, Locale> LOCALE_MAP = new HashMap<>();

    static {
        LOCALE_MAP.put("中文", Locale.CHINESE);
        LOCALE_MAP.put("简体中文", Locale.SIMPLIFIED_CHINESE);
        LOCALE_MAP.put("繁体中文", Locale.TRADITIONAL_CHINESE);
        // Cantonese has no Locale constant, so it is built from language yue and region HK.
        LOCALE_MAP.put("粤语", new Locale("yue", "HK"));
        LOCALE_MAP.put("英语", Locale.ENGLISH);
        LOCALE_MAP.put("日语", Locale.JAPANESE);
        LOCALE_MAP.put("韩语", Locale.KOREAN);
        LOCALE_MAP.put("法语", Locale.FRENCH);
        LOCALE_MAP.put("德语", Locale.GERMAN);
        LOCALE_MAP.put("意大利语", Locale.ITALIAN);
        // Languages without a Locale constant are built from their two-letter ISO 639 code.
        LOCALE_MAP.put("俄语", new Locale("ru"));
        LOCALE_MAP.put("西班牙语", new Locale("es"));
        LOCALE_MAP.put("葡萄牙语", new Locale("pt"));
        LOCALE_MAP.put("阿拉伯语", new Locale("ar"));
        LOCALE_MAP.put("泰语", new Locale("th"));
        LOCALE_MAP.put("越南语", new Locale("vi"));
        LOCALE_MAP.put("印尼语", new Locale("id"));
        LOCALE_MAP.put("马来语", new Locale("ms"));
        LOCALE_MAP.put("荷兰语", new Locale("nl"));
        LOCALE_MAP.put("希腊语", new Locale("el"));
        LOCALE_MAP.put("土耳其语", new Locale("tr"));
        LOCALE_MAP.put("波兰语", new Locale("pl"));
        LOCALE_MAP.put("瑞典语", new Locale("sv"));
        LOCALE_MAP.put("丹麦语", new Locale("da"));
        LOCALE_MAP.put("芬兰语", new Locale("fi"));
        LOCALE_MAP.put("捷克语", new Locale("cs"));
        LOCALE_MAP.put("匈牙利语", new Locale("hu"));
        LOCALE_MAP.put("罗马尼亚语", new Locale("ro"));
        LOCALE_MAP.put("保加利亚语", new Locale("bg"));
        LOCALE_MAP.put("印地语", new Locale("hi"));
        LOCALE_MAP.put("蒙古语", new Locale("mn"));
    }

    /**
     * 根据语种（界面上显示的语种中文名，或 en、zh-CN 这类语言代码）取对应的 Locale
     *
     * @return 没有对应语种时返回 null
     */
    public static Locale getLocaleFromCountryCode(String code) {
        if (code == null) {
            return null;
        }
        // Keys are matched after trimming, so " 英语 " finds English; otherwise the match must be
        // exact.
        Locale locale = LOCALE_MAP.get(code.trim());
        if (locale != null) {
            return locale;
        }
        // 语言代码形式：en、ja、zh-CN、zh_TW
        String[] parts = code.trim().split("[-_]");
        // The first part must be 2 or 3 ASCII letters, so an unmapped Chinese name returns null.
        // An empty string splits to [""], which also fails this test.
        if (parts.length == 0 || !parts[0].matches("[a-zA-Z]{2,3}")) {
            return null;
        }
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /**
     * 下载应用时的进度弹窗（水平进度条，0 - 100）
     */
    public static ProgressDialog openAppProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        // A maximum of 100 matches the 0 to 100 percent that DownloadUtil passes to onDownloading.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // The dialog can't be closed by Back or by an outside touch, so only the caller's dismiss
        // removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }
}
