/*
 * Adapts ScriptedDialogueActivity.showResultDialog into a one-argument function object that passes
 * an SKAudioResultRsp to the bound activity; the receiver is cast on each call and must be that
 * activity.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.SKAudioResultRsp
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScriptedDialogueShowResultDialogReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ScriptedDialogueActivity::class.java,
    "showResultDialog",
    "showResultDialog(Lcom/solravan/ai/data/bean/SKAudioResultRsp;)V",
    0,
), (SKAudioResultRsp) -> Any? {

    override fun invoke(skAudioResultRsp: SKAudioResultRsp) {
        (receiver as ScriptedDialogueActivity).showResultDialog(skAudioResultRsp)
    }

}
