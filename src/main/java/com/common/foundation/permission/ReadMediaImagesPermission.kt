/*
 * Describes the READ_MEDIA_IMAGES permission used by the gallery check, with title and description
 * resources; below M it is treated as granted.
 */
package com.common.foundation.permission

import android.Manifest

import com.solravan.ai.R

object ReadMediaImagesPermission : AbstractPermission() {
	override fun permissionName(): String {
		return Manifest.permission.READ_MEDIA_IMAGES
	}

	override val title: Int
		get() = R.string.permission_record_audio_title

	override val desc: Int
		get() = R.string.permission_record_audio_title

	override fun hasPermissionUnderMVersion(): Boolean {
		return true
	}
}
