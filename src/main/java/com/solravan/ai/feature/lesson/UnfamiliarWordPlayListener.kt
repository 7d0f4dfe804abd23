/*
 * Follows audio playback for one unfamiliar word. Each player callback writes a matching status
 * into the item's mPlayStatus and redraws that same word in both the review activity's word list
 * and its word dialog, so the two views stay in step.
 */
package com.solravan.ai.feature.lesson

import com.solravan.ai.data.bean.UnfamiliarWordItem
import com.solravan.ai.feature.audio.AudioPlayManager

// Play status: 0 stopped, 1 playing, 2 paused, 3 loading
class UnfamiliarWordPlayListener(private val unfamiliarWordItem: UnfamiliarWordItem, private val activity: LessonReviewActivity) :
    AudioPlayManager.PlayListener {
    /**
     * Each callback sets the status code, then refreshes both the word list and the dialog with
     * PLAY_LOAD_PLAY.
     */
    override fun onPlayInit() {
        // Init fires before audio is ready, which is why it maps to the loading status.
        unfamiliarWordItem.mPlayStatus = 3
        activity.refreshWordData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
        activity.refreshWordDialogData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
    }

    override fun onPlayStart() {
        unfamiliarWordItem.mPlayStatus = 1
        activity.refreshWordData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
        activity.refreshWordDialogData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
    }

    override fun onPlayStop(isAutoPlay: Boolean) {
        // Both automatic and manual stops end up here; isAutoPlay is not read, so either one
        // resets the word to stopped.
        unfamiliarWordItem.mPlayStatus = 0
        activity.refreshWordData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
        activity.refreshWordDialogData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
    }

    override fun onPlayPause() {
        // Pause keeps its own status, so the word can show paused rather than stopped.
        unfamiliarWordItem.mPlayStatus = 2
        activity.refreshWordData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
        activity.refreshWordDialogData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
    }
}
