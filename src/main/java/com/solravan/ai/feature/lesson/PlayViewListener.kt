/*
 * Forwards each audio playback callback to one PlayView, so its loading, playing, stopped and
 * paused states follow the player; the isAutoPlay flag is ignored.
 */
package com.solravan.ai.feature.lesson

import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.PlayView

@Suppress("unused")
class PlayViewListener(private val playView: PlayView) : AudioPlayManager.PlayListener {
    override fun onPlayInit() {
        playView.onLoading()
    }

    override fun onPlayStart() {
        playView.onPlay()
    }

    override fun onPlayStop(isAutoPlay: Boolean) {
        playView.onStop()
    }

    override fun onPlayPause() {
        playView.onPause()
    }
}
