package com.microsoft.cognitiveservices.speech.audio;

/**
 * Stand-in for the Azure Speech SDK's AudioInputStream (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public abstract class AudioInputStream {
    public void close() {
    }
}
