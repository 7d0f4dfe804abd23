/*
 * Holds one role-play entry, where only bgImg and icon may be null.
 */
package com.solravan.ai.data.bean

data class RolePlay(
    val id: Int,
    val myRole: String,
    val aiRole: String,
    val conversation: String,
    val bgImg: String? = null,
    val icon: String? = null,
    val scenes: String,
)
