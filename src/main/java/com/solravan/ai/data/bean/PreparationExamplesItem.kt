/*
 * Holds one example entry: fixed content fields set at construction, plus mutable fields for
 * translation, playback status, correctness and loading flags.
 */
package com.solravan.ai.data.bean

/**
 * It is not a data class, so it has no copy; updating a var field changes the same instance for
 * every holder.
 */
class PreparationExamplesItem(
    val seType:String? = null,
    val content: String ? = null,
    var contentTranslate: String ? = null,
    var audioUrl:String? = null,
    val answers:List<PreparationExamplesAnswer>? = null,
    val sequence:Int? = null,
    val hiragana: Hiragana? = null,
    val romaji:String? = null,
    val pinyin:List<PinYinItem>? = null,
    var streakSentence: StreakSentence? = null,
    var translateSelected:Boolean = false,
    var playStatus:Int = 0,
    var mTranslateTextNewReq: TranslateTextNewReq? = null,
    var mTranslationLoading:Boolean = false,
    var isCorrect:Boolean? = null,
    var mLikeLoading:Boolean = false)
