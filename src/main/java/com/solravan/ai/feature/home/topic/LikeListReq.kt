/*
 * Wraps a WordType as its numeric value for the collection-list request.
 */
package com.solravan.ai.feature.home.topic

import com.solravan.ai.data.bean.WordType

class LikeListReq(wordType: WordType) {
    val type = wordType.value
}
