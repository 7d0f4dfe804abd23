/*
 * Applies like results keyed by a string. A numeric id toggles the like flag of each robot message
 * with that msgId and repaints it with a like payload, while -1 shows a saved toast.
 */
package com.solravan.ai.feature.chat

import android.util.Log
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import kotlinx.coroutines.flow.FlowCollector

class ChatBaseActivityLikeResultCollector(private val activity: ChatBaseActivity) :
    FlowCollector<Result2<Pair<String, Boolean>>> {
    override suspend fun emit(value: Result2<Pair<String, Boolean>>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    // Results flagged false, keys starting with like_examples_dialog and keys that
                    // are not numbers all end here without any change.
                    if (!it.second) return@let
                    if (it.first.startsWith("like_examples_dialog")) return
                    var likeRes = 0L
                    try {
                        likeRes = it.first.toLong()
                    } catch (e: Exception) {
                        return
                    }
                    // For example, key "42" flips like on every robot row whose msgId is 42. Ids
                    // below -1 do nothing.
                    if (likeRes >= 0L) {
                        Log.d("ChatBaseActivity", "likeRes id: $likeRes")
                        for (i in activity.chatMessageAdapter.mDatas.indices)
                            if (activity.chatMessageAdapter.getItemViewType(i) == ChatMessageAdapter.ITEM_TYPE_ROBOT
                                && activity.chatMessageAdapter.mDatas[i].msgId == likeRes
                            ) {

                                // The flag is flipped, not set, so a second emission for the same
                                // id undoes the first.
                                activity.chatMessageAdapter.mDatas[i].like =
                                    !activity.chatMessageAdapter.mDatas[i].like
                                activity.chatMessageAdapter.notifyItemChanged(i, "like")
                            }
                        return
                    }
                    if (likeRes == -1L) {
                        R.string.saved.toast()
                    }
                }
            }

            else -> {}
        }
    }
}
