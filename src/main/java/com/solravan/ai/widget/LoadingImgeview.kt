/*
 * Shows a looping GIF loading animation in a 48 dp square image, centred inside a horizontal
 * LinearLayout. Glide loads the GIF the first time the view is attached, and the listener keeps
 * the decoded GifDrawable in mGifDrawable and makes it loop forever. After that, attach, detach
 * and visibility changes only start or stop the stored drawable. Any exception thrown by start or
 * stop is reported to Crashlytics instead of being thrown.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.glide.GlideUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R

class LoadingImgeview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context,attrs){
    /**
     * Null until the first load succeeds; while it is null, the start and stop calls are skipped
     * through the safe call.
     */
    private var mGifDrawable: GifDrawable? = null
    private val imgeview: AppCompatImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        imgeview = AppCompatImageView(context)
        imgeview.layoutParams =
            LayoutParams(dp2px(context, 48f), dp2px(context, 48f))
        addView(imgeview)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A stored drawable means this is a later attach, so it is restarted only if stopped
        // instead of loading the GIF again.
        if (mGifDrawable != null) {
            if (!mGifDrawable!!.isRunning) {
                try {
                    mGifDrawable?.start()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "mGifDrawable--start==",
                            e
                        )
                    )
                }
            }

        } else {
            // A failed load leaves mGifDrawable null, so the next attach requests the GIF again.
            Glide.with(this).asGif().load(R.drawable.loading_anim).listener(
                object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide continue with its normal failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {

                        mGifDrawable = resource
                        resource?.setLoopCount(GifDrawable.LOOP_FOREVER)
                        // Returning false lets Glide still put the drawable into imgeview; the
                        // listener only keeps a reference to it.
                        return false
                    }

                }
            ).apply(GlideUtils.gifCenterInsideRequestOptions)
                .into(imgeview)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        try {
            mGifDrawable?.stop()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("mGifDrawable--onStop==", e))
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Checks the visibility that super actually applied, not the argument. A drawable that is
        // already running is left alone so its animation is not restarted.
        if (getVisibility() == View.VISIBLE) {
            if (mGifDrawable != null && mGifDrawable!!.isRunning) {
            } else {
                try {
                    mGifDrawable?.start()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "mGifDrawable--start==",
                            e
                        )
                    )
                }

            }
        } else {
            try {
                mGifDrawable?.stop()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "mGifDrawable--onStop==",
                        e
                    )
                )
            }
        }
    }

}
