/*
 * Response pairing base and user free-talk lists; either list may be null.
 */
package com.solravan.ai.data.bean

data class StyledTalkInfoRsp (
     val baseFreeTalkList: List<BaseFreeTalkInfo>? = null,
     val userFreeTalkList: List<UserFreeTalkInfo>? = null,
)
