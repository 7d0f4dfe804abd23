package com.solravan.ai.feature.pictures.manage.editor.utils

import android.content.Context

object FileUtil {
    /** The asset at [path] as text, or "" when it can't be read. */
    @JvmStatic
    fun readAssetString(context: Context, path: String): String =
        try {
            context.assets.open(path).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
}
