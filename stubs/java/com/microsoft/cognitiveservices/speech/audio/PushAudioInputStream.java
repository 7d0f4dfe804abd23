package com.microsoft.cognitiveservices.speech.audio;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Azure Speech SDK's PushAudioInputStream (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). Keeps what is written, in order, for the
 * recognizer that reads it (through its AudioConfig); close ends the stream.
 */
public class PushAudioInputStream extends AudioInputStream {
    private static final byte[] END = new byte[0];

    private final AudioStreamFormat format;
    private final LinkedBlockingQueue<byte[]> pushed = new LinkedBlockingQueue<>();
    private volatile boolean closed;
    private byte[] current = new byte[0];
    private int position;

    private PushAudioInputStream(AudioStreamFormat format) {
        this.format = format;
    }

    public static PushAudioInputStream createPushStream(AudioStreamFormat format) {
        return new PushAudioInputStream(format);
    }

    public void write(byte[] dataBuffer) {
        if (!closed) {
            pushed.add(dataBuffer.clone());
        }
    }

    @Override
    public void close() {
        closed = true;
        pushed.add(END);
    }

    AudioStreamFormat format() {
        return format;
    }

    /** Up to length bytes of what was written; 0 when nothing came within 100 ms, -1 once closed and read. */
    int read(byte[] buffer, int offset, int length) throws InterruptedException {
        if (position == current.length) {
            byte[] next = pushed.poll(100, TimeUnit.MILLISECONDS);
            if (next == null) {
                return 0;
            }
            if (next == END) {
                pushed.add(END);
                return -1;
            }
            current = next;
            position = 0;
        }
        int n = Math.min(length, current.length - position);
        System.arraycopy(current, position, buffer, offset, n);
        position += n;
        return n;
    }
}
