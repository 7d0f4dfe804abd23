/*
 * Wraps one UserFreeTalkInfo as an immutable StyleTalkBase entry.
 */
package com.solravan.ai.data.bean

class StyleTalkRecentItem(val userFreeTalkInfo: UserFreeTalkInfo) : StyleTalkBase() {
}
