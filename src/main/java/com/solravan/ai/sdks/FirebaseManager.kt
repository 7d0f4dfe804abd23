/*
 * Fetches the FCM registration token asynchronously and keeps it both in memory and in
 * CacheManager. asynGetFcmToken skips the request when Google services are unavailable and
 * swallows any thrown error. A successful task passes its token to onNewToken, which can also be
 * called directly with a refreshed token.
 */
package com.solravan.ai.sdks

import com.common.foundation.cache.KVCache
import com.common.foundation.utils.MainHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.solravan.ai.App
import com.solravan.ai.cahce.CacheManager

object FirebaseManager {
    const val TAG: String = "FirebaseManager"
    const val DEBUG = false

    var mFcmToken: String = ""

    fun asynGetFcmToken() {
        try {
            if (!googleIsAvailable(App.appContext)) {
                return
            }
            val task = FirebaseMessaging.getInstance().token
            task.addOnCompleteListener(OnCompleteListener<String?> { task ->
                if (task.isSuccessful) {
                    // A null result becomes an empty string, which onNewToken keeps in memory but
                    // does not persist.
                    val token = task.result ?: ""
                    onNewToken(token)
                }
            })
        } catch (ignored: Throwable) {
        }


    }

    fun onNewToken(token: String) {
        mFcmToken = token
        if (token.isNotEmpty()) {
            // If the key-value store is not ready yet, the save is posted once, five seconds
            // later, instead of being written now.
            if (KVCache.getMmkv() == null) {
                MainHandler.postDelay({ CacheManager.saveFcmToken(token) }, 5000)
            } else {
                CacheManager.saveFcmToken(token)
            }
        }
    }
}
