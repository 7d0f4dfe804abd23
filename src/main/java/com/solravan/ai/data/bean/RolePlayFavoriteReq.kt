/*
 * Pairs an Int unrptId with an Int actionType, and neither may be null.
 */
package com.solravan.ai.data.bean

data class RolePlayFavoriteReq(val unrptId: Int, val actionType: Int)
