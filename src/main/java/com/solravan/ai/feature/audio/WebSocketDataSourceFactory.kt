/*
 * Gives ExoPlayer a new WebSocketDataSource each time a source is requested. Every source shares
 * the same weakly held chat message and audio listener, and the optional transfer listener is
 * attached only when one is given.
 */
package com.solravan.ai.feature.audio

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.solravan.ai.data.db.ChatMessage
import java.lang.ref.WeakReference

class WebSocketDataSourceFactory(
    val transferListener: TransferListener? = null,
    val chatMessage: WeakReference<ChatMessage>,
    val audioListenter: WebSocketAudioListenter
) : DataSource.Factory {
    override fun createDataSource(): DataSource {
        return WebSocketDataSource(true, audioListenter, chatMessage).apply {
            if (transferListener != null) {
                addTransferListener(transferListener)
            }
        }
    }
}
