/*
 * Holds one rank entry whose fields are all nullable and default to null.
 */
package com.solravan.ai.data.bean

data class UseRankItemInfo(
    val serialNum: Int? = null,
    val userId: Long? = null,
    val nickname: String? = null,
    val headerText: String? = null,
    val headerImg: String? = null,
    val headerBgColor: String? = null,
    val xp: Long? = null,
) {
    /**
     * Equality is reference identity only, so two instances with identical fields, including
     * copy() results, compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other)
    }
}
