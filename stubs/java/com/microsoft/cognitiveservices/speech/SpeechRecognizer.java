package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for the Azure Speech SDK's SpeechRecognizer (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 * Starting recognition opens a session that the service cannot answer: on a background thread it
 * raises sessionStarted, then canceled (ConnectionFailure), then sessionStopped, with no text.
 */
public class SpeechRecognizer {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();
    public final EventHandlerImpl<RecognitionEventArgs> speechStartDetected = new EventHandlerImpl<>();
    public final EventHandlerImpl<RecognitionEventArgs> speechEndDetected = new EventHandlerImpl<>();

    PronunciationAssessmentConfig pronunciationAssessmentConfig;
    private final SpeechConfig speechConfig;
    private final String language;
    private final AudioConfig audioConfig;
    private final PropertyCollection properties = new PropertyCollection();

    public SpeechRecognizer(SpeechConfig speechConfig, String language, AudioConfig audioConfig) {
        if (speechConfig == null || audioConfig == null) {
            throw new NullPointerException("speechConfig and audioConfig must not be null");
        }
        this.speechConfig = speechConfig;
        this.language = language;
        this.audioConfig = audioConfig;
    }

    public PropertyCollection getProperties() {
        return properties;
    }

    public Future<Void> startContinuousRecognitionAsync() {
        return CompletableFuture.runAsync(() -> {
            String sessionId = UUID.randomUUID().toString().replace("-", "");
            sessionStarted.fireEvent(this, new SessionEventArgs(sessionId));
            canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(sessionId, CancellationReason.Error,
                    CancellationErrorCode.ConnectionFailure,
                    "Connection failed: the speech service (" + speechConfig.getRegion() + ") cannot be reached."));
            sessionStopped.fireEvent(this, new SessionEventArgs(sessionId));
        });
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        return CompletableFuture.completedFuture(null);
    }

    public void close() {
    }
}
