/*
 * Checks whether Google services can be used. Play services must report SUCCESS and the Play Store
 * package must be installed, and an exception from either check yields false.
 */
package com.solravan.ai.sdks

import android.content.Context
import android.content.pm.PackageInfo

import com.common.foundation.utils.PackageUtilCash
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.solravan.ai.App

private const val PACKAGENAME_GOOGLE_PLAY = "com.android.vending"

fun googleIsAvailable(context: Context): Boolean {
    return try {
        val googleApiAvailability: GoogleApiAvailabilityLight? =
            GoogleApiAvailabilityLight.getInstance()
        val isAvailable =
            googleApiAvailability!!.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        isAvailable && isInstall(PACKAGENAME_GOOGLE_PLAY)
    } catch (e: Exception) {
        false
    }
}

fun isInstall(packageName: String): Boolean {
    // A package counts as installed only when PackageUtilCash returns info for it; a lookup
    // exception is treated the same as an absent package.
    val packageInfo: PackageInfo? = try {
        PackageUtilCash.getAppPackageInfo(App.appContext, packageName)
    } catch (e: Exception) {
        null
    }
    return packageInfo != null
}
