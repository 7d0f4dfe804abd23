/*
 * Every field is nullable, but when a Kotlin caller leaves one out it defaults to 0 or an empty
 * string.
 */
package com.solravan.ai.data.bean

data class CreateRolePlayRsp(
    val unrptId: Int? = 0,
    val myRole: String? = "",
    val icon: String? = "",
    val aiRole: String? = "",
    val title: String? = "",
    val conversation: String? = ""
)
