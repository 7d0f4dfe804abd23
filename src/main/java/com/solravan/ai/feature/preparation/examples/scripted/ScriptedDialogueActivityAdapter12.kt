package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds onPlayClick as a two-argument function. Arity 2 must match the item-plus-Int parameters in
 * the signature string.
 */
internal class ScriptedDialogueActivityAdapter12(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    ScriptedDialogueActivity::class.java,
    "onPlayClick",
    "onPlayClick(Lcom/solravan/ai/data/bean/PreparationScriptedDialogieItemType;I)V",
    0,
), (PreparationScriptedDialogieItemType, Int) -> Any? {

    /**
     * Both arguments are passed through unchanged.
     */
    override fun invoke(p0: PreparationScriptedDialogieItemType, p1: Int) {
        (receiver as ScriptedDialogueActivity).onPlayClick(p0, p1)
    }

}
