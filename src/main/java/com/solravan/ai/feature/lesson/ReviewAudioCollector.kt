/*
 * Receives text-to-speech results for the lesson review screen and handles them by item kind. Each
 * triple carries the item, the generated audio URL or null, and an integer flag. A word item with
 * no URL is reset to status 0 and redrawn in the list and dialog; otherwise it is played. For an
 * advice item, the URL is stored on the activity's data and played through the screen's PlayView.
 */
package com.solravan.ai.feature.lesson

import com.solravan.ai.data.bean.AdviceAudioItem
import com.solravan.ai.data.bean.BaseAudioItem
import com.solravan.ai.data.bean.UnfamiliarWordItem

import kotlinx.coroutines.flow.FlowCollector

class ReviewAudioCollector(private val activity: LessonReviewActivity) : FlowCollector<Triple<BaseAudioItem, String?, Int>> {
    override suspend fun emit(value: Triple<BaseAudioItem, String?, Int>) {
        when(value.first) {
            is UnfamiliarWordItem -> {
                (value.first as UnfamiliarWordItem).also {
                    // Cleared first on every path so the item never stays marked as loading,
                    // whatever the result.
                    it.isTextToAudioLoading = false
                    it.audioUrl = value.second
                    // A null or empty URL leaves nothing to play, so the word drops back to the
                    // stopped state.
                    if (it.audioUrl.isNullOrEmpty()) {
                        it.mPlayStatus = 0
                        activity.refreshWordData(it, WordsBinder.PLAY_LOAD_PLAY)
                        activity.refreshWordDialogData(it, WordsBinder.PLAY_LOAD_PLAY)
                    } else {
                        activity.playAudio(it, value.third == 4)
                    }
                }
            }
            is AdviceAudioItem -> {
                (value.first as AdviceAudioItem).also {
                    it.isTextToAudioLoading = false
                    // With no URL, advice playback cannot start, so the PlayView is put back to
                    // its stopped look instead.
                    value.second?.let { url ->
                        activity.mData?.adviceAudioURL = url
                        activity.binding.playView.also { view ->
                            activity.playAudio(url, view)
                        }
                    } ?: activity.binding.playView.onStop()
                }
            }
            else -> return
        }
    }
}
