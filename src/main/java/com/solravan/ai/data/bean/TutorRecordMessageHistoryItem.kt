/*
 * Holds one message from a tutor session history; the val fields are fixed when the item is built.
 */
package com.solravan.ai.data.bean

import android.text.Spanned

/**
 * The two var fields can be set after creation, and since they are constructor properties they
 * still count in equals, hashCode and copy.
 */
data class TutorRecordMessageHistoryItem(
    val sessionId: Long? = null,
    val sender: String? = null,
    val text: String? = null,
    val previousMessageId: Int? = null,
    val messageId: Int? = null,
    val audioUrl: String? = null,
    val sequence: Int? = null,
    val options: List<String>? = null,

    var showSpannableString: Spanned? = null, // 显示的文本内容
    var tutorText: String? = null, // 发送的文本内容
)
