/*
 * Singleton entry point for runtime permission checks. Each public check passes a list of
 * permission objects to checkPermissions, which calls the callback at once with true when all are
 * granted and otherwise requests only the denied ones through reqPermission. The gallery check
 * picks its permissions by API level.
 */
package com.common.foundation.permission

import android.app.Activity
import android.os.Build

class PermissionManager private constructor() {
	
	private object SingleHolder {
		val holder = PermissionManager()
	}
	
	companion object {
		val instance: PermissionManager
			/**
			 * Backed by a holder object, so the instance is created on first access.
			 */
			@JvmName("instance") get() = SingleHolder.holder

		fun getInstance(): PermissionManager = instance

		const val CHECK_ALL = 1

		// 录音权限
		const val CHECK_AUDIO = 1

		// 相机权限
		const val CHECK_CAMERA = 3
		// 通知权限
		const val CHECK_NOTIFICATION = 2
		// 相册权限
		const val CHECK_GRALLERY = 4
		
		/**
		 * Used by checkAllPermission; only RecordAudioPermission is listed.
		 */
		val allPermissions: ArrayList<AbstractPermission> = arrayListOf(
			RecordAudioPermission
		)
}
	
	/********* Check Permissions *********/
	fun checkAllPermission(activity: Activity, body: (Boolean) -> Unit = {}): Boolean {
		return checkPermissions(activity, allPermissions, CHECK_ALL, body)
	}

	fun checkAudioPermission(activity: Activity, body: (Boolean) -> Unit = {}): Boolean {
		return checkPermissions(activity, arrayListOf(RecordAudioPermission), CHECK_AUDIO, body)
	}

	fun checkNotificationPermiss(activity: Activity, body: (Boolean) -> Unit = {}): Boolean {
		return checkPermissions(activity, arrayListOf(NotificationPermission), CHECK_NOTIFICATION, body)
	}

	fun checkCameraPermiss(activity: Activity, body: (Boolean) -> Unit = {}): Boolean {
		return checkPermissions(activity, arrayListOf(CameraPermission), CHECK_CAMERA, body)
	}

	/**
	 * On API 34 and above the user-selected check starts only after the images check reports, and
	 * the callback gets true unless both are denied; for example, images denied and user-selected
	 * granted gives true.
	 */
	fun checkGralleryPermiss(activity: Activity, body: (Boolean) -> Unit = {}): Boolean {
		// Android 14 and above use READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			// check READ_MEDIA_IMAGES Permission
			checkPermissions(activity, arrayListOf(ReadMediaImagesPermission), CHECK_GRALLERY) { imagesGranted ->
				// then check READ_MEDIA_VISUAL_USER_SELECTED
				checkPermissions(activity, arrayListOf(ReadMediaVisualUserSelectPermission), CHECK_GRALLERY) { userSelectedGranted ->
					if (!imagesGranted && !userSelectedGranted) {
						body.invoke(false)
					} else {
						body.invoke(true)
					}
				}
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			checkPermissions(activity, arrayListOf(ReadMediaImagesPermission), CHECK_GRALLERY, body)
		} else {
			checkPermissions(activity, arrayListOf(ReadStoragePermission), CHECK_GRALLERY, body)
		}
	}
	
	/**
	 * Returns true only when a system request was started; false means the activity was closing,
	 * with no callback, or everything was already granted, with the callback given true at once.
	 */
	private fun checkPermissions(activity: Activity, permissions: ArrayList<AbstractPermission>, checkType: Int, body: (Boolean) -> Unit): Boolean {
		if (activity.isDestroyed || activity.isFinishing) {
			return false
		}
		// Filter granted permission and collection
		val deniedPermissions = permissions.filter { !it.hasPermission() }
		if (deniedPermissions.isEmpty()) {
			body.invoke(true)
			return false
		}

		// Request denied permissions & Callback result
		val deniedStrPermissions: Array<String> = Array(deniedPermissions.size) { deniedPermissions[it].permissionName() }

		// Only the granted flag is forwarded; the isNotAsk value is dropped.
		activity.reqPermission(checkType, { mute, isAllGranted ->
			if (isAllGranted) {
				body.invoke(true)
			} else {
				body.invoke(false)
			}
		}, *deniedStrPermissions.map { it }.toTypedArray())

		return true
	}
}
