/*
 * Supplies microphone audio to the Speech SDK as a pull stream: recording starts as soon as an
 * instance is constructed, the SDK pulls chunks through read, and close releases the recorder. The
 * format property describes the same 16 kHz 16-bit mono PCM for building the SDK's audio
 * configuration.
 */
package com.solravan.ai.feature.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback

/**
 * 麦克风Stream
 */
class MicrophoneStream : PullAudioInputStreamCallback() {

    private var recorder: AudioRecord? = null

    private fun initMic() {
        val format = AudioFormat.Builder()
            .setSampleRate(SAMPLE_RATE)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
            .build()

        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        val audioRecorder = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )

        recorder = audioRecorder
        audioRecorder.startRecording()
    }

    /**
     * Fills the SDK's buffer with up to its size in bytes and returns the count read, or 0 once
     * closed.
     */
    override fun read(dataBuffer: ByteArray): Int {
        return recorder?.read(dataBuffer, 0, dataBuffer.size) ?: 0
    }

    override fun close() {
        recorder!!.release()
        recorder = null
    }

    companion object {
        private const val SAMPLE_RATE = 16000
        fun create(): MicrophoneStream {
            return MicrophoneStream()
        }
    }

    val format: AudioStreamFormat = AudioStreamFormat.getWaveFormatPCM(SAMPLE_RATE.toLong(), 16.toShort(), 1.toShort())

    /**
     * Runs after recorder's initializer because Kotlin initializers run in declaration order, so
     * the recorder set by initMic is not reset to null.
     */
    init {
        initMic()
    }
}
