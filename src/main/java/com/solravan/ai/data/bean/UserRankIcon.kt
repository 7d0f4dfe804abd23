package com.solravan.ai.data.bean

/**
 * Two icons with the same URL still compare unequal. hashCode still comes from icon, which stays
 * consistent with identity equality.
 */
data class UserRankIcon(
    val icon: String? = null
) {
    // Equality is by identity only
    override fun equals(other: Any?): Boolean = this === other
}
