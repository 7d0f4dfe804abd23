/*
 * One tutor voice option; selected and playStatus are var, so they can change after construction,
 * and playStatus starts at 0.
 */
package com.solravan.ai.data.bean

data class TutorSpeechInfo(
    val title: String? = null,
    val voice:String? = null,
    val voiceUrl:String? = null,
    val voiceName:String? = null,
    val voiceStyle:String? = null,
    val region:String? = null,
    var selected: Boolean? = null,
    var playStatus: Int = 0,
)
