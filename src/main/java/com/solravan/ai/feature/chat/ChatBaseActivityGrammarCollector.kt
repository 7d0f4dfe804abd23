/*
 * Handles grammar-check results: it lets the activity decide on grammar tips, finds the message in
 * the adapter by equality, and repaints that row with a grammar_check payload. On a failed check
 * it may first attach an inline error tip with an icon. The tip is only built while the cached
 * enable flag is on, and the flag is then turned off, so it appears for at most one failure. A
 * result with no message does nothing.
 */
package com.solravan.ai.feature.chat

import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.imageScale
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.widget.CenterAlignImageSpan
import kotlinx.coroutines.flow.FlowCollector

class ChatBaseActivityGrammarCollector(private val activity: ChatBaseActivity) : FlowCollector<Result2<ChatMessage>> {
    override suspend fun emit(value: Result2<ChatMessage>) {
        value.t?.let {
            activity.checkGrammarNeedShowTips(it, it.skVoiceRecognizeRet2)

            // Only the first equal entry is handled, because the break below ends the scan.
            for (i in 0 until activity.chatMessageAdapter.mDatas.size) {
                if (activity.chatMessageAdapter.mDatas[i] == it) {
                    if (it.grammarCheckRet == GrammarCheckRet.FAIL && CacheManager.getGrammerErrorTipEnable()) {
                        val grammerTipBmp = BitmapFactory.decodeResource(
                            activity.resources,
                            R.drawable.feedback_chat_26
                        )
                        val tip = activity.resources.getString(
                            R.string.v_54_2,
                            "/icon/"
                        )
                        val tip1 = "/icon/"
                        val tipPos = tip.indexOf(tip1)
                        // The icon span covers the /icon/ marker in the formatted string. If the
                        // marker is missing, no tip is attached, but the flag is still cleared
                        // below.
                        if (tipPos > -1) {
                            //一定要用SpannableString
                            val spannableString = SpannableString(tip)
                            val spaceBmp = imageScale(
                                grammerTipBmp!!,
                                dp2px(activity, 24f),
                                dp2px(activity, 24f)
                            )
                            spannableString.setSpan(
                                CenterAlignImageSpan(activity, spaceBmp),
                                tipPos, tipPos + tip1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            it.grammerErrorTipSpannableString = spannableString
                        }
                        CacheManager.setGrammerErrorTipEnable(false)
                    }

                    // RecyclerView rejects change notifications during a layout pass, so the
                    // update is retried once after 500 ms. The retry only runs if the activity is
                    // still alive and layout has finished; otherwise the update is dropped.
                    if (activity.binding.recyclerView.isComputingLayout) {
                        activity.binding.recyclerView.postDelayed({
                            if (!activity.isUIDestroyed()) {
                                if (!activity.binding.recyclerView.isComputingLayout)
                                    activity.tryNotifyItemChanged(i, "grammar_check")
                            }
                        }, 500L)
                    } else {
                        activity.tryNotifyItemChanged(i, "grammar_check")
                    }
                    break
                }
            }
        }
    }
}
