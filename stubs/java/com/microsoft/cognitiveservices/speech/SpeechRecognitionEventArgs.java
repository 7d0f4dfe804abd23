package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechRecognitionEventArgs (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public class SpeechRecognitionEventArgs extends RecognitionEventArgs {
    private final SpeechRecognitionResult result;

    public SpeechRecognitionEventArgs(String sessionId, SpeechRecognitionResult result) {
        super(sessionId, 0);
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
