/*
 * Holds only a nullable success flag, which defaults to null.
 */
package com.solravan.ai.data.bean

data class CommonRsp(
  val success: Boolean? = null,
)
