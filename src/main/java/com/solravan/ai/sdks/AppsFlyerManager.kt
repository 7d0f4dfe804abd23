/*
 * Wraps the AppsFlyer SDK singleton. init sets the user id, configures the OneLink invite,
 * registers a conversion listener and starts tracking; the other functions forward events and read
 * ids through the same instance. Attribution callbacks copy the deep_link_sub1 value and a
 * first-launch flag into CacheManager, so other code reads them from the cache rather than from
 * the SDK.
 */
package com.solravan.ai.sdks

import android.content.Context

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.solravan.ai.App
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.feature.account.uid

object AppsFlyerManager {
    const val TAG: String = "AppsFlyerManager"
    const val KEY = "YOUR_APPSFLYER_DEV_KEY"

    fun init(context: Context) {
        // Runs before the SDK is initialised, so a known uid is already set on the instance when
        // tracking starts.
        setUserId()
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setAppInviteOneLink("YOUR_ONELINK_ID")
        appsFlyer.init(
            KEY,
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    // Only a non-empty String sub-parameter is cached. The first-install flag is
                    // only ever set to true here and is never cleared.
                    conversionData?.let {
                        it["deep_link_sub1"]?.let {
                            if (it is String && it.isNotEmpty()) {
                                CacheManager.setAppsFlyerLinkSubOne(it)
                            }
                        }

                        it["is_first_launch"]?.let {
                            if (it is Boolean && it == true) {
                                CacheManager.setIsAppsFlyerFirstInstall(true)
                            }
                        }


                    }
                }

                // Failures are ignored, and values already in the cache stay as they were.
                override fun onConversionDataFail(error: String?) {
                }

                // Takes the same deep-link value from an app-open attribution. These map values
                // are already Strings, so only the emptiness check remains.
                override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
                    attributionData?.let {
                        it["deep_link_sub1"]?.let {
                            if (it.isNotEmpty()) {
                                CacheManager.setAppsFlyerLinkSubOne(it)
                            }
                        }
                    }
                }

                override fun onAttributionFailure(error: String?) {
                }
            },


            context
        )
        appsFlyer.setDebugLog(false)
        appsFlyer.start(context, KEY, object : AppsFlyerRequestListener {
            override fun onSuccess() {
            }

            override fun onError(errorCode: Int, errorDesc: String) {
            }

        })
    }

    fun logEvent(eventName: String, eventValues: Map<String, Any>) {
        AppsFlyerLib.getInstance().logEvent(App.appContext, eventName, eventValues)
    }

    fun setUserId() {
        // A uid of zero or below counts as no user and leaves the customer id unset; a uid of 42,
        // for example, is sent as "42".
        if (uid > 0) {
            AppsFlyerLib.getInstance().setCustomerUserId("$uid");
        }
    }

    fun getAppsFlyerId(): String? {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(App.appContext)
    }
}
