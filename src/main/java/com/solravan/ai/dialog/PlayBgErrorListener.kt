/*
 * Tells an optional callback that playback failed, passing false, whenever MediaPlayer reports an
 * error.
 */
package com.solravan.ai.dialog

import android.media.MediaPlayer

class PlayBgErrorListener(private val finish: ((suc: Boolean) -> Unit)?) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        finish?.invoke(false)
        // Returning false makes MediaPlayer also call its completion listener after this one.
        return false
    }
}
