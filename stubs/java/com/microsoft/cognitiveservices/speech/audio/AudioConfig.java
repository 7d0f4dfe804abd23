package com.microsoft.cognitiveservices.speech.audio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the Azure Speech SDK's AudioConfig (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). Names where audio comes from (a 16-bit
 * PCM WAV file or a push stream) or goes to (a file or the speaker); the stand-in's recognizer and synthesizer
 * read and write through it.
 */
public class AudioConfig {
    private final String fileName;
    private final AudioInputStream stream;
    private final boolean output;
    // Transient, as Gson skips it (a synthesizer's config is reached from beans that Gson reads).
    private transient ByteBuffer wav;
    private int rate;
    private int channels;

    private AudioConfig(String fileName, AudioInputStream stream, boolean output) {
        this.fileName = fileName;
        this.stream = stream;
        this.output = output;
    }

    public static AudioConfig fromWavFileInput(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName");
        }
        return new AudioConfig(fileName, null, false);
    }

    public static AudioConfig fromStreamInput(AudioInputStream audioStream) {
        if (audioStream == null) {
            throw new NullPointerException("audioStream");
        }
        return new AudioConfig(null, audioStream, false);
    }

    public static AudioConfig fromWavFileOutput(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName");
        }
        return new AudioConfig(fileName, null, true);
    }

    public static AudioConfig fromDefaultSpeakerOutput() {
        return new AudioConfig(null, null, true);
    }

    /** The stand-in's own (no SDK member): the output file's name, or null when the output is the speaker. */
    public String outputFileName() {
        return output ? fileName : null;
    }

    /** The stand-in's own: the input's samples a second (a WAV file's from its header). */
    public int inputSampleRate() throws IOException {
        open();
        return rate;
    }

    /** The stand-in's own: the input's channels. */
    public int inputChannels() throws IOException {
        open();
        return channels;
    }

    /**
     * The stand-in's own: up to length bytes of the input's 16-bit little-endian PCM; 0 when a push stream
     * gave nothing for 100 ms, -1 at the end (the file read, the stream closed).
     */
    public int read(byte[] buffer, int offset, int length) throws IOException, InterruptedException {
        open();
        if (stream instanceof PushAudioInputStream) {
            return ((PushAudioInputStream) stream).read(buffer, offset, length);
        }
        if (wav == null || !wav.hasRemaining()) {
            return -1;
        }
        int n = Math.min(length, wav.remaining());
        wav.get(buffer, offset, n);
        return n;
    }

    private void open() throws IOException {
        if (rate > 0) {
            return;
        }
        if (stream instanceof PushAudioInputStream) {
            AudioStreamFormat format = ((PushAudioInputStream) stream).format();
            rate = format.samplesPerSecond();
            channels = format.channels();
            return;
        }
        // A RIFF file: its "fmt " chunk gives the format, its "data" chunk the samples.
        ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(Paths.get(fileName))).order(ByteOrder.LITTLE_ENDIAN);
        rate = 16000;
        channels = 1;
        for (int at = 12; at + 8 <= file.limit(); at += 8 + file.getInt(at + 4) + (file.getInt(at + 4) & 1)) {
            String id = new String(file.array(), at, 4, "US-ASCII");
            if (id.equals("fmt ")) {
                channels = file.getShort(at + 10);
                rate = file.getInt(at + 12);
            } else if (id.equals("data")) {
                file.position(at + 8).limit(Math.min(file.limit(), at + 8 + file.getInt(at + 4)));
                wav = file.slice();
                break;
            }
        }
    }

    public void close() {
    }
}
