/*
 * Lookup object that returns the activity's getSentence result for a sentence, and null when the
 * activity returns null.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.StreakSentence

class SentenceResultCallback(
    private val activity: BaseLinesPreparationActivity
) : (StreakSentence) -> SKAudioResultRsp? {
    override fun invoke(sentence: StreakSentence): SKAudioResultRsp? {
        return activity.getSentence(sentence)
    }

}
