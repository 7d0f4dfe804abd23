/*
 * Describes the audio recording permission, the only entry in the all-permissions list, with its
 * title and description strings.
 */
package com.common.foundation.permission

import android.Manifest

import com.solravan.ai.R

object RecordAudioPermission : AbstractPermission() {
	override fun permissionName(): String {
		return Manifest.permission.RECORD_AUDIO
	}

	override val title: Int
		get() = R.string.permission_record_audio_title

	override val desc: Int
		get() = R.string.permission_record_audio_des

	override fun hasPermissionUnderMVersion(): Boolean {
		return true
	}
}
