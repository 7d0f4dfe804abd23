/*
 * Describes the partial-access READ_MEDIA_VISUAL_USER_SELECTED permission, checked after
 * READ_MEDIA_IMAGES in the newest gallery path; below M it is treated as granted.
 */
package com.common.foundation.permission

import android.Manifest

import com.solravan.ai.R

object ReadMediaVisualUserSelectPermission : AbstractPermission() {
	override fun permissionName(): String {
		return Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
	}

	override val title: Int
		get() = R.string.permission_record_audio_title

	override val desc: Int
		get() = R.string.permission_record_audio_title

	override fun hasPermissionUnderMVersion(): Boolean {
		return true
	}
}
