package com.microsoft.cognitiveservices.speech.audio;

/**
 * Stand-in for the Azure Speech SDK's PullAudioInputStreamCallback (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public abstract class PullAudioInputStreamCallback {
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}
