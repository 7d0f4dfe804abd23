/*
 * Adapts ScriptedDialogueActivity.onPlayClick into a two-argument function object that passes the
 * item and the play type unchanged to the bound activity, which must be a ScriptedDialogueActivity
 * for the cast in invoke to succeed.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScriptedDialogueOnPlayClickReference(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    ScriptedDialogueActivity::class.java,
    "onPlayClick",
    "onPlayClick(Lcom/solravan/ai/data/bean/PreparationScriptedDialogieItemType;I)V",
    0,
), (PreparationScriptedDialogieItemType, Int) -> Any? {

    override fun invoke(data: PreparationScriptedDialogieItemType, playType: Int) {
        (receiver as ScriptedDialogueActivity).onPlayClick(data, playType)
    }

}
