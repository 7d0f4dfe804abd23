/*
 * Base for permission descriptors: each subclass supplies the permission string plus title and
 * description string resources, and hasPermission checks the grant against the application
 * context.
 */
package com.common.foundation.permission

import androidx.core.content.PermissionChecker

import com.solravan.ai.App

abstract class AbstractPermission {
	
	abstract fun permissionName(): String

	abstract val title: Int
	abstract val desc: Int

	abstract fun hasPermissionUnderMVersion(): Boolean

	fun hasPermission(): Boolean {
		return if (isAboveMVersion()) {
			PermissionChecker.checkSelfPermission(App.appContext, permissionName()) == PermissionChecker.PERMISSION_GRANTED
		} else {
			hasPermissionUnderMVersion()
		}
	}

	override fun toString(): String {
		return permissionName()
	}
}
