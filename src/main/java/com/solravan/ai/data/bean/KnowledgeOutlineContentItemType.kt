/*
 * Wraps one KnowledgItem as a content entry under the outline base type.
 */
package com.solravan.ai.data.bean

class KnowledgeOutlineContentItemType(val item: KnowledgItem) : KnowledgeOutlineItemType() {
}
