// Stand-in for the unserved Tencent TAI oral-evaluation SDK: only the members this app calls.
package com.tencent.taisdk;

/**
 * Events of a recording and its evaluation, delivered on the main thread.
 */
public interface TAIOralEvaluationListener {

    /** Scores so far, while recording. */
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result);

    /** The scores of the whole recording, after it stopped. */
    void onFinalEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result);

    void onEndOfSpeech(boolean isSpeak);

    /** The loudness of the input, from 0 to 100. */
    void onVolumeChanged(int volume);

    void onEvaluationError(TAIOralEvaluationData data, TAIError error);
}
