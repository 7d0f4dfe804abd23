/*
 * Asks the view model's repository to translate from defaultLang to targetLang. It then passes the
 * message, the success flag and the text to the callback.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.db.ChatMessage

/**
 * 翻译文本并通过 translateResult 回调结果
 */
suspend fun translateAndNotify(
    viewModel: ChatViewModel,
    text: String,
    defaultLang: String,
    targetLang: String,
    translateResult: (chatMsg: ChatMessage, isSuccess: Boolean, translate: String) -> Unit,
    chatMessage: ChatMessage
) {
    val translate = viewModel.repository.translateText(
        TranslateTextNewReq(text, defaultLang, targetLang, type = 1)
    )

    val isSuccess = translate.isSuccess()
    // Both outcomes pass data's translateText, or an empty string when it is absent, so callers
    // must check isSuccess.
    val result = if (isSuccess) {
        translate.data?.translateText ?: ""
    } else {
        translate.data?.translateText ?: ""
    }
    translateResult(chatMessage, isSuccess, result)
}
