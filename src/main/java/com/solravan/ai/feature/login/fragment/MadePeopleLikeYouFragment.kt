/*
 * Runs a timed intro screen: a title, a looping PAG header with its description, a users text and
 * a continue button fade in one after another. After onViewReadly, each fade's end listener starts
 * the next fade. The PAG composition loads in a coroutine at the same time. checkShowAnimation
 * plays the header and schedules the button only once the loaded file, mViewReady and
 * mNeedShowHeader are all present. The continue button then moves to the next fragment.
 */
package com.solravan.ai.feature.login.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.FragmentMadePeopleLikeYouBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class MadePeopleLikeYouFragment : BaseIntroFragment<FragmentMadePeopleLikeYouBinding>() {
    private var mPagFile: PAGFile? = null
    override fun initViews() {
        super.initViews()
        // Both this load and the end of the description fade call checkShowAnimation, so whichever
        // finishes last is the call that passes its gate.
        lifecycleScope.launch {
            // The PAG file is loaded on the main thread, as setPath touches the view. Its
            // composition is read back once loading returns.
            withContext(Dispatchers.Main) {
                binding.animationTop.setPath("assets://users_header.pag")
            }
            mPagFile = binding.animationTop.composition as? PAGFile
            checkShowAnimation()
        }
        // A repeat count of -1 keeps the PAG view looping once play() is called.
        binding.animationTop.repeatCount = -1

        binding.btnContinue.setOnClickListener {
            // Rapid repeat taps return here, so tracking, the scale animation and the fragment
            // switch happen once per accepted tap.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("Register_Part4_Plan_Making_option")
            // switchToNextFragment is handed to the scale animation as its callback, while the
            // vibration below starts straight away.
            binding.btnContinue.startBtScaleAnimation({
                switchToNextFragment()
            })
            App.appContext.startVibrator(ONE_SHOT_TIME, true)
        }

        val text = resource.getString(R.string.v_47_34)
        val span = SpannableString(text)
        // Highlight the "93%" figure inside the users text
        val start = text.indexOf("93%")
        val end = start + "93%".length
        if (start > -1 && end <= span.length) {
            // Passing true makes 36 a size in dip.
            span.setSpan(
                AbsoluteSizeSpan(36, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(resource.getColor(R.color._3478f6)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.usersTv.text = span

    }

    /**
     * This is the first fade of the chain: 700 ms on the title, then the header.
     */
    private fun showTitleAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 700
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.title.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                showHeaderAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        binding.title.startAnimation(alphaAnimation)
    }

    private fun showHeaderAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 700
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.animationTop.visibility = View.VISIBLE
                binding.animattionDes.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                showDesAniamtion()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        // Both views start the same AlphaAnimation object, so they fade in together.
        binding.animationTop.startAnimation(alphaAnimation)
        binding.animattionDes.startAnimation(alphaAnimation)
    }

    /**
     * This is set only when the description fade ends, and it is one of the three conditions
     * checkShowAnimation needs.
     */
    private var mNeedShowHeader = false

    private fun showDesAniamtion() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 700
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.usersTv.visibility = View.VISIBLE
                binding.usersSubTv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                mNeedShowHeader = true
                checkShowAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        binding.usersTv.startAnimation(alphaAnimation)
        binding.usersSubTv.startAnimation(alphaAnimation)
    }

    /**
     * If the PAG file is still loading, or the fades have not finished, this returns without
     * effect, and the later caller plays it.
     */
    private fun checkShowAnimation() {
        val pagFile = mPagFile
        if (pagFile != null && mViewReady && mNeedShowHeader) {
            binding.animationTop.composition = pagFile
            binding.animationTop.play()
            // The button fade waits 1000 ms after the header starts playing.
            MainHandler.postDelay({
                // Delayed callbacks return early once isFinish() reports true, so no views are
                // touched after that.
                if (isFinish()) return@postDelay
                showBtAnimation()
            }, 1000)
        }
    }

    override fun onViewReadly() {
        super.onViewReadly()
        // Timeline example: the title appears at 300 ms, the header at 1000 ms and the description
        // at 1700 ms. mNeedShowHeader is set at 2400 ms, so with the PAG file already loaded the
        // button fades in from 3400 ms.
        MainHandler.postDelay({
            if (isFinish()) return@postDelay
            showTitleAnimation()
        }, 300)
    }

    /**
     * This is the last 500 ms step, so its end listener has nothing further to start.
     */
    private fun showBtAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.btnContinue.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        binding.btnContinue.startAnimation(alphaAnimation)

    }


}
