/*
 * Describes one voice role; its val fields default to empty strings and id to -1, while its var
 * fields default to null.
 */
package com.solravan.ai.data.bean

data class VoiceRoleInfo(
    val voice: String = "",
    val voiceName: String = "",
    val nationality: String = "",
    val headUrl: String = "",
    val id: Int = -1,
    val username: String = "",
    var headerWebpUrl: String? = null,
    var region: String? = null,
    var vendor: String? = null,
    var d3: Boolean? = null,
    var d3HeaderUrl: String? = null,
    var advanceVoiceSpeed: Int? = null
)
