/*
 * Converts one text to an audio URL on Dispatchers.Default and passes that URL, or null, to the
 * caller's callback. Only when a URL comes back does it then upload the MP3 for the given entity
 * id and type.
 */
package com.solravan.ai.feature.lesson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextToAudioBlock(private val activity: LessonReviewActivity,
                       private val text: String,
                       private val resultBlock: (String?) -> Unit,
                       private val entityId: Int,
                       private val entityType: String) {

    private suspend inline fun textToAudio(): String? = withContext(Dispatchers.Default) {
        activity.chatViewModel.textToAudioByThrid(text)
    }

    suspend operator fun invoke() {
        val url = textToAudio()
        resultBlock(url)
        url?.let {
            activity.chatViewModel.uploadMp3File(it, entityId, entityType)
        }
    }
}
