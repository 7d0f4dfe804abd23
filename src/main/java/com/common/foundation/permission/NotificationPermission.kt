/*
 * Describes the notification posting permission with its dialog title and content strings; below M
 * it is treated as granted.
 */
package com.common.foundation.permission

import android.Manifest

import com.solravan.ai.R

object NotificationPermission : AbstractPermission() {
	override fun permissionName(): String {
		return Manifest.permission.POST_NOTIFICATIONS
	}

	override val title: Int
		get() = R.string.notification_dialog_title

	override val desc: Int
		get() = R.string.notification_dialog_content

	override fun hasPermissionUnderMVersion(): Boolean {
		return true
	}
}
