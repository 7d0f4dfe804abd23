package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFormat;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Stand-in for the Azure Speech SDK's SpeechSynthesizer (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 * It "says" the SSML's text as a plain tone per word (60 ms a letter and 80 ms more, a pitch from the word,
 * 60 ms of silence between words; the prosody rate, e.g. -25%, slows or hastens it) in the config's output
 * format: Riff16Khz16BitMonoPcm as a 16 kHz 16-bit mono WAV, Audio48Khz96KBitRateMonoMp3 as a 48 kHz
 * 96 kbit/s mono MP3 (encoded by jump3r, the Java port of LAME). It raises SynthesisStarted, Synthesizing
 * with each word's audio and SynthesisCompleted (SynthesizingAudioCompleted, the whole audio), written to
 * the output file first. To the speaker each word is raised as it would sound, for as long as it lasts;
 * StopSpeakingAsync ends that speaking as SynthesisCanceled (CancelledByUser). SSML that is not well-formed
 * XML is refused as the service refuses it: SynthesisCanceled (Error, BadRequest) and no audio. No visemes
 * are raised: the app only collects them, waiting for none.
 */
public class SpeechSynthesizer {
    private static final ExecutorService SPEAKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "SpeechSynthesizer");
        thread.setDaemon(true);
        return thread;
    });
    private static final Pattern WORD = Pattern.compile(
            "[\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}]|[\\p{L}\\p{N}'&&[^\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}]]+");
    private static final Pattern RATE = Pattern.compile("<prosody[^>]*\\brate=['\"]([+-]?\\d+(?:\\.\\d+)?)%");

    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCanceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisVisemeEventArgs> VisemeReceived = new EventHandlerImpl<>();

    private final SpeechConfig speechConfig;
    private final AudioConfig audioConfig;
    // Transient, as Gson skips it: the app's beans that Gson reads hold a synthesizer (BaseAudioItem), and
    // Gson cannot look into java.util.concurrent's classes.
    private transient volatile CountDownLatch stopSignal = new CountDownLatch(1);

    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        if (speechConfig == null) {
            throw new NullPointerException("speechConfig must not be null");
        }
        this.speechConfig = speechConfig;
        this.audioConfig = audioConfig;
    }

    public Future<SpeechSynthesisResult> SpeakSsmlAsync(String ssml) {
        CountDownLatch stop = stopSignal;
        CompletableFuture<SpeechSynthesisResult> result = new CompletableFuture<>();
        SPEAKERS.execute(() -> {
            try {
                result.complete(speak(ssml, stop));
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result;
    }

    public Future<Void> StopSpeakingAsync() {
        stopSignal.countDown();
        stopSignal = new CountDownLatch(1);
        return CompletableFuture.completedFuture(null);
    }

    public void close() {
    }

    private SpeechSynthesisResult speak(String ssml, CountDownLatch stop)
            throws IOException, InterruptedException, ParserConfigurationException {
        String id = UUID.randomUUID().toString().replace("-", "");
        boolean mp3 = speechConfig.outputFormat() == SpeechSynthesisOutputFormat.Audio48Khz96KBitRateMonoMp3;
        int rate = mp3 ? 48000 : 16000;
        Matcher rateMatch = RATE.matcher(ssml);
        double speed = rateMatch.find() ? 1 + Double.parseDouble(rateMatch.group(1)) / 100 : 1;
        String text;
        try {
            text = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(ssml))).getDocumentElement().getTextContent();
        } catch (SAXException e) {
            // The service refuses SSML that is not well-formed XML: the synthesis is canceled, with no audio.
            SpeechSynthesisResult canceled = new SpeechSynthesisResult(id, ResultReason.Canceled, new byte[0],
                    "SSML is not well-formed: " + e.getMessage());
            SynthesisCanceled.fireEvent(this, new SpeechSynthesisEventArgs(canceled));
            return canceled;
        }
        List<byte[]> words = new ArrayList<>();
        int length = 0;
        for (Matcher word = WORD.matcher(text); word.find(); length += words.get(words.size() - 1).length) {
            words.add(tone(word.group(), rate, speed, !words.isEmpty()));
        }
        SynthesisStarted.fireEvent(this, new SpeechSynthesisEventArgs(
                new SpeechSynthesisResult(id, ResultReason.SynthesizingAudioStarted, new byte[0], null)));
        boolean speaker = audioConfig != null && audioConfig.outputFileName() == null;
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        LameEncoder encoder = null;
        byte[] encoded = null;
        if (mp3) {
            encoder = new LameEncoder(new AudioFormat(rate, 16, 1, true, false), 96, LameEncoder.CHANNEL_MODE_MONO,
                    LameEncoder.QUALITY_LOW, false);
            encoded = new byte[encoder.getMP3BufferSize()];
        } else {
            audio.write(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(36 + length)
                    .put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate)
                    .putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(length).array());
        }
        for (int w = 0; w < words.size(); w++) {
            byte[] pcm = words.get(w);
            int before = w == 0 ? 0 : audio.size();
            if (mp3) {
                for (int at = 0; at < pcm.length; at += encoder.getPCMBufferSize()) {
                    audio.write(encoded, 0, encoder.encodeBuffer(pcm, at, Math.min(encoder.getPCMBufferSize(), pcm.length - at), encoded));
                }
                if (w == words.size() - 1) {
                    audio.write(encoded, 0, encoder.encodeFinish(encoded));
                }
            } else {
                audio.write(pcm);
            }
            byte[] chunk = Arrays.copyOfRange(audio.toByteArray(), before, audio.size());
            Synthesizing.fireEvent(this, new SpeechSynthesisEventArgs(
                    new SpeechSynthesisResult(id, ResultReason.SynthesizingAudio, chunk, null)));
            if (speaker && stop.await(pcm.length * 500L / rate, TimeUnit.MILLISECONDS)) {
                SpeechSynthesisResult canceled = new SpeechSynthesisResult(id, ResultReason.Canceled, new byte[0],
                        "The speaking was stopped.");
                SynthesisCanceled.fireEvent(this, new SpeechSynthesisEventArgs(canceled));
                return canceled;
            }
        }
        if (encoder != null) {
            encoder.close();
        }
        byte[] all = audio.toByteArray();
        if (audioConfig != null && audioConfig.outputFileName() != null) {
            try (FileOutputStream out = new FileOutputStream(audioConfig.outputFileName())) {
                out.write(all);
            }
        }
        SpeechSynthesisResult completed = new SpeechSynthesisResult(id, ResultReason.SynthesizingAudioCompleted, all, null);
        SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(completed));
        return completed;
    }

    /**
     * The word's tone, 16-bit mono PCM: 60 ms a letter and 80 ms more, at a pitch from the word, with 5 ms
     * fades, after 60 ms of silence unless it is the first.
     */
    private static byte[] tone(String word, int rate, double speed, boolean pause) {
        int gap = pause ? (int) (rate * 0.06 / speed) : 0;
        int n = (int) (rate * (0.08 + 0.06 * word.codePointCount(0, word.length())) / speed);
        double pitch = 180 + Math.floorMod(word.toLowerCase(Locale.ROOT).hashCode(), 12) * 20;
        ByteBuffer pcm = ByteBuffer.allocate((gap + n) * 2).order(ByteOrder.LITTLE_ENDIAN);
        pcm.position(gap * 2);
        for (int i = 0; i < n; i++) {
            double fade = Math.min(1, Math.min(i, n - 1 - i) / (rate / 200.0));
            pcm.putShort((short) (8000 * fade * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        return pcm.array();
    }
}
