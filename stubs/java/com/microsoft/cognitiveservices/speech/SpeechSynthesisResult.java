package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechSynthesisResult (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). Its audio is the whole audio once
 * completed, the chunk just made while synthesizing.
 */
public class SpeechSynthesisResult {
    private final String resultId;
    private final ResultReason reason;
    private final byte[] audioData;
    final String errorDetails;

    SpeechSynthesisResult(String resultId, ResultReason reason, byte[] audioData, String errorDetails) {
        this.resultId = resultId;
        this.reason = reason;
        this.audioData = audioData;
        this.errorDetails = errorDetails;
    }

    public String getResultId() {
        return resultId;
    }

    public ResultReason getReason() {
        return reason;
    }

    public byte[] getAudioData() {
        return audioData.clone();
    }

    public void close() {
    }
}
