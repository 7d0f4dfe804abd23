/*
 * Both fields are nullable and null by default, so either can be left unset.
 */
package com.solravan.ai.data.bean

data class UpdateUserSexAgeReq(
    val sex: Int? = null,
    val age: Int? = null
)
