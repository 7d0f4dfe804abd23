/*
 * Picks a folder for audio files and builds File paths inside it from caller-given or timestamp
 * names. getCacheAudioFile resolves the folder through getAudioFolderPath, creates it if missing
 * and reports to Crashlytics when it is null. In that case the path builders return null. No audio
 * file itself is created on disk here.
 */
package com.solravan.ai.feature.audio

import android.os.Environment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.feature.account.uid
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 音频文件工具。
 * 功能：
 * - 提供缓存目录管理与最终音频文件路径生成；
 * - 生成基于当前时间的音频文件名。
 */

const val TAG = "AudioRecordPlayManager"
const val DEBUG = false

/** 获取音频缓存文件夹 */
fun getCacheAudioFile(): File? {
    val file = getAudioFolderPath()
    file?.let {
        // The result of mkdirs is ignored, so the folder can still be missing when it is returned.
        if (!it.exists()) it.mkdirs()
    }
    if (file == null) {
        FirebaseCrashlytics.getInstance().recordException(Exception("getCacheAudioFile==null==uid==$uid"))
    }
    return file
}

/** 优先使用外部 Music 目录，不可用时上报并回退到应用缓存目录 */
private fun getAudioFolderPath(): File? {
    var tempPath = ""
    var path = App.appContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
    if (path == null) {
        try {
            // The storage state is read only for the report below, and the report is sent even if
            // this call throws.
            tempPath = Environment.getExternalStorageState()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("getAudioFolderPath--DIRECTORY_MUSIC==error==", e))
        }
        FirebaseCrashlytics.getInstance().recordException(Exception("getAudioFolderPath--DIRECTORY_MUSIC==null==tempPath==$tempPath"))
        // The app cache folder is the fallback when the external Music folder is unavailable.
        path = App.appContext.cacheDir
    }
    return path
}

/** 创建本次录音缓存文件 */
fun createNewAudioFile(fileName: String): File? {
    return getCacheAudioFile()?.let {
        File(it, "$fileName.pcm")
    }
}

/**
 * Default arguments are evaluated on each call, so the name is a timestamp taken at that moment.
 */
fun getFinalAudioFile(fileName: String = randomAudioFileName(), suffix: String = ".mp3"): File? {
    return getCacheAudioFile()?.let {
        File(it, "$fileName$suffix")
    }
}

fun randomAudioFileName(): String {
    // Resolution is one second, so two calls in the same second return the same name and therefore
    // the same File.
    val formatter = SimpleDateFormat("yyyyMMdd_HHmmss")
    return formatter.format(Date())
}

fun timeAudioFileName(): String {
    // The added milliseconds make names collide far less often than randomAudioFileName.
    val formatter = SimpleDateFormat("yyyyMMdd_HHmmssSSS")
    return formatter.format(Date())
}
