package com.solravan.ai.feature.billing

import com.common.foundation.net.ApiManager

/**
 * Points the app at the backend stand-in for the billing, invite and earn tests.
 */
object BillingStandIn {
    fun start() {
        // Nothing listens here yet: requests fail as a lost network would.
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
    }

    fun stop() {
        System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9")
    }
}
