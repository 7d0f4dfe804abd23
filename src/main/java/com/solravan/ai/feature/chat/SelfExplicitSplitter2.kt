/*
 * Explicit splitter for a SplitTextViewHelper that clears every DottedLineSpan from the TextView's
 * current text when spans are applied, but only once updateText has supplied a scored sentence.
 * Before updateText is called, setSpans does nothing, and the stored split helper is not read by
 * this code.
 */
package com.solravan.ai.feature.chat

import android.text.Spannable
import android.widget.TextView
import com.common.foundation.utils.split.SplitTextViewHelper
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.widget.DottedLineSpan

class SelfExplicitSplitter2 constructor(private val tv: TextView) : SplitTextViewHelper.ExplicitSplitter {

    private lateinit var splitHelper: SplitTextViewHelper

    private var sentence: SKAudioResultRsp? = null

    fun updateText(sentence: SKAudioResultRsp) {
        this.sentence = sentence
    }

    fun setSplitHelper(splitHelper: SplitTextViewHelper) {
        this.splitHelper = splitHelper
    }

    override fun setSpans(spannable: Spannable, showDashline: Boolean) {
        if (sentence != null) {
            // Works on the TextView's own text, which shadows the spannable parameter; the cast
            // throws if that text is not Spannable.
            val spannable = tv.text as Spannable
            val spans = spannable.getSpans(0, spannable.length, DottedLineSpan::class.java)
            for (span in spans) {
                spannable.removeSpan(span)
            }

        }
    }

    companion object {
        const val TAG = "SelfExplicitSplitter2"
    }
}
