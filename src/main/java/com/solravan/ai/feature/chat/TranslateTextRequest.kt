/*
 * Asks the repository to translate text with type 1, then passes the success flag and translated
 * text to the callback; missing text becomes an empty string on either outcome.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.TranslateTextNewReq

suspend fun translateTextRequest(
    model: ChatViewModel,
    text: String,
    sourceLanguage: String,
    targetLang: String,
    translateResult: (Boolean, String) -> Unit
) {
    val response = model.repository.translateText(TranslateTextNewReq(text, sourceLanguage, targetLang, type = 1))
    if (response.isSuccess()) {
        translateResult.invoke(true, response.data?.translateText ?: "")
    } else {
        translateResult.invoke(false, response.data?.translateText ?: "")
    }
}
