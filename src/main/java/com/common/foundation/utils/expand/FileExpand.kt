/*
 * File deletion helpers that catch and ignore exceptions. deleteFiles(File) removes a single file
 * asynchronously through ThreadPoolUtil, while deleteDirAndFile removes a whole tree synchronously
 * on the caller's thread.
 */
package com.common.foundation.utils.expand

import com.common.foundation.utils.ThreadPoolUtil
import java.io.File

fun deleteFiles(file: File?) {
    // Deletion runs on a pool thread, so the file may still exist when this returns.
    ThreadPoolUtil.executor("deleteFile") {
        try {
            if (file == null) return@executor
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
        }
    }
}

fun deleteFiles(filePath: String?) {
    if (filePath == null) return
    try {
        deleteFiles(File(filePath))
    } catch (e: Exception) {
    }
}

fun deleteDir(filePath: String?) {
    if (filePath == null) return
    try {
        val file = File(filePath)
        if (file.isFile) {
            deleteFiles(file)
        } else if (file.isDirectory) {
            val files = file.listFiles()
            for (f in files) {
            }
        }
    } catch (e: Exception) {
    }

}

fun deleteDirAndFile(file: File?) {
    try {
        if (file == null) return
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    // Children are removed first because File.delete fails on a directory that is
                    // not empty.
                    for (f in files) {
                        deleteDirAndFile(f)
                    }
                }
                file.delete()
            }
        }
    } catch (e: Exception) {
    }

}
fun deleteDirAndFile(path: String?) {
    if (path == null) return
    try {
        deleteDirAndFile(File(path))
    } catch (e: Exception) {
    }

}

/**
 * Without a distinct JVM name, this extension would compile to the same static signature as
 * deleteFiles(File?) and clash.
 */
@JvmName("deleteFilesOf")
fun File?.deleteFiles() = deleteFiles(this)
