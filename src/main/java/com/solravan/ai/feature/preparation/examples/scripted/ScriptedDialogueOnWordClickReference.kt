/*
 * Adapts ScriptedDialogueActivity.onWordClick into a one-argument function object, so a tapped
 * SKAudioWord is handed to the bound activity; invoke fails on the cast for any other receiver.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.SKAudioWord
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScriptedDialogueOnWordClickReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ScriptedDialogueActivity::class.java,
    "onWordClick",
    "onWordClick(Lcom/solravan/ai/data/bean/SKAudioWord;)V",
    0,
), (SKAudioWord) -> Any? {

    override fun invoke(word: SKAudioWord) {
        (receiver as ScriptedDialogueActivity).onWordClick(word)
    }

}
