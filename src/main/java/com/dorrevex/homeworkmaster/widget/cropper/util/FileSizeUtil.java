/*
 * Formats a byte count with two decimals and the largest unit that fits among B, KB, MB and GB,
 * stepping by 1024.
 */
package com.dorrevex.homeworkmaster.widget.cropper.util;

import java.text.DecimalFormat;

/**
 * 文件大小格式化
 */
public class FileSizeUtil {

    /**
     * 转换文件大小为 B、KB、MB、GB 显示
     *
     * @param fileS 文件大小（字节）
     */
    public static String FormetFileSize(long fileS) {
        // Example: 1536 bytes gives 1.5 KB, printed as "1.50KB", and 512 bytes prints as
        // "512.00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        // Zero is handled separately because the "#.00" pattern would print it as ".00".
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }
}
