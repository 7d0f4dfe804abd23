/*
 * Adapts ScriptedDialogueActivity.translateTextClick into a one-argument function object, so a
 * translate tap on a BaseScriptedDialogieItemType reaches the bound activity; the receiver is cast
 * on every call and must be that activity.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.BaseScriptedDialogieItemType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScriptedDialogueTranslateTextClickReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ScriptedDialogueActivity::class.java,
    "translateTextClick",
    "translateTextClick(Lcom/solravan/ai/data/bean/BaseScriptedDialogieItemType;)V",
    0,
), (BaseScriptedDialogieItemType) -> Any? {

    override fun invoke(itemType: BaseScriptedDialogieItemType) {
        (receiver as ScriptedDialogueActivity).translateTextClick(itemType)
    }

}
