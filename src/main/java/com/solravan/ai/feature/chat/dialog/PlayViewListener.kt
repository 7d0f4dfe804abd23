/*
 * Passes each AudioPlayManager playback event to a PlayView. Init maps to loading, and start, stop
 * and pause map to their own states. Stop behaves the same whether or not isAutoPlay is set.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.PlayView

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
