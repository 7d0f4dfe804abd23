/*
 * Describes one selectable gender option, with optional icon and emoji, and turns gender ids into
 * localized labels.
 */
package com.solravan.ai.data.bean

import android.content.Context
import com.solravan.ai.R

data class GenderItem(
    val icon: Int? = null,
    val title: String?,
    var isSelected: Boolean = false,
    val emoji: String? = null,
    val generId: Int
) {
    companion object {
        const val GENDER_MALE = 1//男
        const val GENDER_FEMALE = 2//女
        const val GENDER_NOT_SAY = 3//不愿意透露

        /**
         * Reads labels from the context's resources; any id outside 1 to 3, such as 0, gets the
         * prefer-not-say string like GENDER_NOT_SAY.
         */
        fun getGenderString(context: Context, generId: Int): String {
            return when (generId) {
                GENDER_MALE -> context.resources.getString(R.string.male)
                GENDER_FEMALE -> context.resources.getString(R.string.female)
                GENDER_NOT_SAY -> context.resources.getString(R.string.prefer_not_say)
                else -> context.resources.getString(R.string.prefer_not_say)
            }
        }
    }
}
