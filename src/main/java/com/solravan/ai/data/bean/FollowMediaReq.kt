/*
 * Carries one media type string, empty unless given; the constants list the named platforms.
 */
package com.solravan.ai.data.bean

data class FollowMediaReq(
    val mediaType: String = ""
) {
    companion object {
        const val FOLLOW_MEDIA_TYPE_FACEBOOK = "facebook"
        const val FOLLOW_MEDIA_TYPE_INSTAGRAM = "instagram"
        const val FOLLOW_MEDIA_TYPE_TIKTOK = "tiktok"
    }

}
