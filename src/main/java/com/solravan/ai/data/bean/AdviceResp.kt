/*
 * Holds a relevance number and advice text, with an optional ranking flag and icon.
 */
package com.solravan.ai.data.bean

data class AdviceResp(
  val relevance: Int,
  val advice: String,
  val rankingUp: Boolean? = null,
  val icon:String? = null
  )
