/*
 * Renders a reply's text onto the robot message twice: as Markdown spans and as filtered plain
 * text.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.data.bean.MessageResp
import com.solravan.ai.data.db.ChatMessage

internal fun AiTutorViewModel.applyRobotReply(newRobotMsg: ChatMessage, resp: MessageResp) {
    newRobotMsg.spannableString = mMarkwon.toMarkdown(resp.text)
    newRobotMsg.mTutorText = filterMarkdown(resp.text)
}
