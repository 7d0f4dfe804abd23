/*
 * Abstract base with no members, extended by the outline title and content types.
 */
package com.solravan.ai.data.bean

abstract class KnowledgeOutlineItemType()
