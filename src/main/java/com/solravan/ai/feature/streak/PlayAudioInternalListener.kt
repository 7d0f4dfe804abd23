/*
 * Mirrors an audio player's lifecycle onto one sentence's play status. Each instance is bound to a
 * list position and a play type: 1 for slow, 2 for normal, 3 for self. Every callback writes the
 * matching status field and redraws that row with the "play_audio_change" payload. The status
 * values are 3 on init, 1 while playing, 2 when paused and 0 when stopped. Any other play type
 * changes no field but still redraws the row.
 */
package com.solravan.ai.feature.streak

import android.view.View

import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityStreakPreparationBinding
import com.solravan.ai.feature.audio.AudioPlayManager

class PlayAudioInternalListener(
    private val position: Int,
    private val activity: BaseLinesPreparationActivity,
    private val playType: Int
) :
    AudioPlayManager.PlayListener {


    override fun onPlayInit() {
        val item = activity.mStreakSentenceList[position]
        when (playType) {
            1 -> item.slowPlayStatus = 3
            2 -> item.normalPlayStatus = 3
            3 -> item.selfPlayStatus = 3
        }
        // While isFirstTime is set, the first init clears the flag and posts the redraw to the
        // view pager. Every later init redraws at once.
        if (activity.isFirstTime) {
            activity.isFirstTime = false
            (activity.binding as ActivityStreakPreparationBinding).viewPager2.post {
                activity.adapter.notifyItemChanged(
                    position,
                    "play_audio_change"
                )
            }
        } else {
            activity.adapter.notifyItemChanged(
                position,
                "play_audio_change"
            )
        }

    }

    override fun onPlayStart() {
        val item = activity.mStreakSentenceList[position]
        when (playType) {
            1 -> item.slowPlayStatus = 1
            2 -> item.normalPlayStatus = 1
            3 -> item.selfPlayStatus = 1
        }
        activity.adapter.notifyItemChanged(
            position,
            "play_audio_change"
        )

    }

    override fun onPlayStop(isAutoPlay: Boolean) {
        val item = activity.mStreakSentenceList[position]
        when (playType) {
            1 -> item.slowPlayStatus = 0
            2 -> item.normalPlayStatus = 0
            3 -> item.selfPlayStatus = 0
        }
        activity.adapter.notifyItemChanged(
            position,
            "play_audio_change"
        )
        // After a stop, the recording guide popup is made visible if the cache still asks for it,
        // and the cache is then told that it has been shown.
        if (CacheManager.needShowStreakRecordeGuide()) {
            (activity.binding as ActivityStreakPreparationBinding).recordPopView.visibility =
                View.VISIBLE
            CacheManager.setStreakRecordeGuideShown()
        }

    }

    override fun onPlayPause() {
        val item = activity.mStreakSentenceList[position]
        when (playType) {
            1 -> item.slowPlayStatus = 2
            2 -> item.normalPlayStatus = 2
            3 -> item.selfPlayStatus = 2
        }
        activity.adapter.notifyItemChanged(
            position,
            "play_audio_change"
        )

    }
}
