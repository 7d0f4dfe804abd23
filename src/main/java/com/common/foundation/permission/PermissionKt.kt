/*
 * Permission helpers: has* functions read grant state through PermissionChecker, and group checks
 * combine them (location and SMS need either permission, calendar needs both). reqPermission runs
 * an RxPermissions request and reports to a callback; showNoPermissionDialog lists still-denied
 * permissions by title and offers jumpToAppSettingPage.
 */
@file:JvmName("PermissionKt")

package com.common.foundation.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.dialog.PermissionGuideDialog
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Compares the checker result with PERMISSION_GRANTED, so any other result gives false.
 */
fun hasPermission(permission: String): Boolean {
	return if (isAboveMVersion()) {
		PermissionChecker.checkSelfPermission(App.appContext, permission) == PermissionChecker.PERMISSION_GRANTED
	} else {
		true
	}
}

fun hasSmsPermissionGroup(): Boolean {
	return hasPermission(Manifest.permission.READ_SMS) || hasPermission(Manifest.permission.RECEIVE_SMS)
}

fun hasLocationGroupPermission(): Boolean {
	return hasFineLocationPermission() || hasCoarseLocationPermission()
}

fun hasFineLocationPermission(): Boolean {
	return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
}

fun hasCoarseLocationPermission(): Boolean {
	return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
}

fun hasReadCalendarPermission(): Boolean {
	return hasPermission(Manifest.permission.READ_CALENDAR)
}

fun hasWriteCalendarPermission(): Boolean {
	return hasPermission(Manifest.permission.WRITE_CALENDAR)
}

fun hasCalendarGroupPermission(): Boolean {
	return hasReadCalendarPermission() && hasWriteCalendarPermission()
}

fun isAboveMVersion(): Boolean {
	return true
}

fun isOverMVersion(): Boolean {
	return true
}

fun isAboveQVersion(): Boolean {
	return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

/**
 * @return 是否是API31及以上
 */
@Suppress("unused")
fun isOverSVersion(): Boolean {
	return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}

/**
 * 是否是小米品牌手机
 */
@Suppress("unused")
fun isXiaomi(): Boolean {
	return Build.BRAND.uppercase() == "XIAOMI"
}

/**
 * Tries, in order, the vendor permission editor, the app details screen, then general settings,
 * stopping at the first that starts.
 */
fun Context.jumpToAppSettingPage() {
	//小米手机，跳转到小米系统的应用详情页面
	if (Build.BRAND.uppercase() == "XIAOMI") {
		val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		intent.putExtra("extra_pkgname", this.packageName)
		if (this.packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY
			).size > 0
		) {
			startActivity(intent)
			return
		}
	}
	try {
		//跳转到应用详情页面
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
		intent.data = Uri.fromParts("package", this.packageName, null)
		startActivity(intent)
	} catch (ignore: Exception) {
		// If the details screen fails to start, general settings opens instead; a failure there is
		// swallowed.
		try {
			//否则，跳转到系统设置页面
			startActivity(Intent(Settings.ACTION_SETTINGS))
		} catch (ignore: Exception) {

		}
	}
}

/**
 * The callback gets isNotAsk then granted; it is never called if the activity is finishing or
 * destroyed.
 */
fun Activity.reqPermission(
	checkType: Int,
	body: (isNotAsk: Boolean, granted: Boolean) -> Unit,
	vararg permissionList: String
) {
	if (isFinishing || isDestroyed) return
	if (isAboveMVersion()) {
		/* 强制移除库中的fragment */
		removeRxPermissions(this)

		val permissions = RxPermissions(this)
		permissions.setLogging(false)
		// requestEachCombined emits one result for all permissions, granted only if every one was
		// granted.
		permissions.requestEachCombined(*permissionList)
			.subscribe {
				val denied = if (it.granted) {
					false
				} else {
					// On denial, isNotAsk is true once any requested permission reports no
					// rationale; with two permissions where only the second reports none, the loop
					// ends on it with true.
					var isdenied = false
					for (permission in permissionList) {
						isdenied = this.isNotAskChecked(permission)
						if (isdenied) {
							break
						}
					}
					isdenied
				}

				body(denied, it.granted)
			}
	} else {
		//小于M版本
		body(false, true)
	}
}

/**
 * Removes an attached fragment tagged RxPermissions and runs the transaction at once, so the
 * request that follows starts without it; errors from executing are ignored.
 */
private fun removeRxPermissions(activity: Activity) {
	val fragmentManager = activity.fragmentManager
	val existedFragment = fragmentManager.findFragmentByTag("RxPermissions")
	if (existedFragment != null && existedFragment.isAdded) {
		fragmentManager.beginTransaction()
			.remove(existedFragment)
			.commitAllowingStateLoss()
		try {
			fragmentManager.executePendingTransactions()
		} catch (ignore: Exception) {
			//do nothing
		}
	}
}

/**
 * True whenever the system says no rationale should be shown for the permission.
 */
fun Activity.isNotAskChecked(permission: String): Boolean {
	return !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

fun Activity.showNoPermissionDialog(
	deniedList: ArrayList<AbstractPermission>,
	cancel: () -> Unit = {}
) {
	if (isFinishing || isDestroyed) return
	// Filter granted permission and collection
	val realDeniedList = deniedList.filter { !it.hasPermission() }
	if (realDeniedList.isEmpty()) return

	val permissionNames = StringBuilder()
	val permissionCounter = ArrayList<String>()
	// Collects titles without repeats, so two permissions sharing a title string appear once; each
	// name is followed by a space.
	for (index in realDeniedList.indices) {
		if (!permissionCounter.contains(getString((realDeniedList[index].title)))) {
			permissionCounter.add(getString(realDeniedList[index].title))
		}
	}
	for (name in permissionCounter) {
		permissionNames.append(name).append(" ")
	}
	val dialogContent = resources.getString(R.string.permission_dialog_message)
	
	// The joined names fill the resource's format placeholder and the result is parsed as HTML;
	// the dialog's action opens the settings page.
	val message = String.format(dialogContent, permissionNames.toString())
	val spanned = Html.fromHtml(message)
	
	PermissionGuideDialog(this, spanned, cancel) {
        jumpToAppSettingPage()
	}.show()
}
