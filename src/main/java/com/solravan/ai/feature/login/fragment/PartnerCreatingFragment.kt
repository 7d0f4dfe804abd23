/*
 * Shows a looping animated WebP and, once the image view has a positive height, plays a staged
 * sequence in which five title views fade and slide upward one after another, with earlier titles
 * pushed higher or faded out, and then posts a message that advances to the next fragment. Each
 * step is chained through the end callback of translateView, which waits a random 800 to 1900 ms
 * after its animation before running the next step. The WebP drawable and the handler are shared
 * state, started, stopped or cleared as the fragment is resumed, hidden or destroyed.
 */
package com.solravan.ai.feature.login.fragment

import android.graphics.drawable.Drawable
import android.os.Message
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.databinding.FragmentPartnerCreatingBinding
import kotlin.random.Random

class PartnerCreatingFragment : BaseIntroFragment<FragmentPartnerCreatingBinding>() {

    companion object {
        const val TAG = "PartnerCreatingFragment"

        /**
         * Message code handled in handleMessageInternal; posted once the last title has entered.
         */
        const val MSG_AUTO_SWITCH_TO_NEXT = 1

        /**
         * Length in milliseconds of every alpha and translate animation in this fragment.
         */
        const val DURATION = 500L
    }

    /**
     * Kept so onResume, onHiddenChanged and onDestroy can start or stop it; stays null if Glide
     * delivers a drawable that is not a WebpDrawable.
     */
    private var mWebpDrawable: WebpDrawable? = null

    override fun initViews() {
        super.initViews()

        activity?.let {
            // Glide's memory cache is cleared before loading; this step is skipped when no
            // activity is attached.
            Glide.get(it).clearMemory()
        }
        Glide.with(this).load(R.drawable.login_finish_loading).into(object : SimpleTarget<Drawable?>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?
            ) {
                mWebpDrawable = (resource as? WebpDrawable)?.apply {
                    // A loop count of -1 makes the WebP repeat indefinitely.
                    setLoopCount(-1)
                    binding.img.setImageDrawable(this)
                    start()
                }
            }
        })

        // The listener runs on every layout pass until the image reports a positive height.
        binding.img.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes before the image is measured are ignored, so the sequence waits for a
            // real size.
            if (binding.img.height <= 0) {
                return
            }

            // Removing the listener before scheduling guarantees the title sequence starts only
            // once, since later layout passes would otherwise schedule it again.
            removeOnGlobalLayoutListener()

            // Titles slide in one after another, earlier ones move up and fade out,
            // then the fragment switches to the next page automatically.
            binding.title1.postDelayed({
                // Offsets are in dp above the laid-out position: titles 1, 2 and 3 each rise 0 to
                // 20; then title 1 fades out 20 to 25, titles 2 and 3 shift 20 to 40, title 4
                // enters 2 to 40; then title 2 fades 40 to 45, titles 3 and 4 shift 40 to 60, and
                // title 5 enters 20 to 60.
                translateView(binding.title1, 0F, 20F) { delay0 ->
                    translateView(binding.title2, 0F, 20F) { delay1 ->
                        translateView(binding.title3, 0F, 20F) { delay2 ->
                            hiddleView(binding.title1, 20F, 25F)
                            // These shifts run alongside title 4's entrance with empty callbacks;
                            // only title 4's callback continues the chain.
                            translateView(binding.title2, 20F, 40F, canAlpha = false) { delay3 ->}
                            translateView(binding.title3, 20F, 40F, canAlpha = false) { delay3 ->}
                            translateView(binding.title4, 2F, 40F) { delay3 ->
                                hiddleView(binding.title2, 40F, 45F)
                                translateView(binding.title3, 40F, 60F, canAlpha = false) { delay4 ->}
                                translateView(binding.title4, 40F, 60F, canAlpha = false) { delay4 ->}
                                translateView(binding.title5, 20F, 60F) { delay4 ->
                                    if (!isHidden) {
                                        // delay4 is the random wait already spent after title 5's
                                        // animation, so the switch lands 3000 ms after that
                                        // animation ends; for example delay4 = 1200 posts the
                                        // message after 1800 ms. Nothing is posted if the fragment
                                        // is hidden at that moment.
                                        handler.sendEmptyMessageDelayed(MSG_AUTO_SWITCH_TO_NEXT, 3000 - delay4)
                                    }
                                }
                            }
                        }
                    }
                }
            }, 300L)
        }
    }

    /**
     * Any other message code is ignored.
     */
    override fun handleMessageInternal(msg: Message) {
        if (msg.what == MSG_AUTO_SWITCH_TO_NEXT) {
            switchToNextFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until Glide has delivered the drawable.
        mWebpDrawable?.start()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mWebpDrawable?.start()
        } else {
            // Dropping every pending message here cancels a scheduled auto-switch, so a hidden
            // fragment does not advance.
            handler.removeCallbacksAndMessages(null)
            mWebpDrawable?.stop()
        }
    }

    /**
     * Fades in (when canAlpha) and slides the view from fromY to endY dp upward over DURATION,
     * holding the final state; after the animation ends it waits a random delay and passes that
     * delay to end.
     */
    private fun translateView(view: View, fromY: Float, endY: Float, canAlpha: Boolean = true, end: (delay: Long) -> Unit) {
        // Clears any animation still holding an earlier offset, so this one starts from fromY.
        view.clearAnimation()

        val alphaAnimation = AlphaAnimation(0F, 1F).apply {
            fillAfter = true
            duration = DURATION
        }
        // Both dp values are converted to pixels and negated, so a larger value moves the view
        // higher.
        val translateAnimation = TranslateAnimation(0F, 0F, -(view.context.dip2px(fromY).toFloat()), -(view.context.dip2px(endY).toFloat())).apply {
            duration = DURATION
            fillAfter = true
        }
        // Passing true makes the child animations share the set's interpolator.
        val animationSet = AnimationSet(true).apply {
            fillAfter = true
            duration = DURATION
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // The view is made visible only once its animation begins.
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // nextInt(12) yields 0 to 11, so the wait ranges from 800 to 1900 ms in steps
                    // of 100.
                    val delay = (8 + Random.nextInt(12)) * 100L
                    view.postDelayed({
                        end(delay)
                    }, delay)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            // With canAlpha false the view is only moved, keeping the opacity it already has.
            if (canAlpha) {
                addAnimation(alphaAnimation)
            }
            addAnimation(translateAnimation)
        }

        view.startAnimation(animationSet)
    }

    /**
     * Slides the view from fromY to endY dp upward while fading it to 0.01 alpha and holds that
     * state; it takes no callback, so nothing chains after it.
     */
    private fun hiddleView(view: View, fromY: Float, endY: Float) {
        view.clearAnimation()

        val alphaAnimation = AlphaAnimation(1F, 0.01F).apply {
            fillAfter = true
            duration = DURATION
        }
        val translateAnimation = TranslateAnimation(0F, 0F, -(view.context.dip2px(fromY).toFloat()), -(view.context.dip2px(endY).toFloat())).apply {
            duration = DURATION
            fillAfter = true
        }
        val animationSet = AnimationSet(true).apply {
            fillAfter = true
            duration = DURATION
            addAnimation(alphaAnimation)
            addAnimation(translateAnimation)
        }

        view.startAnimation(animationSet)
    }

    override fun onDestroyView() {
        // Also removed here in case the view is destroyed before the image ever got a height.
        removeOnGlobalLayoutListener()
        super.onDestroyView()
    }

    private fun removeOnGlobalLayoutListener() {
        binding.img.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing pending messages keeps switchToNextFragment from running after destruction.
        handler.removeCallbacksAndMessages(null)
        mWebpDrawable?.stop()
    }
}
