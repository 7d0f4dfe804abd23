/*
 * Forwards each billing request to the injected ApiService through a one-line suspend function and
 * returns the BaseResponse unchanged. Nothing is cached, retried or mapped here, so any exception
 * thrown by ApiService and any error inside a response reach the caller, which must run these
 * calls in a coroutine.
 */
package com.solravan.ai.feature.billing

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.CouponCodeReq
import com.solravan.ai.data.bean.FreeQuota
import com.solravan.ai.data.bean.OrderCheckOrRestoreReq
import com.solravan.ai.data.bean.OrderCheckOrRestoreRsp
import com.solravan.ai.data.bean.PurchaseNote
import com.solravan.ai.data.bean.PurchasePremiumInfo
import com.solravan.ai.data.bean.RedeemCodeReq
import com.solravan.ai.data.bean.RedeemCodeRsp
import com.solravan.ai.data.bean.SubscribeQueryResult
import com.solravan.ai.data.bean.SubscribeResult

import javax.inject.Inject

class BillingRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

    suspend fun getAndUpdateFreeQuota(): BaseResponse<FreeQuota> {
        return apiService.getAndUpdateFreeQuota()
    }

    suspend fun redeemCode(redeemCodeReq: RedeemCodeReq): BaseResponse<RedeemCodeRsp> {
        return apiService.redeemCode(redeemCodeReq)
    }

    suspend fun couponCode(redeemCodeReq: CouponCodeReq): BaseResponse<Boolean> {
        return apiService.couponCode(redeemCodeReq)
    }

    suspend fun subscribe(purchaseNote: PurchaseNote): BaseResponse<SubscribeResult> {
        return apiService.subscribe(purchaseNote)
    }

    suspend fun getSubscribe(): BaseResponse<SubscribeQueryResult> {
        return apiService.getSubscribe()
    }

    /**
     * payType and userType are forwarded in that order without validation.
     */
    suspend fun getV26PayInfo(
        payType: String,
        userType: String,
    ): BaseResponse<PurchasePremiumInfo> {
        return apiService.getV26PayInfo(payType, userType)
    }

    /**
     * One request type covers both order checking and restoring, and this layer passes it through
     * without telling the two apart.
     */
    suspend fun googlePayOrderCheckAndRestore(
        req: OrderCheckOrRestoreReq,
    ): BaseResponse<OrderCheckOrRestoreRsp> {
        return apiService.googlePayOrderCheckAndRestore(req)
    }
}
