/*
 * Routes text-to-audio results for the three refine styles to the dialog's refineItemView. Each
 * emitted Result2 carries a pair whose first value names the style and whose second holds the
 * audio response. The key picks which of informalAudioReadly, formalAudioReadly or funAudioReadly
 * is called. Init results are ignored, and keys outside the three are dropped.
 */
package com.solravan.ai.feature.chat.dialog

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TextToAudioNewRsp

import kotlinx.coroutines.flow.FlowCollector

internal class CheckGrammarAudioCollector(
    private val dialog: CheckGrammarDialog
) : FlowCollector<Result2<Pair<String, TextToAudioNewRsp?>>> {
    override suspend fun emit(result: Result2<Pair<String, TextToAudioNewRsp?>>) {
        when (result.type) {
            // On OK the response's fileUrl is passed on, or an empty string when the response or
            // its fileUrl is null; e.g. ("text_to_audio_fun", rsp) with fileUrl u calls
            // funAudioReadly(u).
            ResultType.OK -> {
                when (result.t?.first) {
                    "text_to_audio_informal" -> {
                        dialog.binding
                            .refineItemView
                            .informalAudioReadly(result.t!!.second?.fileUrl ?: "")
                    }

                    "text_to_audio_formal" -> {
                        dialog.binding
                            .refineItemView
                            .formalAudioReadly(result.t!!.second?.fileUrl ?: "")
                    }

                    "text_to_audio_fun" -> {
                        dialog.binding
                            .refineItemView
                            .funAudioReadly(result.t!!.second?.fileUrl ?: "")
                    }

                    else -> {}
                }

            }

            ResultType.Init -> {}
            else -> {
                when (result.t?.first) {
                    "text_to_audio_informal" -> {
                        dialog.binding
                            .refineItemView
                            .informalAudioReadly("")
                    }

                    "text_to_audio_formal" -> {
                        dialog.binding
                            .refineItemView
                            .formalAudioReadly("")
                    }

                    "text_to_audio_fun" -> {
                        dialog.binding
                            .refineItemView
                            .funAudioReadly("")
                    }

                    else -> {}
                }
            }
        }
    }
}
