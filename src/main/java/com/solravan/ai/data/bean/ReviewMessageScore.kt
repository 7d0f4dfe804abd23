/*
 * Records one reviewed chat message: its text, the user and AI audio URLs, the AI avatar URL, the
 * sender and the creation time. It also holds five integer scores (accuracy, fluency,
 * completeness, rhythm, pronunciation). Optional grammar, hiragana, romaji, pinyin, viseme and
 * mode data default to null, and aiAudioUrl is the only mutable field.
 */
package com.solravan.ai.data.bean

data class ReviewMessageScore(
    val umrId: Int,
    val message: String = "",
    val audioUrl: String = "",
    var aiAudioUrl: String = "",
    val aiHeaderUrl: String,
    val createTime: Long,
    val accuracy: Int,
    val fluency: Int,
    val completeness: Int,
    val rhythm: Int,
    val pronScore: Int,
    val grammarResult:Boolean? = null,
    val sender:String,
    val hiragana:Hiragana? = null,
    val romaji:String? = null,
    val pinyin: List<PinYinItem>? = null,
    val d3Vao: List<AudioViseme>? = null,
    val convMode: Int? = null
)
