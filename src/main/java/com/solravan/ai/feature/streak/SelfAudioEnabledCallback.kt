/*
 * Predicate object whose answer for a sentence is whatever the activity's isSelfAudioEnabled
 * returns, with no logic of its own.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.data.bean.StreakSentence

class SelfAudioEnabledCallback(
    private val activity: BaseLinesPreparationActivity
) : (StreakSentence) -> Boolean{
    override fun invoke(sentence: StreakSentence): Boolean {
       return activity.isSelfAudioEnabled(sentence)
    }

}
