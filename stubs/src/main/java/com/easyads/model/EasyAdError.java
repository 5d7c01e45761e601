// Stand-in for the unserved com.easyads ad library: only the members this app calls.
package com.easyads.model;

/**
 * Why an ad could not be had.
 */
public class EasyAdError {

    private final String code;
    private final String msg;

    public EasyAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "EasyAdError{code=" + code + ", msg=" + msg + "}";
    }
}
