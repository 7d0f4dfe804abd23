/*
 * ConstraintLayout that gives click and selection feedback through a highlight view it adds to
 * itself as its first child. That view fills the parent and is drawn beneath children inflated
 * later. A click is first debounced, then triggers a highlight fade-in, a 98% scale pulse of the
 * whole layout and a vibration. The caller's listener is called right after these animations
 * start, not when they end; setAnimationEndListener receives the end of the pulse. Selecting shows
 * the highlight at once, and deselecting fades it out to INVISIBLE.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class ClickAnimationConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val TAG = "ClickAtCL"
    }

    private val mBgView: View
    private var mAnimationEndListener: (() -> Unit)? = null
    private var mNeedDoubleCheck = true

    init {
        mBgView = View(context, attrs).apply {
            setBackgroundResource(R.drawable.shape_143478f6_stroe_3478f6_2)
            id = generateViewId()
            // Height 0 with top and bottom constraints to the parent means match constraints, so
            // the highlight covers the whole layout.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            visibility = INVISIBLE
            addView(this)
        }
    }

    fun setNeedFastDoubleCheck(need: Boolean) {
        mNeedDoubleCheck = need
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The wrapper debounces every click before the enabled check, so in the manual branch a
        // click while disabled still becomes the last click.
        super.setOnClickListener {
            if (mNeedDoubleCheck) {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - FastDoubleClickUtils.lastClickTime
                // Clicks 1..200 ms after the last accepted one are dropped and do not move
                // lastClickTime. For example, clicks at 1000, 1150 and 1250 ms keep the first and
                // the third. An interval of 0 or less passes.
                if (interval in 1..200) return@setOnClickListener
                FastDoubleClickUtils.lastClickTime = currentTimeMillis
            }
            if (!isEnabled) return@setOnClickListener
            showSelectAnimation()
            l?.onClick(it)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isSelected) {
            // Clears any retained fade-out, whose fillAfter would otherwise keep the highlight at
            // alpha 0 even though it is visible.
            mBgView.clearAnimation()
            mBgView.visibility = VISIBLE
        } else {
            showUnSelectAnimation()
        }
    }

    fun showSelectAnimation() {
        // If the highlight is already visible, only the pulse runs. Otherwise it fades from 0.1 to
        // full alpha over 50 ms, held by fillAfter, and then pulses.
        if (mBgView.visibility == VISIBLE) {
            startScaleAnimation()

        } else {
            AlphaAnimation(0.1F, 1F).apply {
                duration = 50
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        mBgView.visibility = VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        startScaleAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                mBgView.startAnimation(this)
            }
        }
        mBgView.context.startVibrator(ONE_SHOT_TIME, true)
    }

    private fun startScaleAnimation() {
        // Animates the layout itself, not the highlight: it shrinks to 98% about its centre over
        // 70 ms and snaps back because fillAfter is false.
        ScaleAnimation(1F, 0.98F, 1F, 0.98F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F).apply {
            duration = 70
            fillAfter = false
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    mAnimationEndListener?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            startAnimation(this)
        }
    }

    fun setAnimationEndListener(listener: () -> Unit) {
        mAnimationEndListener = listener
    }

    fun showUnSelectAnimation() {
        // Nothing happens when the highlight is already hidden.
        if (mBgView.visibility == VISIBLE) {
            AlphaAnimation(1F, 0F).apply {
                duration = 70
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        mBgView.visibility = INVISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                mBgView.startAnimation(this)
            }
        }
    }

    fun reSetViewStatus() {
        // Hiding the highlight first makes the setSelected(false) call below skip the fade-out, so
        // the reset is instant.
        mBgView.apply {
            visibility = INVISIBLE
        }
        isSelected = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the highlight animation when the layout leaves the window.
        mBgView.clearAnimation()
    }
}
