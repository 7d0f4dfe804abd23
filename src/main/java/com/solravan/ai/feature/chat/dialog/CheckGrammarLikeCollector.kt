/*
 * Applies like/unlike confirmations to the dialog's locally held items. Each OK result carries a
 * pair of a target key and a success flag. When the flag is true, the collector flips the collect
 * state of the matching item on the dialog and, for most keys, refreshes its like icon in the
 * matching item view. A false flag, a non-OK result, an unknown key or a null item leaves
 * everything unchanged.
 */
package com.solravan.ai.feature.chat.dialog

import android.util.Log

import com.solravan.ai.Result2
import com.solravan.ai.ResultType

import kotlinx.coroutines.flow.FlowCollector

internal class CheckGrammarLikeCollector(private val dialog: CheckGrammarDialog) :
    FlowCollector<Result2<Pair<String, Boolean>>> {
    override suspend fun emit(result: Result2<Pair<String, Boolean>>) {
        when (result.type) {
            ResultType.OK -> {
                Log.d("CheckGrammarDialog", "likeViewModel.likRes: ${result.t}")
                when (result.t?.first) {
                    "correct" -> {
                        // The state is flipped rather than set, so it stays in step only if each
                        // confirmation arrives once per request; a second true result for the same
                        // key toggles it back.
                        if (result.t!!.second) {
                            dialog.correctLines?.let { lines ->
                                lines.isCollect = !lines.isCollect
                                dialog.binding.grammarItemView
                                    .updateLikeStatus(lines.isCollect)
                            }
                        }
                    }

                    "better" -> {
                        if (result.t!!.second) {
                            dialog.betterLines?.let { lines ->
                                lines.isCollect = !lines.isCollect
                            }
                        }
                    }

                    "informal" -> {
                        if (result.t!!.second) {
                            dialog.mRefineInformalRsp?.let { res ->
                                res.informalCollect = !(res.informalCollect ?: false)
                                dialog.binding.refineItemView
                                    .updateInformalLikeStatus(res.informalCollect ?: false)
                            }
                        }
                    }

                    "formal" -> {
                        if (result.t!!.second) {
                            dialog.mRefineFormalRsp?.let { res ->
                                res.formalCollect = !(res.formalCollect ?: false)
                                dialog.binding.refineItemView
                                    .updateFormalLikeStatus(res.formalCollect ?: false)
                            }
                        }
                    }

                    "fun" -> {
                        if (result.t!!.second) {
                            dialog.mFunyRsp?.let { res ->
                                res.funCollect = !(res.funCollect ?: false)
                                dialog.binding.refineItemView
                                    .updateFunLikeStatus(res.funCollect ?: false)
                            }
                        }
                    }

                    else -> {}
                }

            }

            else -> {}
        }
    }
}
