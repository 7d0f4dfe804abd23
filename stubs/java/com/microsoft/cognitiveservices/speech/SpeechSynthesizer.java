package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for the Azure Speech SDK's SpeechSynthesizer (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 * Each request is answered as the SDK answers when the service cannot be reached: a result with
 * reason Canceled (ConnectionFailure) and no audio, also raised as SynthesisCanceled.
 */
public class SpeechSynthesizer {
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCanceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisVisemeEventArgs> VisemeReceived = new EventHandlerImpl<>();

    private final SpeechConfig speechConfig;
    private final AudioConfig audioConfig;

    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        if (speechConfig == null) {
            throw new NullPointerException("speechConfig must not be null");
        }
        this.speechConfig = speechConfig;
        this.audioConfig = audioConfig;
    }

    public Future<SpeechSynthesisResult> SpeakSsmlAsync(String ssml) {
        return CompletableFuture.supplyAsync(() -> {
            SpeechSynthesisResult result = new SpeechSynthesisResult(UUID.randomUUID().toString().replace("-", ""),
                    ResultReason.Canceled,
                    "Connection failed: the speech service (" + speechConfig.getRegion() + ") cannot be reached.");
            SynthesisCanceled.fireEvent(this, new SpeechSynthesisEventArgs(result));
            return result;
        });
    }

    public Future<Void> StopSpeakingAsync() {
        return CompletableFuture.completedFuture(null);
    }

    public void close() {
    }
}
