/*
 * Holds a single nullable set flag, which defaults to null.
 */
package com.solravan.ai.data.bean

data class CommonSetRsp(
  val set: Boolean? = null,
)
