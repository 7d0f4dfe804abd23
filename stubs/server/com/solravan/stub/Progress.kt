package com.solravan.stub

import java.util.Calendar

/** Lessons finished, day by day: the streak and what the plan and league screens count. */
object Progress {
    fun today(): String = ymdOf(Calendar.getInstance())

    fun day(offset: Int): String = ymdOf(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) })

    /** Whether the account won (finished) a lesson on [ymd]. */
    fun wonOn(a: Account, ymd: String) = a.list("lessonResults").any { it["ymd"] == ymd && it["result"] == 1 }

    /** (current run of won days ending today or yesterday, best run ever). */
    fun streak(a: Account): Pair<Int, Int> {
        val days = a.list("lessonResults").filter { it["result"] == 1 }.map { it["ymd"].toString() }.toSortedSet()
        var current = 0
        var offset = if (today() in days) 0 else -1
        while (day(offset) in days) { current++; offset-- }
        var best = 0; var run = 0; var prev: Calendar? = null
        for (d in days) {
            val c = Calendar.getInstance().apply { val (y, m, dd) = d.split('-').map { it.toInt() }; set(y, m - 1, dd, 0, 0, 0) }
            run = if (prev != null && (c.timeInMillis - prev.timeInMillis + 3_600_000) / 86_400_000 == 1L) run + 1 else 1
            best = maxOf(best, run); prev = c
        }
        return current to best
    }
}
