// Stand-in for the unserved Tencent TAI oral-evaluation SDK: only the members this app calls.
package com.tencent.taisdk;

import android.content.Context;

/**
 * The settings of one evaluation. The service account fields and modes are kept as given; the
 * evaluation here uses refText and scoreCoeff.
 */
public class TAIOralEvaluationParam {

    public Context context;
    public String appId;
    public String secretId;
    public String secretKey;
    public String token;
    public String sessionId;
    public int workMode;
    public int evalMode;
    public int serverType;
    public int fileType;
    /** Scales the suggested score: 1.0 leaves it as computed. */
    public double scoreCoeff;
    /** The text the user reads. */
    public String refText;
}
