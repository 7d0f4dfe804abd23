/*
 * Pairs a name with a des string; both are required and non-null.
 */
package com.solravan.ai.data.bean

data class RatingInfo(
    val name: String,
    val des: String
)
