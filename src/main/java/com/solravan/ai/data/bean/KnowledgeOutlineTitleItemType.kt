/*
 * Outline entry whose only data is a nullable title string.
 */
package com.solravan.ai.data.bean

class KnowledgeOutlineTitleItemType(val title: String?) : KnowledgeOutlineItemType() {
}
