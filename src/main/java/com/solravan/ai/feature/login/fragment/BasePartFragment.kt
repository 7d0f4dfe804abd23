/*
 * Runs a two-stage intro animation for a "part" screen, then moves on to the next fragment.
 * Subclasses supply the title and content text. After a short delay the title slides in from the
 * left and fades in while a mask view's left margin sweeps across it. When the title's animation
 * ends, the content text slides in from the right. A fixed pause follows, then
 * switchToNextFragment is called.
 */
package com.solravan.ai.feature.login.fragment

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.App
import com.solravan.ai.databinding.FragmentAboutYouPartBinding

abstract class BasePartFragment : BaseIntroFragment<FragmentAboutYouPartBinding>() {

    abstract val partTitle: String

    abstract val partContent: String

    override fun onViewReadly() {
        // The 150 ms delay lets partTv be laid out first, so its width is non-zero when the mask
        // animation reads it; the guard skips the animation if the view is gone, finishing or
        // hidden by then.
        binding.partTv.postDelayed({
            if (!isDestroyView() && !isFinish() && !isHidden) {
                startPartAnimation()
            }
        }, 150)
    }

    override fun initViews() {
        super.initViews()
        binding.partTv.text = "$partTitle "
        binding.aboutTv.text = partContent
    }

    private fun startPartAnimation() {
        // The width is read at start time. With a 300 px title the mask's left margin runs 0→300
        // over 500 ms; a width of 0 would leave the mask in place.
        val va = ValueAnimator.ofInt(0, binding.partTv.width)
        va.addUpdateListener {
            val animatedValue = it.animatedValue as? Int
            if (animatedValue != null) {
                val lp = binding.maskView.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp != null) {
                    lp.leftMargin = animatedValue
                    // Reassigning the layout params requests a new layout, which is what makes the
                    // margin change show on screen.
                    binding.maskView.layoutParams = lp
                }
            }
        }
        va.duration = 500
        va.start()

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.fillAfter = true
        alphaAnimation.duration = 300
        // The title starts 50 dp left of its resting place, which is -100 px at density 2, and
        // ends at its laid-out position.
        val translateAnimation = TranslateAnimation(-dip2px(App.appContext, 50f).toFloat(), 0f, 0f, 0f)
        translateAnimation.duration = 600
        translateAnimation.fillAfter = true
        // With true the set shares its interpolator with its children. Setting the set's duration
        // gives both children the set's 600 ms.
        val aniSet = AnimationSet(true)
        aniSet.fillAfter = true
        aniSet.duration = 600
        aniSet.interpolator = AccelerateDecelerateInterpolator()
        aniSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.partTv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Chains the content animation to the end of the title animation, so the two never
                // overlap.
                startAboutYouAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        aniSet.addAnimation(translateAnimation)
        aniSet.addAnimation(alphaAnimation)
        binding.partTv.startAnimation(aniSet)
    }

    private fun startAboutYouAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.fillAfter = true
        alphaAnimation.duration = 500
        // Slide in from just past the right edge of the centered part title
        val maxWidth = (binding.root.width - binding.partTv.width) / 2 + binding.partTv.width
        // With a 1080 px root and a 400 px title, (1080 - 400) / 2 + 400 = 740, so aboutTv starts
        // 740 px right of its place.
        val translateAnimation = TranslateAnimation(maxWidth * 1.toFloat(), 0f, 0f, 0f)
        translateAnimation.duration = 500
        translateAnimation.fillAfter = true
        val aniSet = AnimationSet(true)
        aniSet.fillAfter = true
        aniSet.duration = 500
        aniSet.interpolator = AccelerateDecelerateInterpolator()
        aniSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.aboutTv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Holds the finished screen for 700 ms before advancing, unless the fragment is
                // finishing by then.
                MainHandler.postDelay({
                    if (isFinish()) {
                        return@postDelay
                    }
                    switchToNextFragment()
                }, 700)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        aniSet.addAnimation(translateAnimation)
        aniSet.addAnimation(alphaAnimation)
        binding.aboutTv.startAnimation(aniSet)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The clears are wrapped so that any exception from the binding after the view is
        // destroyed is printed instead of propagated.
        try {
            binding.partTv.clearAnimation()
            binding.maskView.clearAnimation()
            binding.aboutTv.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
