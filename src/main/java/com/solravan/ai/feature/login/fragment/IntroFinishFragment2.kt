/*
 * Shows the last intro step, with the cached role's avatar, name and nationality and a trial
 * lesson loaded from LessonViewModel. Both buttons mark the intro step done, then ask
 * LoginViewModel to submit the vote and update user info. The shared flag switch2HomePage records
 * which button was tapped, and the updateUserInfo collector uses it to pick the home screen or the
 * lesson details. userInfoSynced2Server lets a later tap on the action button skip resubmitting. A
 * local "login_done" broadcast received between onCreate and onDestroy calls finish().
 */
package com.solravan.ai.feature.login.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.UIHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.feature.lesson.LessonDetailsActivity
import com.solravan.ai.feature.lesson.LessonViewModel
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.databinding.FragmentIntroFinish2Binding
import com.solravan.ai.widget.CircleCropBorderTransform
import kotlinx.coroutines.launch

class IntroFinishFragment2 : BaseIntroFragment<FragmentIntroFinish2Binding>() {

    companion object {
        const val TAG = "IntroFinishFragment2"
    }

    private val viewModel by activityViewModels2<LoginViewModel>()

    private val lessonViewModel by activityViewModels2<LessonViewModel>()

    val adapter = MultiTypeAdapter()
    /**
     * Set only when the trial lesson request succeeds with a non-null body. While it is null, both
     * lesson-opening paths do nothing.
     */
    var lesson: Lesson? = null

    override fun loadData() {
        lifecycleScope.launch {
            // Each emission is a pair, and only its second part's type and payload are read. A
            // non-OK result or a null payload leaves the screen as it is.
            viewModel.updateUserInfo.collect {
                when(it.second.type) {
                    ResultType.OK -> {
                        if (it.second.t != null) {
                            // Set before navigating, so a later tap on the action button opens the
                            // lesson directly instead of submitting again.
                            userInfoSynced2Server = true
                            // True only if the skip button was tapped last, so that tap's update
                            // result leads home and not to the lesson.
                            if (switch2HomePage) {
                                Launch.skipHomeActivity(supportContext)
                                finish()
                                LiveDataBus.getLiveData(LoginEvent::class.java).postValue(LoginEvent())
                                return@collect
                            }
                            // If the lesson has not loaded yet, nothing opens here, but the synced
                            // flag stays true for the next tap.
                            lesson?.let { had ->
                                context?.apply {
                                    LessonDetailsActivity.start(this, had)
                                }
                                return@collect
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
        // The result arrives through trialLessonDetail, which is collected below.
        lessonViewModel.getTrailLessonDetail()
        lifecycleScope.launch {
            lessonViewModel.trialLessonDetail.collect {
                when(it.type) {
                    ResultType.OK -> {
                        // The isAdded check keeps binding and resources from being touched after
                        // the fragment is detached.
                        if (it.t != null && isAdded) {
                            binding.action.isEnabled = true
                            lesson = it.t
                            val item = it.t!!
                            // The title view shows the lesson's code and the description view
                            // shows its title.
                            binding.lessonTitle.text = item.code
                            binding.lessonDesc.text = item.title
                            Glide.with(binding.lessonImg)
                                .load(item.icon)
                                .let { builder ->
                                    builder.apply(
                                        RequestOptions.bitmapTransform(
                                            CircleCropBorderTransform(
                                                UIHelper.dp2pxF(6),
                                                resources.getColor(R.color.color_33FFFFFF)
                                            )
                                        )
                                    )
                                }
                                .into(binding.lessonImg)
                        }
                    }

                    else -> {
                        // A non-OK result disables the button even after an earlier success, but
                        // the lesson already stored is kept.
                        binding.action.isEnabled = false
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // With no cached role, the avatar, name and nationality views keep their layout defaults.
        CacheManager.getSelectedRoles()?.let {
            binding.avatar.let { view ->
                Glide.with(view)
                    .load(it.headUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(view)
            }
            binding.tvNationality.text = it.nationality
            binding.tvName.text = it.username
        }
        binding.let {
            it.action.setOnClickListener {
                switch2HomePage = false
                // Both buttons store the same intro step before any navigation or request.
                CacheManager.setIntroStep(IntroProcess.INTRO_FINISH_2)
                if (userInfoSynced2Server) {
                    // 直接跳转
                    lesson?.let { had ->
                        context?.apply {
                            LessonDetailsActivity.start(this, had)
                        }
                    }
                    return@setOnClickListener
                }
                // The outcome of this pair of calls comes back through the updateUserInfo
                // collector in loadData.
                viewModel.submitVote()
                viewModel.updateUserInfoFromLocal()
            }

            it.skipTv.setOnClickListener {
                switch2HomePage = true
                CacheManager.setIntroStep(IntroProcess.INTRO_FINISH_2)
                // An empty token sends the user to the login activity, with no vote or user info
                // submitted.
                if (CacheManager.getToken().isEmpty()) {
                    activity?.apply {
                        Launch.skipLoginActivity(this)
                        finish()
                    }
                    return@setOnClickListener
                }
                viewModel.submitVote()
                viewModel.updateUserInfoFromLocal()
            }

            // The button stays disabled until the trial lesson loads successfully.
            it.action.isEnabled = false
        }
    }

    var userInfoSynced2Server = false

    var switch2HomePage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.apply {
            // This is paired with the unregister in onDestroy, so the receiver only acts while the
            // fragment exists.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("login_done"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.apply {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        }
    }

    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                // A null intent returns here and ends the handling.
                Log.d(TAG, "onReceive: ${this.action} ${this@IntroFinishFragment2.activity}")
            } ?: return
            // Only the "login_done" action is handled, and it calls finish(). Other actions are
            // only logged.
            when(intent?.action) {
                "login_done" -> {
                    finish()
                }
            }
        }
    }
}
