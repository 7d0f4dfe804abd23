package com.ralrato.listener;

/**
 * Stand-in for the speech-assessment engine's recorder listener (com.ralrato; the vendor library
 * is not available). See com.ralrato.SkEgnManager: every call comes on the main thread.
 */
public abstract class OnRecorderListener {
    public abstract void onStart();

    public abstract void onStartRecordFail(String error);

    public abstract void onPause();

    /** time: ms recorded so far; voice: loudness of the last read, in dB (0 to about 90). */
    public abstract void onTick(long time, double voice);

    public abstract void onRecordEnd();

    /** vadStatus: 1 while speech is heard, else 0; soundIntensity: loudness in dB (0 to about 90). */
    public abstract void onRecording(int vadStatus, int soundIntensity);

    /** The assessment as JSON: {"result": {...}} or, on failure, {"errId": ..., "error": "..."}. */
    public abstract void onScore(String data);
}
