/*
 * Reports whether a character sequence is null or holds no characters.
 */
package com.dorrevex.homeworkmaster.autocalc.utils;

/**
 * 文本判断
 */
public class TextUtils {

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
