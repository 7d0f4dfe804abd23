/*
 * Holds two nullable role lists, classic and advanced, each defaulting to null.
 */
package com.solravan.ai.data.bean

data class VoiceRoleRsp(
    val classic: List<Roles>? = null,
    val advanced: List<AdvanceRole>? = null
)
