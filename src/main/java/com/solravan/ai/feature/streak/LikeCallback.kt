/*
 * Like-button handler object that passes each sentence straight to the activity's onLike.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.data.bean.StreakSentence

/**
 * 收藏回调。
 */
class LikeCallback(
    private val activity: BaseLinesPreparationActivity
) : (StreakSentence) -> Unit {
    override fun invoke(sentence: StreakSentence) {
        activity.onLike(sentence)
    }
}
