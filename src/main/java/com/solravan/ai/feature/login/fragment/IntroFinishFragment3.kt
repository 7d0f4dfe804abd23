/*
 * Shows the cached selected role's avatar, nationality and name on the last intro screen, and
 * turns a tap on the action button into either a login redirect or a vote submission plus
 * user-info refresh. A coroutine collects the view model's updateUserInfo stream. A successful
 * result with a value opens home only if the button was tapped, then finishes and posts a
 * LoginEvent.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.databinding.FragmentIntroFinish3Binding
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch

class IntroFinishFragment3 :
    BaseIntroFragment<FragmentIntroFinish3Binding>() {

    // Set once the user taps the action button; only then does a successful update open the home page
    var canGoHome = false

    private val viewModel by activityViewModels2<LoginViewModel>()

    val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        Tracker.track("AICompanionIsReady")
        // 填充数据
        CacheManager.getSelectedRoles()?.let {
            // The avatar is cropped to a circle before it is shown; nothing is filled in when no
            // role is cached.
            Glide.with(binding.avatar).load(it.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.avatar)
            binding.tvNationality.text = it.nationality
            binding.tvName.text = it.username
        }
        binding.actionLayout.setOnClickListener {
            // Rapid repeat taps are dropped, so actionClick cannot start two submissions at once.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Set before actionClick so the flag is already true when the resulting update
            // arrives.
            canGoHome = true
            actionClick()
            Tracker.track("Letsbegin")
        }

        // 添加初始化信息
        lifecycleScope.launch {
            viewModel.updateUserInfo.collect {
                // Every emission clears the indicator raised in actionClick, failures included.
                hideLoading()
                when (it.second.type) {
                    ResultType.OK -> {
                        // An OK result without a value is ignored, so the screen stays open.
                        it.second.t?.let { _ ->
                            if(canGoHome) {
                                Launch.skipHomeActivity(supportContext)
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
    }

    private fun actionClick() {
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        // No token means no session: the user goes to login and the host activity itself is
        // closed.
        if (CacheManager.getToken().isEmpty()) {
            activity?.let {
                Launch.skipLoginActivity(it)
                it.finish()
            }
        } else {
            // The loading indicator stays up until updateUserInfo emits.
            showLoading()
            viewModel.submitVote()
            viewModel.updateUserInfoFromLocal()
        }
    }
}
