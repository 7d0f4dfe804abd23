package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Azure Speech SDK's SpeechRecognizer (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 * Continuous recognition listens to its input (a push stream as it is written, or a WAV file) on a thread
 * of its own, 10 ms of sound at a time: a sample louder than 500 is speech. It raises sessionStarted;
 * for each utterance speechStartDetected, recognizing every half second of speech and recognized
 * (RecognizedSpeech) once 500 ms of silence follow it, its text giving the utterance's length:
 * "I spoke for 2.0 seconds." (the backend stand-in's audioToText says the same of an upload);
 * speechEndDetected after the end-silence timeout (PropertyId.SpeechServiceConnection_EndSilenceTimeoutMs,
 * 2000 ms unless set); at the end of the audio recognized with NoMatch if no speech was heard, canceled
 * (EndOfStream) and sessionStopped. Stopping ends the session the same way, without canceled.
 */
public class SpeechRecognizer {
    private static final ExecutorService LISTENERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "SpeechRecognizer");
        thread.setDaemon(true);
        return thread;
    });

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
    private volatile boolean stopping;
    private CompletableFuture<Void> stopped = CompletableFuture.completedFuture(null);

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

    /** Completes once the session has started. */
    public synchronized Future<Void> startContinuousRecognitionAsync() {
        CompletableFuture<Void> started = new CompletableFuture<>();
        CompletableFuture<Void> session = new CompletableFuture<>();
        stopping = false;
        stopped = session;
        LISTENERS.execute(() -> {
            listen(started);
            session.complete(null);
        });
        return started;
    }

    /** Completes once the session has stopped. */
    public synchronized Future<Void> stopContinuousRecognitionAsync() {
        stopping = true;
        return stopped;
    }

    public void close() {
        stopping = true;
    }

    private void listen(CompletableFuture<Void> started) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessionStarted.fireEvent(this, new SessionEventArgs(sessionId));
        started.complete(null);
        String endSilence = properties.getProperty(PropertyId.SpeechServiceConnection_EndSilenceTimeoutMs);
        long endSilenceFrames = (endSilence.isEmpty() ? 2000 : Long.parseLong(endSilence)) / 10;
        long frame = 0;
        long start = -1;
        long last = -1;
        boolean heard = false;
        boolean anySpeech = false;
        boolean endOfStream = false;
        try {
            int channels = audioConfig.inputChannels();
            byte[] buffer = new byte[audioConfig.inputSampleRate() / 100 * channels * 2];
            int filled = 0;
            while (!stopping) {
                int n = audioConfig.read(buffer, filled, buffer.length - filled);
                if (n < 0) {
                    endOfStream = true;
                    break;
                }
                filled += n;
                if (filled < buffer.length) {
                    continue;
                }
                filled = 0;
                boolean voiced = false;
                for (int i = 0; i + 1 < buffer.length && !voiced; i += 2) {
                    voiced = Math.abs((short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8))) > 500;
                }
                if (voiced) {
                    if (start < 0) {
                        start = frame;
                        heard = anySpeech = true;
                        speechStartDetected.fireEvent(this, new RecognitionEventArgs(sessionId, ticks(frame)));
                    }
                    last = frame;
                    if ((frame - start + 1) % 50 == 0) {
                        recognizing.fireEvent(this, speech(sessionId, ResultReason.RecognizingSpeech, frame - start + 1));
                    }
                } else if (start >= 0 && frame - last >= 50) {
                    recognized.fireEvent(this, speech(sessionId, ResultReason.RecognizedSpeech, last - start + 1));
                    start = -1;
                } else if (heard && start < 0 && frame - last >= endSilenceFrames) {
                    heard = false;
                    speechEndDetected.fireEvent(this, new RecognitionEventArgs(sessionId, ticks(frame)));
                }
                frame++;
            }
            if (start >= 0) {
                recognized.fireEvent(this, speech(sessionId, ResultReason.RecognizedSpeech, last - start + 1));
            } else if (!anySpeech) {
                recognized.fireEvent(this, new SpeechRecognitionEventArgs(sessionId, new SpeechRecognitionResult(ResultReason.NoMatch, "")));
            }
            if (heard) {
                speechEndDetected.fireEvent(this, new RecognitionEventArgs(sessionId, ticks(frame)));
            }
            if (endOfStream) {
                canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(sessionId, CancellationReason.EndOfStream,
                        CancellationErrorCode.NoError, ""));
            }
        } catch (Exception e) {
            canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(sessionId, CancellationReason.Error,
                    CancellationErrorCode.RuntimeError, "The audio could not be read: " + e));
        }
        sessionStopped.fireEvent(this, new SessionEventArgs(sessionId));
    }

    private static SpeechRecognitionEventArgs speech(String sessionId, ResultReason reason, long frames) {
        String text = String.format(Locale.ROOT, "I spoke for %.1f seconds.", frames / 100.0);
        return new SpeechRecognitionEventArgs(sessionId, new SpeechRecognitionResult(reason, text));
    }

    /** 10 ms frames in the SDK's ticks of 100 ns. */
    private static long ticks(long frame) {
        return frame * 100_000;
    }
}
