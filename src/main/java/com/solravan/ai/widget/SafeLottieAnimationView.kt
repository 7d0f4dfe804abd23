package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * A Lottie view that does not crash the app: a composition that fails to load is recorded and
 * leaves the view empty, and drawing runs in Lottie's safe mode.
 */
class SafeLottieAnimationView : LottieAnimationView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setSafeMode(true)
        setFailureListener { e ->
            FirebaseCrashlytics.getInstance().recordException(Exception("SafeLottieAnimationView load failed", e))
        }
    }
}
