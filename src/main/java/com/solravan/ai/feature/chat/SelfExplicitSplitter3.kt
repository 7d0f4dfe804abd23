/*
 * Colors the words of a TextView by a speech-assessment result and makes each scored word
 * clickable through the SplitTextViewHelper. updateText stores the result, and setSplitHelper must
 * be called before setSpans, because setSpans reads the helper to build click spans. setSpans
 * works on the TextView's current text: paragraph results are walked sentence by sentence using
 * word-part offsets, and sentence results word by word. Each word gets a phonics span, a
 * dashed-underline span or a plain color span.
 */
package com.solravan.ai.feature.chat

import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.common.foundation.utils.split.MyDashLineSpan
import com.common.foundation.utils.split.SplitTextViewHelper
import com.common.foundation.utils.split.WordPhonicsSpan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioScores
import com.solravan.ai.data.bean.SKAudioWord

class SelfExplicitSplitter3 constructor(var tv: TextView) : SplitTextViewHelper.ExplicitSplitter {

    /**
     * Must be set through setSplitHelper before setSpans runs on a non-null result; otherwise the
     * lateinit access throws, and the catch in setSpans reports it.
     */
    private lateinit var splitHelper: SplitTextViewHelper

    private var sentence: SKAudioResultRsp? = null

    /**
     * A null result turns later setSpans calls into no-ops.
     */
    fun updateText(sentence: SKAudioResultRsp?) {
        this.sentence = sentence
    }

    fun setSplitHelper(splitHelper: SplitTextViewHelper) {
        this.splitHelper = splitHelper
    }

    override fun setSpans(spannable: Spannable, showDashline: Boolean) {
        val sentence = this.sentence
        if (sentence != null) {
            try {
                // Spans go onto the TextView's own text, not the spannable parameter; if that text
                // is not Spannable, the cast throws and the catch below reports it.
                val spannable = tv.text as Spannable
                // Removes color spans from an earlier pass, so words the new result leaves
                // uncolored do not keep their old colors.
                val cfSpans = spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)
                for (span in cfSpans) {
                    spannable.removeSpan(span)
                }
                val verbose = sentence

                // Paragraph results give offsets per word part, so each non-symbol part gets its
                // own color span and click span, scored by the word's overall value.
                if (verbose.isPara) {//段落评测
                    val sentences = verbose.result?.sentences ?: listOf()

                    var startIndex = -1
                    var endIndex = 0

                    for (oneS in sentences) {

                        val details = oneS.details ?: listOf()
                        for (word in details) {
                            if (verbose.coreType == "para.eval.cn" && (word.readType != 0) &&
                                word.readType != 2
                            ) {//中文评测如果中英混合，只需要标中文
                                continue
                            }
                            if ((verbose.coreType == "para.eval" || verbose.coreType == "para.eval.sp" || verbose.coreType == "para.eval.jp" || verbose.coreType == "para.eval.kr"||verbose.coreType == "para.eval.fr") &&(word.readType!=0 && word.readType!=3)) {//其他语音评测如果多语言混合，只需要标英文
                                continue
                            }

                            if (word.charType == 1) {//如果是符号
                                continue
                            }

                            val wordsPart = word.word_parts ?: listOf()

                            for (wp in wordsPart) {
                                //去掉符号评测处理
                                if (wp.charType != 1) {
                                    startIndex = wp.beginIndex

                                    val wordLength = wp.part?.length ?: 0
                                    endIndex = startIndex + wordLength
                                    // Accepts an end equal to the text length: with length 10,
                                    // beginIndex 7 and part "abc", the range 7..10 is used, while
                                    // "abcd" gives 11 and is skipped.
                                    if (startIndex > -1 && endIndex < spannable.length + 1) {
                                        addSpan(spannable, showDashline, startIndex, endIndex, word.overall)
                                        // The click handler receives a new SKAudioWord whose
                                        // scores hold only the word's overall value, the same
                                        // shape sentence-mode words carry in scores.
                                        spannable.setSpan(
                                            splitHelper.clickableSpan(
                                                SKAudioWord(
                                                    word_parts = word.word_parts,
                                                    word = word.word,
                                                    readType = word.readType,
                                                    scores = SKAudioScores(
                                                        overall = word.overall
                                                    )
                                                )
                                            ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }

                                }
                            }

                        }
                    }


                } else {
                    // In sentence results, startIndex and endIndex carry over between words, so
                    // endIndex also serves as the search start for words without indexed parts.
                    var startIndex = 0
                    var endIndex = 0
                    val allWord = verbose.result?.words ?: listOf()
                    for (word in allWord) {
                        if (verbose.coreType == "sent.eval.cn" && (word.readType != 0) &&
                            word.readType != 2
                        ) {//中文评测如果中英混合，只需要标中文
                            continue
                        }
                        if ((verbose.coreType == "sent.eval" || verbose.coreType == "sent.eval.sp" || verbose.coreType == "sent.eval.jp" || verbose.coreType == "sent.eval.kr" || verbose.coreType == "sent.eval.fr") &&
                            (word.readType != 0 && word.readType != 3)
                        ) {//其他语音评测如果多语言混合，只需要标英文
                            continue
                        }
                        if (word.charType == 1) {//如果是符号
                            continue
                        }
                        // Words with indexed parts take their position from a word part; the
                        // others are found by the text search below.
                        if (SkAudioAssessManager.hasWordPartWithIndexByWord(word)) {
                            val wordsPart = word.word_parts ?: listOf()
                            for (wp in wordsPart) {
                                // For "sent.eval", the first part is used whatever its charType;
                                // other core types use the first part with charType 0. The break
                                // keeps only that one part.
                                if (verbose.coreType == "sent.eval") {
                                    startIndex = wp.beginIndex
                                    endIndex = wp.beginIndex + (wp.part?.length ?: 0)
                                    break
                                } else {
                                    if (wp.charType == 0) {
                                        startIndex = wp.beginIndex
                                        endIndex = wp.beginIndex + (wp.part?.length ?: 0)
                                        break
                                    }
                                }

                            }

                            // When phonics exist and the core type is not "sent.eval.fr", the span
                            // length is the sum of the spellings, which replaces the part-based
                            // end. Example: spellings "th", "i" and "s" from startIndex 8 give
                            // endIndex 12; with a text length of 10, it is clamped to 10 and the
                            // mismatch is reported.
                            val phonics = word.phonics
                            if (phonics != null && phonics.isNotEmpty() && verbose.coreType != "sent.eval.fr") {
                                val length = phonics.sumBy { it.spell?.length ?: 0 }
                                endIndex = startIndex + length
                                if (endIndex > spannable.length) {
                                    endIndex = spannable.length

                                    val exception =
                                        Exception("startIndex==${startIndex}==endIndex==$endIndex > length==$length== " + verbose.originData)
                                    FirebaseCrashlytics.getInstance().recordException(exception)

                                }
                                // A clamp can leave an empty or inverted range, so the phonics
                                // span is set only when it covers at least one character.
                                if (startIndex < endIndex) {
                                    spannable.setSpan(
                                        WordPhonicsSpan(tv.context, word.phonics, showColor = true),
                                        startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } else {
                                addSpan(spannable, showDashline, startIndex, endIndex, word.scores?.overall ?: 0)
                            }

                        } else {
                            // The search is case-insensitive and starts at the previous word's
                            // end, so repeated words map to successive occurrences: in "the cat
                            // and the dog", the second "the" is found at 12, not 0. When nothing
                            // is found, endIndex stays put, and the next search resumes from
                            // there.
                            startIndex = spannable.indexOf(word.allWord, endIndex, true)

                            if (startIndex > -1) {
                                endIndex = startIndex + word.allWord.length
                                addSpan(spannable, showDashline, startIndex, endIndex, word.scores?.overall ?: 0)
                            } else {
                                startIndex = -1
                            }
                        }

                        // Only words with a found, non-empty range become clickable, and the click
                        // handler gets the original word.
                        if (startIndex > -1 && startIndex != endIndex) {
                            spannable.setSpan(
                                splitHelper.clickableSpan(word),
                                startIndex,
                                endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    }

                }

            } catch (e: Exception) {
                // Any failure is reported with the raw result data and swallowed, leaving whatever
                // spans were set before it.
                FirebaseCrashlytics.getInstance().recordException(Exception("setSpann== ${sentence.originData}", e))
            }
        }
    }

    /**
     * Negative starts are ignored. The line and text colors both come from ChatUtil.getAssessColor
     * for the score, and the dashed span also gets a copy of the text it covers.
     */
    private fun addSpan(spannable: Spannable, showDashline: Boolean, startIndex: Int, endIndex: Int, scores: Int) {
        if (startIndex < 0) {
            return
        }
        if (showDashline) {
            spannable.setSpan(
                MyDashLineSpan(
                    context = tv.context,
                    lineColor = tv.context.resources.getColor(
                        ChatUtil.getAssessColor(
                            scores
                        )
                    ),
                    textString = spannable.subSequence(startIndex, endIndex).toString(),
                    textColor = tv.context.resources.getColor(
                        ChatUtil.getAssessColor(
                            scores
                        )
                    ),
                    isLine = true
                ),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(
                ForegroundColorSpan(
                    tv.context.resources.getColor(
                        ChatUtil.getAssessColor(
                            scores
                        )
                    )
                ),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        const val TAG = "SelfExplicitSplitter3"
    }
}
