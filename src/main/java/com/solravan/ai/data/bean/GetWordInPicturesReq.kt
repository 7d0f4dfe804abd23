/*
 * Request body carrying the single required image URL to look up words for.
 */
package com.solravan.ai.data.bean

data class GetWordInPicturesReq(
    val imgUrl: String
)
