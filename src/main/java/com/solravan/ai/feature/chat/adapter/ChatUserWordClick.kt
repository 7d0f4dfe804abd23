/*
 * Any word tap in a user's evaluated voice message reports the whole message through
 * onVoiceEvaluateWordClick, ignoring the word, its coordinates and the helper.
 */
package com.solravan.ai.feature.chat.adapter

import android.widget.TextView

import com.common.foundation.utils.split.SplitTextViewHelper
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.db.ChatMessage

/**
 * 用户点击语音评测内容
 */
class ChatUserWordClick(val adapter: ChatMessageAdapter, val message: ChatMessage) : SplitTextViewHelper.WordClick {

    override fun onWordClick(word: SKAudioWord, textView: TextView, x: Int, y: Int, w: Int, h: Int, helper: SplitTextViewHelper) {
        adapter.chatListener?.onVoiceEvaluateWordClick(message)
    }
}
