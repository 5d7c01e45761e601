/*
 * Reads an InputStream to its end in 4 KB chunks, keeps it in memory and decodes it as UTF-8.
 * Try-with-resources closes the stream even when a read fails.
 */
package com.dorrevex.homeworkmaster.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 流读写
 */
public class IO {

    /**
     * 读取整个流为 UTF-8 字符串，读完后关闭流
     */
    public static String readAsString(InputStream inputStream) throws IOException {
        try (InputStream is = inputStream; ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // The bytes are decoded once, in full, so multi-byte characters split across chunk
            // boundaries stay intact.
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
