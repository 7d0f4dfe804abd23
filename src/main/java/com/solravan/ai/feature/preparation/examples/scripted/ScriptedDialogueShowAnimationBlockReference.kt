/*
 * Adapts ScriptedDialogueActivity.showAnimationBlock into a two-argument function object,
 * forwarding the item and the View to animate to the bound activity. The receiver is cast on every
 * call, so it must be a ScriptedDialogueActivity.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import android.view.View
import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScriptedDialogueShowAnimationBlockReference(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    ScriptedDialogueActivity::class.java,
    "showAnimationBlock",
    "showAnimationBlock(Lcom/solravan/ai/data/bean/PreparationScriptedDialogieItemType;Landroid/view/View;)V",
    0,
), (PreparationScriptedDialogieItemType, View) -> Any? {

    override fun invoke(data: PreparationScriptedDialogieItemType, view: View) {
        (receiver as ScriptedDialogueActivity).showAnimationBlock(data, view)
    }

}
