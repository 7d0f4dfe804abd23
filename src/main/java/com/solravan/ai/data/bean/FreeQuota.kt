/*
 * Holds free quota total and used counts plus two display flags.
 */
package com.solravan.ai.data.bean

data class FreeQuota(
    val floatingBallShow: Boolean,
    val show: Boolean,
    val total: Int,
    val used: Int
) {

}
