package com.common.foundation.utils.device

import java.io.File

/**
 * Reads small system files (/sys, /proc). A file that can't be read gives "".
 */
object FileUtil {

    fun readFileAsString(path: String?): String = try {
        File(path ?: "").readText().trim()
    } catch (e: Exception) {
        ""
    }

    /** The value of the first "key<separator>value" line, e.g. POWER_SUPPLY_CYCLE_COUNT=12 gives "12". */
    fun readFileAsString(path: String, key: String, separator: String): String = try {
        File(path).useLines { lines ->
            lines.map { it.trim() }
                .firstOrNull { it.startsWith(key + separator) }
                ?.substringAfter(separator) ?: ""
        }
    } catch (e: Exception) {
        ""
    }
}
