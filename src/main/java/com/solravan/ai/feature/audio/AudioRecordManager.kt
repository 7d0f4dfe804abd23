/*
 * Records microphone audio as 16 kHz stereo 16-bit PCM into a raw file on a dedicated worker
 * thread, boosts each sample threefold, then has Mp3Encoder build the final file and reports the
 * outcome through callbacks. startRecordAudio stores the callbacks, queues MSG_START for the
 * worker and schedules an automatic MSG_STOP on the main thread after the maximum time;
 * finishRecord sends MSG_STOP at once. MSG_STOP stops the AudioRecord, which ends the worker's
 * read loop; the worker encodes, posts MSG_STOPPED, and its handler calls onFinishRecord to pick
 * the RecordResult and clear the callbacks. Meanwhile ListenVolumeChangeTask turns the loudest
 * sample seen into a volume every half second. If the platform reports the microphone client as
 * silenced, the recorder is stopped, discarded and started again with the same settings.
 */
package com.solravan.ai.feature.audio

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioRecordingConfiguration
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log

import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.ThreadPoolUtil
import com.common.foundation.utils.expand.deleteFiles
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.feature.account.uid

import java.io.File

import kotlin.math.abs
import kotlin.math.min

import okhttp3.internal.and

/**
 * Keeps one recording session in shared fields: recorder, worker thread and callbacks, so a new
 * start replaces the callbacks of any earlier session.
 */
object AudioRecordManager {

    /**
     * 60s
     */
    const val MAX_TOTAL_TIME_DEFAULT = 60000L

    /**
     * 60s
     */
    const val MAX_TOTAL_TIME = 60000L

    /**
     * 180s
     */
    const val MAX_TOTAL_TIME_180 = 180000L
    /**
     * Maximum lengths in milliseconds; whatever value reaches startRecordAudio as recordMaxTime
     * becomes the delay of the automatic MSG_STOP.
     */
    const val MAX_TOTAL_TIME_120 = 120000L
    const val MAX_TOTAL_TIME_90 = 90000L
    /**
     * MSG_START is handled only by the worker handler, MSG_STOP and MSG_STOPPED only by
     * mainHandler.
     */
    const val MSG_START = 1
    const val MSG_STOP = 2
    const val MSG_STOPPED = 3

    /**
     * Runs once on first use of the object, so the recording callback is registered a single time
     * and delivered on the main handler; it is never unregistered here.
     */
    init {
        // No method here is native; the library (used by ZipUtil) may be absent, which must not stop recording.
        runCatching { System.loadLibrary("native-lib") }
        val audioManager =
            App.appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.registerAudioRecordingCallback(
            object : AudioManager.AudioRecordingCallback() {
                override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>?) {
                    // Below Q isClientSilenced is unavailable, so nothing is logged there; from Q
                    // each silenced configuration is logged with its source and uid.
                    configs?.forEach {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (it.isClientSilenced) {
                                FirebaseCrashlytics.getInstance().recordException(
                                    Exception(
                                        "register isClientSilenced true ==clientAudioSource==${it.clientAudioSource}==uid==${uid}"
                                    )
                                )
                                if (mRecordStart) {
                                }
                            }
                        }
                    }
                    super.onRecordingConfigChanged(configs)
                }
            }, MainHandler.mainHandler
        )
    }

    /**
     * MSG_STOP carries the cancel flag as a Boolean and stops the recorder, so the worker's loop
     * ends once read no longer returns a positive count; MSG_STOPPED carries the final file or
     * null.
     */
    private val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_STOP -> {
                    mRecordStart = false
                    setCancel(msg.obj as Boolean)
                    try {
                        // stop throws IllegalStateException on a recorder that was not
                        // initialized; it is caught so the main handler keeps working.
                        audioRecorder?.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                MSG_STOPPED -> {
                    mRecordStart = false
                    // A null file here always becomes GENERIC_ERROR in onFinishRecord, whatever
                    // the cancel flag says.
                    onFinishRecord(isCancel(), msg.obj as File?)
                }
            }
        }
    }

    /**
     * Largest absolute boosted sample since the volume task last read it, written by the worker
     * and reset to 0 by the task; the initial -1 yields volume 0 because -1 / 35 truncates to 0.
     */
    @Volatile
    private var lastMaxAmplitude = -1
    private val mp3Encoder = Mp3Encoder()

    /**
     * Delay of the automatic MSG_STOP, also handed to onRecordAudioStart.
     */
    private var mRecordMaxTime: Long = MAX_TOTAL_TIME_180
    private var onRecordAudioSuccess: ((result: RecordResult, file: File?, length: Int) -> Unit)? =
        null
    @Volatile
    private var onVolumeChange: ((volume: Int) -> Unit)? = null
    private var onRecordAudioStart: ((volume: Long) -> Unit)? = null
    /**
     * Set from MSG_STOP's payload and cleared at each start, then read when MSG_STOPPED arrives,
     * so it reflects the latest stop request.
     */
    private var isCancel = false

    const val SAMPLE_RATE = 16000

    /**
     * Two channels, matching CHANNEL_IN_STEREO; passed with SAMPLE_RATE to Mp3Encoder.init.
     */
    const val CHANNEL = 2

    /**
     * 开始录音的时间
     */
    @Volatile
    private var recordStartTime = 0L

    /**
     * 是否正在录制
     */
    @Volatile
    private var mRecordStart = false

    /**
     * 是否正在运行
     */
    @Volatile
    private var isRunning = false

    /**
     * 录音的AudioRecord
     */
    @Volatile
    private var audioRecorder: AudioRecord? = null

    /**
     * Created once and kept across recordings; only release clears it and workerHandler, after
     * which the next start builds both again.
     */
    private var handlerThread: HandlerThread? = null

    private var workerHandler: Handler? = null

    /**
     * 音量变化的任务
     */
    @Volatile
    private var volumeChangeTask: Runnable? = null

    /**
     * Set when a silenced recorder is stopped, so the worker starts over instead of finishing.
     */
    @Volatile
    private var restartAfterSilence = false


    /**
     * fileName is later given to getFinalAudioFile; audioFile receives the raw boosted PCM and is
     * deleted after encoding.
     */
    data class WorkPack(val fileName: String, val audioFile: File)

    /**
     * 长按录音按钮录音2（不影响其他录音,内置触发停止录音逻辑）
     *
     * @param recordMaxTime 最长录音时间
     * @param onRecordAudioSuccess 录音结束后回调结果
     * @param onRecordAudioStart 录音开始后回调
     * @param onVolumeChange 音量变化的回调，0~200
     */
    fun startRecordAudio(
        recordMaxTime: Long = MAX_TOTAL_TIME_180,
        onRecordAudioSuccess: ((result: RecordResult, file: File?, length: Int) -> Unit)? = null,
        onRecordAudioStart: ((totalTimes: Long) -> Unit)? = null,
        onVolumeChange: ((volume: Int) -> Unit)? = null
    ): Boolean {
        /**
         * These overwrite the callbacks of any session still running, so only the latest caller
         * receives a result.
         */
        this.onRecordAudioSuccess = onRecordAudioSuccess
        this.onVolumeChange = onVolumeChange
        this.onRecordAudioStart = onRecordAudioStart
        this.mRecordMaxTime = recordMaxTime
        return startRecordAudioReal2()
    }

    fun isCancel(): Boolean {
        return isCancel
    }

    fun setCancel(isCancel: Boolean) {
        this.isCancel = isCancel
    }

    /**
     * Also reposted by the worker after a silenced restart, reusing the stored callbacks and
     * mRecordMaxTime, which restarts the timeout from its full length.
     */
    private fun startRecordAudioReal2(): Boolean {
        val fileName = randomAudioFileName()
        val recordFile = try {
            createNewAudioFile(fileName)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            null
        }
        if (recordFile == null) {
            onRecordAudioSuccess?.invoke(RecordResult.GENERIC_ERROR, null, 0)
            return false
        }
        // Built only when none exists, so consecutive recordings reuse one AudioRecord until a
        // silence restart or release drops it.
        if (audioRecorder == null) {
            val minBufferSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // A constructor failure is logged; audioRecorder stays null and the check below
            // reports GENERIC_ERROR and returns false.
            try {
                audioRecorder = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize
                )
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("AudioRecord==error==${uid}", e))
            }

            if (audioRecorder == null) {
                onRecordAudioSuccess?.invoke(RecordResult.GENERIC_ERROR, null, 0)
                return false
            }

            // The worker closure captures minBufferSize from the call that creates it; later
            // recorders use the same constant parameters, so the value matches.
            if (handlerThread == null) {
                handlerThread = HandlerThread("AudioRecord").also {
                    it.start()
                }
                handlerThread?.looper?.let {
                    workerHandler = object : Handler(it) {
                        override fun handleMessage(msg: Message) {
                            // One MSG_START occupies the worker until its read loop ends, so a
                            // second start waits queued behind the current recording.
                            if (msg.what == MSG_START) {
                                val wavFile = (msg.obj as WorkPack).audioFile
                                val mp3FileName = (msg.obj as WorkPack).fileName
                                try {
                                    // Deleting first makes each recording start from an empty
                                    // file; a failed createNewFile is only logged.
                                    if (wavFile.exists()) {
                                        wavFile.delete()
                                    }
                                    if (wavFile.createNewFile().not()) {
                                        FirebaseCrashlytics.getInstance()
                                            .recordException(Exception("createNewFile failed===" + wavFile.absolutePath))
                                    }
                                    audioRecorder?.startRecording()
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance()
                                        .recordException(Exception("record--init error::", e))
                                    // Start failure posts MSG_STOPPED without a file, which ends
                                    // as GENERIC_ERROR.
                                    val message = Message.obtain(mainHandler, MSG_STOPPED, null)
                                    message.sendToTarget()
                                    return
                                }
                                // Set only after startRecording succeeds, so the reported length
                                // excludes the time MSG_START spent queued.
                                recordStartTime = System.currentTimeMillis()
                                startListenVolumeChange()
                                val fos = wavFile.outputStream()
                                val data = ByteArray(minBufferSize)
                                var hasEnd = false
                                var sampleLeft = 0
                                var vsam = 0
                                var sr = 0f
                                var count = 0
                                var checked = false
                                do {
                                    count = data.size
                                    val readSize = audioRecorder?.read(data, 0, count)
                                    // 录音对象为空时保留上一次的读取状态
                                    if (readSize != null) {
                                        // A positive count keeps looping; 0 or a negative error
                                        // code ends the recording.
                                        hasEnd = readSize > 0
                                        if (hasEnd) {
                                            var i = 0
                                            var j = 0
                                            while (true) {
                                                if (i >= readSize) {
                                                    break
                                                }
                                                // 16位小端采样放大3倍
                                                sampleLeft = ((data[i] and 255) or (data[i + 1].toInt() shl 8)) * 3
                                                sr = sampleLeft.toFloat()
                                                // In little-endian order 0xFF,0x7F is 32767 and
                                                // 0x00,0x80 is -32768, the 16-bit limits.
                                                if (sr >= 32767.0F) {
                                                    data[i] = 255.toByte()
                                                    data[i + 1] = 127.toByte()
                                                } else if (sr <= -32768.0F) {
                                                    data[i] = 0
                                                    data[i + 1] = 128.toByte()
                                                } else {
                                                    vsam = (sr + 0.5F).toInt()
                                                    data[i] = (vsam and 255).toByte()
                                                    // Shifting keeps the sign, and masking with 255
                                                    // keeps only the high byte of the 16-bit value.
                                                    data[i + 1] = vsam.shr(8).and(255).toByte()
                                                }
                                                // Taken before clamping, so it can reach 3 × 32768 =
                                                // 98304.
                                                j = abs(sampleLeft)
                                                if (j > lastMaxAmplitude) {
                                                    lastMaxAmplitude = j
                                                }
                                                i += 2
                                            }
                                            try {
                                                // A failed write is only logged; the loop keeps
                                                // reading.
                                                fos.write(data, 0, readSize)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                FirebaseCrashlytics.getInstance()
                                                    .recordException(Exception("write error::", e))
                                            }
                                        }
                                    }

                                    // sampleLeft holds the last sample processed; when it is zero,
                                    // one check per recording is posted to the main thread, where
                                    // checkIsClientSilenced may stop the recorder.
                                    if (sampleLeft == 0 && !checked) {
                                        MainHandler.post {
                                            checkIsClientSilenced()
                                        }
                                        checked = true
                                    }
                                } while (hasEnd)

                                try {
                                    fos.flush()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                try {
                                    fos.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // A silenced recorder was stopped on purpose: the raw file is
                                // dropped and recording starts over instead of encoding, and the
                                // new session's length counts from the restart.
                                if (restartAfterSilence) {
                                    restartAfterSilence = false
                                    deleteFiles(wavFile)
                                    audioRecorder?.release()
                                    audioRecorder = null
                                    MainHandler.post { startRecordAudioReal2() }
                                    return
                                }
                                val mp3File = getFinalAudioFile(mp3FileName)
                                // Without a final file, MSG_STOPPED carries null, which ends as
                                // GENERIC_ERROR, and the raw file is removed.
                                if (mp3File == null) {
                                    val message =
                                        Message.obtain(mainHandler, MSG_STOPPED, mp3File)
                                    message.sendToTarget()
                                    deleteFiles(wavFile)
                                    return
                                }
                                if (mp3File.exists()) {
                                    mp3File.delete()
                                }
                                // With the constants this passes 2 channels, 16000 × 32 = 512000
                                // and 16000 as the sample rate.
                                val res = mp3Encoder.init(
                                    wavFile.absolutePath,
                                    CHANNEL,
                                    SAMPLE_RATE * 32,
                                    SAMPLE_RATE,
                                    mp3File.absolutePath
                                )
                                // Encoding runs only when init returns 0. MSG_STOPPED is posted
                                // with mp3File on success and with no file otherwise.
                                if (res == 0) {
                                    mp3Encoder.encode()
                                    mp3Encoder.destroy()
                                }
                                val message = Message.obtain(mainHandler, MSG_STOPPED, if (res == 0) mp3File else null)
                                message.sendToTarget()
                                // Reached on both encoder outcomes; the result is posted before
                                // the raw file is deleted.
                                deleteFiles(wavFile)
                            }
                        }
                    }
                }
            }
        }
        // Set before the worker runs so a silence check during this recording can restart it.
        mRecordStart = true
        workerHandler?.let {
            it.sendMessage(Message.obtain(it, MSG_START, WorkPack(fileName, recordFile)))
        }
        onRecordAudioStart?.invoke(mRecordMaxTime)
        isCancel = false
        // Drops the previous session's pending timeout so it cannot stop this recording early.
        mainHandler.removeCallbacksAndMessages(null)
        val message = Message.obtain(mainHandler, MSG_STOP, false)
        // The timeout's MSG_STOP carries false, so reaching the limit yields OK or
        // ERROR_TOO_SHORT, never CANCEL.
        mainHandler.sendMessageDelayed(message, mRecordMaxTime)
        return true
    }

    /**
     * Publishing the new task in volumeChangeTask makes any older task still looping exit on its
     * next check.
     */
    private fun startListenVolumeChange() {
        isRunning = true
        val task = ListenVolumeChangeTask()
        volumeChangeTask = task
        ThreadPoolUtil.executor("listen volume change", task)
    }

    private fun stopListenVolumeChange() {
        isRunning = false
        volumeChangeTask = null
    }

    /**
     * Cancels by default; mRecordStart is cleared at once so a silence check arriving before
     * MSG_STOP does not trigger a restart.
     */
    fun finishRecord(isCancel: Boolean = true) {
        Log.d("AudioRecordPlayManager", "finishRecord")
        mRecordStart = false
        val message = Message.obtain(mainHandler, MSG_STOP, isCancel)
        mainHandler.sendMessage(message)
    }

    fun onFinishRecord(isCancel: Boolean = false, recordFile: File? = null) {
        Log.d("AudioRecordPlayManager", "finishRecord")
        try {
            stopListenVolumeChange()
            // Whole seconds by integer division: 900 ms gives 0 and thus ERROR_TOO_SHORT, 61500 ms
            // gives 61.
            val length = (System.currentTimeMillis() - recordStartTime) / 1000L
            val isShort = length < 1L
            // A missing file wins over cancel, and cancel wins over a short length.
            val recordResult = if (recordFile == null) {
                RecordResult.GENERIC_ERROR
            } else {
                if (isCancel) RecordResult.CANCEL else if (isShort) RecordResult.ERROR_TOO_SHORT else RecordResult.OK
            }
            onRecordAudioSuccess?.invoke(recordResult, recordFile, length.toInt())
            // Cleared so that later messages find no callback to invoke.
            onRecordAudioSuccess = null
            onVolumeChange = null
            onRecordAudioStart = null
        } catch (e: Throwable) {
            // Any exception in the result callback tears everything down, so the next start
            // rebuilds recorder, thread and handler.
            release()
        }
    }

    /**
     * Drops pending timeouts and worker messages, stops the worker thread after its current
     * message and releases the recorder.
     */
    private fun release() {
        isCancel = false
        mainHandler.removeCallbacksAndMessages(null)
        workerHandler?.removeCallbacksAndMessages(null)
        workerHandler = null
        handlerThread?.quitSafely()
        handlerThread = null
        audioRecorder?.release()
        audioRecorder = null
    }

    /**
     * Returns true at the first MIC configuration reported silenced, false below Q or when none
     * is.
     */
    private fun checkIsClientSilenced(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val audioManager =
                App.appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            val record = audioManager?.activeRecordingConfigurations
            if (record != null) {
                for (recordingConfiguration in record) {
                    if (recordingConfiguration.clientAudioSource == MediaRecorder.AudioSource.MIC) // 使用的是手机麦克风进行录制
                        if (recordingConfiguration.isClientSilenced) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("checkIsClientSilenced isClientSilenced true ==clientAudioSource==${recordingConfiguration.clientAudioSource}==uid==${uid}"))
                            //刷新录音设备
                            if (mRecordStart) {
                                mRecordStart = false
                                restartAfterSilence = true
                                // Stopping ends the worker's read loop, and restartAfterSilence
                                // makes the worker restart instead of encoding.
                                audioRecorder?.stop()
                            }
                            return true
                        }
                }
            }
        }
        return false

    }

    /**
     * Polls on a pool thread, so onVolumeChange is invoked off the main thread.
     */
    class ListenVolumeChangeTask : Runnable {

        override fun run() {
            // Runs until stopListenVolumeChange clears isRunning or a newer task replaces it, so it
            // ends at most about 500 ms after a recording finishes.
            while (isRunning && volumeChangeTask === this) {
                val mMaxDB = lastMaxAmplitude
                lastMaxAmplitude = 0
                // Example: a peak of 3500 gives 100, 7000 or more gives the cap of 200, and 34 or
                // less gives 0.
                var dbValue = min(200, mMaxDB / 35)
                Log.d("AudioRecordPlayManager", "ListenVolumeChangeTask: $mMaxDB $dbValue")
                onVolumeChange?.invoke(dbValue)
                try {
                    Thread.sleep(500L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    // An interrupt only skips the rest of the sleep; the loop conditions still
                    // decide whether polling continues.
                    continue
                }
            }
        }
    }
}
