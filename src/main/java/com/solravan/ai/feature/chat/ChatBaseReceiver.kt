/*
 * Reacts to app broadcasts by updating the open chat screen: a subscription change refreshes the
 * grammar-check and phone-call dialogs, while the auto-romaji and auto-blur actions walk every row
 * of the activity's message adapter and redraw only AI replies. It reads and writes the adapter's
 * data directly, so broadcasts have to be delivered on the thread that owns those views.
 */
package com.solravan.ai.feature.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.solravan.ai.cahce.CacheManager

class ChatBaseReceiver(private val activity: ChatBaseActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null action does nothing, and any action not listed below is ignored.
        intent?.action?.apply {
            when (this) {
                "subscribe_change" -> {
                    activity.checkGrammarDialog?.updateSubscribe()
                    activity.mChatCallPhoneDialog?.updateSubscribe()
                }

                "com.solravan.ai.speak.ACTION_AUTO_TRANSLATE" -> {
                }

                "com.solravan.ai.speak.ACTION_AUTO_ROMAJI" -> {
                    // Only rows whose view type is MSG_SENDER_AI have their romaji click state
                    // reset to 0. Loading, hint and error rows are left alone, and each changed
                    // row is notified on its own.
                    for (index in 0 until activity.chatMessageAdapter.mDatas.size) {
                        if (activity.chatMessageAdapter.getItemViewType(index) == ChatConst.MSG_SENDER_AI) {
                            activity.chatMessageAdapter.mDatas[index].mRomajiClickType = 0
                            activity.chatMessageAdapter.notifyItemChanged(index)
                        }
                    }
                }

                "com.solravan.ai.speak.ACTION_AUTO_BLUR" -> {
                    // The setting is read once before the loop, so every AI row gets the same blur
                    // value even if the cache changes mid-loop.
                    val isEnable = CacheManager.isAutoBlur()
                    for (index in 0 until activity.chatMessageAdapter.mDatas.size) {
                        Log.d(
                            "ChatBaseActivity",
                            "ACTION_AUTO_BLUR: $index ${activity.chatMessageAdapter.getItemViewType(index)}"
                        )
                        if (activity.chatMessageAdapter.getItemViewType(index) == ChatConst.MSG_SENDER_AI) {
                            activity.chatMessageAdapter.mDatas[index].blurText = isEnable
                            activity.chatMessageAdapter.notifyItemChanged(index)
                            Log.d(
                                "ChatBaseActivity",
                                "ACTION_AUTO_BLUR2: $index ${activity.chatMessageAdapter.getItemViewType(index)}"
                            )
                        }
                    }
                }
            }
        }
    }
}
