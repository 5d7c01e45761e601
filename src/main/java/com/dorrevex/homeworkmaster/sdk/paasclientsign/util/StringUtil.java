/*
 * Offers helpers for strings that tolerate null: an emptiness check, and joining the elements of
 * an Iterable or an Iterator with a separator.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.util;

import java.util.Iterator;
import java.util.Objects;

public class StringUtil {
    public StringUtil() {
    }

    public static String join(Iterable<?> iterable, String separator) {
        return iterable == null ? null : join(iterable.iterator(), separator);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns null for a null iterator and "" for an empty one. A null element adds nothing but
     * still gets its separator, and a null separator joins with none; for example, [a, null, b]
     * with "," gives "a,,b".
     */
    public static String join(Iterator<?> iterator, String separator) {
        if (iterator == null) {
            return null;
        } else if (!iterator.hasNext()) {
            return "";
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                // A single element goes through Objects.toString with "" as the default, so a lone
                // null gives "" rather than "null".
                return Objects.toString(first, "");
            } else {
                StringBuilder buf = new StringBuilder(256);
                if (first != null) {
                    buf.append(first);
                }

                while(iterator.hasNext()) {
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
    }
}
