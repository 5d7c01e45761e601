/*
 * Holds the UTF-8 charset as a shared constant; the class cannot be instantiated.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Consts {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Consts() {
    }
}
