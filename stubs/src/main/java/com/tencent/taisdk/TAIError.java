// Stand-in for the unserved Tencent TAI oral-evaluation SDK: only the members this app calls.
package com.tencent.taisdk;

public class TAIError {

    public final int code;
    public final String desc;

    public TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "TAIError{code=" + code + ", desc=" + desc + "}";
    }
}
