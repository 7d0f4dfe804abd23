/*
 * Maps an assessment score to a color resource and a feedback string resource through companion
 * helpers; the two mappings use different cut-offs.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.R

class ChatUtil {

    companion object {


        fun getAssessColor(score: Int): Int {
            return when {
                score >= 90 -> R.color._04d187
                score in 30..89 -> R.color._ffa621
                else -> R.color._ff5a5a
            }
        }

        /**
         * toInt truncates, so 89.9f is coloured as 89, not 90.
         */
        fun getAssessColor(score: Float): Int {
            return getAssessColor(score.toInt())
        }

        fun getAssessString(score: Int): Int {
            return when {
                score >= 90 -> R.string.perfect
                score >= 75 -> R.string.well_done
                score >= 60 -> R.string.almost_there
                else -> R.string.not_bad
            }
        }


    }
}
