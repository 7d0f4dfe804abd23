package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's ResultReason (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public enum ResultReason {
    NoMatch, Canceled, RecognizingSpeech, RecognizedSpeech, SynthesizingAudio,
    SynthesizingAudioCompleted, SynthesizingAudioStarted
}
