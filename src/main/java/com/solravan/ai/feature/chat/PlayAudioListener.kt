/*
 * Mirrors audio playback callbacks onto one hint. Each callback stores the matching PLAY_STATUS
 * constant on the hint and switches the PlayView to the same state, keeping the two in step.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.PLAY_STATUS_ON_LOADING
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PAUSE
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PLAY
import com.solravan.ai.data.bean.PLAY_STATUS_ON_STOP
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.widget.PlayView

class PlayAudioListener(val hint: HintMsg, val playView: PlayView) :
    AudioPlayManager.PlayListener {

    override fun onPlayInit() {
        hint.playStatus = PLAY_STATUS_ON_LOADING
        playView.onLoading()
    }

    override fun onPlayStart() {
        hint.playStatus = PLAY_STATUS_ON_PLAY
        playView.onPlay()
    }

    override fun onPlayPause() {
        hint.playStatus = PLAY_STATUS_ON_PAUSE
        playView.onPause()
    }

    /**
     * isAutoPlay is not used, so manual and automatic stops end the same way.
     */
    override fun onPlayStop(isAutoPlay: Boolean) {
        hint.playStatus = PLAY_STATUS_ON_STOP
        playView.onStop()
    }
}
