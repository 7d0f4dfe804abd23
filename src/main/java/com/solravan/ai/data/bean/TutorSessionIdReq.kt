/*
 * Request data for obtaining a tutor session id: functionType selects the operation, text1, text2
 * and preContent carry the text, and selectStart with selectLen mark a selection; any field can be
 * left null.
 */
package com.solravan.ai.data.bean

data class TutorSessionIdReq(
    val functionType:String? = null,  //look_up_word/look_up_phrase/look_up_sentence/check_grammar/word_keypoint_detail/sentence_keypoint_detail
    val text1:String? = null,
    val text2:String? = null,
    val preContent:String? = null,
    val selectStart:Int? = null,
    val selectLen:Int? = null
) {
    /**
     * The six accepted functionType values, one for each name in the inline comment on
     * functionType.
     */
    companion object {
        const val FUNCTION_TYPE_WORD = "look_up_word"
        const val FUNCTION_TYPE_PHRASE = "look_up_phrase"
        const val FUNCTION_TYPE_SENTENNCE = "look_up_sentence"
        const val FUNCTION_TYPE_CHECK_GRAMMAR = "check_grammar"
        const val FUNCTION_TYPE_KEYPOINT_WORD = "word_keypoint_detail"
        const val FUNCTION_TYPE_KEYPOINT_SENTENCE = "sentence_keypoint_detail"
    }
}
