/*
 * Runs a foreground service that captures 16 kHz mono PCM from the microphone and streams it into
 * a continuous speech recognizer with pronunciation assessment. It reports loudness and the final
 * transcript to a client through an AIDL binder. A bound client calls onStartSpeechRecognizer with
 * its callback, which starts capture on a dedicated handler thread if it is not already running
 * and opens a fresh recognizer session fed through a push stream. The capture loop writes each
 * buffer to the current push stream and updates a loudness value that a pooled task reports every
 * 200 ms. When the SDK detects the end of speech after some text was recognized, the session is
 * torn down and the text is delivered; release stops everything.
 */
package com.solravan.ai.feature.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import com.common.foundation.utils.ThreadPoolUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentConfig
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentGradingSystem
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentGranularity
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.RecognitionEventArgs
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream
import com.microsoft.cognitiveservices.speech.util.EventHandler
import com.solravan.ai.AppEnv
import com.solravan.ai.R
import com.solravan.ai.aidl.CallPhoneServiceCallBack
import com.solravan.ai.aidl.ICallPhoneAidlInterface
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.chat.AudioAssessManager
import com.solravan.ai.feature.login.SplashActivity
import kotlin.math.log10

class ForegroundService : Service() {

    /**
     * Client callback, written by binder calls and cleared on release or after a transcript is
     * delivered; it is read from the volume task and SDK event handlers on other threads, hence
     * volatile.
     */
    @Volatile
    private var mCallPhoneServiceCallBack: CallPhoneServiceCallBack? = null

    /**
     * Binder stub returned from onBind; each method maps a client command onto the service's
     * capture and recognizer control.
     */
    private val mCallPhoneSub: ICallPhoneAidlInterface.Stub = object : ICallPhoneAidlInterface.Stub() {

        override fun basicTypes(
            anInt: Int,
            aLong: Long,
            aBoolean: Boolean,
            aFloat: Float,
            aDouble: Double,
            aString: String
        ) {
        }

        override fun startRecord() {
            startRecordIf()
        }

        // Clears the callback before tearing down so nothing more is reported to the client;
        // release then stops capture and the recognizer.
        override fun onPauseSpeechRecognizerk() {
            mCallPhoneServiceCallBack = null
            stopRecordAndSpeechRecognizer()
        }

        // Capture starts only if no recorder exists yet, so repeat calls reuse the running
        // capture; any previous recognizer session is then replaced by a new one with empty text.
        override fun onStartSpeechRecognizer(listener: CallPhoneServiceCallBack?) {
            mCallPhoneServiceCallBack = listener
            startRecordIf()
            startSpeechRecognizerSilenceEnd()
        }

        // Same teardown as pause, since release clears the callback itself.
        override fun stop() {
            release()
        }
    }

    /**
     * Current recognizer session; these three are swapped together by
     * startSpeechRecognizerSilenceEnd and detached together by stopSpeechRecognizer.
     */
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private var mSpeechConfig: SpeechConfig? = null
    private var mAudioConfig: AudioConfig? = null

    @Volatile private var audioRecorder: AudioRecord? = null
    /**
     * Loop condition for the capture thread; clearing it lets the blocking read loop exit after
     * its current read.
     */
    @Volatile private var isRecording = false
    private var handlerThread: HandlerThread? = null
    private var workerHandler: Handler? = null
    /**
     * Target of each captured buffer; it is replaced per recognizer session and set to null on
     * stop, so between sessions the capture loop's write does nothing.
     */
    @Volatile private var mPushAudioStream: PushAudioInputStream? = null
    /**
     * Together with volumeChangeTask, keeps only the newest volume task looping.
     */
    @Volatile private var isRunning = false
    @Volatile private var volumeChangeTask: Runnable? = null
    /**
     * Latest loudness in decibel-like units from the capture loop; the volume task reads and
     * zeroes it each tick, so if no new buffers arrive the next report is 0.
     */
    @Volatile private var lastMaxAmplitude = -1
    /**
     * Text accumulated from recognized events in the current session, reset when a session starts.
     */
    @Volatile private var resultText = ""

    /**
     * The Boolean result of startRecordAudioReal is ignored here.
     */
    fun startRecordIf() {
        startRecordAudioReal()
    }

    fun stopRecordAndSpeechRecognizer() {
        release()
    }

    companion object {
        const val TAG = "ForegroundService"
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL_ID = "com.solravan.ai.languageCHANNEL_ID"
    }

    /**
     * Each start command posts a silent, minimum-importance notification and promotes the service
     * to the foreground; START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = "CHANNEL_" + resources.getString(R.string.app_name)
        val startActivity = Intent(this, SplashActivity::class.java)
        startActivity.putExtra("extra", 1)
        // Android 12 and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is used there.
        val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getActivity(this, 0, startActivity, pendingIntentFlags)
        val notificationChannel = NotificationChannel(CHANNEL_ID, id, NotificationManager.IMPORTANCE_MIN)
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.setSound(null, null)
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(notificationChannel)
        val notification: Notification = Notification.Builder(this, CHANNEL_ID)
            .setTicker("Nature")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(resources.getString(R.string.talk_to_me))
            .setContentIntent(pendingIntent)
            .setContentText(resources.getString(R.string.talk_to_me))
            .setVibrate(null)
            .setSound(null)
            .build()
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags = Notification.FLAG_NO_CLEAR
        // startForeground can throw, for example when a foreground service may not be started from
        // the background on newer Android versions; the failure is logged and the service keeps
        // running without promotion.
        try {
            startForeground(100, notification)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Exception("startForeground==error==", e))
        }
        return START_STICKY
    }

    /**
     * Every bind returns the same stub, so all clients share one capture and recognizer state.
     */
    override fun onBind(intent: Intent): IBinder? {
        return mCallPhoneSub
    }

    /**
     * Detaches the stream first so the capture loop stops writing into it, then removes listeners
     * so late SDK events cannot touch resultText or the callback, and clears the fields before
     * closing so a new session can start at once.
     */
    fun stopSpeechRecognizer() {
        val stream = mPushAudioStream
        mPushAudioStream = null
        stream?.close()
        mSpeechRecognizer?.recognizing?.removeEventListener(mRecognizingEventHandler)
        mSpeechRecognizer?.recognized?.removeEventListener(mRecognizedEventHandler)
        mSpeechRecognizer?.sessionStopped?.removeEventListener(mSessionStoppedEventHandler)
        mSpeechRecognizer?.speechEndDetected?.removeEventListener(mSpeechEndDetectedEventHandler)
        mSpeechRecognizer?.canceled?.removeEventListener(mCanceledEventHandler)
        val recognizer = mSpeechRecognizer
        val speechConfig = mSpeechConfig
        val audioConfig = mAudioConfig
        mSpeechRecognizer = null
        mSpeechConfig = null
        mAudioConfig = null
        // stopContinuousRecognitionAsync().get() blocks until the session stops, so it runs on a
        // pool thread; the finally block closes the recognizer, audio config and speech config
        // even when stopping throws.
        ThreadPoolUtil.executor("close speech recognizer", Runnable {
            try {
                recognizer?.stopContinuousRecognitionAsync()?.get()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recognizer?.close()
                audioConfig?.close()
                speechConfig?.close()
            }
        })
    }

    /**
     * Tears down any previous session, then builds a new recognizer whose key and region depend on
     * the selected role's region and whose language comes from AudioAssessManager; a failure is
     * recorded with the user's uid instead of reaching the binder caller.
     */
    fun startSpeechRecognizerSilenceEnd() {
        try {
            resultText = ""
            stopSpeechRecognizer()
            val config = SpeechConfig.fromSubscription(
                AppEnv.getSpeechConfigKey(CacheManager.getSelectedRoles()?.region),
                AppEnv.getSpeechConfigRegion(CacheManager.getSelectedRoles()?.region))
            mSpeechConfig = config
            // Uses the SDK's default input format, 16 kHz 16-bit mono PCM, which matches what the
            // capture loop writes.
            mPushAudioStream = PushAudioInputStream.createPushStream(AudioStreamFormat.getDefaultInputFormat())
            val audioInput = AudioConfig.fromStreamInput(mPushAudioStream)
            mAudioConfig = audioInput
            val recognizer = SpeechRecognizer(config, AudioAssessManager().getLanguage(), audioInput)
            mSpeechRecognizer = recognizer
            // Empty reference text, scores from 0 to 100, detail down to phonemes; the final true
            // enables miscue detection, and prosody is scored as well.
            val pronunciationAssessmentConfig = PronunciationAssessmentConfig(
                "", PronunciationAssessmentGradingSystem.HundredMark, PronunciationAssessmentGranularity.Phoneme, true
            )
            pronunciationAssessmentConfig.enableProsodyAssessment()
            pronunciationAssessmentConfig.applyTo(recognizer)
            recognizer.recognizing.addEventListener(mRecognizingEventHandler)
            recognizer.recognized.addEventListener(mRecognizedEventHandler)
            recognizer.sessionStopped.addEventListener(mSessionStoppedEventHandler)
            recognizer.speechEndDetected.addEventListener(mSpeechEndDetectedEventHandler)
            recognizer.canceled.addEventListener(mCanceledEventHandler)
            // Ends an utterance after 2500 ms of trailing silence, which fires speechEndDetected
            // and drives delivery of the transcript.
            recognizer.properties.setProperty(PropertyId.SpeechServiceConnection_EndSilenceTimeoutMs, "2500")
            recognizer.startContinuousRecognitionAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(Exception("startSpeechRecognizerSilenceEnd===error==${uid}", e))
        }
    }

    /**
     * Creates the recorder and capture thread only once; while a recorder exists, later calls
     * return true and do nothing else. Returns false and clears the recorder when it cannot be
     * initialized.
     */
    private fun startRecordAudioReal(): Boolean {
        if (audioRecorder == null) {
            // The minimum buffer size for 16 kHz mono 16-bit audio also serves as the read chunk
            // size in the loop below.
            val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            try {
                audioRecorder = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(Exception("startRecordAudioReal==error==${uid}", e))
            }
            // Elvis binds tighter than ==, so a null recorder, left by a constructor that threw,
            // also counts as uninitialized.
            if (audioRecorder?.state ?: AudioRecord.STATE_UNINITIALIZED == AudioRecord.STATE_UNINITIALIZED) {
                FirebaseCrashlytics.getInstance().recordException(Exception("AudioRecord.STATE_UNINITIALIZED===="+uid))
                audioRecorder?.release()
                audioRecorder = null
                return false
            }
            // The single message sent below starts a loop that occupies this thread until
            // isRecording is cleared.
            handlerThread = HandlerThread("AudioRecordService")
            handlerThread?.start()
            handlerThread?.looper?.let { looper ->
                workerHandler = object : Handler(looper) {
                    override fun handleMessage(msg: Message) {
                        // Checked again because release may have nulled the recorder before the
                        // message ran.
                        if (audioRecorder?.state ?: AudioRecord.STATE_UNINITIALIZED == AudioRecord.STATE_UNINITIALIZED)
                            return
                        val recordFlag = try {
                            audioRecorder?.startRecording()
                            true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(Exception("record--init error::", e))
                            false
                        }
                        // If startRecording throws, the whole service state is released, including
                        // the client's callback.
                        if (!recordFlag) {
                            stopRecordAndSpeechRecognizer()
                            return
                        }
                        // Set before the volume task starts so loudness reporting begins with the
                        // first buffers.
                        isRecording = true
                        startListenVolumeChange()
                        val buffer = ByteArray(bufferSize)
                        while (isRecording) {
                            val size = audioRecorder?.read(buffer, 0, bufferSize) ?: 0
                            if (size > 0) {
                                try {
                                    // copyOf(size) pushes only the bytes actually read; the
                                    // volatile field is read on every pass, so a new session
                                    // receives the buffers that follow.
                                    mPushAudioStream?.write(buffer.copyOf(size))
                                    // Decodes little-endian 16-bit samples, with the low byte
                                    // taken unsigned and the high byte keeping its sign: bytes
                                    // 0x34, 0x12 give 0x1234 = 4660, and 0x00, 0x80 give -32768.
                                    val shortArray = buffer.take(size).chunked(2).map { (it[0].toInt() and 0xFF) + (it[1].toInt() shl 8) }
                                        .map { it.toShort() }
                                        .toShortArray()
                                    // Sum of squared samples kept in a Long; each square fits in
                                    // an Int (at most 32768² = 1,073,741,824), but their sum can
                                    // exceed it.
                                    var rms = 0L
                                    shortArray.forEach {
                                        rms += (it * it)
                                    }
                                    if (shortArray.isNotEmpty()) {
                                        // Mean power in decibels with a floor of 0: constant
                                        // samples of 100 give a mean of 10000, and 10·log10(10000)
                                        // = 40; silence gives a mean of 0, raised to 1, so 0; a
                                        // full-scale buffer gives about 90.
                                        lastMaxAmplitude = (10 * log10((rms.toDouble() / shortArray.size.toDouble()).coerceAtLeast(1.0))).toInt()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(Exception("startRecordAudioReal==" + uid, e))
                                }
                            }
                        }
                    }
                }
                // Any message starts the loop; its what value is not inspected.
                workerHandler?.sendEmptyMessage(0x1)
            }
        }
        return true
    }

    /**
     * Forwards the loudness to the client every 200 ms; a task exits once isRunning is cleared or
     * a newer task replaces it in volumeChangeTask, so a restart leaves only one loop reporting
     * after at most one more tick of the old one.
     */
    inner class ListenVolumeChangeTask : Runnable {
        override fun run() {
            while (isRunning && volumeChangeTask === this) {
                val volume = lastMaxAmplitude
                lastMaxAmplitude = 0
                mCallPhoneServiceCallBack?.volumeChange(volume)
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val mRecognizingEventHandler = EventHandler<SpeechRecognitionEventArgs> { s, e ->
    }

    /**
     * Appends each final recognized phrase, so a session that spans several phrases delivers them
     * joined without separators.
     */
    private val mRecognizedEventHandler = EventHandler<SpeechRecognitionEventArgs> { _, e ->
        val text = e?.result?.text
        if (!text.isNullOrEmpty()) {
            resultText += text
        }
    }

    private val mSessionStoppedEventHandler = EventHandler<SessionEventArgs> { s, e ->
    }

    /**
     * An end of speech with no text so far is ignored and the session keeps listening; otherwise
     * the session stops, the text goes to the client once, and the callback is cleared so no
     * further volume updates are sent.
     */
    private val mSpeechEndDetectedEventHandler = EventHandler <RecognitionEventArgs> { s, e ->
        if (resultText.isNotEmpty()) {
            stopSpeechRecognizer()
            mCallPhoneServiceCallBack?.speechRecognizerEnd(resultText)
            mCallPhoneServiceCallBack = null
        }
    }

    private val mCanceledEventHandler = EventHandler <SpeechRecognitionCanceledEventArgs> { s, e ->
    }

    /**
     * Replacing volumeChangeTask makes any earlier loop see that it is no longer current and end.
     */
    fun startListenVolumeChange() {
        isRunning = true
        val runnable = ListenVolumeChangeTask()
        volumeChangeTask = runnable
        ThreadPoolUtil.executor("listen volume change", runnable)
    }

    private fun stopListenVolumeChange() {
        isRunning = false
        volumeChangeTask = null
    }

    /**
     * The callback is cleared first so no more reports go out, then the volume loop, pending
     * capture message and thread are stopped; clearing isRecording lets a running read loop exit,
     * and the recorder is released and the recognizer torn down last.
     */
    private fun release() {
        mCallPhoneServiceCallBack = null
        stopListenVolumeChange()
        workerHandler?.removeCallbacksAndMessages(null)
        workerHandler = null
        // quitSafely lets the looper finish the message already running instead of dropping it.
        handlerThread?.quitSafely()
        handlerThread = null
        isRecording = false
        audioRecorder?.release()
        audioRecorder = null
        stopSpeechRecognizer()
    }

    private fun getAmplitude(bytes: ByteArray): Int {
        return amplitudeLevels(bytes)
    }

    /**
     * Peak absolute sample value, the larger of the highest positive sample and the magnitude of
     * the lowest negative one: samples 120 and -300 give 300.
     */
    private fun amplitudeLevels(bytes: ByteArray): Int {
        var max = 0
        var min = 0
        val amplitudes = getAmplitudes(bytes)
        for (amplitude in amplitudes) {
            if (amplitude > max) max = amplitude
            if (amplitude < min) min = amplitude
        }
        return Math.max(max, min * -1)
    }

    private fun getAmplitudes(bytes: ByteArray): IntArray {
        return getAmplitudesFromBytes(bytes)
    }

    /**
     * Reads bytes in pairs as little-endian signed 16-bit samples; the index expression equals i /
     * 2 for every even i, and bytes 0xFF, 0xFF give -1.
     */
    private fun getAmplitudesFromBytes(bytes: ByteArray): IntArray {
        val amplitudes = IntArray(bytes.size / 2)
        var i = 0
        while (i < bytes.size) {
            amplitudes[if (i == 0) 0 else i / 2] = ((bytes[i + 1].toInt() and 0xFF) shl 8 or (bytes[i].toInt() and 0xFF)).toShort().toInt()
            i += 2
        }
        return amplitudes
    }

    /**
     * Releases capture and the recognizer before removing the notification and leaving the
     * foreground state.
     */
    override fun onDestroy() {
        release()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}
