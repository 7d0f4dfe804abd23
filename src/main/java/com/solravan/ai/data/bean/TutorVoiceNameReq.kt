/*
 * Request body carrying a single nullable voiceName.
 */
package com.solravan.ai.data.bean

data class TutorVoiceNameReq(
    val voiceName:String? = null
)
