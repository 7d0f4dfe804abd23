/*
 * A clickable span for one word: a tap measures the word's place in its TextView and passes the
 * word, position, size, message and start index to a WordClickInterface, and the span draws
 * without an underline.
 */
package com.common.foundation.utils.expand

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.common.foundation.utils.split.SplitTextViewHelper

class SelfClickableSpan(
    val word: String,
    var selfWordClick: WordClickInterface,
    val message: Any,
    val startIndex: Int,
    val tag:String
) : ClickableSpan() {

    /**
     * A widget that is not a TextView or an empty word throws, and the exception is only printed.
     */
    override fun onClick(widget: View) {
        try {
            val textView = widget as TextView
            val offset = IntArray(4)
            // Fills offset with four values: entries 0, 1 and 3 are passed through to the callback
            // as they are, and entry 2 is used as the character width.
            SplitTextViewHelper.meaurePosition(this, widget, offset)
            var charWidth = offset[2]
            // A width of zero or less falls back to the paint width of the word's first character.
            if (charWidth <= 0) {
                charWidth =
                    textView.paint.measureText(word.subSequence(0, 1).toString()).toInt()
            }
            selfWordClick.onWordClick(
                word,
                textView,
                offset[0],
                offset[1],
                charWidth,
                offset[3],
                message,
                startIndex
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        //去掉单词下方的下划线
        ds.isUnderlineText = false
    }

}
