/*
 * Holds a role's nullable profile and voice fields plus mutable state; isSelected is nullable,
 * unlike isAutoPlay and playStatus, which default to false and 0.
 */
package com.solravan.ai.data.bean

/**
 * voice_type : 1 (1:官方 2:自定义 )
 */

data class AdvanceRole(
    val id: Int? = null,
    val username: String? = null,
    val headUrl: String? = null,
    val voiceName: String? = null,
    val voiceType: Int? = null,
    var openaiVoiceUrl: String? =null,
    val vendor: String? = null,
    var isSelected: Boolean? = false,
    var isAutoPlay: Boolean = false,
    var playStatus: Int = 0
) : RoleInterface {

    companion object {
        const val ADVANCE_VOICE_TYPE_OFFICICAL = 1
        const val ADVANCE_VOICE_TYPE_CREATED = 2
    }
}
