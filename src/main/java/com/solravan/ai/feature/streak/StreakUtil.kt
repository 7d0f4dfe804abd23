/*
 * Treats a streak status int as success only when it equals 1, so 0, 2 and negative values all
 * count as failure.
 */
package com.solravan.ai.feature.streak

class StreakUtil {
    companion object {
        fun isStreakSucc(hassucc: Int): Boolean {
            return hassucc == 1
        }
    }
}
