/*
 * Handler object that passes each SKAudioResultRsp it receives to the activity's showResultDialog.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.data.bean.SKAudioResultRsp

class ResultDialogCallback(
    private val activity: BaseLinesPreparationActivity
) : (SKAudioResultRsp) -> Unit {
    override fun invoke(result: SKAudioResultRsp) {
        activity.showResultDialog(result)
    }
}
