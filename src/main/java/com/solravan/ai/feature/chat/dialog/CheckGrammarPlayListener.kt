/*
 * Mirrors AudioPlayManager playback events onto a PlayView: init shows loading, and start, stop
 * and pause map to the view's play, stop and pause states.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.PlayView

class CheckGrammarPlayListener(private val playView: PlayView) : AudioPlayManager.PlayListener {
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
