/*
 * Handles text-to-speech results keyed as "<section>/<text>". The "expansion" key controls the
 * dialog's own play button for its main text. The three examples_pre keys pass audio status to the
 * word, sentence or phrase sub-view, but only while that sub-view is shown. Results with no
 * payload or with no slash in the key are dropped.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TextToAudioNewRsp
import kotlinx.coroutines.flow.FlowCollector

class TextToAudioCollector(private val dialog: ExpansionDialog) : FlowCollector<Result2<Pair<String, TextToAudioNewRsp?>>> {
    override suspend fun emit(value: Result2<Pair<String, TextToAudioNewRsp?>>) {
        (value.t)?.let {
            // Keys are split at the first slash only, so a text containing "/" stays whole in the
            // second part.
            val arr = it.first.split("/", limit = 2)
            if (arr.size != 2) {
                return
            }
            when (arr[0]) {

                "expansion" -> {
                    //外边view
                    if (it.first == "expansion/${dialog.mText}") {
                        // Reached only when the key matches the dialog's current text, for example
                        // "expansion/hello" while mText is hello. Loading ends and the button
                        // stops whether or not the request succeeded.
                        dialog.isTextToAudio = false
                        dialog.binding.ivPlay.onStop()
                        if (value.type == ResultType.OK) {
                            val ttsPath = it.second?.fileUrl
                            if (!ttsPath.isNullOrEmpty()) {
                                dialog.audioUrl = ttsPath
                                dialog.mTextToAudioBlock?.invoke(ttsPath)
                                // With a non-empty URL, the URL is saved and passed to the
                                // optional block, then the play button is clicked in code so that
                                // its click handler runs.
                                dialog.binding.ivPlay.performClick()
                            }
                        }
                    }
                }

                // word
                "expansion_word_examples_pre" -> {
                    if (dialog.mShowViewStatus == ExpansionDialog.VIEW_STATUS_WORD) {
                        // The sub-view gets the text, a success flag and the file URL, which may
                        // be null, for example on failure.
                        dialog.mWordView.updateTextToAudioStatus(arr[1], value.type == ResultType.OK, it.second?.fileUrl)
                    }
                }

                // sentence
                "expansion_sentence_examples_pre" -> {
                    if (dialog.mShowViewStatus == ExpansionDialog.VIEW_STATUS_SENTENCE) {
                        dialog.mSentenceView.updateTextToAudioStatus(arr[1], value.type == ResultType.OK, it.second?.fileUrl)
                    }
                }
                //phrase
                "expansion_phrase_examples_pre" -> {
                    if (dialog.mShowViewStatus == ExpansionDialog.VIEW_STATUS_PHRASE) {
                        dialog.mPhraseView.updateTextToAudioStatus(arr[1], value.type == ResultType.OK, it.second?.fileUrl)
                    }
                }
            }
        }
    }
}
