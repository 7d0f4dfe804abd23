package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechRecognitionResult (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public class SpeechRecognitionResult {
    private final ResultReason reason;
    private final String text;
    private final PropertyCollection properties = new PropertyCollection();

    public SpeechRecognitionResult(ResultReason reason, String text) {
        this.reason = reason;
        this.text = text;
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    public PropertyCollection getProperties() {
        return properties;
    }
}
