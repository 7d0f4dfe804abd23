/*
 * Shows a daily lesson's preparation screen: a header filled from streakDailyLessonResp, three
 * section cards that each open their own screen, and a list request whose results the collector
 * applies. The reveal needs two things: the collector must have marked sections INVISIBLE, and
 * contentBg must have a height. For that reason checkNeedShowAnimation is called both by the
 * collector and by a one-shot global layout listener, so the reveal starts from whichever of them
 * runs once both conditions hold. A NeedFinishSelfEvent with code 1 on the bus closes the
 * activity.
 */
package com.solravan.ai.feature.preparation

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.Tracker
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.databinding.ActivityPreparationNewBinding
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreparationNewActivity :
    Hilt_PreparationNewActivity<ActivityPreparationNewBinding>() {


    private val mViewModel: PreparationNewViewModel by viewModels2()

    companion object {
        const val TAG = "PreparationActivity"
    }


    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracker.track("new_preparation_2")
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Each card ignores rapid repeat taps and does nothing until streakDailyLessonResp is set;
        // the same mTryAgain value is passed to every target screen.
        binding.knowledgeOutlineLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            streakDailyLessonResp?.let {
                Launch.skipKnowledgeOutlineActivity(this, it, mTryAgain)
            }
        }

        binding.commonSentencesLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            streakDailyLessonResp?.let {
                Launch.skipPreparationActivity(this, it, mTryAgain)
            }
        }

        binding.dialogueExamplesLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            streakDailyLessonResp?.let {
                Launch.skipDialogueExamplesActivity(this, it, mTryAgain)
            }
        }

        observerData()

        streakDailyLessonResp?.let {
            Glide.with(binding.topImg).asBitmap().centerCrop().load(it.image).into(binding.topImg)
            binding.title.text = it.title
            binding.des.text = it.detail
        }

        binding.emptyView.setClickCallBack {
            // Retrying from the empty or error view repeats the same request, and -1 is sent when
            // there is no lesson.
            mViewModel.getDailyLessonPreparationList(streakDailyLessonResp?.dlId ?: -1L)
        }

        mViewModel.getDailyLessonPreparationList(streakDailyLessonResp?.dlId ?: -1L)

        // Layout may finish before or after the result arrives, so this listener covers sections
        // that were marked before contentBg had a height.
        addGlobalLayoutListener()
    }

    /**
     * Runs on every layout pass until contentBg has a nonzero height, then checks for the reveal
     * once and unregisters itself.
     */
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (binding.contentBg.height > 0) {
            checkNeedShowAnimation()
            removeGlobalLayoutListener()
        }
    }

    private fun addGlobalLayoutListener() {
        binding.contentBg.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun removeGlobalLayoutListener() {
        binding.contentBg.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun observerData() {
        observerNonSticky(LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java), this) {
            if (it.code == 1) {
                finish()
            }
        }

        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            mViewModel.getDailyLessonPreparationList.collect(DailyLessonPreparationCollector(this@PreparationNewActivity))
        }
    }

    /**
     * Does nothing while contentBg has zero height; otherwise it waits 50 ms and skips the reveal
     * if the UI was destroyed by then.
     */
    internal fun checkNeedShowAnimation() {
        if (binding.contentBg.height > 0) {
            binding.contentBg.postDelayed({
                if (isUIDestroyed()) return@postDelayed

                showItemView()
            }, 50)
        }
    }

    // Reveals the hidden sections one after another, 30 ms apart
    private fun showItemView() {
        // The delay only grows for sections actually shown, so with only SS and SE present they
        // start at 0 and 30 ms, with no gap left for KP.
        var delay = 0
        if (binding.knowledgeOutlineLl.visibility == View.INVISIBLE) {
            binding.contentBg.postDelayed({
                if (isUIDestroyed()) return@postDelayed

                showAnimation(binding.knowledgeOutlineLl)
            }, delay * 30L)
            delay++
        }

        if (binding.commonSentencesLl.visibility == View.INVISIBLE) {
            binding.contentBg.postDelayed({
                if (isUIDestroyed()) return@postDelayed

                showAnimation(binding.commonSentencesLl)
            }, delay * 30L)
            delay++
        }

        if (binding.dialogueExamplesLl.visibility == View.INVISIBLE) {
            binding.contentBg.postDelayed({
                if (isUIDestroyed()) return@postDelayed

                showAnimation(binding.dialogueExamplesLl)
            }, delay * 30L)
        }
    }

    /**
     * Slides the view up from 50 dp below while fading it in over 500 ms; the view stays INVISIBLE
     * until the listener makes it visible at animation start.
     */
    private fun showAnimation(view: View) {
        val scale =
            ScaleAnimation(1.0f, 1.0f, 1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scale.fillAfter = true
        scale.duration = 500
        val alphaAnim = AlphaAnimation(0.0f, 1.0f)
        alphaAnim.fillAfter = true
        alphaAnim.duration = 500
        val translateAnim = TranslateAnimation(0f, 0f, dip2px(50f).toFloat(), dip2px(0f).toFloat())
        translateAnim.duration = 500
        translateAnim.fillAfter = true
        // AnimationSet(true) gives both children the set's accelerate-decelerate interpolator, and
        // fillAfter keeps the final position and full opacity.
        val animSet = AnimationSet(true)
        animSet.fillAfter = true
        animSet.duration = 500
        animSet.interpolator = AccelerateDecelerateInterpolator()
        animSet.setAnimationListener(ShowAnimationListener(view))
        animSet.addAnimation(translateAnim)
        animSet.addAnimation(alphaAnim)
        view.startAnimation(animSet)
    }

    override fun onDestroy() {
        // Unregisters the layout listener in case contentBg never got a height while the screen
        // was open.
        removeGlobalLayoutListener()
        super.onDestroy()
    }
}
