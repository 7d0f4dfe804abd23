package com.microsoft.cognitiveservices.speech.audio;

/**
 * Stand-in for the Azure Speech SDK's PushAudioInputStream (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). Counts what is written; nothing reads it.
 */
public class PushAudioInputStream extends AudioInputStream {
    private final AudioStreamFormat format;
    private volatile long bytesWritten;
    private volatile boolean closed;

    private PushAudioInputStream(AudioStreamFormat format) {
        this.format = format;
    }

    public static PushAudioInputStream createPushStream(AudioStreamFormat format) {
        return new PushAudioInputStream(format);
    }

    public void write(byte[] dataBuffer) {
        if (!closed) {
            bytesWritten += dataBuffer.length;
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
