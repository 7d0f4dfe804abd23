/*
 * Play-button handler object that passes the tapped sentence and its list position unchanged to
 * the activity's onPlayClick.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.data.bean.StreakSentence

class PlayClickCallback(
    private val activity: BaseLinesPreparationActivity
) : (StreakSentence, Int) -> Unit {
    override fun invoke(sentence: StreakSentence, position: Int) {
        activity.onPlayClick(sentence, position)
    }

}
