// Stand-in for the unserved Tencent TAI oral-evaluation SDK: only the members this app calls.
package com.tencent.taisdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Records the microphone and scores the reading from the recorded audio and the reference text,
 * without a speech-scoring service. The audio is cut into frames of 100 ms; a frame is speech
 * when it is louder than a quiet room.
 * <ul>
 * <li>completion: the speech time against the time the reference text takes to read (0.4 s a
 * word, 0.3 s a Chinese character), at most 1;</li>
 * <li>fluency: the share of speech frames between the first and the last speech frame, so pauses
 * lower it;</li>
 * <li>accuracy: 100 × fluency × completion;</li>
 * <li>suggested score: accuracy × scoreCoeff, at most 100.</li>
 * </ul>
 */
public class TAIOralEvaluation {

    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_SAMPLES = SAMPLE_RATE / 10;
    /** The RMS level above which a frame counts as speech (about -36 dBFS). */
    private static final double SPEECH_RMS = 500;
    private static final long VOLUME_INTERVAL_MILLIS = 100;
    private static final long DATA_INTERVAL_MILLIS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TAIOralEvaluationListener listener;
    private volatile boolean recording;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param) {
        recording = true;
        new Thread(() -> record(param), "TAIOralEvaluation").start();
    }

    public void stopRecordAndEvaluation() {
        recording = false;
    }

    private void record(TAIOralEvaluationParam param) {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), FRAME_SAMPLES * 2);
        AudioRecord recorder;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            error(new TAIError(-1, "the recorder could not be made: " + e.getMessage()));
            return;
        }
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            error(new TAIError(-1, "the recorder could not be started"));
            return;
        }
        Score score = new Score(param.refText, param.scoreCoeff);
        short[] frame = new short[FRAME_SAMPLES];
        int filled = 0;
        int seqId = 0;
        long lastVolume = 0;
        long lastData = SystemClock.uptimeMillis();
        recorder.startRecording();
        while (recording) {
            int read = recorder.read(frame, filled, FRAME_SAMPLES - filled);
            if (read <= 0) {
                SystemClock.sleep(10);
                continue;
            }
            filled += read;
            if (filled < FRAME_SAMPLES) {
                continue;
            }
            filled = 0;
            double rms = score.addFrame(frame);
            long now = SystemClock.uptimeMillis();
            if (now - lastVolume >= VOLUME_INTERVAL_MILLIS) {
                lastVolume = now;
                // 0 dBFS is 100 and -60 dBFS or quieter is 0.
                int volume = (int) Math.max(0, Math.min(100, 100 + 100 / 60.0 * 20 * Math.log10(Math.max(rms, 1) / 32768)));
                mainHandler.post(() -> listener.onVolumeChanged(volume));
            }
            if (now - lastData >= DATA_INTERVAL_MILLIS) {
                lastData = now;
                TAIOralEvaluationData data = new TAIOralEvaluationData(seqId++, false);
                TAIOralEvaluationRet ret = score.result();
                mainHandler.post(() -> listener.onEvaluationData(data, ret));
            }
        }
        recorder.stop();
        recorder.release();
        TAIOralEvaluationData data = new TAIOralEvaluationData(seqId, true);
        TAIOralEvaluationRet ret = score.result();
        boolean spoke = score.speechFrames > 0;
        mainHandler.post(() -> {
            listener.onEndOfSpeech(spoke);
            listener.onFinalEvaluationData(data, ret);
        });
    }

    private void error(TAIError error) {
        mainHandler.post(() -> listener.onEvaluationError(new TAIOralEvaluationData(0, true), error));
    }

    private static final class Score {

        private final double expectedFrames;
        private final double scoreCoeff;
        private int frames;
        private int speechFrames;
        private int firstSpeechFrame = -1;
        private int lastSpeechFrame = -1;

        Score(String refText, double scoreCoeff) {
            this.scoreCoeff = scoreCoeff;
            int words = 0;
            int hanzi = 0;
            boolean inWord = false;
            String text = refText == null ? "" : refText;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                    hanzi++;
                    inWord = false;
                } else if (Character.isLetterOrDigit(c)) {
                    if (!inWord) {
                        words++;
                    }
                    inWord = true;
                } else if (c != '\'' && c != '-') {
                    inWord = false;
                }
            }
            // Frames of 100 ms: 0.4 s a word, 0.3 s a character.
            expectedFrames = words * 4 + hanzi * 3;
        }

        /**
         * Counts a frame and returns its RMS level.
         */
        double addFrame(short[] frame) {
            double sum = 0;
            for (short sample : frame) {
                sum += (double) sample * sample;
            }
            double rms = Math.sqrt(sum / frame.length);
            if (rms > SPEECH_RMS) {
                if (firstSpeechFrame < 0) {
                    firstSpeechFrame = frames;
                }
                lastSpeechFrame = frames;
                speechFrames++;
            }
            frames++;
            return rms;
        }

        TAIOralEvaluationRet result() {
            TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
            if (speechFrames == 0) {
                return ret;
            }
            ret.pronCompletion = expectedFrames == 0 ? 1 : Math.min(1, speechFrames / expectedFrames);
            ret.pronFluency = (double) speechFrames / (lastSpeechFrame - firstSpeechFrame + 1);
            ret.pronAccuracy = 100 * ret.pronFluency * ret.pronCompletion;
            ret.suggestedScore = Math.min(100, ret.pronAccuracy * scoreCoeff);
            return ret;
        }
    }
}
