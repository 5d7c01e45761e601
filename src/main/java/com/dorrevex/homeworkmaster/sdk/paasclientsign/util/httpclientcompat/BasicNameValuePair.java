/*
 * Immutable name and value pair for one query parameter. The name must not be null, but the value
 * may be. Equality, hashing and the text form all treat a null value as a case of its own.
 */
package com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat;

import com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat.util.Args;
import com.dorrevex.homeworkmaster.sdk.paasclientsign.util.httpclientcompat.util.LangUtils;

import java.io.Serializable;

public class BasicNameValuePair
implements NameValuePair,
Cloneable,
Serializable {
    private static final long serialVersionUID = -6437800749411518984L;
    private final String name;
    private final String value;

    /**
     * Args.notNull rejects a null name here, so the other methods can use name without checks. The
     * value is stored as given, null included.
     */
    public BasicNameValuePair(String string, String string2) {
        this.name = Args.notNull(string, "Name");
        this.value = string2;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    /**
     * A null value gives the bare name with no '=', which matches how URLEncodedUtils.format
     * writes such a pair.
     */
    public String toString() {
        if (this.value == null) {
            return this.name;
        }
        // The builder capacity is exact: name "ab" and value "c" give 2 + 1 + 1 = 4 characters,
        // for "ab=c".
        int n2 = this.name.length() + 1 + this.value.length();
        StringBuilder stringBuilder = new StringBuilder(n2);
        stringBuilder.append(this.name);
        stringBuilder.append("=");
        stringBuilder.append(this.value);
        return stringBuilder.toString();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof NameValuePair) {
            BasicNameValuePair basicNameValuePair = (BasicNameValuePair)object;
            // Names are compared with String.equals and values with LangUtils.equals, so two null
            // values count as equal.
            return this.name.equals(basicNameValuePair.name) && LangUtils.equals(this.value, basicNameValuePair.value);
        }
        return false;
    }

    /**
     * Chains two LangUtils steps from seed 17. Name "a" (hash 97) gives 17*37 + 97 = 726, and a
     * null value then adds 0, so the result is 726*37 = 26862.
     */
    public int hashCode() {
        int n2 = LangUtils.hashCode(17, this.name);
        return LangUtils.hashCode(n2, this.value);
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
