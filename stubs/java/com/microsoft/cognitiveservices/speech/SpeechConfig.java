package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Azure Speech SDK's SpeechConfig (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached). Holds the subscription and output format it is given.
 */
public class SpeechConfig {
    private final String subscriptionKey;
    private final String region;
    private SpeechSynthesisOutputFormat outputFormat = SpeechSynthesisOutputFormat.Riff16Khz16BitMonoPcm;

    private SpeechConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        if (subscriptionKey == null || region == null) {
            throw new NullPointerException("subscriptionKey and region must not be null");
        }
        return new SpeechConfig(subscriptionKey, region);
    }

    public String getRegion() {
        return region;
    }

    public void setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat format) {
        outputFormat = format;
    }

    SpeechSynthesisOutputFormat outputFormat() {
        return outputFormat;
    }

    public void close() {
    }
}
