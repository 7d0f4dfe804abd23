/*
 * Mutable text-to-audio request defaulting to empty strings, type 2 and voice role 0.
 */
package com.solravan.ai.data.bean

data class TextToAudioReq(
    var text: String = "",
    var type: Int = 2,
    var speed: String = "",
    var style: String = "",
    var voiceRoleId:Int = 0
)
