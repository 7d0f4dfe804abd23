package com.common.foundation.utils.split

import android.content.Context
import com.solravan.ai.App
import java.util.HashMap

/**
 * Furigana: the kana reading drawn above a run of Japanese characters. It is drawn like the pinyin
 * of Chinese text (PinYinSpan2); without a context the application's is used.
 */
class JapWordSpan(
    text: String,
    textSize: Float,
    furiganaStart: Int = -1,
    furiganaEnd: Int = -1,
    needShowLine: Boolean = false,
    lineItemList: HashMap<String, LineItem>? = null,
    context: Context? = null,
    isLine: Boolean = false
) : PinYinSpan2(
    text, textSize, furiganaStart, furiganaEnd, needShowLine, lineItemList ?: hashMapOf(),
    context ?: App.appContext, isLine
)
