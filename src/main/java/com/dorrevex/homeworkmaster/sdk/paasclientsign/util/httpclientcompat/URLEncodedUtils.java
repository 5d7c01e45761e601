/*
 * Builds form-urlencoded strings from name and value pairs. format encodes each name and value
 * into bytes of the chosen charset. urlEncode then keeps each byte whose bit is set in the
 * safe-character set, turns a space into '+' and writes every other byte as a percent escape. The
 * static URLENCODER bit set is the shared state that decides which bytes pass through unchanged.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.List;

public class URLEncodedUtils {
    private static final char QP_SEP_A = '\u0026';
    private static final char QP_SEP_S = '\u003b';
    private static final String NAME_VALUE_SEPARATOR = "=";
    private static final int RADIX = 16;
    private static final BitSet URLENCODER = new BitSet(256);

    public static String format(List<? extends NameValuePair> query, String charset) {
        return URLEncodedUtils.format(query, '&', charset);
    }

    /**
     * Pairs are joined by paramSep in list order, each written as encodedName=encodedValue. An
     * empty list gives an empty string.
     */
    public static String format(List<? extends NameValuePair> query, char paramSep, String charset) {
        StringBuilder result = new StringBuilder();
        for (NameValuePair parameter : query) {
            String encodedName = URLEncodedUtils.encodeFormFields(parameter.getName(), charset);
            String encodedValue = URLEncodedUtils.encodeFormFields(parameter.getValue(), charset);
            if (result.length() > 0) {
                result.append(paramSep);
            }
            result.append(encodedName);
            // A null value leaves just the encoded name, with no '='.
            if (encodedValue == null) continue;
            result.append(NAME_VALUE_SEPARATOR);
            result.append(encodedValue);
        }
        return result.toString();
    }

    private static String encodeFormFields(String content, String charset) {
        if (content == null) {
            return null;
        }
        // A null charset name falls back to UTF-8. An unknown name makes Charset.forName throw
        // before anything is written.
        Charset charset2 = charset != null ? Charset.forName(charset) : Consts.UTF_8;
        return URLEncodedUtils.urlEncode(content, charset2, URLENCODER, true);
    }

    private static String encodeFormFields(String content, Charset charset) {
        if (content == null) {
            return null;
        }
        return URLEncodedUtils.urlEncode(content, charset != null ? charset : Consts.UTF_8, URLENCODER, true);
    }

    private static String urlEncode(String content, Charset charset, BitSet safechars, boolean blankAsPlus) {
        if (content == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        ByteBuffer bb = charset.encode(content);
        while (bb.hasRemaining()) {
            // Masking with 255 turns the signed byte into 0..255, so it can index the bit set and
            // be split into hex digits.
            int b = bb.get() & 255;
            if (safechars.get(b)) {
                buf.append((char)b);
                continue;
            }
            // A space (32) becomes '+' only when blankAsPlus is set and 32 is not already in
            // safechars.
            if (blankAsPlus && b == 32) {
                buf.append('+');
                continue;
            }
            buf.append("%");
            // The high and low nibbles become two uppercase hex digits. For example, byte 195
            // splits into 12 and 3 and is written as "%C3".
            char hex1 = Character.toUpperCase(Character.forDigit(b >> 4 & 15, 16));
            char hex2 = Character.toUpperCase(Character.forDigit(b & 15, 16));
            buf.append(hex1);
            buf.append(hex2);
        }
        return buf.toString();
    }
}
