package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.PlayView

/**
 * Keeps hint.playStatus in step with the player: 3 loading, 1 playing, 2 paused, 0 stopped.
 */
class PlayAudioListener(val hint: HintMsg, val playView: PlayView) :
    AudioPlayManager.PlayListener {

    override fun onPlayInit() {
        hint.playStatus = 3
        playView.onLoading()
    }

    override fun onPlayStart() {
        hint.playStatus = 1
        playView.onPlay()
    }

    override fun onPlayPause() {
        hint.playStatus = 2
        playView.onPause()
    }

    override fun onPlayStop(isAutoPlay: Boolean) {
        hint.playStatus = 0
        playView.onStop()
    }
}
