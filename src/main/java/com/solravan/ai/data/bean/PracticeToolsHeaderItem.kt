/*
 * A subclass of BaseExploreItem that adds no state or behaviour of its own.
 */
package com.solravan.ai.data.bean

class PracticeToolsHeaderItem: BaseExploreItem() {
}
