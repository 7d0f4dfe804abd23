/*
 * Shows a user's winning streak as a timed run of animations and sounds, then sends them on to a
 * study reminder or closes the screen. Results from StreakViewModel's streakGeneralInfo flow go to
 * a collector that fills the old and new counts and the seven day cells, and stores the views of
 * the won day matching lastDay in mFindLastSelectedImg and mFindLastSelectedTv. The run is a chain
 * of callbacks: a fade-in starts the first fire Lottie, whose start listener schedules sounds and
 * the count swap, and each later view animation's end listener starts the next step, ending with
 * the day highlight and the action button. Delayed steps check isUIDestroyed, and onDestroy stops
 * the running animations.
 */
package com.solravan.ai.feature.streak

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.MediaPlayerUtil
import com.common.foundation.utils.expand.dip2px
import com.facebook.appevents.AppEventsLogger
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.StreakGeneralInfo
import com.solravan.ai.data.livedata.ReminderMaybeLater
import com.solravan.ai.data.livedata.ShowNewUserDailogEvent
import com.solravan.ai.databinding.ActivityStreakGeneralInfoBinding
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.sdks.AppsFlyerManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class StreakGeneralInfoActivity : Hilt_StreakGeneralInfoActivity<ActivityStreakGeneralInfoBinding>() {

    companion object {
        const val TAG = "StreakInfoAc"

        /**
         * Values for the from extra; FROM_HOME is also the fallback in initVariables, and the
         * value read is handed on in ShowNewUserDailogEvent.
         */
        const val FROM_HOME = 1
        const val FROM_PERSON_PLAN = 2

        const val EXTRA_FORM = "extra_from"
        const val EXTRA_RANK_CHANGE = "extra_rank_change"

        /**
         * Both extras are always put together here, so a screen opened through start never needs
         * the fallbacks in initVariables.
         */
        fun start(context: Context, from: Int, isRankChange: Boolean) {
            val intent = Intent(context, StreakGeneralInfoActivity::class.java)
            intent.putExtra(EXTRA_FORM, from)
            intent.putExtra(EXTRA_RANK_CHANGE, isRankChange)
            context.startActivity(intent)
        }

    }

    /**
     * Forwarded in ShowNewUserDailogEvent when the screen closes from the button or the
     * ReminderMaybeLater event.
     */
    private var mFrom = 0
    private var isRankChange = false
    private val streakViewModel: StreakViewModel by viewModels2()
    /**
     * Set by the collector only for a won day whose label equals lastDay; while null, the days
     * animation ends without the highlight, the third sound or the button animation.
     */
    var mFindLastSelectedImg: AppCompatImageView? = null
    var mFindLastSelectedTv: AppCompatTextView? = null
    /**
     * Created on the first sound in playResultAudio, reused for later sounds, and cleared in
     * onDestroy.
     */
    private var mediaPlayerUtil: MediaPlayerUtil? = null
    /**
     * Lists streakViewModel, the one view model this screen uses, for the base class.
     */
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(streakViewModel)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // A missing extra and a null intent both fall back to the same values: from becomes
        // FROM_HOME and rank change becomes false.
        mFrom = intent?.getIntExtra(EXTRA_FORM, FROM_HOME) ?: FROM_HOME
        isRankChange = intent?.getBooleanExtra(EXTRA_RANK_CHANGE, false) ?: false
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Starts collecting streak results; the request itself is made in loadData, and each
        // result it produces arrives through this collector.
        observerStreakGeneralInfo()
        Tracker.track("Streak_window")
        // The same event name goes to three trackers; the two SDK calls also carry uid as id.
        AppsFlyerManager.logEvent("Streak_window", hashMapOf<String, Any>("id" to uid))
        AppEventsLogger.newLogger(App.appContext).logEvent("Streak_window", Bundle().apply {
            putLong("id", uid)
        })
        // Retry reruns loadData, which asks the view model again; the collector already running
        // then fills or errors the screen anew.
        binding.errorEmptyView.setClickCallBack {
            loadData()
        }
        // Runs loadDaySelectedAnimation on the main thread, as it touches the view.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                loadDaySelectedAnimation(this@StreakGeneralInfoActivity)
            }
        }
        // Taps that come too quickly after the last are dropped. If CacheManager says the reminder
        // has not been shown, the reminder screen opens and this one stays; otherwise the
        // subscribe popup event is posted when cached info exists, and the screen finishes either
        // way.
        binding.action?.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (!CacheManager.getStudyReminderShow()) {
                Launch.skipStudyReminderActivity(this, 2, null)
            } else {
                CacheManager.getSubscribePopInfo()?.let {
                    LiveDataBus.getLiveData(ShowNewUserDailogEvent::class.java).postValue(
                        ShowNewUserDailogEvent(mFrom, it)
                    )
                }
                finish()
            }
        }
        // The same close path as the button's second branch, so the screen also hands on the popup
        // info and finishes whenever a ReminderMaybeLater event is posted while it observes.
        LiveDataBus.getLiveData(ReminderMaybeLater::class.java).observerNonSticky(this) {
            CacheManager.getSubscribePopInfo()?.let {
                LiveDataBus.getLiveData(ShowNewUserDailogEvent::class.java).postValue(
                    ShowNewUserDailogEvent(mFrom, it)
                )
            }
            finish()
        }
        // Delays below count from the first fire Lottie's start: the first sound at 100 ms, the
        // second at 1850 ms, and the count swap at 2240 ms.
        binding.imgFire?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                MainHandler.postDelay( {
                    // Each delayed step returns early once the screen is destroyed, because a
                    // posted callback can still run after the activity has gone.
                    if (isUIDestroyed()) return@postDelay
                    // The new count slides in while the old one slides out, both starting in the
                    // same callback.
                    startNewStreakNumAnimation()
                    startOldStreakNumAnimation()
                }, 2240)
                MainHandler.postDelay( {
                    if (isUIDestroyed()) return@postDelay
                    playResultAudio("fire_one.mp3")
                }, 100)
                MainHandler.postDelay( {
                    if (isUIDestroyed()) return@postDelay
                    playResultAudio("fire_two.mp3")
                }, 1850)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Removed first, so that the looping second animation never runs this listener
                // again and schedules the sounds and the count swap a second time.
                binding.imgFire?.removeAllAnimatorListeners()
                binding.imgFire?.setAnimation("lottie/streak_fire_second.json")
                binding.imgFire?.loop(true)
                // Playing waits until the newly set file's composition has loaded.
                binding.imgFire?.addLottieOnCompositionLoadedListener {
                    binding.imgFire?.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    /**
     * The base class's loading step runs first, then the streak request.
     */
    override fun loadData() {
        super.loadData()
        streakViewModel.getStreakGeneralInfo()
    }

    private fun observerStreakGeneralInfo() {
        // Collection runs in lifecycleScope, so it ends when that scope is cancelled with the
        // activity.
        lifecycleScope.launch {
            streakViewModel.streakGeneralInfo.collect(observerStreakGeneralInfoCollector(this@StreakGeneralInfoActivity))
        }
    }

    /**
     * Fades the fire from almost transparent to opaque in 500 ms; its listener makes the fire
     * visible at the start and starts the first Lottie at the end.
     */
    private fun startAplalAnimation() {
        val alphaAnimation = AlphaAnimation(0.01f, 1f)
        alphaAnimation.setDuration(500)
        alphaAnimation.setAnimationListener(fadeInAnimationListener())
        binding.imgFire.startAnimation(alphaAnimation)
        val alphaAnimation2 = AlphaAnimation(1f, 0.01f)
        alphaAnimation2.setDuration(500)
        alphaAnimation2.setAnimationListener(fadeOutAnimationListener())
    }


    /**
     * Brings in the experience badge: it grows from half size about its centre, fades in and rises
     * by the dip2px of 20 in 250 ms, and fill-after keeps it at its final size, place and opacity.
     */
    private fun showExpAnimaton() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.setDuration(250)
        val scaleAnimation = ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.setDuration(250)
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -dip2px(binding.expImg.context, 20f).toFloat())
        translateAnimation.setDuration(250)
        val animationSet = AnimationSet(true)
        animationSet.setFillAfter(true)
        animationSet.setDuration(250)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.expImg.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        binding.expImg.startAnimation(animationSet)
    }

    /**
     * Drops the new count in from one of its own heights above its place while it fades in. The
     * height is read when this runs, so a view with zero height would fade in without sliding.
     */
    private fun startNewStreakNumAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.setFillAfter(true)
        alphaAnimation.setDuration(220)
        val translateAnimation = TranslateAnimation(0f,
                0f,
                -binding.dayStreakNumTv.height * 1.0f,
                0f)
        translateAnimation.setDuration(350)
        translateAnimation.setFillAfter(true)
        val animationSet = AnimationSet(true)
        animationSet.setFillAfter(true)
        animationSet.setDuration(350)
        animationSet.setInterpolator(AccelerateDecelerateInterpolator())
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.dayStreakNumTv.visibility = View.VISIBLE
            }

            // The end fans out: the label appears, then the top block's move and the days row's
            // entry start together.
            override fun onAnimationEnd(animation: Animation) {
                binding.dayStreakTv.visibility = View.VISIBLE
                moveFireAndNumAnimation()
                startDaysAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        binding.dayStreakNumTv.startAnimation(animationSet)
    }

    /**
     * Slides the old count down by half its own height while it fades out; fill-after holds it at
     * the faded end state, and its listener does nothing.
     */
    private fun startOldStreakNumAnimation() {
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.setFillAfter(true)
        alphaAnimation.setDuration(177)
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        translateAnimation.setDuration(333)
        translateAnimation.setFillAfter(true)
        val animationSet = AnimationSet(true)
        animationSet.setFillAfter(true)
        animationSet.setDuration(333)
        animationSet.setInterpolator(AccelerateDecelerateInterpolator())
        animationSet.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        binding.oldDayStreakNumTv.startAnimation(animationSet)
    }


    private fun moveFireAndNumAnimation() {
        // Shrinks the top block to 80 percent about its centre and lifts it in 600 ms, held there
        // by fill-after.
        val scaleAnimation = ScaleAnimation(1f, 0.8f,  1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.setDuration(600)
        scaleAnimation.setFillAfter(true)
        // The lift is the dip2px of 16 plus a fifth of the fire's height, not the top block's;
        // with dip2px giving 32 and a fire 200 px high, that is 32 + 40 = 72 px upward.
        val translateAnimation = TranslateAnimation(
            0f, 0f, 0f,
            -dip2px(this, 16f) - binding.imgFire.height * (0.2f)
        )
        translateAnimation.setDuration(600)
        translateAnimation.setFillAfter(true)
        val animationSet = AnimationSet(true)
        animationSet.setFillAfter(true)
        animationSet.setDuration(600)
        // At its end the experience badge comes in.
        animationSet.setAnimationListener(moveFireAndNumAnimationListener())
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        binding.topCl.startAnimation(animationSet)
    }

    /**
     * Fades the days row in over 600 ms while lifting it by the dip2px of 16 plus a fifth of the
     * top block's height; with 32 and a block 300 px high, that is 32 + 60 = 92 px up.
     */
    private fun startDaysAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.setFillAfter(true)
        alphaAnimation.setDuration(600)
        val translateAnimation = TranslateAnimation(
            0f, 0f, 0f,
            -dip2px(this, 16f) - binding.topCl.height * (0.2f)
        )
        translateAnimation.setDuration(600)
        translateAnimation.setFillAfter(true)
        val animationSet = AnimationSet(true)
        animationSet.setFillAfter(true)
        animationSet.setDuration(600)
        animationSet.setInterpolator(AccelerateDecelerateInterpolator())
        animationSet.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
                // Made visible only as the fade begins, so the row is not seen before the move.
                binding.daysCl.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // Only with a matched day: the highlight plays at once; after 700 ms (400 + 300)
                // the day's text takes color_FFFF3661 and the third sound plays; after 1200 ms
                // (800 + 400) the button animates in.
                if (mFindLastSelectedImg != null) {
                    binding.dayAnimationSelectedImg.visibility = View.VISIBLE
                    binding.dayAnimationSelectedImg.play()
                    MainHandler.postDelay( {
                        if (isUIDestroyed()) return@postDelay
                        mFindLastSelectedTv?.setTextColor(
                            resources.getColor(
                                R.color.color_FFFF3661
                            )
                        )
                        playResultAudio("fire_three.mp3")
                    }, 400 + 300)
                    MainHandler.postDelay( {
                        if (isUIDestroyed()) return@postDelay
                        startBtAnimation()
                    }, 800 + 400)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        binding.daysCl.startAnimation(animationSet)
    }

    /**
     * Brings the action button in: both axes scale 0.98, 1.02, then 1 over 350 ms while the alpha
     * goes from 0 to 1 in 200 ms, and the view is made visible at the start.
     */
    private fun startBtAnimation() {
        val scaleXAnimation = ObjectAnimator.ofFloat(binding.action, "scaleX", 0.98f, 1.02f, 1f)
        val scaleYAnimation = ObjectAnimator.ofFloat(binding.action, "scaleY", 0.98f, 1.02f, 1f)
        val alphaAnimation = ObjectAnimator.ofFloat(binding.action, "alpha", 0f, 1f)
        scaleXAnimation.setDuration(350)
        scaleYAnimation.setDuration(350)
        alphaAnimation.setDuration(200)
        val animatorSet = AnimatorSet()
        // with links the three so they all start at the same moment.
        animatorSet.play(scaleXAnimation).with(scaleYAnimation).with(alphaAnimation)
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                binding.action.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animatorSet.start()
    }

    /**
     * Loads the highlight that plays over the day just won; the file is read here, and played after the days row has come in.
     */
    private fun loadDaySelectedAnimation(activity: StreakGeneralInfoActivity) {
        activity.binding.dayAnimationSelectedImg.setPath("assets://streak_day_selected.pag")
    }

    /**
     * Fills the screen with the answered streak: the old and new day counts and the seven days,
     * each lit when its result counts as a win. The day that matches lastDay is the one the
     * highlight and the button follow. The animation then starts with the fire fading in. A
     * failed request shows the error view, whose retry reloads.
     */
    private fun observerStreakGeneralInfoCollector(activity: StreakGeneralInfoActivity) =
        FlowCollector<Result2<StreakGeneralInfo>> { result ->
            val info = result.t
            // A failed result or an OK one without data both take the error path, and the views
            // keep what they showed before.
            if (result.type != ResultType.OK || info == null) {
                activity.binding.errorEmptyView.showError()
                return@FlowCollector
            }
            activity.binding.errorEmptyView.visibility = View.GONE
            // The old count is one less than the new, floored at zero: 5 wins show 4, and 0 wins
            // show 0 rather than -1.
            activity.binding.oldDayStreakNumTv.text = (info.numOfConsecutiveWins - 1).coerceAtLeast(0).toString()
            activity.binding.dayStreakNumTv.text = info.numOfConsecutiveWins.toString()
            // Pairs each of the seven day fields with its image and text views, in order from day
            // 1 to day 7.
            val days = listOf(
                Triple(info.dlCw1Day, info.dlCw1Result, activity.binding.day1Img to activity.binding.day1Tv),
                Triple(info.dlCw2Day, info.dlCw2Result, activity.binding.day2Img to activity.binding.day2Tv),
                Triple(info.dlCw3Day, info.dlCw3Result, activity.binding.day3Img to activity.binding.day3Tv),
                Triple(info.dlCw4Day, info.dlCw4Result, activity.binding.day4Img to activity.binding.day4Tv),
                Triple(info.dlCw5Day, info.dlCw5Result, activity.binding.day5Img to activity.binding.day5Tv),
                Triple(info.dlCw6Day, info.dlCw6Result, activity.binding.day6Img to activity.binding.day6Tv),
                Triple(info.dlCw7Day, info.dlCw7Result, activity.binding.day7Img to activity.binding.day7Tv)
            )
            days.forEach { (day, dayResult, views) ->
                val (img, tv) = views
                tv.text = day
                // Whether a day is lit depends only on StreakUtil.isStreakSucc of its result.
                val won = StreakUtil.isStreakSucc(dayResult)
                img.setImageResource(if (won) R.drawable.streak_fire_32 else R.drawable.streak_unfire_32)
                // If more than one won day equals lastDay, the later one in the list is kept,
                // since each match overwrites the stored views.
                if (won && day == info.lastDay) {
                    activity.mFindLastSelectedImg = img
                    activity.mFindLastSelectedTv = tv
                }
            }
            // The animation run starts only after all views are filled, so the counts and days are
            // in place when they come in.
            activity.startAplalAnimation()
        }

    /**
     * When the fire has faded in, its first animation plays; the listener set in initViews takes
     * the sequence on from there.
     */
    private fun fadeInAnimationListener() = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            binding.imgFire.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            // Returns once the screen is gone, so the Lottie is not started on a destroyed view.
            if (isUIDestroyed()) return
            // The listener added in initViews sees this animation's start and end and drives the
            // rest of the run.
            binding.imgFire.setAnimation("lottie/streak_fire_first.json")
            binding.imgFire.playAnimation()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Listens to the fade-out, which is prepared beside the fade-in but not started.
     */
    private fun fadeOutAnimationListener() = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Once the fire and the count have moved up, the experience badge comes in.
     */
    private fun moveFireAndNumAnimationListener() = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            // Same guard as the fade-in: no badge animation after the screen is destroyed.
            if (isUIDestroyed()) return
            showExpAnimaton()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Any exception while making the player or playing is printed and swallowed, so a failed sound
     * never stops the animation chain.
     */
    private fun playResultAudio(source: String){
        try {
            if (mediaPlayerUtil == null) {
                mediaPlayerUtil = MediaPlayerUtil(this@StreakGeneralInfoActivity)
            }
            mediaPlayerUtil?.playResultAudio(assets, source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the player reference and stops the Lottie and the view animations on the fire,
        // counts, days row and top block; the pending delayed steps stop on their own through
        // isUIDestroyed.
        mediaPlayerUtil = null
        binding.imgFire.cancelAnimation()
        binding.imgFire.clearAnimation()
        binding.dayStreakNumTv.clearAnimation()
        binding.daysCl.clearAnimation()
        binding.topCl.clearAnimation()
        binding.oldDayStreakNumTv.clearAnimation()
    }

}
