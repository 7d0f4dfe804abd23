/*
 * Shows an animated WebP loading image, decoded by Glide, directly in this image view. The first
 * attach clears Glide's memory cache and loads the resource while skipping the memory cache, then
 * sets, starts and stores the WebpDrawable. Later attaches, and becoming visible, restart that
 * drawable from its first frame, while detaching or hiding stops it. Exceptions from these calls
 * and from the aggregated visibility callback are reported to Crashlytics.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R

class LoadingRoleImgeview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context,attrs){
    /**
     * Stays null until a load yields a WebpDrawable. A resource of any other Drawable type is
     * neither shown nor kept, so the next attach loads again.
     */
    private var mWebpDrawable: WebpDrawable? = null


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mWebpDrawable!=null){
            if (!mWebpDrawable!!.isRunning){
                try {
                    // Unlike start, startFromFirstFrame rewinds, so each re-attach plays the
                    // animation from its beginning.
                    mWebpDrawable?.startFromFirstFrame()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("mGifDrawable--start==", e))
                }
            }
        }else{
            Glide.get(context).clearMemory()

            // The custom target receives the resource instead of the view, so the drawable is
            // shown only through the setImageDrawable call below.
            Glide.with(this).load(R.drawable.role_loading).skipMemoryCache(true)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val webpDrawable = resource as? WebpDrawable
                        if (webpDrawable != null) {
                            setImageDrawable(webpDrawable)
                            webpDrawable.start()
                        }
                        mWebpDrawable = webpDrawable
                    }
                })
        }
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
            mWebpDrawable?.stop()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("mGifDrawable--onStop==", e))
        }
    }

     override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (getVisibility() == View.VISIBLE) {
            // A drawable that is already running is left alone; otherwise becoming visible
            // restarts it from the first frame.
            if (mWebpDrawable != null && mWebpDrawable!!.isRunning) {
            }else{
                try {
                    mWebpDrawable?.startFromFirstFrame()

                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "mGifDrawable--start==",
                            e
                        )
                    )
                }

            }
        }else{
            try {
                mWebpDrawable?.stop()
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


    override fun onVisibilityAggregated(isVisible: Boolean) {
        try {
            super.onVisibilityAggregated(isVisible)

        }catch (ee: Exception){
            FirebaseCrashlytics.getInstance().recordException(Exception("WebpImageView=onVisibilityAggregated=",ee))
        }
    }
}
