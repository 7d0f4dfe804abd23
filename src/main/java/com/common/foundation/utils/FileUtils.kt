/*
 * Provides file helpers: building a content Uri through FileProvider, reading an asset as text on
 * an IO thread and delivering it on the main thread, and deleting a file on a background executor.
 * Errors from reading and deleting are caught and not passed back to the caller, so result may
 * never run.
 */
package com.common.foundation.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 *  文件读取工具类
 */
object FileUtils {
    /**
     * 根据File创建Uri
     * @param file File
     * @return Uri
     */
    fun createUriFromFile(context: Context, file: File): Uri {
        // The authority is the package name plus ".provider". It must match the FileProvider
        // declared for the app, or getUriForFile throws.
        val authority = context.applicationInfo.packageName + ".provider"
        return FileProvider.getUriForFile(context, authority, file)
    }

    /**
     * 路径获取内容(Assets中的文件)
     */
    fun readAssets(context: Context, fileName: String, result: (values: String) -> Unit) {
        Flowable.fromPublisher<String> { subscriber ->
            try {
                val inputStream = context.assets.open(fileName)
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                var line = ""
                val text = StringBuilder()
                do {
                    line = bufferedReader.readLine() ?: break
                    // readLine strips line endings, so each line gets '\n' appended; text without
                    // a final newline still gains one, so "a\nb" becomes "a\nb\n".
                    text.append(line).append('\n')
                } while (true)
                subscriber.onNext(text.toString())
                subscriber.onComplete()
                inputStream.close()
                bufferedReader.close()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.invoke(it)
            }, {
            })
    }


    /**
     * 删除文件
     * @param filePath String
     */
    fun deleteFile(filePath: String) {
        ThreadPoolUtil.executor("deleteFile") {
            try {
                val file = File(filePath)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }
    }
}
