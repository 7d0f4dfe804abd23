/*
 * Wraps one Explore as a BaseExploreItem, adding no behaviour of its own.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.feature.home.Explore

class ExploreCommonItem( val explore: Explore) : BaseExploreItem() {

}
