package com.solravan.ai

import android.media.AudioRecord
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

/**
 * Test support: what the device's microphone hears.
 */
object Microphone {
    /**
     * [seconds] of a 220 Hz tone (16 kHz, 16-bit, [channels]), then silence. Like a device's, a read
     * waits for its samples to be heard, and gives nothing once the recorder is stopped.
     */
    fun tone(seconds: Int, channels: Int = 1) {
        var sample = 0L
        ShadowAudioRecord.setSourceProvider { record -> object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) return AudioRecord.ERROR_INVALID_OPERATION
                Thread.sleep(sizeInBytes * 1000L / (32_000 * channels))
                for (i in 0 until sizeInBytes / 2) {
                    val v = if (sample < 16000L * channels * seconds) (8000 * sin(sample * 2 * PI * 220 / 16000)).toInt() else 0
                    sample++
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                return sizeInBytes
            }
        } }
    }
}
