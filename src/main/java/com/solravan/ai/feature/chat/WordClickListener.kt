/*
 * Function object that forwards each tapped SKAudioWord to the activity's onWordClick.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.SKAudioWord

class WordClickListener(private val activity: ChatBaseActivity) : (SKAudioWord) -> Unit {
    override fun invoke(word: SKAudioWord) {
        activity.onWordClick(word)
    }
}
