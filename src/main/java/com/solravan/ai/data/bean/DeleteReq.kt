/*
 * Holds integer ids in one object; the generated equals compares the array by reference, not by
 * contents.
 */
package com.solravan.ai.data.bean

data class DeleteReq(
    val ids: Array<Int>,
)
