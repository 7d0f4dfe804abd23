/*
 * Passes each AudioPlayManager playback event to the matching PlayDrawable state. Init shows
 * loading, and start, stop and pause map to play, stop and pause. Stop is handled the same way
 * regardless of isAutoPlay.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.PlayDrawable

class PlayDrawableListener(private val playDrawable: PlayDrawable) : AudioPlayManager.PlayListener {
    override fun onPlayInit() {
        playDrawable.onLoading()
    }

    override fun onPlayStart() {
        playDrawable.onPlay()
    }

    override fun onPlayStop(isAutoPlay: Boolean) {
        playDrawable.onStop()
    }

    override fun onPlayPause() {
        playDrawable.onPause()
    }
}
