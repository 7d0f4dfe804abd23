/*
 * Groups action name strings for subscription events as compile-time constants in a companion
 * object; the class holds no instance state.
 */
package com.solravan.ai.feature.billing

class BillingConst {
    companion object {
        /**
         * 激活 / 订阅关系发生变化
         */
        const val ACTION_SUBSCRIBE_CHANGE = "subscribe_change"

        /**
         * 通知服务端同步订阅信息
         */
        const val ACTION_SUBSCRIBE_SYNC_SERVER = "subscribe_sync_server"
    }
}
