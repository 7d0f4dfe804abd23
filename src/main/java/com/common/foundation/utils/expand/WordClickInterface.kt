/*
 * Callback for a tapped word, with its view, position, size, payload and start index; does nothing
 * by default.
 */
package com.common.foundation.utils.expand

import android.widget.TextView

interface WordClickInterface {
    //点击事件的回调
    fun onWordClick(
        word: String,
        textView: TextView?,
        x: Int,
        y: Int,
        w: Int,
        h: Int,
        message: Any,
        startIndex: Int
    ){

    }

}
