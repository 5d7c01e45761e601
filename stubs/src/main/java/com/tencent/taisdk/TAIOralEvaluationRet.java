// Stand-in for the unserved Tencent TAI oral-evaluation SDK: only the members this app calls.
package com.tencent.taisdk;

/**
 * The scores of a reading: accuracy and the suggested score from 0 to 100, fluency and
 * completion from 0 to 1.
 */
public class TAIOralEvaluationRet {

    public double pronAccuracy;
    public double pronFluency;
    public double pronCompletion;
    public double suggestedScore;

    @Override
    public String toString() {
        return "TAIOralEvaluationRet{pronAccuracy=" + pronAccuracy + ", pronFluency=" + pronFluency
                + ", pronCompletion=" + pronCompletion + ", suggestedScore=" + suggestedScore + "}";
    }
}
