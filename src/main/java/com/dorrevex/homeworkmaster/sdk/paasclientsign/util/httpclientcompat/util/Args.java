package com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat.util;

public final class Args {

    private Args() {
    }

    /**
     * Returns the argument, or throws IllegalArgumentException naming it when it is null.
     */
    public static <T> T notNull(T argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }
}
