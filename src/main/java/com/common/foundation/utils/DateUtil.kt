package com.common.foundation.utils

import java.util.Calendar

object DateUtil {
    /** Number of days of [month] (1 to 12) in [year]. */
    fun getDaysOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
