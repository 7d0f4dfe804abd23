package com.solravan.stub

import com.google.gson.JsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO

/**
 * What is not JSON: spoken text (silent MP3 or WAV of the text's length), the tutor's event
 * stream, the audio web socket, stored files and the H5 pages.
 */
object Media {
    /** One silent MPEG-1 layer III frame (128 kbit/s, 44.1 kHz): 26 ms. */
    private val FRAME = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x64 }

    /** Silent MP3 as long as it takes to say [text] (about 50 ms a letter). */
    fun mp3(text: String): ByteArray {
        val out = ByteArrayOutputStream()
        repeat(maxOf(8, text.length * 2)) { out.write(FRAME) }
        return out.toByteArray()
    }

    /** Silent 16 kHz mono 16-bit WAV as long as it takes to say [text]. */
    fun wav(text: String): ByteArray {
        val data = maxOf(4000, text.length * 1600) * 2
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(16000).putInt(32000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        return b.array()
    }

    /** Seconds of speech in a WAV (16-bit) or MP3 upload, and whether any sample is not silent. */
    fun listen(audio: ByteArray): Pair<Double, Boolean> {
        if (audio.size > 44 && String(audio, 0, 4) == "RIFF") {
            val b = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN)
            val rate = b.getInt(24).coerceAtLeast(1); val channels = b.getShort(22).toInt().coerceAtLeast(1)
            var loud = false
            var i = 44
            while (i + 1 < audio.size) { if (Math.abs(b.getShort(i).toInt()) > 500) { loud = true; break }; i += 2 }
            return (audio.size - 44) / 2.0 / rate / channels to loud
        }
        return mp3Seconds(audio) to audio.any { it != 0.toByte() && it != 0xFF.toByte() }
    }

    /** Bit rates (kbit/s) by index: MPEG-1 layers I, II, III, then MPEG-2/2.5 layer I, and layers II and III. */
    private val KBPS = listOf("32 64 96 128 160 192 224 256 288 320 352 384 416 448", "32 48 56 64 80 96 112 128 160 192 224 256 320 384",
        "32 40 48 56 64 80 96 112 128 160 192 224 256 320", "32 48 56 64 80 96 112 128 144 160 176 192 224 256",
        "8 16 24 32 40 48 56 64 80 96 112 128 144 160").map { listOf(0) + it.split(' ').map(String::toInt) }

    /** An MP3's length: the samples of its frames (after an ID3v2 tag) over their sample rate. */
    private fun mp3Seconds(b: ByteArray): Double {
        fun u(at: Int) = b[at].toInt() and 0xFF
        var i = if (b.size > 10 && String(b, 0, 3) == "ID3") 10 + ((u(6) shl 21) or (u(7) shl 14) or (u(8) shl 7) or u(9)) else 0
        var seconds = 0.0
        while (i + 4 <= b.size) {
            // Version 3 = MPEG-1, 2 = MPEG-2, 0 = MPEG-2.5; layer 1 to 3.
            val version = (u(i + 1) shr 3) and 3; val layer = 4 - ((u(i + 1) shr 1) and 3)
            val bitIndex = u(i + 2) shr 4; val rateIndex = (u(i + 2) shr 2) and 3
            if (u(i) != 0xFF || u(i + 1) and 0xE0 != 0xE0 || version == 1 || layer == 4 || bitIndex == 0 || bitIndex == 15 || rateIndex == 3) { i++; continue }
            val bits = KBPS[if (version == 3) layer - 1 else if (layer == 1) 3 else 4][bitIndex] * 1000
            val rate = intArrayOf(44100, 48000, 32000)[rateIndex] / when (version) { 3 -> 1; 2 -> 2; else -> 4 }
            val samples = when { layer == 1 -> 384; layer == 3 && version != 3 -> 576; else -> 1152 }
            val padding = (u(i + 2) shr 1) and 1
            seconds += samples.toDouble() / rate
            i += if (layer == 1) (12 * bits / rate + padding) * 4 else samples / 8 * bits / rate + padding
        }
        return seconds
    }

    /** A 64x64 PNG of one mid-tone colour taken from its [name], for every picture the stand-in names. */
    private fun png(name: String): ByteArray {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        // The hue steps by the golden ratio of the name's hash, so names a digit apart differ well.
        val rgb = Color.HSBtoRGB((name.hashCode() * 0.618034 % 1).toFloat(), 0.6f, 0.7f)
        img.setRGB(0, 0, 64, 64, IntArray(64 * 64) { rgb }, 0, 64)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** Stores spoken [text] as a file and answers its address. */
    fun speak(c: Call, text: String, ext: String = "mp3"): String {
        val name = "tts/${md5(text)}.$ext"
        synchronized(c.store) { c.store.files[name] = if (ext == "wav") wav(text) else mp3(text) }
        return c.fileUrl(name)
    }

    fun serve(c: Call): MockResponse? = when {
        c.path == "v1/t2a_v2" -> {
            val text = c.str("text").orEmpty()
            val data = JsonObject().apply { addProperty("audio", wav(text).joinToString("") { "%02x".format(it) }); addProperty("status", 0) }
            c.stub.envelope(0, "success", data)
        }
        c.path == "api/proxy/ai/chat/completions/stream" -> stream(c)
        c.path == "api/ws/ai/audio/stream/binary" -> MockResponse().withWebSocketUpgrade(AudioSocket(c.stub))
        c.path.startsWith("files/") -> {
            val name = c.path.removePrefix("files/")
            val bytes = synchronized(c.store) { c.store.files[name] } ?: when {
                name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".webp") -> png(name)
                name.endsWith(".mp3") -> mp3(name)
                else -> null
            }
            if (bytes == null) MockResponse().setResponseCode(404)
            else MockResponse().setHeader("Content-Type", type(name)).setBody(Buffer().write(bytes))
        }
        else -> null
    }

    private fun type(name: String) = when (name.substringAfterLast('.')) {
        "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "mp3" -> "audio/mpeg"; "wav" -> "audio/wav"
        "mp4" -> "video/mp4"; else -> "application/octet-stream"
    }

    /** An H5 page: the page the path names, with its title. */
    fun page(c: Call): MockResponse {
        val title = c.path.substringAfterLast('/').substringBefore('.').ifEmpty { "home" }.replace('-', ' ').replace('_', ' ')
        val query = c.req.requestUrl!!.query?.let { "<p>$it</p>" } ?: ""
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1>$query</body></html>")
    }

    /** The tutor's answer registered under streamId, sent as server-sent events a few words at a time. */
    private fun stream(c: Call): MockResponse {
        val s = synchronized(c.store) { c.store.streams[c.q("streamId")] } ?: return MockResponse().setResponseCode(404)
        val text = s["text"].toString()
        val body = StringBuilder()
        Regex("\\S+\\s*").findAll(text).map { it.value }.chunked(3).forEach { words ->
            body.append("data: ").append(JsonObject().apply { addProperty("data", words.joinToString("")) }).append("\n\n")
        }
        val end = JsonObject().apply {
            addProperty("data", ""); addProperty("turn_complete", true); addProperty("messageId", (s["messageId"] as Number).toInt())
            add("options", Shapes.json(s["options"]))
        }
        body.append("data: ").append(end).append("\n\n")
        return MockResponse().setHeader("Content-Type", "text/event-stream").setHeader("Cache-Control", "no-cache")
            .setChunkedBody(body.toString(), 64)
    }

    /**
     * The text-to-speech web socket: the client sends 0x01, a little-endian length and the message
     * id; the answer is the message's text spoken, as 0x02 frames (index, audio bytes) and a 0x03
     * frame with the number of chunks. An unknown message gets a 0xFF frame with the error.
     */
    private class AudioSocket(val stub: BackendStub) : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val b = bytes.asByteBuffer().order(ByteOrder.LITTLE_ENDIAN)
            if (b.get() != 0x01.toByte()) return
            val id = ByteArray(b.int).also { b.get(it) }.toString(Charsets.UTF_8)
            val text = synchronized(stub.store) { stub.store.spoken[id] }
            if (text == null) {
                val err = "no message $id".toByteArray()
                webSocket.send(ByteBuffer.allocate(5 + err.size).order(ByteOrder.LITTLE_ENDIAN).put(0xFF.toByte()).putInt(err.size).put(err).array().toByteString())
                return
            }
            val chunks = mp3(text).toList().chunked(417 * 4)
            chunks.forEachIndexed { i, chunk ->
                val f = ByteBuffer.allocate(5 + chunk.size).order(ByteOrder.LITTLE_ENDIAN).put(0x02).putInt(i).put(chunk.toByteArray())
                webSocket.send(f.array().toByteString())
            }
            webSocket.send(ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put(0x03).putInt(chunks.size).array().toByteString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {}
    }
}
