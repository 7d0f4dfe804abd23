package com.solravan.ai.feature.audio

import de.sciss.jump3r.Main
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Encodes the raw 16-bit little-endian PCM that AudioRecordManager records into an MP3 file, with
 * the LAME encoder of jump3r (a Java port, used in place of a native LAME library).
 * init returns 0 when the input exists, encode writes the MP3, destroy drops the settings.
 */
class Mp3Encoder {
    private var pcmPath: String? = null
    private var mp3Path: String? = null
    private var channels = 1
    private var sampleRate = 16000
    private var bitRate = 0

    fun init(pcmPath: String, channels: Int, bitRate: Int, sampleRate: Int, mp3Path: String): Int {
        if (!File(pcmPath).exists()) return -1
        this.pcmPath = pcmPath
        this.mp3Path = mp3Path
        this.channels = channels
        this.sampleRate = sampleRate
        this.bitRate = bitRate
        return 0
    }

    fun encode() {
        val pcm = File(pcmPath ?: return)
        val wav = File(pcm.absolutePath + ".wav")
        val length = pcm.length().toInt()
        // LAME reads the format from a RIFF header, so the samples are given one.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + length).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(channels.toShort()).putInt(sampleRate)
            .putInt(sampleRate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
            .put("data".toByteArray()).putInt(length)
        wav.outputStream().use { out ->
            out.write(header.array())
            out.write(pcm.readBytes())
        }
        try {
            Main().run(arrayOf("--quiet", "-b", (bitRate / 1000).toString(), wav.absolutePath, mp3Path ?: return))
        } finally {
            wav.delete()
        }
    }

    fun destroy() {
        pcmPath = null
        mp3Path = null
    }
}
