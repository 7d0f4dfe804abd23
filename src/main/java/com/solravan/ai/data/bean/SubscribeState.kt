/*
 * Lists the subscription flow's stages in order, each tied to an integer code.
 */
package com.solravan.ai.data.bean

// 定义订阅流程的状态
enum class SubscribeState(val value: Int) {
    INIT(0),           // 初始状态
    PURCHASED(1),      // 已购买
    ACKNOWLEDGED(2),   // 已确认
    SUBSCRIBED(3),     // 已订阅
    /**
     * The semicolon ends the entry list so the companion object can follow.
     */
    ;

    companion object {
        // 根据值获取对应的SubscribeState枚举，未匹配时返回INIT
        fun from(value: Int): SubscribeState =
            entries.find { it.value == value } ?: INIT
    }
}
