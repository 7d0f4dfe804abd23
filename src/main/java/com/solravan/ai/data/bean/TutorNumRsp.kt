/*
 * Holds a success flag and a remaining count; as a plain class, instances compare by identity.
 */
package com.solravan.ai.data.bean

class TutorNumRsp(
    val success: Boolean? = null,
    val remaining: Int? = null,
)
