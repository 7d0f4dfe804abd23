/*
 * Payload of one server-sent event: text, optional options, a message id and a turn_complete flag
 * that defaults to false rather than null.
 */
package com.solravan.ai.data.bean

data class SseBean(
    val data: String? = null,
    val options: List<String>? = null,
    val messageId: Int? = null,
    val turn_complete: Boolean? = false

) {

    /**
     * Stream status codes are Long values 0 to 5, kept apart from the payload fields.
     */
    companion object {
        //初始化状态
        const val SSE_EVENT_STATUS_INIT = 0L

        //流打开
        const val SSE_EVENT_STATUS_OPEN = 1L

        //异常失败
        const val SSE_EVENT_STATUS_FAILED = 2L

        //收到消息
        const val SSE_EVENT_STATUS_RECIVE = 3L

        //收到结束消息
        const val SSE_EVENT_STATUS_RECIVE_END = 4L

        //流关闭
        const val SSE_EVENT_STATUS_CLOSE = 5L
    }
}
