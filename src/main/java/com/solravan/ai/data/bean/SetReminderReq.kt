/*
 * Request body for setting a reminder, where type defaults to the study type and status to false,
 * and companion constants name the reminder type strings.
 */
package com.solravan.ai.data.bean

data class SetReminderReq(
    val id: Int? = 0,
    val pcmAccessToken: String? = null,
    val schedule: String? = null,
    var type: String = REMINDER_TYPE_STUDY,
    var smartEnabled: Boolean? = null,
    val status: Boolean = false
) {

    /**
     * Each constant is a plain string, so it can be assigned to type directly.
     */
    companion object {
        // 智能提醒
        const val REMINDER_TYPE_SMART = "smart"
        // 正常提醒
        const val REMINDER_TYPE_STUDY = "study"
        // 连胜提醒
        const val REMINDER_TYPE_STREAK = "streak"
        // 联赛提醒
        const val REMINDER_TYPE_LEAGUE = "league"
        // 官方提醒
        const val REMINDER_TYPE_OFFICIAL = "official"
        // 优惠券
        const val REMINDER_TYPE_DISCOUNT = "discount"
    }
}
