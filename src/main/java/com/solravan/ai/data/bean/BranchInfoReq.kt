/*
 * Immutable request value: only id is required, while userId, hardware and branch may be null.
 */
package com.solravan.ai.data.bean

data class BranchInfoReq constructor(
    val id: String,
    val userId: Long?,
    val hardware: String?,
    val branch: String?
)
