/*
 * Wraps one mutable integer message id for a request.
 */
package com.solravan.ai.data.bean

data class MessageReq(
    var messageId:Int
)
