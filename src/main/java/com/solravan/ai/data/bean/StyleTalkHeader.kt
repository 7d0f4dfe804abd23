/*
 * Mutable StyleTalkBase subtype holding the base talk options, the current selections, the reply
 * and voice-vibe inputs, and two separate loading flags.
 */
package com.solravan.ai.data.bean

class StyleTalkHeader(
    var baseFreeTalkInfo: List<BaseFreeTalkInfo>? = null,
    var mSelectInfo: BaseFreeTalkInfo? = null,
    var mSelectUserFreeTalkInfo: UserFreeTalkInfo? = null,

    var mReplyTypeInput: String? = null,
    var mVoiceVibe: String? = null,
    var replyWriteLoading: Boolean = false,
    var voiceWriteLoading: Boolean = false,
) : StyleTalkBase()
