package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's PronunciationAssessmentResult (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). Scores are null when the result holds none.
 */
public class PronunciationAssessmentResult {
    private PronunciationAssessmentResult() {
    }

    public static PronunciationAssessmentResult fromResult(SpeechRecognitionResult result) {
        return new PronunciationAssessmentResult();
    }

    public Double getAccuracyScore() {
        return null;
    }

    public Double getPronunciationScore() {
        return null;
    }

    public Double getCompletenessScore() {
        return null;
    }

    public Double getFluencyScore() {
        return null;
    }
}
