/*
 * Adapts ScriptedDialogueActivity.onLike into a one-argument function object, letting a like tap
 * on any BaseScriptedDialogieItemType reach the bound activity; a receiver of another type makes
 * invoke throw on the cast.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.BaseScriptedDialogieItemType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScriptedDialogueOnLikeReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ScriptedDialogueActivity::class.java,
    "onLike",
    "onLike(Lcom/solravan/ai/data/bean/BaseScriptedDialogieItemType;)V",
    0,
), (BaseScriptedDialogieItemType) -> Any? {

    override fun invoke(data: BaseScriptedDialogieItemType) {
        (receiver as ScriptedDialogueActivity).onLike(data)
    }

}
