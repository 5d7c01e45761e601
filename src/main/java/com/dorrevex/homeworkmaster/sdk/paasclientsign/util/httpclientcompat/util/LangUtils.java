/*
 * Static helpers that build hash codes by repeated multiply-and-add, and that test objects and
 * arrays for equality while allowing nulls.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat.util;

public final class LangUtils {
    public static final int HASH_SEED = 17;
    public static final int HASH_OFFSET = 37;

    private LangUtils() {
    }

    /**
     * Folds one value in as seed*37 + hashcode. The result wraps around on int overflow.
     */
    public static int hashCode(int seed, int hashcode) {
        return seed * 37 + hashcode;
    }

    public static int hashCode(int seed, boolean b2) {
        return LangUtils.hashCode(seed, b2 ? 1 : 0);
    }

    public static int hashCode(int seed, Object obj) {
        // A null object adds 0.
        return LangUtils.hashCode(seed, obj != null ? obj.hashCode() : 0);
    }

    public static boolean equals(Object obj01, Object obj02) {
        return obj01 == null ? obj02 == null : obj01.equals(obj02);
    }

    /**
     * Two null arrays are equal, while one null array or differing lengths are not. Otherwise
     * elements are compared in pairs with the null-aware equals, stopping at the first mismatch.
     */
    public static boolean equals(Object[] arr01, Object[] arr02) {
        if (arr01 == null) {
            return arr02 == null;
        }
        if (arr02 == null || arr01.length != arr02.length) {
            return false;
        }
        for (int i2 = 0; i2 < arr01.length; ++i2) {
            if (LangUtils.equals(arr01[i2], arr02[i2])) continue;
            return false;
        }
        return true;
    }
}
