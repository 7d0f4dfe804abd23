/*
 * Holds a date as year, month and day strings plus a timestamp.
 */
package com.common.foundation.utils.expand

data class ResultDate(
    val year: String = "", val month: String = "", val day: String = "", val timestamp: Long = 0
)
