package com.solravan.ai.feature.push

import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solravan.ai.sdks.FirebaseManager

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val DEBUG = false
        const val TAG = "FCM_PUSH"
    }


    /**
     * FCM calls this whenever a registration token is issued or rotated. The new token goes
     * straight to FirebaseManager.
     */
    override fun onNewToken(token: String) {
        FirebaseManager.onNewToken(token)
    }

    private fun sendNotification(noti: RemoteMessage.Notification, intent: Intent) {

    }

    private fun notifyPush(notifyId: Int, channelId: String, notificationBuilder: NotificationCompat.Builder) {

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
    }
}
