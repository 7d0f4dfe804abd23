/*
 * Holds a nullable interest entry with a selection flag; isEnable's backing field is
 * JVM-transient.
 */
package com.solravan.ai.data.bean

data class ChooseInteresItem(
  val hiId: Long? = null,
  val title: String? = null,
  val icon: String? = null,
  val createTime: String? = null,
  var selected: Boolean? = false,
  @Transient var isEnable: Boolean = true,
)
