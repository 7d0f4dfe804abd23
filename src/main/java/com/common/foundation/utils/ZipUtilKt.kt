package com.common.foundation.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * 解压文件到指定的目录
 * zipFilePath zip文件目录   desDirectory 解压到哪个文件夹
 */
@Throws(IOException::class)
fun uZipLow(zipFilePath: String, desDirectory: String) {
    var inputStream: InputStream?
    val zipFile = ZipFile(zipFilePath)
    val enu = zipFile.entries()
    while (enu.hasMoreElements()) {
        val zipEntry = enu.nextElement()
        inputStream = zipFile.getInputStream(zipEntry)
        val dirFile = File(desDirectory)
        if (!dirFile.exists()) {
            // mkdirs creates the missing parent levels too; if that fails, this entry is skipped.
            if (!dirFile.mkdirs()) continue
        }
        val output = desDirectory + File.separator + zipEntry.name
        val file = File(output)
        // Rejects entries whose canonical path escapes the target, such as "../x"; both streams
        // are closed before throwing.
        if (!isInsideDirectory(dirFile, file)) {
            try {
                inputStream.close()
            } catch (ex: Exception) {
            }
            try {
                zipFile.close()
            } catch (ex: Exception) {
            }
            throw IOException("Zip entry is outside of the target directory: ${zipEntry.name}")
        }
        // A folder entry only makes its folder; a file entry gets its parent folders first.
        if (zipEntry.isDirectory) {
            file.mkdirs()
            inputStream.close()
            continue
        }
        file.parentFile?.mkdirs()
        val outputStream = FileOutputStream(file)

        // 输入流拷贝到输出流
        var len = 0
        val bytes = ByteArray(2048)
        try {
            // Copies in 2048-byte chunks until read returns -1.
            while (inputStream.read(bytes).also { len = it } > 0) {
                outputStream.write(bytes, 0, len)
            }
        } catch (ex: Exception) {
            // A read or write error is passed on, after the streams and the archive are closed,
            // so a cut-off file is not reported as extracted.
            outputStream.close()
            zipFile.close()
            throw ex
        }
        try {
            outputStream.close()
        } catch (ex: Exception) {
        }
        try {
            inputStream.close()
        } catch (ex: Exception) {
        }
    }
    try {
        zipFile.close()
    }catch (ex:Exception){
    }
}

private fun isInsideDirectory(baseDir: File, target: File): Boolean {
    val basePath = baseDir.canonicalPath
    val targetPath = target.canonicalPath
    // The trailing separator stops "/data/out2" from matching base "/data/out".
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return targetPath.startsWith(prefix)
}
