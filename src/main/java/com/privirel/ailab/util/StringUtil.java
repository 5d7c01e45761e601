package com.privirel.ailab.util;

import java.util.Iterator;
import java.util.Objects;

public class StringUtil {
    /**
     * <p>Joins the elements of the provided {@code Iterable} into
     * a single String containing the provided elements.</p>
     *
     * <p>No delimiter is added before or after the list. A
     * {@code null} separator is the same as an empty String ("").</p>
     *
     *<pre>
     * StringUtil.join(null, *)               = null
     * StringUtil.join([], *)                 = ""
     * StringUtil.join([null], *)             = ""
     * StringUtil.join(["a", "b", "c"], ";")  = "a;b;c"
     * StringUtil.join(["a", "b", "c"], null) = "abc"
     * StringUtil.join([null, "", "a"], ";")  = ";;a"
     *</pre>
     *
     * @param iterable  the {@code Iterable} containing objects to join together, may be null
     * @param separator  the separator to use, null treated as ""
     * @return the joined String, {@code null} if null iterable input
     */
    public static String join(Iterable<?> iterable, String separator) {
        // A null iterable gives null, while an empty one gives "", so callers can tell the two
        // apart.
        return iterable == null ? null : join(iterable.iterator(), separator);
    }

    /**
     * <p>Checks if a String is empty ("") or null.</p>
     *
     * <pre>
     * StringUtil.isEmpty(null)      = true
     * StringUtil.isEmpty("")        = true
     * StringUtil.isEmpty(" ")       = false
     * StringUtil.isEmpty("bob")     = false
     * StringUtil.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is empty or null
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * <p>Joins the elements of the provided {@code Iterator} into
     * a single String containing the provided elements.</p>
     *
     * <p>No delimiter is added before or after the list. Null objects or empty
     * strings within the iteration are represented by empty strings.</p>
     *
     * @param iterator  the {@code Iterator} of values to join together, may be null
     * @param separator  the separator to use, null treated as ""
     * @return the joined String, {@code null} if null iterator input
     */
    public static String join(Iterator<?> iterator, String separator) {

        // handle null, zero and one elements before building a buffer
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return "";
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            // A lone element skips the buffer; a null element becomes "" rather than "null".
            return Objects.toString(first, "");
        }

        // two or more elements
        final StringBuilder buf = new StringBuilder(256);// Java default is 16, probably too small
        // A null element appends nothing, but the separators around it are still written: [null,
        // "", "a"] with ";" gives ";;a".
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            // The separator is checked on each pass, so a null separator behaves like "" and the
            // elements run together.
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

}
