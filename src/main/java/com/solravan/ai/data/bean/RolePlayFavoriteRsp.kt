/*
 * Carries one nullable Boolean, favorite, which is null when not given.
 */
package com.solravan.ai.data.bean

data class RolePlayFavoriteRsp(
    val favorite: Boolean? = null
)
