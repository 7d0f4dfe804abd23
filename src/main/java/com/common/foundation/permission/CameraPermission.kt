/*
 * Describes the camera permission with its title and description strings; below M it is treated as
 * granted.
 */
package com.common.foundation.permission

import android.Manifest

import com.solravan.ai.R

object CameraPermission : AbstractPermission() {
	override fun permissionName(): String {
		return Manifest.permission.CAMERA
	}

	override val title: Int
		get() = R.string.permission_camera_title

	override val desc: Int
		get() = R.string.permission_camera_des

	override fun hasPermissionUnderMVersion(): Boolean {
		return true
	}
}
