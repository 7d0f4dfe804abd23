package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's PronunciationAssessmentConfig (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). Holds the settings; no service reads them.
 */
public class PronunciationAssessmentConfig {
    private final String referenceText;
    private final PronunciationAssessmentGradingSystem gradingSystem;
    private final PronunciationAssessmentGranularity granularity;
    private final boolean enableMiscue;
    private boolean prosody;

    public PronunciationAssessmentConfig(String referenceText, PronunciationAssessmentGradingSystem gradingSystem,
                                         PronunciationAssessmentGranularity granularity) {
        this(referenceText, gradingSystem, granularity, false);
    }

    public PronunciationAssessmentConfig(String referenceText, PronunciationAssessmentGradingSystem gradingSystem,
                                         PronunciationAssessmentGranularity granularity, boolean enableMiscue) {
        this.referenceText = referenceText;
        this.gradingSystem = gradingSystem;
        this.granularity = granularity;
        this.enableMiscue = enableMiscue;
    }

    public void enableProsodyAssessment() {
        prosody = true;
    }

    public void applyTo(SpeechRecognizer recognizer) {
        recognizer.pronunciationAssessmentConfig = this;
    }
}
