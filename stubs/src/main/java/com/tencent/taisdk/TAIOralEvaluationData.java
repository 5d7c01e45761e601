// Stand-in for the unserved Tencent TAI oral-evaluation SDK: only the members this app calls.
package com.tencent.taisdk;

/**
 * One piece of the recorded audio: its number in the session and whether it is the last.
 */
public class TAIOralEvaluationData {

    public final int seqId;
    public final boolean bEnd;

    public TAIOralEvaluationData(int seqId, boolean bEnd) {
        this.seqId = seqId;
        this.bEnd = bEnd;
    }

    @Override
    public String toString() {
        return "TAIOralEvaluationData{seqId=" + seqId + ", bEnd=" + bEnd + "}";
    }
}
