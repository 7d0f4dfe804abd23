/*
 * Applies a successful (source text, translation) result to the dialog's current chat message. It
 * acts only when the source text equals that message's text, so a late reply for another message
 * is dropped.
 */
package com.solravan.ai.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.DialogCallPhoneBinding
import kotlinx.coroutines.flow.FlowCollector

class TranslationCollector(private val dialog: ChatCallPhoneDialog) : FlowCollector<Result2<Pair<String, String>>> {
    override suspend fun emit(value: Result2<Pair<String, String>>) {
        if (value.type == ResultType.OK) {
            value.t?.let {
                dialog.mChatMessage?.let { model ->
                    if (it.first == model.msgText&&it.second != null) {
                        // Stores the translation on the model, shows it in the dialog, then asks
                        // the view model to save it.
                        model.translateContent = it.second!!
                        dialog.binding.aiMessageTranslateTv.text = it.second!!
                        dialog.mViewModel.updateTranslateContent(model)
                    }
                }
            }
        }
    }
}
