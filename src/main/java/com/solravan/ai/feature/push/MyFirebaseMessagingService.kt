package com.solravan.ai.feature.push

import com.common.foundation.push.PushMessagingService
import com.solravan.ai.sdks.FirebaseManager

/** Messages are shown by PushMessagingService; tokens go to FirebaseManager. */
class MyFirebaseMessagingService : PushMessagingService() {

    /**
     * FCM calls this whenever a registration token is issued or rotated. The new token goes
     * straight to FirebaseManager.
     */
    override fun onNewToken(token: String) {
        FirebaseManager.onNewToken(token)
    }
}
