/*
 * Serves as the home talk screen: its click targets open the practice and tool screens, and its
 * header shows the selected tutor, the learning language, VIP state and the day streak. Refreshes
 * come in three ways: local broadcasts registered in onCreate, a LiveDataBus VIP event, and flows
 * from PicturesViewModel and StreakViewModel collected in lifecycleScope. initViews first draws
 * the header from cached values, and later events redraw it through the update methods. For word
 * recognition, a VIP opens the camera at once, while others wait for a status result that either
 * opens the camera or shows a premium dialog. The photo then comes back through onActivityResult.
 * onDestroy removes the receiver and bus observer added earlier.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.setLeftDrawable
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DaysStreakRsp
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.livedata.VipStatusChange
import com.solravan.ai.databinding.FragmentTalkBinding
import com.solravan.ai.feature.billing.GetPhotoPremiumDialog
import com.solravan.ai.feature.camera.TakePhotoActivity
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.pictures.PicturesViewModel
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakDialog
import com.solravan.ai.feature.streak.StreakViewModel
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class TalkFragment : BaseFragment<FragmentTalkBinding>() {
    /**
     * Holds the bus observer so that onDestroy can remove this same instance from the
     * VipStatusChange LiveData; it stays null until observeLiveData runs.
     */
    private var vipStatusChangeEventObserver: LiveDataBusObserve<VipStatusChange?>? = null

    companion object {
        const val TAG = "TalkFragment"
    }

    private val mPictureViewModel: PicturesViewModel by activityViewModels2()
    private val streakViewModel: StreakViewModel by activityViewModels2()

    protected val mViewModel: HomeViewModel by activityViewModels2()

    /**
     * Lazy, so registration in onCreate and removal in onDestroy use one receiver object; a fresh
     * instance could not be unregistered. Each action redraws part of the header, and actions not
     * listed here are ignored.
     */
    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null context or intent ends the callback without touching any view.
                if (context == null || intent == null) return
                when (intent.action) {
                    "native_language2_change" -> {
                        updateSwitchRoleView(mViewModel.selectedRoles)
                    }

                    "learn_language_change" -> {
                        updateSwitchRoleView(mViewModel.selectedRoles)
                        // A change of learning language can also show or hide the listen-talk
                        // entry, so it is rechecked as well.
                        updateLearnLanagueChage()
                    }

                    "learn_level_change" -> {
                        updateSwitchRoleView(mViewModel.selectedRoles)
                    }

                    "subscribe_change" -> {
                        updateSubscribe()
                    }

                    "tutor_change" -> {
                        updateSwitchRoleView(mViewModel.selectedRoles)
                    }

                }
            }
        }
    }

    /**
     * Registered here rather than in initViews, so the receiver exists for the whole fragment
     * lifetime until onDestroy; if the fragment has no activity yet, nothing is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // These action strings must match the branches in changeReceiver exactly, or the
            // broadcast arrives but no branch runs.
            val intentFilter = IntentFilter()
            intentFilter.addAction(
                "native_language2_change"
            )
            intentFilter.addAction(
                "learn_language_change"
            )
            intentFilter.addAction(
                "learn_level_change"
            )
            intentFilter.addAction(
                "subscribe_change"
            )
            intentFilter.addAction(
                "tutor_change"
            )
            LocalBroadcastManager.getInstance(it).registerReceiver(changeReceiver, intentFilter)
        }
    }

    /**
     * Each listener first calls FastDoubleClickUtils, which returns early on a rapid repeat tap,
     * so one tap cannot launch a screen twice. After the listeners, the header is drawn from
     * values already held, so it is filled before any event arrives.
     */
    override fun initViews() {
        super.initViews()
        binding.rolePlayCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("RoleplayClick")
            activity?.let {
                startVibrator(it, ONE_SHOT_TIME)
                Launch.skipRolePlayActivity(it)
            }
        }

        binding.tutorModeCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.let {
                startVibrator(it, ONE_SHOT_TIME)
                Launch.skipChooseLessonActivity(it)
            }
        }

        binding.listenTalkCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.let {
                startVibrator(it, ONE_SHOT_TIME)
                Launch.skipListenTalkActivity(it)
            }
        }

        binding.describePicture.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("PictureDiscriptionClick")
            activity?.let {
                startVibrator(it, ONE_SHOT_TIME)
                Launch.skipPracticePictureActivity(it)
            }
        }

        binding.wordCam.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("Tool-PicRecognition")
            // A VIP goes straight to the camera with the request code. Anyone else triggers a
            // status request below, whose reply is handled by the pictureChatStatus collector in
            // observeLiveData.
            if (CacheManager.isVip()) {
                activity?.let {
                    Launch.skipTakePhotoActivityFormFragment(this@TalkFragment, it, TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE)
                }
                return@setOnClickListener
            }

            mPictureViewModel.getPictureChatStatus("Wordin")
        }

        binding.textTrannslate.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("Tool-AI-translator")
            activity?.let {
                Launch.skipAiTranslateActivity(it)
            }
        }

        binding.voiceTranslate.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("Tool-AI-simultaneous-interpretation") // 同声传译
            activity?.let {
                Launch.skipVoiceTranslateActivity(it)
            }
        }

        binding.freeTalkCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("FreetalkClick")
            activity?.let {
                ChatActivity.start(it, 0, "FreeTalk")
            }
        }

        binding.moreTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("explore_more_click")
            activity?.let {
                Launch.skipExploreMoreActivity(it)
            }
        }

        binding.streakNumTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.let {
                // The dialog gets the activity's lifecycleScope, not the fragment's, together with
                // the shared streakViewModel.
                StreakDialog(it,
                    it.lifecycleScope,
                    streakViewModel).show()
            }
        }

        binding.upgradeTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.let {
                PremiumPurchaseActivity.start(it, "talk")
            }
        }

        // The avatar and the title below both open Intro2Activity at the TUTOR step, where the
        // selected role is chosen.
        binding.avatarImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.let {
                Intro2Activity.start(it, IntroProcess.TUTOR)
            }
        }

        binding.title.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.let {
                Intro2Activity.start(it, IntroProcess.TUTOR)
            }
        }


        // The label gets a trailing space after the upgrade string.
        binding.upgradeTv.text = "${resource.getString(R.string.upgrade)} "
        // Uses a streak reply the view model already holds; when it is null, the header waits for
        // winsPopupInfo to deliver one.
        streakViewModel.mDaysStreakRsp?.let {
            updateStreakTv(it)
        }

        // Draws the role, VIP and language state at once, because the broadcasts and bus only
        // report later changes.
        updateSwitchRoleView(mViewModel.selectedRoles)

        updateSubscribe()
        updateLearnLanagueChage()
    }

    /**
     * Collects streak results for as long as the fragment's lifecycleScope runs. Only an OK result
     * with a non-null payload redraws the counter, and every other type is dropped.
     */
    private fun observerWinsPopup() {
        lifecycleScope.launch {
            streakViewModel.winsPopupInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            updateStreakTv(it)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * lightUp chooses between the red fire icon and the grey unlit icon. The text is the bare
     * count, so numOfConsecutiveWins 7 shows "7".
     */
    fun updateStreakTv(daysStreakRsp: DaysStreakRsp) {
        if (daysStreakRsp.lightUp) {
            binding.streakNumTv.setTextColor(resource.getColor(R.color.color_FFFF3661))
            binding.streakNumTv.setLeftDrawable(R.drawable.streak_fire_32)
        } else {
            binding.streakNumTv.setTextColor(resource.getColor(R.color._a8aeba))
            binding.streakNumTv.setLeftDrawable(R.drawable.streak_unfire_32)
        }
        binding.streakNumTv.text = daysStreakRsp.numOfConsecutiveWins.toString()

    }

    /**
     * A null role leaves the avatar and name as they were. Otherwise Glide loads headUrl into the
     * avatar with a circular crop.
     */
    fun updateSwitchRoleView(selectedRoles: Roles?) {
        selectedRoles?.let {
            Glide.with(binding.avatarImg)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.avatarImg)
            binding.title.text = it.username
        }
    }

    /**
     * Shows the listen-talk entry only when CacheManager reports English as the learning language;
     * otherwise it is GONE and takes no space.
     */
    fun updateLearnLanagueChage() {
        if (CacheManager.learnEnglish()) {
            binding.listenTalkCl.visibility = View.VISIBLE
        } else {
            binding.listenTalkCl.visibility = View.GONE
        }
    }

    /**
     * pictureChatStatus emits pairs whose second part is the result. An OK result with canUse true
     * opens the camera; OK with canUse false or a null payload shows GetPhotoPremiumDialog. Non-OK
     * results do nothing.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            mPictureViewModel.pictureChatStatus.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        // Comparing with true makes a missing payload count as not usable.
                        if (it.second.t?.canUse == true) {
                            activity?.let {
                                Launch.skipTakePhotoActivityFormFragment(
                                    this@TalkFragment,
                                    it,
                                    TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE
                                )
                            }
                        } else {
                            activity?.let {
                                GetPhotoPremiumDialog(it).show()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        observerWinsPopup()

        // Kept in a field because observerNonStickyForever takes no lifecycle owner here, so
        // onDestroy removes it by hand.
        vipStatusChangeEventObserver =
            LiveDataBus.getLiveData(VipStatusChange::class.java).observerNonStickyForever {
                updateSubscribe()
            }
    }

    /**
     * Only mPictureViewModel is handed to the base class here; the streak and home view models are
     * not in this list.
     */
    override fun getMoreViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mPictureViewModel)
    }

    /**
     * Reacts only to the camera and gallery result codes, whatever the request code. It opens the
     * picture screen only when the extra is a MediaBean.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check is on the result code, so both camera and gallery returns are handled; the
        // request code is never read.
        if (resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_CAMER || resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_GRALLERY) {
            val path = data?.getParcelableExtra<MediaBean>("take_photo_file_path")
            // The type check also filters out a missing intent or extra, because a null value is
            // not a MediaBean.
            if (path is MediaBean) {
                activity?.let { Launch.skipWhatInPicturesActivity(it, path) }
            }
        }
    }

    /**
     * The upgrade label and the streak counter swap places: a non-VIP sees only the upgrade label,
     * and a VIP sees only the streak.
     */
    fun updateSubscribe() {
        if (!CacheManager.isVip()) {
            binding.upgradeTv.visibility = View.VISIBLE
            binding.streakNumTv.visibility = View.GONE
        } else {
            binding.upgradeTv.visibility = View.GONE
            binding.streakNumTv.visibility = View.VISIBLE
        }
    }

    /**
     * Rechecks VIP state each time the fragment becomes visible, since it may have changed while
     * another screen was in front.
     */
    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
        if (visible) {
            updateSubscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same observer instance that observeLiveData stored, from the same bus
        // LiveData.
        vipStatusChangeEventObserver?.let {
            LiveDataBus.getLiveData(VipStatusChange::class.java).removeObserver(it)
        }
        // Unregisters the lazily created receiver that onCreate registered with the activity's
        // LocalBroadcastManager.
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver)
        }
    }

}
