/*
 * Adds reading annotations to a TextView's text over character ranges. The text is set as
 * spannable, then furigana spans from a Hiragana object or pinyin spans from a list are attached,
 * depending on the learning-language flags in CacheManager. Subclass holders call
 * setHiraganaOrPinyin when binding message text.
 */
package com.solravan.ai.feature.preparation.examples

import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Hiragana
import com.solravan.ai.data.bean.PinYinItem

abstract class BaseExamplesItemViewBinder<T, VH : RecyclerView.ViewHolder> :
    ItemViewBinder<T, VH>() {

    fun setHiraganaOrPinyin(
        textView: TextView,
        text: String,
        hiragana: Hiragana?,
        pinYinList: List<PinYinItem>?
    ) {
        // BufferType.SPANNABLE makes the TextView hold a Spannable, so the cast below succeeds.
        // Spans from an earlier bind are dropped because the text is replaced.
        textView.setText(text, TextView.BufferType.SPANNABLE)
        val spannable = textView.text as Spannable

        // Japanese is checked first, so when both flags hold, only furigana are applied. With
        // neither flag, the text stays plain.
        if (CacheManager.learnJap()) {
            hiragana?.furiganas?.forEach {
                // Ranges that do not fit are skipped rather than passed to setSpan. For a text of
                // length 5, start 3 with len 2 gives end 5 and is kept, while len 3 gives end 6
                // and is dropped.
                if (it.startIndex > -1 && it.startIndex < spannable.length && (it.startIndex + it.len) <= spannable.length) {
                    val hiraganaSpan = JapWordSpan(it.text, 8f.sp2px(textView.context))
                    spannable.setSpan(
                        hiraganaSpan,
                        it.startIndex,
                        it.startIndex + it.len,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        } else {
            if (CacheManager.learnChinese()) {
                if (pinYinList != null) {
                    for (l in pinYinList) {
                        if (l.startIndex > -1 && l.startIndex < spannable.length && (l.startIndex + l.len) <= spannable.length) {
                            val pinyinSpan = PinYinSpan2(
                                l.pinyin,
                                14f.sp2px(textView.context),
                                contexts = textView.context,
                            )
                            spannable.setSpan(
                                pinyinSpan,
                                l.startIndex,
                                l.startIndex + l.len,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }
                }
            }
        }
    }

}
