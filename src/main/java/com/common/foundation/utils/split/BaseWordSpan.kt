/*
 * Abstract ReplacementSpan base that stores furigana text and size, an optional range defaulting
 * to -1, line flags, a LineItem map and a Context, and adds no behavior.
 */
package com.common.foundation.utils.split

import android.content.Context
import android.text.style.ReplacementSpan

abstract class BaseWordSpan(
    val furiganaText: String,
    val furiganaTextSize: Float,
    val furiganaStart: Int = -1,
    val furiganaEnd: Int = -1,
    var needShowLine: Boolean = false,
    val lineItemList: HashMap<String, LineItem> = hashMapOf(),
    val context: Context? = null,
    val isLine: Boolean = false
) :
    ReplacementSpan() {
}
