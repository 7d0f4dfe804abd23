/*
 * Word-tap handler object that passes the tapped word to the activity's onWordClick.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.data.bean.SKAudioWord

class WordClickCallback(
    private val activity: BaseLinesPreparationActivity
) : (SKAudioWord) -> Unit {
    override fun invoke(word: SKAudioWord) {
        activity.onWordClick(word)
    }

}
