package com.microsoft.cognitiveservices.speech.audio;

/**
 * Stand-in for the Azure Speech SDK's AudioConfig (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). Names where audio comes from or goes to.
 */
public class AudioConfig {
    private final String fileName;
    private final AudioInputStream stream;

    private AudioConfig(String fileName, AudioInputStream stream) {
        this.fileName = fileName;
        this.stream = stream;
    }

    public static AudioConfig fromWavFileInput(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName");
        }
        return new AudioConfig(fileName, null);
    }

    public static AudioConfig fromStreamInput(AudioInputStream audioStream) {
        if (audioStream == null) {
            throw new NullPointerException("audioStream");
        }
        return new AudioConfig(null, audioStream);
    }

    public static AudioConfig fromWavFileOutput(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName");
        }
        return new AudioConfig(fileName, null);
    }

    public static AudioConfig fromDefaultSpeakerOutput() {
        return new AudioConfig(null, null);
    }
}
