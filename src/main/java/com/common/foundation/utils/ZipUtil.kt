/*
 * Extracts a zip4j archive into a folder, passing a string from the native library as the archive
 * password.
 */
package com.common.foundation.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.feature.account.uid
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException

object ZipUtil {
    init {
        System.loadLibrary("native-lib")
    }

    @Throws(ZipException::class)
    fun unZip4j(zipFilePath: String, desDirectory: String) {
        var nativeCode = getNativeCode()?:""
        // A null or empty native result is reported with the uid, and extraction still goes ahead.
        if (nativeCode.isEmpty()) FirebaseCrashlytics.getInstance().recordException(Exception("getNativeCode nul==${uid}"))
        val zipFile = ZipFile(zipFilePath, nativeCode.toCharArray())
        zipFile.extractAll(desDirectory)
    }

    external fun getNativeCode(): String?
}
