/*
 * Holds two nullable voice role flags, both defaulting to null.
 */
package com.solravan.ai.data.bean

data class CheckUserVoiceRoleTypeRsp(
  val advanced: Boolean?= null,
  val styledTalk: Boolean? = null,
)
