/*
 * Fills a bot message synchronously from a chat response: status 4, a Markwon-rendered span, and
 * the filtered plain text.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.data.bean.ChatResp
import com.solravan.ai.data.db.ChatMessage

/**
 * 机器人对话流同步回调
 */
fun updateRobotMessage(
    newRobotMsg: ChatMessage,
    model: AiTutorViewModel,
    resp: ChatResp,
) {
    newRobotMsg.mSseReciveStatus = 4 //对话接收状态 4：接收完成 本条消息已完毕
    // A null AI message or text falls back to an empty string.
    newRobotMsg.spannableString = model.mMarkwon.toMarkdown(resp.aiMessage?.text ?: "")//AI返回数据
    newRobotMsg.mTutorText = model.filterMarkdown(resp.aiMessage?.text ?: "")
}
