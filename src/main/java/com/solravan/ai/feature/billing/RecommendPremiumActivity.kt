/*
 * Shows a premium offer screen that plays a staged entrance animation, then routes either to the
 * free premium flow or home. After the first layout that gives animationCl a height, the chain
 * runs: the block fades and slides in, then items 1 to 7 run setFreeVisiable one after another
 * through callbacks, then premiumTv fades in, then rightBg grows downward while the items run
 * setPreVisible in turn. mFrom, read from the launching intent, is handed to the premium flow and
 * decides whether leaving opens home. Leaving clears the running animations first.
 */
package com.solravan.ai.feature.billing

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.ActivityRecommendPremiumBinding
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecommendPremiumActivity : Hilt_RecommendPremiumActivity<ActivityRecommendPremiumBinding>() {

    companion object {
        const val EXTRA_FROM_FINISH = 1
        const val EXTRA_FROM_PREMIUM_DIALOG = 2
    }

    /**
     * This stays EXTRA_FROM_FINISH until initVariables reads the intent; only that value makes
     * skipHome open the home screen.
     */
    private var mFrom = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstance: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // A missing "from" extra is treated as EXTRA_FROM_FINISH.
        mFrom = intent.getIntExtra("from", EXTRA_FROM_FINISH)
        return super.initVariables(savedInstance, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        Tracker.track("FreeTrialProcessFirstPage")
        binding.backImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            skipHome()
        }
        // The rapid-click guard keeps a double tap from launching the premium screen twice. This
        // screen closes after handing over mFrom.
        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipFreePremiumActivity(this, mFrom)
            finish()
        }
        // Sizes are not known yet in initViews, so the listener waits for a real layout before
        // animating.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }


    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Global layout can fire several times, some of them before animationCl has a height.
            // Removing the listener on the first measured pass starts the chain only once.
            if (binding.animationCl.height > 0) {
                removeGlobalLayoutListener()
                startAnimation()
            }
        }
    }

    private fun removeGlobalLayoutListener() {
        binding.container.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }


    private fun startAnimation() {
        // Waits 40 ms after that layout before the first fade begins.
        binding.animationCl.postDelayed({ startAllAlphaAnimation() }, 40)
    }

    private fun startAllAlphaAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 800L
        alphaAnimation.fillAfter = true
        alphaAnimation.interpolator = AccelerateInterpolator()
        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            dip2px(this, 40F).toFloat(),
            0f)
        translateAnimation.duration = 800L
        translateAnimation.interpolator = AccelerateInterpolator()
        // Together, the two animations fade animationCl in from transparent while moving it up 40
        // dp into place over 800 ms; fillAfter keeps the final state.
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.duration = 800L
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The block is made visible only as the fade begins.
                binding.animationCl.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // When the block is in place, the item sequence starts.
                startFreeAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        binding.animationCl.startAnimation(animationSet)
    }

    private fun startFreeAnimation() {
        // Each setFreeVisiable call receives the next one as its callback, so the items run
        // strictly from 1 to 7, and startPreAnimation runs from item 7's callback.
        binding.item1.setFreeVisiable {
            binding.item2.setFreeVisiable {
                binding.item3.setFreeVisiable {
                    binding.item4.setFreeVisiable {
                        binding.item5.setFreeVisiable {
                            binding.item6.setFreeVisiable {
                                binding.item7.setFreeVisiable {
                                    startPreAnimation()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startPreAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 300L
        alphaAnimation.fillAfter = true
        alphaAnimation.interpolator = AccelerateInterpolator()
        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            dip2px(
                this,
                10f
            ).toFloat(),
            0f)
        translateAnimation.duration = 300L
        translateAnimation.interpolator = AccelerateInterpolator()
        // premiumTv fades in over 300 ms, and its end starts the rightBg animation.
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.duration = 300L
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.premiumTv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                startPreListAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        animationSet.addAnimation(alphaAnimation)
        binding.premiumTv.startAnimation(animationSet)
    }

    private fun startPreListAnimation() {
        val alphaAnimation = AlphaAnimation(0.5f, 1f)
        alphaAnimation.duration = 50L
        alphaAnimation.fillAfter = true
        alphaAnimation.startOffset = 0L
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // rightBg becomes visible only when its half-transparent fade begins.
                binding.rightBg.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // The vertical scale goes from 20% to full height, pivoted at the top edge (y pivot 0
        // relative to self), so rightBg grows downward while its width stays unscaled.
        val scaleAnimation = ScaleAnimation(
            1f,
            1f,
            0.2f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The setPreVisible chain starts with the scale, not after it, so the items update
                // while rightBg is still growing. Item 7's callback does nothing, which ends the
                // sequence.
                binding.item1.setPreVisible {
                    binding.item2.setPreVisible {
                        binding.item3.setPreVisible {
                            binding.item4.setPreVisible {
                                binding.item5.setPreVisible {
                                    binding.item6.setPreVisible {
                                        binding.item7.setPreVisible {

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        scaleAnimation.duration = 900L
        scaleAnimation.startOffset = 0L
        // The set does not share an interpolator. Its 1400 ms duration and its fillAfter are
        // pushed down to both children, replacing the 900 ms and 50 ms set on them above.
        val animationSet = AnimationSet(false)
        animationSet.fillAfter = true
        animationSet.duration = 1400L
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        binding.rightBg.startAnimation(animationSet)
    }

    private fun skipHome(needFinish: Boolean = true) {
        // Cancels the entrance animations on every animated view before leaving.
        binding.animationCl.clearAnimation()
        binding.rightBg.clearAnimation()
        binding.premiumTv.clearAnimation()
        binding.item1.clearAnimation()
        binding.item2.clearAnimation()
        binding.item3.clearAnimation()
        binding.item4.clearAnimation()
        binding.item5.clearAnimation()
        binding.item6.clearAnimation()
        binding.item7.clearAnimation()
        // Home opens only for the EXTRA_FROM_FINISH entry; from the premium dialog, the screen
        // just closes.
        if (mFrom == EXTRA_FROM_FINISH) {
            Launch.skipHomeActivity(this)
        }
        if (needFinish) {
            finish()
        }
    }

    override fun onBackPressed() {
        // needFinish is false because super.onBackPressed closes the activity itself, so finish is
        // not called a second time on this path.
        skipHome(false)
        super.onBackPressed()
    }
}
