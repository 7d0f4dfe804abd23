/*
 * Holds one nullable Boolean flag named update, null unless set.
 */
package com.solravan.ai.data.bean

data class UpdateUserSexAgeRsp(
    val update: Boolean? = null
)
