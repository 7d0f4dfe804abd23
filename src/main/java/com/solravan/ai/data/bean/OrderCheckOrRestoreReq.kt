/*
 * Request body that pairs an action string with purchase records; the companion holds the action
 * values and the integer result codes.
 */
package com.solravan.ai.data.bean

data class OrderCheckOrRestoreReq(
    var action: String,
    val data: List<UserPurchaseInfo>
) {
    companion object {
        const val CHECK_RUEST_SUCCESS = 1
        const val CHECK_RESULT_OTHER_BIND_SUCCESS = 2 //其他账号绑定成功
        const val CHECK_RUEST_FAIL = 3
        const val CHECK_RUEST_NOT_SELF = 4 //订单不是属于本人
        const val CHECK_RUEST_SELF_SUCCESS = 5   //自身订单绑定成功
        const val CHECK_RUEST_ALL_EXPIRE = 6    //列表内订单已过期
        /**
         * Values for action, which stays mutable after construction.
         */
        const val ORDER_CHECK_RESTORE_ACTION_CHECK = "check"
        const val ORDER_CHECK_RESTORE_ACTION_UPDATE = "update"
    }
}
