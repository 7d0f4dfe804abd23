/*
 * Keeps the keyboard's Enter action available and lets the field scroll its own text before a
 * scrolling parent can take the gesture. Creating an input connection clears one IME flag. Touch
 * dispatch tells the parent not to intercept, and any dispatch error is sent to Crashlytics
 * instead of being thrown.
 */
package com.solravan.ai.widget.account

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ImeOptionsEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val conn = super.onCreateInputConnection(outAttrs)
        // The flag is cleared only when the superclass returns a connection; with null, outAttrs
        // is left unchanged.
        conn?.run {
            // 删除IME_FLAG_NO_ENTER_ACTION
            outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }
        return conn
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 可垂直滚动时，禁止父布局拦截触摸事件
        if (this.canScrollVertically(-1) || this.canScrollVertically(1)) {
            this.parent.requestDisallowInterceptTouchEvent(true)
        }
        return try {
            super.dispatchTouchEvent(event)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("ImeOptionsEditText==error==", e))
            false
        }
    }
}
