package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechSynthesisResult (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public class SpeechSynthesisResult {
    private final String resultId;
    private final ResultReason reason;
    final String errorDetails;

    SpeechSynthesisResult(String resultId, ResultReason reason, String errorDetails) {
        this.resultId = resultId;
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public String getResultId() {
        return resultId;
    }

    public ResultReason getReason() {
        return reason;
    }

    public byte[] getAudioData() {
        return new byte[0];
    }

    public void close() {
    }
}
