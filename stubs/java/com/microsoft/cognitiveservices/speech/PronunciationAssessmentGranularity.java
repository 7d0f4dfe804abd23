package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's PronunciationAssessmentGranularity (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public enum PronunciationAssessmentGranularity {
    Phoneme, Word, FullText
}
