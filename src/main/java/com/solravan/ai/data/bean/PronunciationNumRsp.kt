/*
 * Holds one response flag, success, which is nullable and defaults to false.
 */
package com.solravan.ai.data.bean

data class PronunciationNumRsp(val success: Boolean? = false)
