package com.microsoft.cognitiveservices.speech.audio;

/**
 * Stand-in for the Azure Speech SDK's AudioStreamFormat (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). The PCM format of pushed audio.
 */
public class AudioStreamFormat {
    private final long samplesPerSecond;
    private final short bitsPerSample;
    private final short channels;

    private AudioStreamFormat(long samplesPerSecond, short bitsPerSample, short channels) {
        this.samplesPerSecond = samplesPerSecond;
        this.bitsPerSample = bitsPerSample;
        this.channels = channels;
    }

    /** 16 kHz, 16 bit, mono PCM. */
    public static AudioStreamFormat getDefaultInputFormat() {
        return new AudioStreamFormat(16000, (short) 16, (short) 1);
    }

    public static AudioStreamFormat getWaveFormatPCM(long samplesPerSecond, short bitsPerSample, short channels) {
        return new AudioStreamFormat(samplesPerSecond, bitsPerSample, channels);
    }

    int samplesPerSecond() {
        return (int) samplesPerSecond;
    }

    int channels() {
        return channels;
    }
}
