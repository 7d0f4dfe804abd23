/*
 * Carries one nullable Boolean, delete, which is null when not given.
 */
package com.solravan.ai.data.bean

data class RolePlayDeleteRsp(
    val delete: Boolean? = null
)
