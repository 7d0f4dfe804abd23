/*
 * Describes READ_EXTERNAL_STORAGE, which the gallery check requests on releases older than
 * Tiramisu; below M it is treated as granted.
 */
package com.common.foundation.permission

import android.Manifest

import com.solravan.ai.R

object ReadStoragePermission : AbstractPermission() {
	override fun permissionName(): String {
		return Manifest.permission.READ_EXTERNAL_STORAGE
	}

	override val title: Int
		get() = R.string.permission_record_audio_title

	override val desc: Int
		get() = R.string.permission_record_audio_title

	override fun hasPermissionUnderMVersion(): Boolean {
		return true
	}
}
