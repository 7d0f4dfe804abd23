/*
 * myRole, aiRole and conversation must always be given; title and icon are optional and default to
 * null.
 */
package com.solravan.ai.data.bean

data class CreateRolePlayReq(
    val myRole: String,
    val aiRole: String,
    val conversation: String,
    val title: String? = null,
    val icon: String? = null
)
