/*
 * Runs the final intro step. It plays an animation, and a tap on the action button vibrates the
 * device and either sends a user without a token to login or submits the vote and asks for fresh
 * user info. A coroutine collects updateUserInfo. A successful result is merged into the cached
 * user, and its flags choose the next page: a premium recommendation, the purchase page or home.
 * After that the fragment finishes and a LoginEvent is posted. The animation drawable is kept in a
 * field so onDestroyView can stop it.
 */
package com.solravan.ai.feature.login.fragment

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.databinding.FragmentIntroFinish4Binding
import com.solravan.ai.feature.billing.BillingModel
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class IntroFinishFragment4 :
    BaseIntroFragment<FragmentIntroFinish4Binding>() {
    // Set once the user taps the action button; only then does a successful update open the home page
    var canGoHome = false

    private var mRoleWebpAnimationDrawable: WebpDrawable? = null
    /**
     * Set when the animation resource is ready; it stays null if the loaded drawable is not a
     * WebpDrawable.
     */
    private var mWebpAnimationDrawable: WebpDrawable? = null

    private val viewModel by activityViewModels2<LoginViewModel>()

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Begin")
        binding.actionLayout.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Gives one short vibration as tap feedback; it is skipped when the fragment has no
            // context.
            context?.startVibrator(ONE_SHOT_TIME)
            canGoHome = true
            actionClick()
            Tracker.track("Letsbegin")
        }


        // 添加初始化信息
        lifecycleScope.launch {
            viewModel.updateUserInfo.collect {
                // Called on every emission, so a failed update also clears the indicator shown in
                // actionClick.
                hideLoading()
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { user ->
                            val cachedUser = CacheManager.getUser()
                            cachedUser?.microsoftKey = user.microsoftKey
                            cachedUser?.personality = user.personality
                            cachedUser?.voiceRoleInfo = user.voiceRoleInfo
                            cachedUser?.voiceStyle = user.voiceStyle
                            cachedUser?.nickname = user.nickname
                            cachedUser?.nativeLanguage = user.nativeLanguage
                            cachedUser?.level = user.level
                            cachedUser?.learnLanguage = user.learnLanguage
                            cachedUser?.headerImg = user.headerImg
                            cachedUser?.headerText = user.headerText
                            cachedUser?.headerBgColor = user.headerBgColor
                            cachedUser?.theLangFirstRoleInfo = user.theLangFirstRoleInfo
                            cachedUser?.nativeLangFirstRoleInfo = user.nativeLangFirstRoleInfo
                            cachedUser?.functionDisplay = user.functionDisplay
                            cachedUser?.sex = user.sex
                            cachedUser?.age = user.age
                            cachedUser?.v41GuidePopup = user.v41GuidePopup
                            cachedUser?.convMode = user.convMode
                            CacheManager.setUser(cachedUser, false)
                            // The checks run in order and only the first match applies. For
                            // example, with free support off, v41GuidePopup true and v47GuidePopup
                            // true, the purchase page opens. The two premium pages open whether or
                            // not the button was tapped; only the home page waits for canGoHome.
                            if (BillingModel.isUserSuportFree() && user.v41GuidePopup == true) {
                                activity?.let { context ->
                                    Launch.skipRecommendPremiumActivity(context)
                                }
                            } else if (user.v47GuidePopup == true) {
                                activity?.let { context ->
                                    // 跳到专属订阅页面
                                    PremiumPurchaseActivity.start(context, "new_user_init")
                                }
                            } else {
                                if(canGoHome) {
                                    Launch.skipHomeActivity(supportContext)
                                }
                            }
                            // 返回主页后 需要通知
                            finish()
                            LiveDataBus.getLiveData(LoginEvent::class.java).postValue(LoginEvent())
                        }
                    }

                    else -> {}
                }
            }
        }
        loadAnimation()
    }

    /**
     * The intro step is recorded as finished before the token check, so both paths leave it set.
     */
    private fun actionClick() {
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        if (CacheManager.getToken().isEmpty()) {
            activity?.let {
                // Unlike the login redirect in IntroFinishFragment3, this call passes
                // LoginActivity.EXTRA_FORM_SPLASH to the login screen.
                Launch.skipLoginActivity(it, LoginActivity.EXTRA_FORM_SPLASH)
                it.finish()
            }
        } else {
            showLoading()
            viewModel.submitVote()
            // The result comes back through the updateUserInfo collector started in initViews.
            viewModel.updateUserInfoFromLocal()
        }
    }

    private fun loadAnimation() {
        // The request is tied to this fragment, and the result is received by hand instead of
        // going straight into the ImageView.
        Glide.with(this).load(R.drawable.login_finish).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                mWebpAnimationDrawable = resource as? WebpDrawable
                mWebpAnimationDrawable?.let { drawable ->
                    drawable.setLoopCount(2)
                    binding.animationImg.setImageDrawable(drawable)
                    drawable.start()
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation when the view is torn down, so it does not keep running after its
        // ImageView is gone.
        mWebpAnimationDrawable?.stop()
        mRoleWebpAnimationDrawable?.stop()
    }

}
