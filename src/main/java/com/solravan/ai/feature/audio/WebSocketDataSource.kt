/*
 * Streams AI-generated audio for one chat message into ExoPlayer. open() starts a WebSocket,
 * onMessage queues each binary audio chunk from the server, and read() hands those bytes to the
 * player. The socket callbacks run on OkHttp's thread while the player drains the queue, so both
 * sides share the volatile flags mEnd, packIndex and receiverAudioSuccess. Chunks are also written
 * to a local .ogg file. If the end frame arrives with an unbroken chunk sequence, that file's path
 * is stored on the message and in the database; otherwise the file is deleted when the stream is
 * closed. A 0x04 frame carries a remote audio URL, which is saved and passed to the listener.
 */
package com.solravan.ai.feature.audio

import android.net.Uri
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.expand.deleteFiles
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.project.AppConstant
import com.solravan.ai.data.db.AppDatabase
import com.solravan.ai.data.db.ChatMessage
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.abs
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * isNetwork is passed straight to BaseDataSource. message is held weakly, so every use goes
 * through get() and is skipped once the message has been collected.
 */
class WebSocketDataSource(
    isNetwork: Boolean,
    val listenter: WebSocketAudioListenter,
    val message: WeakReference<ChatMessage>
) : BaseDataSource(isNetwork) {

    /**
     * Kept only so getUri() can report the spec from the last open() that started a connection.
     */
    private var mDataSpec: DataSpec? = null

    /**
     * These three fields are snapshots taken at construction. They are used as fallbacks when the
     * weak reference has been cleared; the history flag is never refreshed.
     */
    private var mMessageId: Int? = null
    private var mMsgId: Long? = null
    private var mHistoryMessage: Boolean = false
    private var mUrl: String? = null
    /**
     * Unbounded queue: onMessage puts each 0x02 payload here, and read() polls it without
     * blocking.
     */
    private val dataQueue = LinkedBlockingQueue<ByteArray>()

    /**
     * The chunk read() is currently copying from; bufferOffset counts how many of its bytes have
     * already been returned.
     */
    @Volatile
    private var currentBuffer: ByteArray? = null

    @Volatile
    private var fileOutputStream: FileOutputStream? = null

    /**
     * Created lazily on the first audio chunk and written alongside playback.
     */
    @Volatile
    private var file: File? = null
    private var bufferOffset = 0

    /**
     * Set true only by an end frame that arrives with no sequence error. It decides whether a
     * later open() reports unknown length or 0, and whether closeFileOutputStream keeps the file.
     */
    @Volatile
    private var receiverAudioSuccess = false

    /**
     * Index of the last chunk accepted in order. It starts at -1 so that a first chunk with index
     * 0 passes the difference-of-one check. Once it is set to PACKAGE_ERROR_ID it never changes
     * again, which stops further checks and file writes.
     */
    @Volatile
    private var packIndex = -1

    /**
     * Set once the server has finished, failed or closed. read() then returns end of input as soon
     * as the queue is empty.
     */
    @Volatile
    private var mEnd = false

    init {
        mMessageId = message.get()?.messageId
        mMsgId = message.get()?.msgId
        mHistoryMessage = message.get()?.mIsHistory?:false
    }

    companion object {
        const val TAG = "WebSocketDataSource"
        /**
         * Value stored in packIndex once the chunk sequence has been found out of order.
         */
        const val PACKAGE_ERROR_ID = -100
    }

    /**
     * open() first refreshes the ids from the message. If an earlier connection has already ended,
     * it does not reconnect: it returns LENGTH_UNSET when audio was received and 0 when none was.
     */
    override fun open(dataSpec: DataSpec): Long {
        message.get()?.let {
            mMessageId = it.messageId
            mMsgId = it.msgId
        }
        if (mEnd) {
            return if (receiverAudioSuccess) {
                C.LENGTH_UNSET.toLong()
            } else {
                0L
            }
        }
        mDataSpec = dataSpec
        mUrl = AppConstant.webSocketUrl
        val request = Request.Builder().url(mUrl ?: "").build()
        // The connection is asynchronous: open() returns before any frame arrives, and all data
        // comes in through this listener.
        ApiManager.instance.mSseOkHttpClient.newWebSocket(request, object : WebSocketListener() {


            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                try {
                    // Request frame, little-endian: a type byte 0x01, a 4-byte length, then the
                    // message id as UTF-8 text. For example, id 42 gives 01 02 00 00 00 '4' '2',
                    // which is 7 bytes.
                    val textMssage = mMessageId.toString().toByteArray(Charsets.UTF_8)
                    val _headerAndTextBuffer: ByteBuffer =
                        ByteBuffer.allocate(1 + 4 + textMssage.size)
                    _headerAndTextBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    _headerAndTextBuffer.put(0x01)
                    _headerAndTextBuffer.putInt(textMssage.size)
                    _headerAndTextBuffer.put(textMssage)
                    // flip() limits the buffer to the bytes written and rewinds it, so
                    // toByteString() sends exactly the frame.
                    _headerAndTextBuffer.flip()
                    webSocket.send(_headerAndTextBuffer.toByteString())
                } catch (_e: Throwable) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("send message error==", _e))
                    // Marking the end lets read() report end of input once the queue is empty
                    // instead of returning 0 indefinitely.
                    mEnd = true
                    closeWebSocket(webSocket)
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                var data: ByteArray? = null
                try {
                    // Every server frame starts with a one-byte type, and the multi-byte fields
                    // after it are read little-endian.
                    val byteArray = bytes.asByteBuffer().order(ByteOrder.LITTLE_ENDIAN)
                    when (val type = byteArray.get()) {
                        //音频数据 0x02
                        0x02.toByte() -> {
                            // Audio frame: a 4-byte chunk index, followed by raw audio bytes that
                            // fill the rest of the frame.
                            val _chunkIndex = byteArray.int
                            data = ByteArray(byteArray.remaining())
                            byteArray[data]
                            // The chunk is queued for playback before the order check, so an
                            // out-of-order chunk is still played even though it is no longer
                            // saved.
                            dataQueue.put(data)
                            //了解index只是为了信息收集，及时异常断开也会返回的音频数据
                            if (packIndex != PACKAGE_ERROR_ID) {
                                // Example: with packIndex -1, chunk 0 gives |0-(-1)| = 1 and is
                                // accepted. A following chunk 2 gives |2-0| = 2, which marks the
                                // sequence as broken.
                                if (abs(_chunkIndex - packIndex) == 1) {
                                    packIndex = _chunkIndex
                                } else {
                                    FirebaseCrashlytics.getInstance().recordException(
                                        Exception(
                                            "audio index error ==chunk_index==${_chunkIndex}==packIndex==${packIndex}"
                                        )
                                    )
                                    packIndex = PACKAGE_ERROR_ID
                                }
                            }

                            // If creating the file fails, the stream stays null and chunks are
                            // only played, not saved. Creation is retried on the next chunk.
                            if (fileOutputStream == null) {
                                file = getFinalAudioFile(timeAudioFileName(), ".ogg")
                                try {
                                    file?.createNewFile()
                                    fileOutputStream = file?.let { FileOutputStream(it) }
                                } catch (e: Throwable) {
                                }
                            }
                            try {
                                // After the sequence breaks, no further chunks are written,
                                // because such a file is not kept.
                                if (packIndex != PACKAGE_ERROR_ID) {
                                    fileOutputStream?.write(data)
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        //音频结束信号 0x03
                        0x03.toByte() -> {
                            // End frame carries the total chunk count, which must equal the last
                            // index plus one. After chunks 0..4, packIndex is 4: a total of 5
                            // passes, while a total of 6 marks the stream broken. A total of 0 or
                            // less skips the check.
                            val _check_index = packIndex
                            // A frame too short to hold the count is only logged; the stream is
                            // not marked broken.
                            try {
                                val index = byteArray.int
                                if (index != _check_index + 1 && index > 0) {
                                    packIndex = PACKAGE_ERROR_ID
                                    FirebaseCrashlytics.getInstance()
                                        .recordException(Exception("webSocket end===0x03==total_chunks==${index}==packIndex==${_check_index}"))
                                }
                            } catch (_e: Throwable) {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(Exception("webSocket end===0x03==error==", _e));
                            }
                            try {
                                // Flushing before success is decided means the file on disk holds
                                // every written chunk when its path is stored.
                                fileOutputStream?.flush()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            // On success, the local file's path replaces the message's audio URL.
                            // The database row is updated only for live messages, not history
                            // ones, and is found by msgId with the construction-time id as
                            // fallback.
                            if (packIndex != PACKAGE_ERROR_ID) {
                                receiverAudioSuccess = true
                                file?.let { _file ->
                                    message.get()?.msgAudioUrl = _file.absolutePath
                                    val _msgId = message.get()?.msgId ?: mMsgId
                                    _msgId?.let {
                                        if (!mHistoryMessage) {
                                            AppDatabase.updateAiAudioUrl(_file.absolutePath, it)
                                        }

                                    }
                                }
                            } else {
                                receiverAudioSuccess = false
                            }
                            // Closing here also closes the file stream and deletes the file if the
                            // sequence was broken. mEnd is left to the listener's close or failure
                            // callbacks.
                            closeWebSocket(webSocket)
                        }
                        //0x04  文本结束时，返回的oss音频地址
                        0x04.toByte() -> {
                            // URL frame: a 4-byte length, then that many UTF-8 bytes. An empty
                            // string leaves the stored URL unchanged but is still passed to the
                            // listener.
                            val _url = ByteArray(byteArray.int)
                            byteArray[_url]
                            val _urlStr = _url.toString(Charsets.UTF_8)
                            if (_urlStr.isNotEmpty()) {
                                message.get()?.msgAudioUrl = _urlStr
                                val _msgId = message.get()?.msgId ?: mMsgId
                                _msgId?.let {
                                    // Unlike the local-file update, this one also runs for history
                                    // messages.
                                    AppDatabase.updateAiAudioUrl(_urlStr, it)
                                }
                            }
                            message.get()?.let { _message ->
                                listenter.onResponsAudioUrl(_urlStr, _message)
                            }
                            // This frame finishes the stream on its own, so mEnd is set directly
                            // rather than waiting for the close callbacks.
                            mEnd = true
                            closeWebSocket(webSocket)
                        }

                        //0xFF  错误
                        (0xFF).toByte() -> {
                            // Error frame: a length-prefixed UTF-8 message that is only logged.
                            // Closing the file stream deletes the file unless success was already
                            // recorded.
                            val _data = ByteArray(byteArray.int)
                            byteArray[_data]
                            val _errorMessage = _data.toString(Charsets.UTF_8)
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("webSocket ERROR===0xFF==$_errorMessage"))
                            closeFileOutputStream()
                            closeWebSocket(webSocket)
                        }

                        else -> {
                            // Unknown frame types are logged and otherwise ignored, and the
                            // connection stays open.
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("webSocket ERROR===unknow==type==${type}"))
                        }
                    }
                } catch (e: Throwable) {
                    // Any parse error, such as a frame shorter than its declared length, is logged
                    // and that frame is dropped.
                    FirebaseCrashlytics.getInstance().recordException(Exception("error==", e));
                }

            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                // A failure ends the stream: read() returns end of input once the queued chunks
                // are used up. The partial file is deleted unless an end frame had already
                // succeeded.
                mEnd = true
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("webSocket onFailure===" + response?.toString(), t))
                closeFileOutputStream()
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                mEnd = true
            }

            // Releases the file stream when the socket finishes closing, covering closes that did
            // not go through closeWebSocket.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                mEnd = true
                closeFileOutputStream()
            }
        })
        // The length is unknown up front, so the player keeps calling read() until it returns end
        // of input.
        return C.LENGTH_UNSET.toLong()
    }

    /**
     * Uses the normal close code 1000. A failing close is ignored so the file stream is still
     * released afterwards.
     */
    private fun closeWebSocket(webSocket: WebSocket) {
        try {
            webSocket.close(1000, "error")
        } catch (_e: Throwable) {
        }
        closeFileOutputStream()
    }


    /**
     * Null until open() has started a connection.
     */
    override fun getUri(): Uri? {
        return mDataSpec?.uri
    }

    /**
     * Copies at most length bytes from the current chunk and moves to the next queued chunk when
     * it is used up. For example, a 1000-byte chunk read with length 600 returns 600, then 400,
     * then starts the next chunk.
     */
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        // 如果当前缓存区没有数据，则从队列中获取新的音频数据
        if (currentBuffer == null || bufferOffset >= currentBuffer!!.size) {
            currentBuffer = dataQueue.poll()
            bufferOffset = 0
            // End of input is reported only when the stream has ended and the queue is empty, so
            // chunks queued before the end are still delivered.
            if (mEnd && currentBuffer == null){
                return C.RESULT_END_OF_INPUT
            }
        }

        // No data available yet while the stream is still open
        val current = currentBuffer ?: return 0
        val remaining = current.size - bufferOffset
        val readLength = minOf(remaining, length)
        System.arraycopy(current, bufferOffset, buffer, offset, readLength)

        bufferOffset += readLength
        return readLength

    }

    /**
     * Deletes the local file unless an end frame recorded success, then closes the stream. It can
     * run more than once, for example from closeWebSocket and then onClosed; after a successful
     * close, later calls find a null stream.
     */
    private fun closeFileOutputStream() {
        if (receiverAudioSuccess.not()) {
            file.deleteFiles()
        }
        try {
            fileOutputStream?.close()
            fileOutputStream = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun close() {

    }
}
