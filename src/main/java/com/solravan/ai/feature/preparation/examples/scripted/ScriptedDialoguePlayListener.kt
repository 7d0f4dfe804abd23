/*
 * Mirrors audio playback callbacks onto one scripted dialogue item and asks the owning activity to
 * redraw it. A self-play instance writes the streak sentence's selfPlayStatus and any other
 * instance writes the item's playStatus, using 3 on init, 1 on start, 2 on pause and 0 on stop. If
 * streakSentence is null, no status is written, but the activity is still notified.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.BaseScriptedDialogieItemType
import com.solravan.ai.feature.audio.AudioPlayManager

class ScriptedDialoguePlayListener(
    private val isSelfPlay: Boolean,
    private val data: BaseScriptedDialogieItemType,
    private val activity: ScriptedDialogueActivity,
    private val url: String?
) : AudioPlayManager.PlayListener {
    override fun onPlayInit() {
        if (isSelfPlay) {
            data.item.streakSentence?.selfPlayStatus = 3
        } else {
            data.item.playStatus = 3
        }
        activity.notifyPlayStatus(data, isSelfPlay)
    }

    override fun onPlayStart() {
        if (isSelfPlay) {
            data.item.streakSentence?.selfPlayStatus = 1
        } else {
            data.item.playStatus = 1
        }
        activity.notifyPlayStatus(data, isSelfPlay)
    }

    /**
     * A self-play stop clears isSelfPlayClick first, so it can also advance. For example, while
     * play-all is still running with url "a.mp3" it returns early, but a null or empty url moves
     * to the next item at once.
     */
    override fun onPlayStop(isAutoPlay: Boolean) {
        if (isSelfPlay) {
            data.item.streakSentence?.selfPlayStatus = 0
        } else {
            data.item.playStatus = 0
        }
        activity.notifyPlayStatus(data, isSelfPlay)
        if (isSelfPlay) {
            data.isSelfPlayClick = false
        }
        if (!data.isSelfPlayClick) {
            // Only move on once play-all has ended or there was no audio to play
            if (!AudioPlayManager.isPlayAllEnd()
                && !url.isNullOrEmpty()
            ) {
                return
            }
            activity.showNextItemIfNeed(data)
        }
    }

    /**
     * Unlike onPlayStop, the click flag is cleared before the activity is notified, and a pause
     * never moves to the next item.
     */
    override fun onPlayPause() {
        if (isSelfPlay) {
            data.item.streakSentence?.selfPlayStatus = 2
        } else {
            data.item.playStatus = 2
        }
        if (isSelfPlay) {
            data.isSelfPlayClick = false
        }
        activity.notifyPlayStatus(data, isSelfPlay)
    }
}
