package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechSynthesisEventArgs (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public class SpeechSynthesisEventArgs {
    private final SpeechSynthesisResult result;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        this.result = result;
    }

    public SpeechSynthesisResult getResult() {
        return result;
    }
}
