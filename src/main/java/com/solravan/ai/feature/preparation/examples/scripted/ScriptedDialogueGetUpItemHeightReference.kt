/*
 * Adapts ScriptedDialogueActivity.getUpItemHeight into a one-argument function object, so a
 * component expecting a (PreparationScriptedDialogieItemType) -> Any? callback can ask the bound
 * activity for a height.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScriptedDialogueGetUpItemHeightReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ScriptedDialogueActivity::class.java,
    "getUpItemHeight",
    "getUpItemHeight(Lcom/solravan/ai/data/bean/PreparationScriptedDialogieItemType;)I",
    0,
), (PreparationScriptedDialogieItemType) -> Any? {

    override fun invoke(data: PreparationScriptedDialogieItemType): Int? {
        // The bound receiver must be a ScriptedDialogueActivity, or this cast throws.
        return (receiver as ScriptedDialogueActivity).getUpItemHeight(data)
    }

}
