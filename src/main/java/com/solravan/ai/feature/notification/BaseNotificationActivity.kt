/*
 * Gives notification screens a checkNotification call that returns NotifyPermissionManager's
 * Boolean result for this activity.
 */
package com.solravan.ai.feature.notification

import androidx.viewbinding.ViewBinding

import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.NotifyPermissionManager

abstract class BaseNotificationActivity<VB: ViewBinding> : BaseActivity<VB>() {
    fun checkNotification() : Boolean{
        return NotifyPermissionManager.checkNotification(this)
    }
}
