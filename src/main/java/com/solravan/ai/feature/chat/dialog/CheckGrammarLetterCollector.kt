/*
 * Logs letter results arriving for the grammar dialog, comparing the letter's content with the
 * content of the dialog's correctLines and betterLines.
 */
package com.solravan.ai.feature.chat.dialog

import android.util.Log

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Letters

import kotlinx.coroutines.flow.FlowCollector

internal class CheckGrammarLetterCollector(private val dialog: CheckGrammarDialog) :
    FlowCollector<Result2<Letters>> {
    override suspend fun emit(result: Result2<Letters>) {
        when (result.type) {
            ResultType.OK -> {
                // Only OK results are handled; other types are ignored. The safe calls mean a null
                // payload or null lines are logged as null instead of throwing.
                Log.d("CheckGrammarDialog", "likeViewModel.likRes: ${result.t?.content} ${result.t?.isCollect}")
                result.t?.let { letter ->
                    Log.d("CheckGrammarDialog", "likeViewModel.likRes2:  ${dialog.correctLines?.content}")
                    if (dialog.correctLines?.content == letter.content) {
                    }
                    Log.d("CheckGrammarDialog", "likeViewModel.likRes3:  ${dialog.betterLines?.content}")
                    if (dialog.betterLines?.content == letter.content) {
                    }
                }

            }

            else -> {}
        }
    }
}
