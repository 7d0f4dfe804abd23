/*
 * Abstract ClickableSpan that holds an optional WordClick callback, set through an overridable
 * setter, for subclasses to use.
 */
package com.common.foundation.utils.split

import android.text.style.ClickableSpan

abstract class JapClickableSpan : ClickableSpan() {
    var japWordClick: SplitTextViewHelper.WordClick? = null

    open fun setJapWorkClick(
        japWorkClick: SplitTextViewHelper.WordClick?
    ) {
        this.japWordClick = japWorkClick
    }
}
