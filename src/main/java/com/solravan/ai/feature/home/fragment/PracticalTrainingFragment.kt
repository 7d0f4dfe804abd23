/*
 * Shows the practice hub: free talk, role play, test preparation, explore more and describe
 * picture entries, each debounced, vibrating and then opening a dialog or activity. A local
 * broadcast receiver is registered in onCreate and unregistered in onDestroy, so language, level
 * and tutor changes reload data and re-evaluate the test preparation card. The view-lifecycle
 * collection of loginViewModel.checkUserVoiceRoleType reads mLastFreeClick to act only on results
 * for the button last pressed. For those results it chooses styled talk, the free talk dialog or
 * the advanced tutor prompt.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.FragmentPracticalTrainingBinding
import com.solravan.ai.dialog.RequireAdvanceTutorDialog
import com.solravan.ai.dialog.SpeakFreeDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch

import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class PracticalTrainingFragment : BaseFragment<FragmentPracticalTrainingBinding>() {

    /**
     * Obtained through activityViewModels2. Its checkUserVoiceRoleType flow emits pairs of a
     * button id and a result, and initViews branches on those pairs.
     */
    val loginViewModel by activityViewModels2<LoginViewModel>()
    /**
     * Holds the id of the last pressed button (FREE_TALK_BT or STYPE_TALK_BT), or 0 before any
     * press. A checkUserVoiceRoleType emission is handled only when its first value equals this
     * id.
     */
    private var mLastFreeClick = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens only when the fragment already has an activity. It lasts for the
        // fragment's whole lifetime, not only while its view exists, and onDestroy removes it.
        activity?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("native_language2_change")
            intentFilter.addAction("learn_language_change")
            intentFilter.addAction("learn_level_change")
            intentFilter.addAction("tutor_change")
            intentFilter.addAction("subscribe_change")
            LocalBroadcastManager.getInstance(it)
                    .registerReceiver(changeReceiver, intentFilter)
        }
    }

    override fun initViews() {
        super.initViews()

        // Converts 20dp to pixels once, and all four card backgrounds share that radius.
        val radius = dip2px(binding.freeTalkBg.context, 20f)

        // CenterCrop runs before RoundedCorners, so the rounding is applied to the cropped bitmap
        // that fills the view. In the reverse order the rounded corners of the source image would
        // be cropped away.
        Glide.with(binding.freeTalkBg)
                .load(R.drawable.free_talk_bg)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(binding.freeTalkBg)

        Glide.with(binding.rolePlayBg)
                .load(R.drawable.role_play_bg)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(binding.rolePlayBg)

        Glide.with(binding.desPicBg)
                .load(R.drawable.explore_more_bg)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(binding.desPicBg)

        Glide.with(binding.testPreparationBg)
                .load(R.drawable.test_preparation_bg)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(binding.testPreparationBg)

        binding.freeTalkPanel2Action.setOnClickListener {
            // Drops taps that FastDoubleClickUtils reports as too close to a previous one. This
            // keeps a double tap from opening two dialogs or activities; every entry below uses
            // the same guard.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("FreetalkClick")
            // Records the free talk button so that a later checkUserVoiceRoleType emission tagged
            // FREE_TALK_BT passes the mLastFreeClick check.
            mLastFreeClick = FREE_TALK_BT
            activity?.let {
                it.startVibrator(ONE_SHOT_TIME)
                // The dialog gets two callbacks. The first starts ChatActivity with topic 0 and
                // source "FreeTalk", and the second starts it with the free talk tutor topic.
                SpeakFreeDialog(it, {
                    ChatActivity.start(it, 0, "FreeTalk")
                } , {
                    ChatActivity.start(it, ChatViewModel.TOPICID_FREE_TALK_TUTOR, "from_free_tutor")
                }).show()
            }
        }

        binding.rolePlayPanel2Action.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("RoleplayClick")
            activity?.let {
                it.startVibrator(ONE_SHOT_TIME)
                Launch.skipRolePlayActivity(it)
            }
        }

        // Set here for the first layout and set again by changeReceiver whenever the learn
        // language or level changes.
        binding.testPreparationPanel.visibility = if (CacheManager.learnEnglish()) View.VISIBLE else View.GONE
        binding.testPreparationPanelAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("ExamClick")
            activity?.let {
                it.startVibrator(ONE_SHOT_TIME)
                Launch.skipTestPreparation(it)
            }
        }

        // The binding exposes this panel as nullable, so when it is absent no listener is
        // attached. Unlike the other entries, this tap sends no Tracker event.
        binding.exploreMorePanel?.let {
            it.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                activity?.let {
                    it.startVibrator(ONE_SHOT_TIME)
                    Launch.skipExploreMoreActivity(it)
                }
            }
        }

        binding.describePictureAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("PictureDiscriptionClick")
            activity?.let {
                it.startVibrator(ONE_SHOT_TIME)
                Launch.skipPracticePictureActivity(it)
            }
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // on the next initViews. Non-OK results are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            loginViewModel.checkUserVoiceRoleType.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        // Skips this emission when the fragment has no activity, since every
                        // branch needs one to start a screen or show a dialog.
                        val activity = activity ?: return@collect

                        when (it.first) {
                            FREE_TALK_BT -> {
                                if (mLastFreeClick == FREE_TALK_BT) {
                                    // Both flags must be true. For example, advanced true and
                                    // styledTalk true open the styled talk chat directly, while
                                    // advanced true with styledTalk false or null falls back to
                                    // the free talk dialog.
                                    if (it.second.t?.advanced == true && it.second.t?.styledTalk == true) {
                                        ChatActivity.start(activity, ChatViewModel.TOPICID_STYLED_TALK_TUTOR, "from_styled_talk")
                                    } else {
                                        SpeakFreeDialog(activity, {
                                            ChatActivity.start(activity, 0, "FreeTalk")
                                        } , {
                                            ChatActivity.start(activity, ChatViewModel.TOPICID_FREE_TALK_TUTOR, "from_free_tutor")
                                        }).show()
                                    }
                                }
                            }
                            STYPE_TALK_BT -> {
                                if (mLastFreeClick == STYPE_TALK_BT) {
                                    // An advanced tutor opens styled talk. Otherwise a dialog asks
                                    // for an advanced tutor: its first callback opens
                                    // Intro2Activity at the TUTOR step, and its second callback
                                    // does nothing.
                                    if (it.second.t?.advanced == true) {
                                        Launch.skipStyledTalkActivity(activity)
                                    } else {
                                        RequireAdvanceTutorDialog(activity, { Intro2Activity.start(activity, IntroProcess.TUTOR) }, {}).show()
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Built lazily, so registration and unregistration use the same instance, which
     * LocalBroadcastManager needs to match them.
     */
    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                // Ignores deliveries that lack a context or an intent.
                if (context == null || intent == null) {
                    return
                }
                when (intent.action) {
                    "native_language2_change",
                    "learn_language_change",
                    "learn_level_change",
                    "tutor_change" -> {
                        loadData()
                        // The test preparation entry is only offered to English learners
                        binding.testPreparationPanel.visibility = if (CacheManager.learnEnglish()) View.VISIBLE else View.GONE
                    }
                    "subscribe_change" -> {
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Unregisters the receiver that onCreate registered, using the same lazy instance.
     * Unregistering depends on an attached activity, just as registering did.
     */
    override fun onDestroy() {
        super.onDestroy()

        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver)
        }
    }

    companion object {
        /**
         * These ids tag both the button taps stored in mLastFreeClick and the first value of
         * checkUserVoiceRoleType emissions.
         */
        const val FREE_TALK_BT = 1
        const val STYPE_TALK_BT = 2
    }
}
