/*
 * Request body carrying a non-null list of Long ids under hiIds.
 */
package com.solravan.ai.data.bean

data class SubmitInteresReq(
    val hiIds: List<Long>, // 数组
)
