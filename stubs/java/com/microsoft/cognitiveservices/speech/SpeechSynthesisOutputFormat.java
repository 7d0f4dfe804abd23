package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechSynthesisOutputFormat (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public enum SpeechSynthesisOutputFormat {
    Riff16Khz16BitMonoPcm, Audio48Khz96KBitRateMonoMp3
}
