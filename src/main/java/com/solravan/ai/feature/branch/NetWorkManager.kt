/*
 * Stores deep-link referral values in CacheManager, reports device and referral data to the
 * backend, and later turns the cached link into an invite code to bind. uploadBranchInfo caches
 * the canonical URL and referring link, then calls setHardwareOrBranch. bindInviteCode reads those
 * values, or a cached AppsFlyer value, and passes the code to bindInviteCodeByCode. On success
 * that source's cache entries are cleared, and the stored callback gets the response on the main
 * thread.
 */
package com.solravan.ai.feature.branch

import com.common.foundation.net.ApiManager
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.BranchInfoReq
import com.solravan.ai.data.bean.InviteCodeReq
import com.solravan.ai.data.bean.InviteCodeRsp
import io.branch.referral.BranchPluginSupport
import io.branch.referral.Defines
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

object NetWorkManager {
    const val TAG = "NetWorkManager"

    /**
     * Held weakly, so if the caller's lambda is no longer referenced when the request ends, no
     * callback runs. Each bindInviteCode call replaces it.
     */
    private var weakBlock: WeakReference<((inviteCodeRsp: InviteCodeRsp) -> Unit)>? = null

    fun uploadBranchInfo(referringParams: JSONObject) {
        // Each key falls back to false or an empty string when it is absent.
        val isFirstSession = if (referringParams.has("+is_first_session")) {
            referringParams.getBoolean("+is_first_session")
        } else false
        var canonicalUrl =
            if (referringParams.has("\$canonical_url")) referringParams.getString("\$canonical_url") else ""
        var referringLink =
            if (referringParams.has("~referring_link")) referringParams.getString("~referring_link") else ""
        val clicked_branch_link =
            if (referringParams.has("+clicked_branch_link")) referringParams.getBoolean("+clicked_branch_link") else false

        // A first session writes all three values, even empty ones. Later sessions only write
        // non-empty values, so a cached link survives a session that carries none.
        if (isFirstSession) {
            CacheManager.setIsFirstSession(isFirstSession)
            CacheManager.setCanonicalUrl(canonicalUrl)
            CacheManager.setReferringLink(referringLink)
        } else {
            if (canonicalUrl.isNotEmpty()) {
                CacheManager.setCanonicalUrl(canonicalUrl)
            }
            if (referringLink.isNotEmpty()) {
                CacheManager.setReferringLink(referringLink)
            }
        }
        setHardwareOrBranch(referringParams)
    }

    fun bindInviteCode(showDialogBlock: ((inviteCodeRsp: InviteCodeRsp) -> Unit)) {
        var canonicalUrl = CacheManager.getCanonicalUrl()
        val referringLink = CacheManager.getReferringLink()
        // On a first session the referring link is used only when no canonical URL is cached.
        // Otherwise only the canonical URL counts.
        if (CacheManager.getIsFirstSession()) {
            //canonicalUrl优先，其次referringLink
            canonicalUrl = if (canonicalUrl.length > 0) canonicalUrl else if (referringLink.length > 0) referringLink else ""
        } else {
            canonicalUrl = if (canonicalUrl.length > 0) canonicalUrl else ""
        }
        weakBlock = WeakReference(showDialogBlock)
        if (canonicalUrl.isNotEmpty()) {
            // The code is the last path segment, so "a/b/AB12" yields "AB12". Text without "/"
            // gives one segment and no code. A trailing "/" gives an empty segment, which falls
            // through to the AppsFlyer branch.
            val canonicalSegment = canonicalUrl.split("/")
            val inviteCode = if (canonicalSegment.size > 1) canonicalSegment.last() else ""
            if (inviteCode.isNotEmpty()) {
                // Type 1 marks the Branch source, so a successful bind clears the Branch cache
                // entries.
                bindInviteCodeByCode(inviteCode, 1)
                return
            }
        }
        val appsFlyerLinkSubOne = CacheManager.getAppsFlyerLinkSubOne()
        // Reached only when the Branch values gave no code. Type 2 marks the AppsFlyer source.
        if (CacheManager.getIsAppsFlyerFirstSession()) {
            if (!appsFlyerLinkSubOne.isNullOrEmpty()) {
                bindInviteCodeByCode(appsFlyerLinkSubOne!!, 2)
            }
        }
    }

    fun bindInviteCodeByCode(code: String, codeType: Int) {
        // The request runs off the main thread on a global scope, and only result handling
        // switches to Main. Any exception is swallowed.
        GlobalScope.async {
            try {
                val response =
                    ApiManager.getInstance().getApiDefaultService().bindInviteCode(InviteCodeReq(code))
                val result = Result2.baseResponse2Result2(response)
                withContext(Dispatchers.Main) {
                    when (result.type) {
                        ResultType.OK -> {
                            when (codeType) {
                                1 -> {
                                    // Clearing these values after success means a later
                                    // bindInviteCode finds no code from this source and sends no
                                    // repeat request.
                                    CacheManager.setIsFirstSession(false)
                                    CacheManager.setCanonicalUrl("")
                                    CacheManager.setReferringLink("")
                                }
                                2 -> {
                                    CacheManager.setIsAppsFlyerFirstInstall(false)
                                    CacheManager.setAppsFlyerLinkSubOne("")
                                }
                            }
                            // A null payload or a collected callback skips the callback. Non-OK
                            // results leave the cache untouched, so the same code is sent again on
                            // the next call.
                            result.t?.let {
                                weakBlock?.get()?.invoke(it)
                            }
                        }

                        ResultType.GenericException -> {

                        }
                        else -> {

                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    // 上传设备码、用户id、参数
    fun setHardwareOrBranch(referringParams: JSONObject?) {
        val deviceDescription =
            BranchPluginSupport.getInstance().deviceDescription()
        val androidID = deviceDescription[Defines.Jsonkey.AndroidID.key] as? String
        // Nothing is uploaded unless the device description gives a non-empty Android ID string.
        if (!androidID.isNullOrEmpty()) {
            GlobalScope.async { //这里不用Main作用域
                try {
                    // userId is null when no user is cached, and the referral string is null when
                    // no params were passed. Both are sent as they are.
                    val userId = CacheManager.getUser()?.id
                    val req = BranchInfoReq(androidID, userId, deviceDescription.toString(),
                        referringParams?.toString())
                    ApiManager.getInstance().getApiDefaultService().setHardwareOrBranch(req)
                } catch (e: Exception) {
                }
            }
        }
    }


}
