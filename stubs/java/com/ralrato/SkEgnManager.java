package com.ralrato;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.ralrato.listener.OnInitEngineListener;
import com.ralrato.listener.OnRecorderListener;
import com.ralrato.setting.EngineSetting;
import com.ralrato.setting.RecordSetting;

import de.sciss.jump3r.Main;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the speech-assessment engine (com.ralrato; the vendor library is not available).
 * It records from the microphone into a 16-bit PCM WAV file (recordFilePath/recordName.wav), or
 * reads a file that exists (16-bit PCM WAV, or MP3 decoded with jump3r's LAME decoder), and scores
 * the recording on the device (see SkScorer): the score comes to onScore as the JSON that
 * SkAudioAssessManager reads. A file that is neither is answered with an error
 * ({"errId": 70001, ...}). With VAD on, a recording stops by itself
 * after 1.2 s of silence that follows speech, or after 5 s without speech; any recording stops
 * at 60 s. Durations are counted in samples read. Listener calls come on the main thread.
 */
public class SkEgnManager {
    public static final String ENGINE_TYPE_CLOUD = "cloud";
    static final int ERR_UNREADABLE_AUDIO = 70001;
    static final int ERR_RECORDER = 70002;
    private static final int MAX_RECORD_MS = 60_000;
    private static final int NO_SPEECH_TIMEOUT_MS = 5_000;
    private static final int END_SILENCE_MS = 1_200;
    private static final double SPEECH_DB = 45;

    private static volatile SkEgnManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> new Thread(r, "SkEgnManager"));
    private final Context context;
    private volatile String currentEngineType;
    private volatile Session session;
    private volatile String lastRecordPath = "";

    private SkEgnManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkEgnManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SkEgnManager.class) {
                if (instance == null) {
                    instance = new SkEgnManager(context);
                }
            }
        }
        return instance;
    }

    /** Null until initCloudEngine has succeeded. */
    public String getCurrentEngineType() {
        return currentEngineType;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        OnInitEngineListener listener = setting.getOnInitEngineListener();
        if (listener != null) {
            listener.onStartInitEngine();
        }
        worker.execute(() -> {
            if (appKey == null || appKey.isEmpty() || secretKey == null || secretKey.isEmpty()) {
                if (listener != null) {
                    listener.onInitEngineFailed("appKey and secretKey are required");
                }
                return;
            }
            currentEngineType = ENGINE_TYPE_CLOUD;
            if (listener != null) {
                listener.onInitEngineSuccess();
            }
        });
    }

    public void startRecord(RecordSetting setting, OnRecorderListener listener) {
        cancel();
        Session next = new Session(setting, listener);
        if (currentEngineType == null) {
            next.post(() -> listener.onStartRecordFail("the engine is not initialized"));
            return;
        }
        session = next;
        Thread thread = new Thread(next::record, "SkEgnManager-record");
        thread.start();
    }

    public void existsAudioTrans(RecordSetting setting, OnRecorderListener listener, int bufferSize, int delayMs) {
        cancel();
        Session next = new Session(setting, listener);
        if (currentEngineType == null) {
            next.post(() -> listener.onStartRecordFail("the engine is not initialized"));
            return;
        }
        session = next;
        worker.execute(next::assessFile);
    }

    public void pauseRecord() {
        Session current = session;
        if (current != null && !current.paused) {
            current.paused = true;
            current.post(() -> current.listener.onPause());
        }
    }

    public void restartRecord() {
        Session current = session;
        if (current != null) {
            current.paused = false;
        }
    }

    /** Ends the recording and scores it. */
    public void stopRecord() {
        Session current = session;
        if (current != null) {
            current.stopped = true;
        }
    }

    /** Ends the recording without a score. */
    public void cancel() {
        Session current = session;
        if (current != null) {
            current.cancelled = true;
            current.stopped = true;
            session = null;
        }
    }

    public String getLastRecordPath() {
        return lastRecordPath;
    }

    /** The current recording goes on, but tells its listener nothing more. */
    public void clearActivityListener() {
        Session current = session;
        if (current != null) {
            current.silenced = true;
        }
    }

    private final class Session {
        final RecordSetting setting;
        final OnRecorderListener listener;
        final String tokenId = UUID.randomUUID().toString().replace("-", "");
        volatile boolean paused;
        volatile boolean stopped;
        volatile boolean cancelled;
        volatile boolean silenced;

        Session(RecordSetting setting, OnRecorderListener listener) {
            this.setting = setting;
            this.listener = listener;
        }

        void post(Runnable call) {
            mainHandler.post(() -> {
                if (!silenced && !cancelled) {
                    call.run();
                }
            });
        }

        @SuppressLint("MissingPermission")
        void record() {
            int sampleRate = setting.getSampleRate() > 0 ? setting.getSampleRate() : 16000;
            int minBuffer = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            int bufferSize = Math.max(minBuffer, sampleRate / 10 * 2);
            AudioRecord recorder;
            try {
                recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            } catch (RuntimeException e) {
                post(() -> listener.onStartRecordFail("AudioRecord: " + e.getMessage()));
                return;
            }
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.release();
                post(() -> listener.onStartRecordFail("AudioRecord is not initialized"));
                return;
            }
            File file = new File(setting.getRecordFilePath(), setting.getRecordName() + ".wav");
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.write(new byte[44]);
                recorder.startRecording();
                post(listener::onStart);
                byte[] buffer = new byte[bufferSize];
                boolean vad = EngineSetting.getInstance(context).isVADEnabled();
                long samples = 0;
                long lastSpeechSample = -1;
                while (!stopped) {
                    int read = recorder.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        break;
                    }
                    if (read == 0 || paused) {
                        continue;
                    }
                    out.write(buffer, 0, read);
                    pcm.write(buffer, 0, read);
                    short[] chunk = toShorts(buffer, read);
                    samples += chunk.length;
                    double voice = SkScorer.loudness(chunk, 0, chunk.length);
                    boolean speech = voice > SPEECH_DB;
                    if (speech) {
                        lastSpeechSample = samples;
                    }
                    long timeMs = samples * 1000 / sampleRate;
                    post(() -> {
                        listener.onRecording(speech ? 1 : 0, (int) voice);
                        listener.onTick(timeMs, voice);
                    });
                    long silenceMs = (samples - Math.max(lastSpeechSample, 0)) * 1000 / sampleRate;
                    if (timeMs >= MAX_RECORD_MS
                            || vad && lastSpeechSample >= 0 && silenceMs >= END_SILENCE_MS
                            || vad && lastSpeechSample < 0 && timeMs >= NO_SPEECH_TIMEOUT_MS) {
                        break;
                    }
                }
                writeWavHeader(out, pcm.size(), sampleRate, 1);
            } catch (IOException | IllegalStateException e) {
                post(() -> listener.onStartRecordFail("recording failed: " + e.getMessage()));
                return;
            } finally {
                try {
                    recorder.stop();
                } catch (IllegalStateException ignored) {
                }
                recorder.release();
            }
            lastRecordPath = file.getAbsolutePath();
            if (cancelled) {
                return;
            }
            post(listener::onRecordEnd);
            byte[] bytes = pcm.toByteArray();
            deliverScore(toShorts(bytes, bytes.length), sampleRate);
        }

        void assessFile() {
            File file = new File(setting.getRecordFilePath(), setting.getRecordName());
            post(listener::onStart);
            short[] samples = null;
            int[] sampleRate = new int[1];
            try {
                samples = readWav(file, sampleRate);
                if (samples == null) {
                    samples = decodeMp3(file, sampleRate);
                }
            } catch (IOException ignored) {
            }
            post(listener::onRecordEnd);
            if (samples == null) {
                String message = "no readable WAV or MP3 audio in " + file.getName();
                post(() -> listener.onScore(errorJson(ERR_UNREADABLE_AUDIO, message)));
                return;
            }
            deliverScore(samples, sampleRate[0]);
        }

        private void deliverScore(short[] samples, int sampleRate) {
            String json;
            try {
                json = SkScorer.score(samples, sampleRate, setting.getRefText(), setting.getCoreType(), tokenId);
            } catch (JSONException e) {
                json = errorJson(ERR_RECORDER, String.valueOf(e.getMessage()));
            }
            String data = json;
            post(() -> listener.onScore(data));
            if (session == this) {
                session = null;
            }
        }

        private String errorJson(int errId, String message) {
            try {
                return SkScorer.error(errId, message, tokenId);
            } catch (JSONException e) {
                return "{\"errId\":" + errId + "}";
            }
        }
    }

    private static short[] toShorts(byte[] bytes, int length) {
        short[] samples = new short[length / 2];
        ByteBuffer.wrap(bytes, 0, samples.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    private static void writeWavHeader(RandomAccessFile out, int dataSize, int sampleRate, int channels)
            throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataSize);
        header.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '}).putInt(16);
        header.putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataSize);
        out.seek(0);
        out.write(header.array());
    }

    /** The samples of an MP3 file, decoded to a WAV file beside it; null if it cannot be decoded. */
    static short[] decodeMp3(File file, int[] sampleRateOut) throws IOException {
        File wav = new File(file.getPath() + ".decoded.wav");
        try {
            int rc = new Main().run(new String[]{"--quiet", "--decode", file.getPath(), wav.getPath()});
            return rc == 0 && wav.isFile() ? readWav(wav, sampleRateOut) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            wav.delete();
        }
    }

    /** The samples of a 16-bit PCM WAV file, channels averaged into one; null if it is no such file. */
    static short[] readWav(File file, int[] sampleRateOut) throws IOException {
        byte[] bytes;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                all.write(buffer, 0, n);
            }
            bytes = all.toByteArray();
        }
        ByteBuffer data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 12 || data.getInt(0) != 0x46464952 || data.getInt(8) != 0x45564157) {
            return null;
        }
        int channels = 0, bits = 0, position = 12;
        while (position + 8 <= bytes.length) {
            int id = data.getInt(position);
            int size = data.getInt(position + 4);
            int body = position + 8;
            if (id == 0x20746d66) {
                if (data.getShort(body) != 1) {
                    return null;
                }
                channels = data.getShort(body + 2);
                sampleRateOut[0] = data.getInt(body + 4);
                bits = data.getShort(body + 14);
            } else if (id == 0x61746164) {
                if (channels <= 0 || bits != 16) {
                    return null;
                }
                int end = (int) Math.min(bytes.length, (long) body + (size & 0xFFFFFFFFL));
                int frames = (end - body) / (2 * channels);
                short[] samples = new short[frames];
                for (int i = 0; i < frames; i++) {
                    int sum = 0;
                    for (int c = 0; c < channels; c++) {
                        sum += data.getShort(body + (i * channels + c) * 2);
                    }
                    samples[i] = (short) (sum / channels);
                }
                return samples;
            }
            position = body + size + (size & 1);
        }
        return null;
    }
}
