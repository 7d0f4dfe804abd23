/*
 * token is nullable but has a non-null default, while user and microsoftKey default to null.
 */
package com.solravan.ai.data.bean

data class RefreshTokenResp(
    val token: String? = "",
    val user: User? = null,
    val microsoftKey: String? = null,
)
