/*
 * Describes one selectable age-range entry with a mutable selection flag; its companion turns an
 * age id into display text.
 */
package com.solravan.ai.data.bean

import android.content.Context
import com.solravan.ai.R

data class AgeItem(
    val icon:Int? = null,
    val title: String?,
    var isSelected:Boolean = false,
    val emoji:String? = null,
    val ageId:Int) {
    companion object {
        /**
         * Each id is the top age of its range, except AGE_OVER_65, which is the lowest age, and
         * AGE_NOT_SAY, which is 100.
         */
        const val AGE_UNDER_18 = 18
        const val AGE_18_24 = 24
        const val AGE_25_34 = 34
        const val AGE_35_44 = 44
        const val AGE_45_54 = 54
        const val AGE_55_64 = 64
        const val AGE_OVER_65 = 65
        const val AGE_NOT_SAY = 100

        /**
         * Any id that isn't one of the constants gets the prefer-not-say text, the same as 100.
         * For example, 30 shows that text, not "25-34".
         */
        fun getAgeString(context: Context, ageId: Int): String {
            return when(ageId) {
                AGE_UNDER_18 -> context.resources.getString(R.string.under_18)
                AGE_18_24 -> "18-24"
                AGE_25_34 -> "25-34"
                AGE_35_44 -> "35-44"
                AGE_45_54 -> "45-54"
                AGE_55_64 -> "55-64"
                AGE_OVER_65 -> context.resources.getString(R.string.over_65)
                AGE_NOT_SAY -> context.resources.getString(R.string.prefer_not_say)
                else -> context.resources.getString(R.string.prefer_not_say)
            }
        }
    }
}
