/*
 * Data-free StyleTalkBase subtype, distinguished from its sibling types only by its class.
 */
package com.solravan.ai.data.bean

class StyleTalkRecentHeader : StyleTalkBase() {
}
