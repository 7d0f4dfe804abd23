/*
 * Loads a Spine skeleton drawable for a role from a zip URL, keeping the zip and its extracted
 * files under the app's files directory. downLoadMoveRole first asks moveRoleFilePaths for ready
 * files. If there are none, it extracts a local zip that is already present, or downloads one with
 * Glide and then extracts it in unZipFile. Every outcome reaches the caller through a callback
 * held only weakly and posted with MainHandler. Each call replaces the stored callback, so results
 * of earlier pending work go to the newest caller.
 */
package com.common.foundation.utils.expand

import android.content.Context
import com.bumptech.glide.Glide
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.ZipUtil
import com.common.foundation.utils.copyFile
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.data.bean.Roles
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownLoadMoveRole {
    /**
     * Only canRetry changes this count, and nothing here resets it.
     */
    private var tryCount = 0
    /**
     * The callback is held weakly so the caller's lambda can be collected. Once it is gone,
     * results are dropped and unZipFile deletes the extracted folder. It is Volatile because it is
     * set on the calling thread and read on the executor and main threads.
     */
    @Volatile
    private var weakReference: WeakReference<(drawable: AndroidSkeletonDrawable?, url: String, roles: Roles?) -> Unit>? = null

    /**
     * Each call counts one attempt: the first three calls return true, and the fourth and later
     * calls return false.
     */
    fun canRetry(): Boolean {
        tryCount++
        return tryCount < 4
    }

    fun downLoadMoveRole(
        context: Context,
        d3HeaderUrl: String,
        loadFileBlock: (drawable: AndroidSkeletonDrawable?, url: String, roles: Roles?) -> Unit,
        roles: Roles? = null
    ) {
        weakReference = WeakReference(loadFileBlock)
        singleThreadExecutor.execute {
            val paths = moveRoleFilePaths(context, d3HeaderUrl)
            if (paths != null) {
                var drawable: AndroidSkeletonDrawable? = null
                try {
                    drawable = AndroidSkeletonDrawable.fromFile(paths.first, paths.second)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("AndroidSkeletonDrawable==$d3HeaderUrl", e))
                } finally {
                    MainHandler.post {
                        // drawable is still null here if fromFile threw, so the callback also
                        // learns of failure.
                        weakReference?.get()?.invoke(drawable, d3HeaderUrl, roles)
                    }
                }
            } else {
                // For example, "x/y/hero.zip" gives headName "hero". A URL without "/" splits into
                // one part, so nothing runs and no callback is ever posted.
                val split = d3HeaderUrl.split("/")
                if (split.size > 1) {
                    val headName = split.last().replace(".zip", "")
                    val zipFile = File(context.filesDir.absolutePath + File.separator + headName + ".zip")
                    if (zipFile.exists() && zipFile.length() > 0) {
                        unZipFile(context, d3HeaderUrl, roles)
                    } else {
                        downLoadFileByUrl(context, d3HeaderUrl, headName, roles)
                    }
                }
            }
        }
    }

    private fun downLoadFileByUrl(context: Context, d3HeaderUrl: String, headName: String, roles: Roles? = null) {
        GlobalScope.launch {
            // If the download throws before copying, the zip stays missing or empty, and unZipFile
            // then posts a null result.
            withContext(Dispatchers.IO) {
                val systemTime = System.currentTimeMillis()
                try {
                    val file = Glide.with(App.appContext).downloadOnly().load(d3HeaderUrl).submit().get()
                    copyFile(file.absolutePath, context.filesDir.absolutePath + File.separator + headName + ".zip")
                } catch (e: Exception) {
                    val duration = System.currentTimeMillis() - systemTime
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("download fail==d3HeaderUrl==$d3HeaderUrl==duration==$duration", e))
                }
                // Extraction goes back onto singleThreadExecutor, the same executor
                // downLoadMoveRole uses.
                singleThreadExecutor.execute {
                    unZipFile(context, d3HeaderUrl, roles)
                }
            }
        }
    }

    /**
     * headName is derived the same way as in downLoadMoveRole. The zip is extracted into
     * filesDir/headName, and files are picked by suffix, with the last match winning. Every path
     * that has a "/" in the URL ends in a posted callback or, if no one is listening, in deleting
     * the extracted files.
     */
    fun unZipFile(context: Context, d3HeaderUrl: String, roles: Roles? = null) {
        val split = d3HeaderUrl.split("/")
        if (split.size > 1) {
            val headName = split.last().replace(".zip", "")
            val zipFile = File(context.filesDir.absolutePath + File.separator + headName + ".zip")
            if (zipFile.exists() && zipFile.length() > 0) {
                try {
                    ZipUtil.unZip4j(zipFile.absolutePath, context.filesDir.absolutePath + File.separator + headName)
                    val unZippedFile = File(context.filesDir.absolutePath + File.separator + headName)
                    var atlasFile: File? = null
                    var skelFile: File? = null
                    if (unZippedFile.isDirectory) {
                        // If listFiles returns null, the NullPointerException is caught below and
                        // reported as a null result.
                        val listFiles = unZippedFile.listFiles()!!
                        for (file in listFiles) {
                            // The suffix check has no dot, so any name ending in "atlas" matches.
                            if (file.name.endsWith("atlas")) {
                                atlasFile = file
                            } else if (file.name.endsWith("skel")) {
                                skelFile = file
                            }
                        }
                    }
                    if (atlasFile != null && atlasFile.exists() && skelFile != null && skelFile.exists()) {
                        // Checking first avoids parsing the skeleton when no caller is waiting.
                        if (weakReference?.get() != null) {
                            var drawable: AndroidSkeletonDrawable? = null
                            try {
                                drawable = AndroidSkeletonDrawable.fromFile(atlasFile, skelFile)
                            } catch (e: Throwable) {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(Exception("AndroidSkeletonDrawable==$d3HeaderUrl", e))
                            } finally {
                                MainHandler.post {
                                    weakReference?.get()?.invoke(drawable, d3HeaderUrl, roles)
                                }
                            }
                        } else {
                            // No one is waiting for the result any more, drop the unzipped files
                            try {
                                unZippedFile.deleteRecursively()
                            } catch (e: Exception) {

                            }
                        }
                    } else {
                        // The archive lacked an atlas or skel file.
                        MainHandler.post {
                            weakReference?.get()?.invoke(null, d3HeaderUrl, roles)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("uZipLow fail==d3HeaderUrl==$d3HeaderUrl", e))
                    MainHandler.post {
                        weakReference?.get()?.invoke(null, d3HeaderUrl, roles)
                    }
                }
            } else {
                MainHandler.post {
                    weakReference?.get()?.invoke(null, d3HeaderUrl, roles)
                }
            }
        }
    }

}
