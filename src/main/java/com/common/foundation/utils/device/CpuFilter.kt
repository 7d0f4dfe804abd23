/*
 * File filter accepting only names that are exactly "cpu" plus one digit.
 */
package com.common.foundation.utils.device

import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

internal class CpuFilter : FileFilter {
    override fun accept(pathname: File?): Boolean {
        val path = pathname?.name ?: ""
        // Whole-name match: "cpu0" to "cpu9" pass, while "cpu10", "cpufreq" and a null file are
        // rejected.
        if (Pattern.matches("cpu[0-9]", path)) {
            return true
        }
        return false
    }
}
