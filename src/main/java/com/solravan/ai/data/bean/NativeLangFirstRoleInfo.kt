/*
 * Role description with an id, a head image URL and voice fields, all nullable; only region can be
 * reassigned.
 */
package com.solravan.ai.data.bean

data class NativeLangFirstRoleInfo(
    val id: String? = null,
    val headUrl: String? = null,
    val voice: String? = null,
    val voiceName: String? = null,
    val voiceStyle: String? = null,
    var region: String? = null
)
