/*
 * Runs an intro screen where a progress ring climbs from 0 to 100 percent in three timed stages
 * while the text, the two scrolling rating rows and PAG animations are swapped, then moves on to
 * the next screen. initViews builds a key from cached language and purpose choices and asks the
 * shared StreakViewModel for a study plan only when its stored plan carries a different key.
 * onViewReadly fades in the top block, and the end of that fade starts the AnimatorSet. Each
 * stage's end triggers the next visual step: rows out, photo wall in, photo wall out, cup in.
 * Navigation comes from the cup's PAG end or a 3 s fallback runnable, and mSwitchNext stops it
 * from running twice.
 */
package com.solravan.ai.feature.login.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.MainHandler
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.RatingInfo
import com.solravan.ai.databinding.FragmentBuildingYouPlanBinding
import com.solravan.ai.feature.login.RatingAdapter
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.widget.SpeedyCommandLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGView

class BuildingYourPlanFragment: BaseIntroFragment<FragmentBuildingYouPlanBinding>() {

    /**
     * Set to true once navigation has been triggered. checkRunnable and the delayed block in
     * checkAnnimationEnd both check it, so switchToNextFragment runs at most once between them.
     */
    private var mSwitchNext = false
    /**
     * Holds the three progress stages. checkAnnimationEnd reads its isRunning, and both destroy
     * callbacks cancel it.
     */
    private val mAnimationSet: AnimatorSet = AnimatorSet()
    private val mStreakViewModel: StreakViewModel by activityViewModels2()

    override fun initViews() {
        super.initViews()
        initRecycleView()
        //查询是否缓存过学习计划
        val you_level = CacheManager.getYouLanguageLevel()
        val learn_purpose = CacheManager.getLearnPurpose()
        // Sub-purpose ids for the current purpose; may be null, which leaves subStr empty.
        val purposeKey = CacheManager.getLearnPurposeSub(CacheManager.getLearnPurpose())
        var subStr = ""
        // Joins the ids with commas and no trailing comma, for example [3, 7] gives "3,7". A null
        // or empty list gives "".
        purposeKey?.forEachIndexed { index, i ->
            subStr += i
            if (index != purposeKey.size - 1) {
                subStr += ","
            }
        }

        // The parts are joined with no separator, and a null language name adds "". For example
        // native EN, learn ES, level 2, purpose 1 and subs "3,7" give "ENES213,7".
        val key =
            "${CacheManager.getNativeLanguage2()?.name ?: ""}${CacheManager.getLearnLanguage()?.name ?: ""}$you_level$learn_purpose$subStr"
        // If no plan is stored, the nullable equals compares null with key and returns false, so a
        // request is made. A plan whose first item matches key skips the network call.
        if (!mStreakViewModel.newLessonPackagePlanData?.first.equals(key)) {
            // An empty sub-purpose string is sent as null rather than "".
            mStreakViewModel.getUserDLStudyPlan(
                "now",
                needShowLoading = true,
                nativeLanguage = CacheManager.getNativeLanguage2()?.name,
                learnLanguage = CacheManager.getLearnLanguage()?.name,
                dlLangLevel = you_level,
                typeId1 = learn_purpose,
                typeId2 = subStr.ifEmpty { null }
            )
        }
    }

    /**
     * Builds two horizontal rows of five RatingInfo items each from string resources. They start
     * scrolling only in showBottomRateView.
     */
    private fun initRecycleView() {
        val leftList: MutableList<RatingInfo> = mutableListOf()
        leftList.add(
            RatingInfo(
                resource.getString(R.string.v_47_59),
                resource.getString(R.string.v_47_69)
            )
        )
        leftList.add(
            RatingInfo(
                resource.getString(R.string.v_47_60),
                resource.getString(R.string.v_47_70)
            )
        )
        leftList.add(
            RatingInfo(
                resource.getString(R.string.v_47_61),
                resource.getString(R.string.v_47_71)
            )
        )
        leftList.add(
            RatingInfo(
                resource.getString(R.string.v_47_62),
                resource.getString(R.string.v_47_72)
            )
        )
        leftList.add(
            RatingInfo(
                resource.getString(R.string.v_47_63),
                resource.getString(R.string.v_47_73)
            )
        )

        val leftAdapter = RatingAdapter(leftList)

        binding.noScrollViewLeft.layoutManager = SpeedyCommandLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.noScrollViewLeft.adapter = leftAdapter

        val rightList: MutableList<RatingInfo> = mutableListOf()
        rightList.add(
            RatingInfo(
                resource.getString(R.string.v_47_64),
                resource.getString(R.string.v_47_74)
            )
        )
        rightList.add(
            RatingInfo(
                resource.getString(R.string.v_47_65),
                resource.getString(R.string.v_47_75)
            )
        )
        rightList.add(
            RatingInfo(
                resource.getString(R.string.v_47_66),
                resource.getString(R.string.v_47_76)
            )
        )
        rightList.add(
            RatingInfo(
                resource.getString(R.string.v_47_67),
                resource.getString(R.string.v_47_77)
            )
        )
        rightList.add(
            RatingInfo(
                resource.getString(R.string.v_47_68),
                resource.getString(R.string.v_47_78)
            )
        )

        val rightAdapter = RatingAdapter(rightList)
        binding.noScrollViewRight.layoutManager = SpeedyCommandLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            // reverseLayout lays the right row out from its end side, so scrolling toward later
            // positions moves it the opposite way from the left row.
            reverseLayout = true
        }
        binding.noScrollViewRight.adapter = rightAdapter

    }

    /**
     * Waits 100 ms before fading in the top block, then another 150 ms before the bottom block.
     * Each delayed block first checks isFinish, because the screen may be gone by the time it
     * runs.
     */
    override fun onViewReadly() {
        super.onViewReadly()
        MainHandler.postDelay({
            if(isFinish()) return@postDelay
            //1.设置TopCl透明度渐变动画
            showTopView()
            //2.延时0.15s 显示底部图标和文字
            MainHandler.postDelay({
                if(isFinish()) return@postDelay
                showBottomRateView()
            }, 150)
        }, 100)
    }

    /**
     * topCl becomes visible only when the fade starts. The fade's end starts
     * startProgressAnimator, so the whole progress sequence depends on this 500 ms animation
     * finishing.
     */
    private fun showTopView() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.topCl.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                startProgressAnimator()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.topCl.startAnimation(alphaAnimation)
    }

    /**
     * One AlphaAnimation instance is started on both centerLl and animationLl. fillAfter keeps
     * them at full alpha after it ends.
     */
    private fun showBottomRateView() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.centerLl.visibility = View.VISIBLE
                binding.animationLl.visibility = View.VISIBLE
                // Scrolls toward a far-off position so the rows keep moving. hiddenBottomRateView
                // later calls stopScroll on them.
                binding.noScrollViewLeft.smoothScrollToPosition(Integer.MAX_VALUE)
                binding.noScrollViewRight.smoothScrollToPosition(Integer.MAX_VALUE)
            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.centerLl.startAnimation(alphaAnimation)
        binding.animationLl.startAnimation(alphaAnimation)
    }

    /**
     * Runs when progress reaches 30. It fades the three number texts and animationLl out. Only
     * after the fade ends are the rows stopped, set to GONE, and the photo wall shown.
     */
    private fun hiddenBottomRateView() {
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.noScrollViewLeft.stopScroll()
                binding.noScrollViewRight.stopScroll()
                binding.noScrollViewLeft.visibility = View.GONE
                binding.noScrollViewRight.visibility = View.GONE
                showPhotoWall()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.numTv.startAnimation(alphaAnimation)
        binding.numDesTv.startAnimation(alphaAnimation)
        binding.numDesTv2.startAnimation(alphaAnimation)
        binding.animationLl.startAnimation(alphaAnimation)
    }

    /**
     * Swaps in the photo-wall texts before fading them back in. This means the texts change while
     * they are fully transparent from the previous fade-out.
     */
    private fun showPhotoWall() {
        binding.numTv.text = resource.getString(R.string.v_48_61)
        binding.numDesTv.text = resource.getString(R.string.v_47_39)
        binding.numDesTv2.text = resource.getString(R.string.v_47_40)
        // The file is loaded on the main thread, as setPath touches the view. play() runs after
        // loading.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                binding.pagView.setPath("assets://photo_wall.pag")
            }
            binding.pagView.play()
        }
        binding.pagView.repeatCount = -1
        // This fade uses the same 500 ms, fillAfter pattern as the others. It makes pagView
        // visible at its start, so the photo wall appears together with the texts.
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.pagView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.animationLl.startAnimation(alphaAnimation)
        binding.numTv.startAnimation(alphaAnimation)
        binding.numDesTv.startAnimation(alphaAnimation)
        binding.numDesTv2.startAnimation(alphaAnimation)

    }

    /**
     * Runs when progress reaches 50. Its fade-out ending is the only place that calls showCup.
     */
    private fun hiddenPhotoWall() {
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.pagView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                showCup()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.animationLl.startAnimation(alphaAnimation)
        binding.numTv.startAnimation(alphaAnimation)
        binding.numDesTv.startAnimation(alphaAnimation)
        binding.numDesTv2.startAnimation(alphaAnimation)
    }

    /**
     * Shows the fixed "4.8+" text with two new strings. It loads cup.pag and starts playback from
     * the start callback of animationLl's fade-in.
     */
    private fun showCup() {
        binding.numTv.text = "4.8+"
        binding.numDesTv.text = resource.getString(R.string.v_47_41)
        binding.numDesTv2.text = resource.getString(R.string.v_47_42)
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 500
        alphaAnimation.fillAfter = true
        binding.numTv.startAnimation(alphaAnimation)
        binding.numDesTv.startAnimation(alphaAnimation)
        binding.numDesTv2.startAnimation(alphaAnimation)

        lifecycleScope.launch {
            //cup
            withContext(Dispatchers.Main) {
                binding.pagView.setPath("assets://cup.pag")
            }
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 500
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {
                    binding.pagView.play()
                    binding.pagView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            binding.animationLl.startAnimation(alphaAnimation)
        }
        // The cup plays with repeatCount 1 and reports through mPAGViewListener. Its
        // onAnimationEnd is the main signal that the screen is done.
        binding.pagView.repeatCount = 1
        binding.pagView.addListener(mPAGViewListener)

    }


    /**
     * Fallback posted 3000 ms after the last stage ends. It moves on if checkAnnimationEnd has not
     * already done so.
     */
    private val checkRunnable = Runnable {
        if(isFinish()) return@Runnable
        if (!mSwitchNext) {
            mSwitchNext = true
            switchToNextFragment()
        }
    }

    /**
     * Only onAnimationEnd does anything. It hands the finished cup playback to checkAnnimationEnd.
     */
    private val mPAGViewListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(pagView: PAGView) {
        }

        override fun onAnimationEnd(pagView: PAGView) {
            checkAnnimationEnd()
        }

        override fun onAnimationCancel(pagView: PAGView) {
        }

        override fun onAnimationRepeat(pagView: PAGView) {
        }

        override fun onAnimationUpdate(pagView: PAGView) {
        }
    }

    /**
     * Acts only when both the progress set and the PAG view have stopped. For example, if the cup
     * is still playing when stage three ends, this call does nothing, and the later PAG end or the
     * fallback completes the move.
     */
    private fun checkAnnimationEnd() {
        if (!mAnimationSet.isRunning && !binding.pagView.isPlaying) {
            // After a further 1000 ms it removes the pending fallback and navigates unless that
            // has already happened.
            binding.root.postDelayed({
                if(isFinish()) return@postDelayed
                MainHandler.removeRunnable(checkRunnable)
                if (!mSwitchNext) {
                    switchToNextFragment()
                }
                // Set after the check, so any later call skips navigation.
                mSwitchNext = true
            }, 1000)
        }
    }

    /**
     * 动画曲线
     * 1.进度0~30%，4000ms；
     * 2.进度30~50%，3000ms，同时左右图标与文本渐隐，PhotoWall标签
     * 3.进度50~100%，3000ms。
     */
    private fun startProgressAnimator() {
        // 0%到30%，4000毫秒
        val forward1Animator = ValueAnimator.ofInt(0, 30).apply {
            // Stage one: 0 to 30 over 4000 ms. Stages two and three add 3000 ms each, for 10 s in
            // total.
            duration = 4000
            interpolator = AccelerateDecelerateInterpolator()
            // Each frame writes the animated int to the ring and the label. For example, 15 shows
            // "15%". The other two stages repeat this listener.
            addUpdateListener {
                if(isFinish()) return@addUpdateListener
                (it.animatedValue as? Int)?.let { progress ->
                    binding.difficltyCircleBar.progress = progress
                    binding.progressTv.text = "$progress%"
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                // Cancelling the set also delivers onAnimationEnd to a running stage. Only the
                // isFinish check keeps that callback from starting the next fade.
                override fun onAnimationEnd(animator: Animator) {
                    //Bottom 整体隐藏
                    if(!isFinish()) {
                        hiddenBottomRateView()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }

        // 30%到50%，3000毫秒，同时启动渐隐效果
        val forward2Animator = ValueAnimator.ofInt(30, 50).apply {
            duration = 3000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                if(isFinish()) return@addUpdateListener
                (it.animatedValue as? Int)?.let { progress ->
                    binding.difficltyCircleBar.progress = progress
                    binding.progressTv.text = "$progress%"
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Reaching 50 starts the photo-wall fade-out, which leads to the cup.
                override fun onAnimationEnd(animator: Animator) {
                    //PhotoWall隐藏
                    if(!isFinish()) {
                        hiddenPhotoWall()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }

        // 50%到100%，3000毫秒
        val forward3Animator = ValueAnimator.ofInt(50, 100).apply {
            duration = 3000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                if(isFinish()) return@addUpdateListener
                (it.animatedValue as? Int)?.let { progress ->
                    binding.difficltyCircleBar.progress = progress
                    binding.progressTv.text = "$progress%"
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Checks for completion right away and also schedules the 3 s fallback. The
                // fallback covers the case where the PAG end never arrives.
                override fun onAnimationEnd(animator: Animator) {
                    //检查动画是否都已结束，3s 后兜底跳转下一页
                    if(!isFinish()) {
                        checkAnnimationEnd()
                        MainHandler.mainHandler.postDelayed(checkRunnable, 3000)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }

        // 将动画添加到 AnimatorSet 中依次执行
        mAnimationSet.apply {
            // The stages run one after another. Stage one ends at 4 s and starts the 500 ms row
            // fade, stage two ends at 7 s, and stage three ends at 10 s.
            playSequentially(forward1Animator, forward2Animator, forward3Animator)
            start()
        }
    }

    /**
     * Stops the progress set and the fallback so no callback reaches the binding after the view is
     * gone. It then clears the view animations inside a try/catch that only prints failures.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAnimationSet.cancel()
        MainHandler.removeRunnable(checkRunnable)
        try {
            binding.numDesTv.clearAnimation()
            binding.numTv.clearAnimation()
            binding.numDesTv2.clearAnimation()
            binding.topCl.clearAnimation()
            binding.animationLl.clearAnimation()
            binding.centerLl.clearAnimation()
        }catch (e:Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Repeats the cancellation when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAnimationSet.cancel()
        MainHandler.removeRunnable(checkRunnable)
    }

}
