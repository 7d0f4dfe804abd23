package com.common.foundation.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.common.foundation.permission.NotificationPermission
import com.common.foundation.permission.PermissionManager

object NotifyPermissionManager {
    /**
     * True when the app may post notifications. Otherwise it asks for them and returns false: the
     * runtime permission on Android 13 and later, else the app's notification settings.
     */
    fun checkNotification(activity: Activity): Boolean {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationPermission.hasPermission()) {
            PermissionManager.instance.checkNotificationPermiss(activity)
        } else {
            try {
                activity.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
            } catch (e: Exception) {
            }
        }
        return false
    }
}
