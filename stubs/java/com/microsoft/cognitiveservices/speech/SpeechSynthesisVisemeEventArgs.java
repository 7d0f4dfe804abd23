package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechSynthesisVisemeEventArgs (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public class SpeechSynthesisVisemeEventArgs {
    private final long audioOffset;
    private final long visemeId;

    SpeechSynthesisVisemeEventArgs(long audioOffset, long visemeId) {
        this.audioOffset = audioOffset;
        this.visemeId = visemeId;
    }

    /** In ticks of 100 ns. */
    public long getAudioOffset() {
        return audioOffset;
    }

    public long getVisemeId() {
        return visemeId;
    }
}
