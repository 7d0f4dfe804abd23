/*
 * Holds one scored word from an audio assessment and derives its text and leading mark from
 * word_parts, caching each in allWordR and mMark; since these are constructor properties, filling
 * them in changes what equals, hashCode and copy see.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioWord(
    val phonemes: List<SKAudioPhoneme>? = null,
    val span: SKAudioSpan? = null,
    val charType: Int = 0,
    val scores: SKAudioScores? = null,
    val word_parts: List<SKAudioWordPart>? = null,
    val word: String? = null,
    val readType: Int = 0,
    val phonics: List<SKAudioPhonic>? = null,
    val rawpinyin: String? = null,
    val tone_stats: SKAudioToneStats? = null,
    var allWordR: String = "",
    var mMark: String = "",
    var coreType: String = ""
) : Serializable {
    /**
     * Example: parts "1." (charType 1) then "cat" (charType 0) give "cat"; with no parts it falls
     * back to word.
     */
    val allWord: String
        get() {
            // An empty cache counts as unset, so an empty result is recomputed on every read.
            if (allWordR.isNotEmpty()) return allWordR
            val wps = word_parts
            if (!wps.isNullOrEmpty()) {
                val allWord = StringBuilder()
                // Parts with charType 1 are left out of the word text
                for (wp in wps) {
                    if (wp.charType != 1) {
                        allWord.append(wp.part)
                    }
                }
                allWordR = allWord.toString()
                return allWordR
            }
            allWordR = word ?: ""
            return word ?: ""
        }

    val mark: String
        get() {
            if (mMark.isNotEmpty()) return mMark
            val mark = StringBuilder()
            // The mark is made of the leading parts with charType 1
            word_parts?.let {
                for (wp in it) {
                    // A charType 1 part after any other part stops the loop, so it ends up in
                    // neither mark nor allWord.
                    if (wp.charType == 1) {
                        mark.append(wp.part)
                    } else {
                        break
                    }
                }
            }
            mMark = mark.toString()
            return mMark
        }
}
