/*
 * Turns each incoming Firebase message that carries a notification payload into a local
 * notification whose tap opens SplashActivity. onMessageReceived passes the payload and intent to
 * sendNotification, which builds the pending intent and the notification. notifyPush then makes
 * sure the channel exists and posts it. Messages without a notification block produce nothing, and
 * onNewToken does nothing with the token.
 */
package com.common.foundation.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.common.foundation.permission.isOverSVersion
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solravan.ai.R
import com.solravan.ai.feature.login.SplashActivity
import kotlin.random.Random

open class PushMessagingService : FirebaseMessagingService() {

    companion object {
        const val TAG = "FCM_PUSH"
        const val DEBUG = false
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A tap opens the app's entry screen.
        remoteMessage.notification?.let { sendNotification(it, Intent(this, SplashActivity::class.java)) }
    }

    /**
     * Called if the FCM registration token is updated.
     *
     * @param token The new token.
     */
    override fun onNewToken(token: String) {
    }

    /**
     * Create a local notification from the notification payload.
     */
    private fun sendNotification(noti: RemoteMessage.Notification, intent: Intent) {
        // The random id in [0, Int.MAX_VALUE) keys the notification and is also the PendingIntent
        // request code, so successive messages usually neither replace each other nor share a
        // PendingIntent.
        val notifyId = Random.nextInt(Int.MAX_VALUE)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // When isOverSVersion is true the intent is immutable; otherwise FLAG_ONE_SHOT lets it be
        // sent only once.
        val flag = if (isOverSVersion()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        val pendingIntent = PendingIntent.getActivity(this, notifyId, intent, flag)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, channelId)
            .setLargeIcon(BitmapFactory.decodeResource(resources,R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.notification_icon)
            .setContentTitle(noti.title)
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(noti.body))
            .setColor(resources.getColor(R.color.color_push))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        notifyPush(notifyId, channelId, builder)
    }

    private fun notifyPush(notifyId: Int, channelId: String, notificationBuilder: NotificationCompat.Builder) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs before every post; creating a channel whose id already exists leaves the existing
        // channel in place, so calling it for each message is harmless.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        // Posting under an id that is already shown replaces that notification.
        notificationManager.notify(notifyId , notificationBuilder.build())
    }
}
