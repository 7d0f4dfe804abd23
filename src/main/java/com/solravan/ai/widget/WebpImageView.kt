/*
 * An image view that wraps four framework callbacks in try/catch: visibility aggregation, detach,
 * drawable assignment and drawing. Any Exception they throw is reported to Crashlytics instead of
 * propagating.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WebpImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(
    context, attrs
) {

    override fun onVisibilityAggregated(isVisible: Boolean) {
        try {
            super.onVisibilityAggregated(isVisible)
        } catch (e: Exception) {
            // The exception is wrapped in a new one whose message names the callback, so reports
            // show where it happened. It is then swallowed and the call returns normally. Errors,
            // which are not Exceptions, still propagate.
            FirebaseCrashlytics.getInstance().recordException(Exception("WebpImageView=onVisibilityAggregated=", e))
        }
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("WebpImageView=onDetachedFromWindow=", e))
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        try {
            // If the super call throws, the view keeps whatever state it had reached before the
            // failure.
            super.setImageDrawable(drawable)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("WebpImageView=setImageDrawable=", e))
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("WebpImageView=onDraw=", e))
        }
    }
}
