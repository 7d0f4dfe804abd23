/*
 * Builds the last intro screen, which sums up the learner's stored choices and any lesson plan,
 * then reveals it in timed stages ending with a start button. initViews fills the views from
 * CacheManager and the two view models, and starts collectors on lifecycleScope for user-info
 * updates and learn-purpose data. onViewReadly then chains delayed animations, each skipped once
 * isFinish() is true. The button appears only after the part-one text finishes animating plus one
 * second. A click records the intro as finished and either sends the user to login or submits the
 * vote and pushes the user info.
 */
package com.solravan.ai.feature.login.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.compLearnPurposeData
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.getCurrentLevel
import com.common.foundation.utils.expand.getLearnPurposeOption
import com.common.foundation.utils.expand.startVibrator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.databinding.FragmentIntroFinish5Binding
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.widget.PersonPlanOverview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class IntroFinishFragment5 : BaseIntroFragment<FragmentIntroFinish5Binding>() {
    internal val viewModel: LoginViewModel by activityViewModels2()
    private val mStreakViewModel: StreakViewModel by activityViewModels2()

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Begin")
        binding.actionLayout.setOnClickListener {
            // Drops rapid repeat taps so a double tap cannot submit the vote twice or launch the
            // login screen twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            context?.startVibrator(ONE_SHOT_TIME)
            // Set on every accepted tap before actionClick runs; it stays false until the first
            // tap.
            canGoHome = true
            actionClick()
            Tracker.track("Letsbegin")
        }
        setPersonPlanOverview()
        binding.targetLanguageItem.setDes(CacheManager.getLearnLanguage()?.displayName() ?: "")
        // A Glide failure is wrapped and sent to Crashlytics, so the rest of initViews still fills
        // the screen; the icon is circle-cropped and sized to 30dp.
        try {
            Glide.with(binding.targetLanguageItem.getImgView()).load(CacheManager.getLearnLanguage()?.imgUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .override(binding.targetLanguageItem.context.dip2px(30f))
                .into(binding.targetLanguageItem.getImgView())
        } catch (e: Exception) {
            val instance = FirebaseCrashlytics.getInstance()
            instance.recordException(Exception("Glide error", e))
        }
        Glide.with(binding.partOneBgImg)
            .load(R.drawable.ic_part_one)
            .into(binding.partOneBgImg)
        binding.learnGoalItem.setDes(
            binding.learnGoalItem.context.getLearnPurposeOption(CacheManager.getLearnPurpose()).transletNameDisplay ?: ""
        )
        binding.learnLevelItem.context.getCurrentLevel(CacheManager.getYouLanguageLevel().orEmpty())
            .let {
                binding.learnLevelItem.getImgView().setImageResource(it.imgResource)
                binding.learnLevelItem.setDes(it.desc)
            }
        // An empty or missing hobbies value falls back to a fixed string resource, so the row
        // never shows blank.
        binding.topicsInterestItem.setDes((CacheManager.getUser()?.hobbiesInterests ?: "").ifEmpty {
            resources.getString(R.string.v_48_51)
        })
        lifecycleScope.launch {
            // updateUserInfo is where results of the submit started in actionClick arrive;
            // collecting it here ties the handling to the fragment's lifecycle.
            viewModel.updateUserInfo.collect(UpdateUserInfoCollector(this@IntroFinishFragment5))
        }
        loadAnimation()
        val learnPurpose = CacheManager.getLearnPurpose()
        val purposeSub = CacheManager.getLearnPurposeSub(learnPurpose)
        // The key-situation row is shown only when a sub-purpose is stored for the current
        // purpose. A result already cached in the view model is formatted at once; otherwise a
        // fetch starts, and the collector launched below listens to learnPurposePartData.
        if (!purposeSub.isNullOrEmpty()) {
            if (viewModel.learnPurposeDataRet != null) {
                viewModel.learnPurposeDataRet?.let {
                    binding.keySituationItem.setDes(binding.keySituationItem.context.compLearnPurposeData(it.toMutableList()))
                }
            } else {
                val context = binding.keySituationItem.context
                viewModel.getLearnPurposeData(context)
            }
        } else {
            binding.keySituationItem.visibility = View.GONE
        }
        lifecycleScope.launch {
            viewModel.learnPurposePartData.collect(LearnPurposePartDataCollector(this@IntroFinishFragment5))
        }
    }

    private fun setPersonPlanOverview() {
        // A null plan, a null result, a null person list and an empty list all give 0 here, so
        // part three is hidden and showLastPartAniamtion keeps it hidden.
        val size = mStreakViewModel.newLessonPackagePlanData?.second?.t?.personList?.size ?: 0
        if (size == 0) {
            binding.partThreeCl.visibility = View.GONE
            return
        }
        val newLessonPackagePlanData = mStreakViewModel.newLessonPackagePlanData
        newLessonPackagePlanData?.let {
            // Only an OK result adds rows; any other result type leaves partThreePlanLl empty.
            when (it.second.type) {
                ResultType.OK -> {
                    val size2 = it.second.t?.personList?.size ?: 0
                    // Rows are ordered by sequence, with a missing sequence treated as 0, so a
                    // trial row with no number sorts before numbered ones.
                    val sortedWith = it.second.t?.personList?.sortedWith(compareBy<LessonPackagePlanItem?> { item -> item?.sequence ?: 0L }
                )
                    sortedWith?.let {
                        for ((index, item) in sortedWith.withIndex()) {
                            val overview =
                                PersonPlanOverview(binding.root.context)
                            // Width -1 is MATCH_PARENT. Every row is 96dp tall except the last,
                            // which is 64dp because its connector image is hidden.
                            val layoutParams = LinearLayout.LayoutParams(
                                -1,
                                binding.root.context.dip2px(if (index == size2 - 1) 64f else 96f)
                            )
                            // Rows alternate sides to form a zigzag. With 3 rows, indices 0 and 2
                            // get 12dp right padding and ic_plan_line, and index 1 gets 12dp left
                            // padding and ic_plan_line_right. Index 2 is last, so its bottom image
                            // is hidden.
                            if (index % 2 == 0) {
                                overview.setPadding(
                                    0,
                                    0,
                                    binding.root.context.dip2px(12f),
                                    0
                                )
                                overview.setBottomImg(
                                    resource = R.drawable.ic_plan_line,
                                    isHidden = index == size2 - 1
                                )
                            } else {
                                overview.setPadding(
                                    binding.root.context.dip2px(12f),
                                    0,
                                    0,
                                    0
                                )
                                overview.setBottomImg(
                                    resource = R.drawable.ic_plan_line_right,
                                    isHidden = index == size2 - 1
                                )
                            }
                            // A sequence of 0, or a missing one, is labelled "Trial" at the
                            // default text size. Any other value shows its number at 17f; for
                            // example, sequence 3 shows "3".
                            val i =
                                if (item.sequence == null) 0L else item.sequence.toLong()
                            overview.setNumDes("${if (i == 0L) "Trial" else i}")
                            if (i != 0L) {
                                overview.setNumSize(17f)
                            }
                            overview.setTitle(item.title ?: "")
                            binding.partThreePlanLl.addView(overview, layoutParams)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Read outside this class, which is why it is internal.
     */
    internal var canGoHome = false

    private fun actionClick() {
        // Saved before the branch, so both the login path and the submit path record the intro as
        // finished.
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        // With no token there is nothing to submit. The user goes to the login activity, and this
        // activity is finished so Back cannot return to the intro.
        if (CacheManager.getToken().isEmpty()) {
            activity?.let {
                Launch.skipLoginActivity(it, LoginActivity.EXTRA_FORM_SPLASH)
                it.finish()
            }
        } else {
            // The loading indicator is shown before the two requests start; their outcome comes
            // back through the updateUserInfo collector started in initViews.
            showLoading()
            viewModel.submitVote()
            viewModel.updateUserInfoFromLocal()
        }
    }

    private fun loadAnimation() {
        lifecycleScope.launch {
            // Runs on the main thread, as it touches the view. lifecycleScope cancels it if the
            // fragment is destroyed first.
            withContext(Dispatchers.Main) {
                loadAnimationInBackground(this@IntroFinishFragment5)
            }
        }
    }

    override fun onViewReadly() {
        super.onViewReadly()
        // Timeline from onViewReadly: the top fade starts at 200ms, the part-one title at 560ms,
        // the part-one text at 730ms and pagView playback at 830ms. The inner delays count from
        // the outer callback, not from each other.
        MainHandler.postDelay({
            if (isFinish()) {
                return@postDelay
            }
            startTopAnimation()
            MainHandler.postDelay({
                if (isFinish()) {
                    return@postDelay
                }
                startPartOneTitileAnimation()
            }, 360)
            MainHandler.postDelay({
                if (isFinish()) {
                    return@postDelay
                }
                startPartOneSubAnimation()
            }, 530)
            MainHandler.postDelay({
                if (isFinish()) {
                    return@postDelay
                }
                binding.pagView.play()
            }, 630)
        }, 200)

    }

    /**
     * One AlphaAnimation instance is shared by three views, so they fade in together over 360ms
     * and stay opaque because of fillAfter.
     */
    private fun startTopAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 360
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Views are made visible only when the fade starts, so they appear already
                // animating instead of showing fully before the fade.
                binding.partOneBgImg.visibility = View.VISIBLE
                binding.partOneBgView.visibility = View.VISIBLE
                binding.title.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // pagView becomes visible at about 560ms, before play() is called at 830ms.
                binding.pagView.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.partOneBgImg.startAnimation(alphaAnimation)
        binding.partOneBgView.startAnimation(alphaAnimation)
        binding.title.startAnimation(alphaAnimation)
    }

    private fun startPartOneTitileAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 630
        alphaAnimation.fillAfter = true
        // Slides the title up from 20dp below its place while it fades in over 630ms.
        val translateAnimation = TranslateAnimation(
            0f, 0f,
            binding.partOneCl.context.dip2px(20f).toFloat(),
            0f
        )
        translateAnimation.duration = 630
        translateAnimation.startOffset = 0L
        // false lets each child keep its own interpolator; the sets built later pass true, so
        // their children share the set's interpolator.
        val animationSet = AnimationSet(false)
        animationSet.fillAfter = true
        animationSet.duration = 630
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.partOneTitleTv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        binding.partOneTitleTv.startAnimation(animationSet)
    }

    private fun startPartOneSubAnimation() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        // This listener is attached to the child alpha animation; the set's own listener below
        // drives the next stage.
        alphaAnimation.setAnimationListener(PartOneSubAnimationListener())
        val translateAnimation = TranslateAnimation(
            0f, 0f,
            binding.partOneCl.context.dip2px(20f).toFloat(),
            0f
        )
        translateAnimation.duration = 500
        translateAnimation.startOffset = 0L
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.duration = 500
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.partOneDesTv.visibility = View.VISIBLE
            }

            // The last stage waits 1000ms after this 500ms animation ends. That puts the rest of
            // the screen and the button at about 2230ms after onViewReadly, unless isFinish() is
            // true by then.
            override fun onAnimationEnd(animation: Animation?) {
                MainHandler.postDelay({
                    if (isFinish()) {
                        return@postDelay
                    }
                    showLastPartAniamtion()
                    showBtAnimation()
                }, 1000L)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        binding.partOneDesTv.startAnimation(animationSet)
    }

    private fun showLastPartAniamtion() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        // Uses a 40dp start offset, twice the part-one slide, for the lower sections.
        val translateAnimation = TranslateAnimation(
            0f, 0f,
            binding.partOneCl.context.dip2px(40f).toFloat(),
            0f
        )
        translateAnimation.duration = 500
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.duration = 500
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.partTwoCl.visibility = View.VISIBLE
                // Part three is left GONE when setPersonPlanOverview hid it for having no plan
                // rows.
                if (binding.partThreeCl.visibility != View.GONE) {
                    binding.partThreeCl.visibility = View.VISIBLE
                }
                binding.partFourCl.visibility = View.VISIBLE
                binding.partFourTv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        // The same animation set is started on each remaining section, so they rise and fade
        // together.
        binding.partTwoCl.startAnimation(animationSet)
        if (binding.partThreeCl.visibility != View.GONE) {
            binding.partThreeCl.startAnimation(animationSet)
        }
        binding.partFourCl.startAnimation(animationSet)
        binding.partFourTv.startAnimation(animationSet)
    }

    private fun showBtAnimation() {
        // Scale runs 0.2 to 1.1 to 1.0 over 700ms to overshoot and settle. The 500ms alpha makes
        // the button fully opaque before the scale settles.
        val animatorX =
            ObjectAnimator.ofFloat(binding.actionLayout, "scaleX", 0.2f, 1.1f, 1.0f)
        val animatorY =
            ObjectAnimator.ofFloat(binding.actionLayout, "scaleY", 0.2f, 1.1f, 1.0f)
        val alphaAnimator = ObjectAnimator.ofFloat(binding.actionLayout, "alpha", 0f, 1f)
        animatorX.duration = 700L
        animatorY.duration = 700L
        alphaAnimator.duration = 500L
        val animatorSet = AnimatorSet()
        animatorSet.play(animatorX).with(animatorY).with(alphaAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The button becomes visible and clickable only once this animator starts, about
                // 2230ms after onViewReadly.
                binding.actionLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * Loads the part-one animation file on the main thread; onViewReadly plays it.
 */
internal fun loadAnimationInBackground(fragment: IntroFinishFragment5) {
    // Only sets the file path; lifecycleScope in loadAnimation means this call does not run once
    // the fragment's lifecycle has been destroyed.
    fragment.binding.pagView.setPath("assets://intro_finish.pag")
}
