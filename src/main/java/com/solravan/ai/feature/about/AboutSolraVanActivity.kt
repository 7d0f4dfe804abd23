/*
 * Plays an animated WebP header once, but only after two independent events have both happened:
 * Glide has decoded the drawable and the continue button has been laid out with a nonzero height.
 * Either event may come first, so the load callback and the global layout listener both call
 * startAnimation. That method proceeds only when mHeaderWebpDrawable and isViewReadly are both
 * set, then posts a runnable 400 ms later that shows and starts the drawable. The close and
 * continue buttons both just finish the screen. onDestroy cancels the pending runnable, detaches
 * the listener and stops playback.
 */
package com.solravan.ai.feature.about

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivityAboutSolraVanBinding
import com.solravan.ai.feature.lesson.WebpAnimationDuration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutSolraVanActivity : Hilt_AboutSolraVanActivity<ActivityAboutSolraVanBinding>() {

    /**
     * This is set only when Glide delivers a WebpDrawable. Any other drawable type leaves it null,
     * so the header animation never starts.
     */
    private var mHeaderWebpDrawable: WebpDrawable? = null

    private var isViewReadly = false

    /**
     * This runs on every layout pass until actionContinue reports a positive height. It then marks
     * the view ready and unregisters itself, so it schedules the animation at most once.
     */
    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{


        override fun onGlobalLayout() {
            if (binding.actionContinue.height > 0) {
                isViewReadly = true
                startAnimation()
                removeGlobalLayout()
            }
        }
    }

    private fun removeGlobalLayout() {
        binding.actionContinue.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }
    private fun loadWebpAnimation() {
        // The header drawable is loaded with the memory cache bypassed. Decoding finishes
        // asynchronously in onResourceReady, which may run before or after the first usable
        // layout.
        Glide.with(this)
            .load(R.drawable.talk_me_ai_header)
            .skipMemoryCache(true)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    (resource as? WebpDrawable)?.run {
                        WebpAnimationDuration.hookDuration(this)
                    }
                    mHeaderWebpDrawable = resource as? WebpDrawable
                    // This covers the case where layout finished first. If layout is still
                    // pending, the global layout listener calls startAnimation later instead.
                    startAnimation()
                }
            })
    }


    private fun startAnimation() {
        // Whichever trigger arrives first returns here without posting, and the second one posts,
        // so the runnable is scheduled once. A loopCount of 1 makes the header play through a
        // single time.
        if (mHeaderWebpDrawable != null && isViewReadly) {
            mHeaderWebpDrawable?.loopCount = 1
            MainHandler.mainHandler.postDelayed(mRunnable, 400)
        }
    }

    private val mRunnable = object : Runnable{
        override fun run() {
            // The activity may finish or be destroyed during the 400 ms delay. In that case the
            // drawable is not attached to a dead view.
            if (isFinishing || isDestroyed) return
            mHeaderWebpDrawable?.apply {
                binding.headerImg.setImageDrawable(this)
                start()
            }
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.closeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }

        binding.actionContinue.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }
        Glide.with(binding.bgImg).load(R.drawable.product_bg).into(binding.bgImg)

        loadWebpAnimation()

        binding.actionContinue.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    /**
     * The runnable is removed before the drawable is stopped, so a delayed post cannot restart
     * playback after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainHandler.removeRunnable(mRunnable)
        removeGlobalLayout()
        mHeaderWebpDrawable?.stop()
    }

}
