/*
 * Makes each word of a sentence tappable inside an AppCompatTextView whose text is already a
 * Spannable of that sentence. Words from splitterWorld are found in order in the view's text. Each
 * match can get a MyDashLineSpan underline and gets a SelfClickableSpan. That span's listener
 * drops blank words and words for which hasP is true, and forwards the rest to the caller's
 * WordClickInterface. The view's movement method is then replaced so the spans can receive taps.
 * The String extension forwards to this function with the receiver as text.
 */
package com.common.foundation.utils.expand

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.common.foundation.utils.split.ClickableSpanMovementMethod
import com.common.foundation.utils.split.MyDashLineSpan
import com.solravan.ai.R

/**
 * 给TextView内的文本添加点击事件
 * @param text String 整个句子
 * @param textView AppCompatTextView 展示控件
 * @param wordClickInterface WordClickInterface? 回调接口
 * @param message Any 回调时带回的数据
 * @param tag String 标记
 * @param showDashLine Boolean 是否显示下划线
 */
fun splitterWorldWithTap(
    text: String,
    textView: AppCompatTextView,
    wordClickInterface: WordClickInterface?,
    message: Any,
    tag: String,
    showDashLine: Boolean = false
) {

    val splitWorld = text.splitterWorld()
    // The cast throws ClassCastException unless the view already holds Spannable text. The text
    // parameter is only used to produce the words.
    val spannable = textView.text as Spannable

    // Search cursor: each word is looked up from the end of the previous match, so repeated words
    // map to successive occurrences. For example, the words a, b, a in "a b a" land at indices 0,
    // 2 and 4.
    var offset = 0
    // clear all colorSpan on text first
    spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)
        .forEach { spannable.removeSpan(it) }

    for (item in splitWorld) {
        val index = spannable.indexOf(item, offset, ignoreCase = true)
        // Stops at the first word that is not found, so every later word gets no span.
        if (index < 0) break

        val end = index + item.length
        // The offset also advances for words skipped below, so each of them still uses up its
        // occurrence.
        offset = end

        // Words for which hasP is true get neither the underline nor the click span.
        if(!item.hasP()) {

            if (showDashLine) {
                //添加下划线
                spannable.setSpan(
                    MyDashLineSpan(
                        textView.context,
                        textView.paint.color,
                        item,
                        textView.context.resources.getColor(R.color._a8aeba)
                    ),
                    index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Wrapper listener that checks the word again before forwarding. With a null
            // wordClickInterface, taps do nothing.
            val saveTextListener = object : WordClickInterface {
                //点击事件。
                override fun onWordClick(
                    word: String,
                    textView: TextView?,
                    x: Int,
                    y: Int,
                    w: Int,
                    h: Int,
                    message: Any,
                    startIndex: Int
                ) {
                    if (word.trim().isEmpty() || word.hasP()) {
                        return
                    }
                    wordClickInterface?.onWordClick(
                        word,
                        textView,
                        x,
                        y,
                        w,
                        h,
                        message,
                        startIndex
                    )
                }
            }

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
            // edge. The value of index is also handed to SelfClickableSpan.
            spannable.setSpan(

                SelfClickableSpan(
                    item,
                    saveTextListener,
                    message,
                    index,
                    tag,
                ),
                index,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
    }


    // Installs the instance from getMovementInstance so the clickable spans can be tapped.
    textView.movementMethod = ClickableSpanMovementMethod.getMovementInstance()
}

/**
 * The extension compiles to a static method with the String as its first parameter, which would
 * clash with the top-level function's signature without a distinct JVM name.
 */
@JvmName("splitterWorldWithTapOf")
fun String.splitterWorldWithTap(
    textView: AppCompatTextView, wordClickInterface: WordClickInterface?, message: Any, tag: String,
    showDashLine: Boolean = false
) = splitterWorldWithTap(this, textView, wordClickInterface, message, tag, showDashLine)
