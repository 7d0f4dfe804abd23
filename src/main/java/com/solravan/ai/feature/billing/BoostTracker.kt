/*
 * Reports user lifecycle events to Branch analytics: registration, login, subscription and in-app
 * purchase. Registration and login run logEvent from a GlobalScope coroutine on the IO dispatcher,
 * so callers return at once, while subscription and purchase log on the caller's thread. Purchase
 * puts order fields, the SKU list and the cached user id into a map, serializes it to JSON with
 * Gson, Base64-encodes the UTF-8 bytes and sends the result as one custom property. Every call
 * uses App.appContext, so it must be set before any event is logged.
 */
package com.solravan.ai.feature.billing

import com.common.foundation.utils.Base64
import com.google.gson.Gson
import com.solravan.ai.App
import com.solravan.ai.cahce.CacheManager
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostTracker {
    companion object {
        const val TAG = "BranchEvent"

        fun registerSucc() {
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(App.appContext)
                }
            }
        }

        fun loginSucc() {
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    BranchEvent(BRANCH_STANDARD_EVENT.LOGIN).logEvent(App.appContext)
                }
            }
        }

        /**
         * Unlike registerSucc and loginSucc, this logs synchronously on the calling thread.
         */
        fun subscribeSucc() {
            BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE).logEvent(App.appContext)
        }

        fun purchase(list: List<Sku>, amount: String, currency: String,orderId:String) {
            val currentDate = Date()
            // 获取当前时间戳（毫秒）
            val timestamp = currentDate.time

            val combinedMap = HashMap<String, Any>()
            combinedMap["orderId"] = orderId
            combinedMap["amount"] = amount
            combinedMap["currency"] = currency
            combinedMap["isNewCustomer"] = true
            combinedMap["transTime"] = timestamp

            // Each Sku keeps only id and name, with unit price "0" and quantity "1" as strings; an
            // empty list gives an empty skuList array.
            val simplifiedSkuList = list.map {
                hashMapOf<String, Any>(
                    "id" to it.id,
                    "name" to it.name,
                    "unitPrice" to "0",
                    "quantity" to "1"
                )
            }
            combinedMap["skuList"] = simplifiedSkuList
            combinedMap["couponCodes"] = listOf<String>()

            // Uses an empty string when no user is cached.
            combinedMap["userId"] = CacheManager.getUser()?.id ?: ""
            println("combinedMap = $combinedMap")
            val json = Gson().toJson(combinedMap)
            // The encoded JSON lets the whole order travel as a single string value.
            val encodedString = Base64.getEncoder()
                .encodeToString(json.toByteArray(Charsets.UTF_8))
            BranchEvent("pbInAppSales")
                .addCustomDataProperty("pb_order_data", encodedString)
                .logEvent(App.appContext)
        }
    }

    data class Sku(val id: String, val name: String)
}
