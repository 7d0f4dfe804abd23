/*
 * Chat settings screen that loads each stored preference from CacheManager into switches, radio
 * groups and a speed bar, and writes every change straight back as the user makes it. The chat
 * type, topic id and daily lesson id come from the launching intent in initVariables and decide
 * which translate preference is used and which rows are hidden. The two conversation-mode
 * checkboxes are kept mutually exclusive and each change goes to LoginViewModel, whose
 * updateUserInfo flow result is copied into the cached user. The advanced voice speed is only held
 * in a field until back is pressed, then cached and sent through ApiManager on an IO coroutine. A
 * "subscribe_change" local broadcast refreshes the pronunciation switch; its receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.solravan.ai.feature.chat.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.getLearnLevelTitle
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.UserInfoReq
import com.solravan.ai.data.livedata.ClearLogEvent
import com.solravan.ai.databinding.ActivityChatSettingBinding
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.dialog.GetPremiumImgDialog
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.OnSeedBarChangeListener
import com.solravan.ai.widget.account.SwitchConfirmData
import com.solravan.ai.widget.account.SwitchConfirmDialog
import com.solravan.ai.widget.account.SwitchConfirmListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * 对话的设置界面
 */
@AndroidEntryPoint
class ChatSettingActivity :
    Hilt_ChatSettingActivity<ActivityChatSettingBinding>() {
    /**
     * KEY_CHAT_TYPE and KEY_TOPIC_ID are the intent extra keys read in initVariables; the daily
     * lesson id is read under the literal key "daily_lesson_id" instead.
     */
    companion object {
        const val TAG = "ChatSettingActivity"
        const val KEY_CHAT_TYPE = "key_chat_type"
        const val KEY_TOPIC_ID = "key_topic_id"
    }

    /**
     * Built on the first clear-cache click and reused afterwards, so every later click shows the
     * same dialog wired to mListener.
     */
    private var clearLogDialog: SwitchConfirmDialog? = null

    /**
     * Holds the ids taken from the intent and performs the chat log clear; viewModel below handles
     * the conversation-mode update and exposes updateUserInfo.
     */
    private val mViewModel: ChatSettingViewModel by viewModels2()
    private val viewModel: LoginViewModel by viewModels2()

    //高级语音速度
    private var mAdvanceVoiceSpeed = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter().apply {
            addAction("subscribe_change")
        }
        // The lazy changeReceiver is created by this first access, and the same instance is the
        // one unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeReceiver, filter)
    }

    /**
     * Defaults when an extra is absent: topic 0, daily lesson -1 (keeps the clear-cache row
     * visible) and chat type -1, which falls into the else branches and so uses the shared
     * translate preference.
     */
    override fun initVariables(savedInstance: Bundle?, fromOnNewIntent: Boolean): Boolean {
        mViewModel.mTopicId = intent.getIntExtra(KEY_TOPIC_ID, 0)
        mViewModel.mDailyLessonId = intent.getIntExtra("daily_lesson_id", -1)
        mViewModel.mChatType = intent.getIntExtra(KEY_CHAT_TYPE, -1)
        return true
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Initial states are assigned before any listener is attached below, so loading them
        // neither vibrates nor writes anything back.
        binding.switchAutoPlay.isChecked = CacheManager.isAutoPlay()
        binding.switchAutoBlur.isChecked = CacheManager.isAutoBlur()
        binding.switchAutoPronunciation.isChecked = CacheManager.isAutoPornunciation()
        binding.switchAutoRecord.isChecked = CacheManager.getAutoRecord()
        binding.switchAutoRomaji.isChecked = CacheManager.getAutoRomajiEnable()
        // The romaji row appears only for Japanese learners; the pronunciation divider further
        // down copies this visibility.
        binding.clAutoRomaji.visibility = if (CacheManager.learnJap()) View.VISIBLE else View.GONE
        // The plain speed bar and the advanced speed radio group are exclusive; with no selected
        // role both checks see null, so the bar is shown and the group hidden.
        binding.speedBar.visibility =
            if (CacheManager.getSelectedRoles()?.isOpenAiRoles == true) View.GONE else View.VISIBLE
        binding.advanceTutorSpeedRadioGroup.visibility =
            if (CacheManager.getSelectedRoles()?.isOpenAiRoles == true) View.VISIBLE else View.GONE
        // A null or unrecognised stored speed preselects natural; because this runs before the
        // listener is set, mAdvanceVoiceSpeed stays -1 until the user picks an option.
        when (CacheManager.getSelectedRoles()?.advanceVoiceSpeed) {
            UserInfoReq.ADVANCE_VOICE_SPEED_SLOW -> binding.rbAdvanceSlow.isChecked = true
            UserInfoReq.ADVANCE_VOICE_SPEED_NATURAL -> binding.rbAdvanceNatural.isChecked = true
            UserInfoReq.ADVANCE_VOICE_SPEED_FAST -> binding.rbAdvanceFast.isChecked = true
            else -> binding.rbAdvanceNatural.isChecked = true
        }
        // Only remembers the choice; onBackPressed saves it, and only when the value is greater
        // than 0.
        binding.advanceTutorSpeedRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_advance_slow -> mAdvanceVoiceSpeed = UserInfoReq.ADVANCE_VOICE_SPEED_SLOW
                R.id.rb_advance_natural -> mAdvanceVoiceSpeed = UserInfoReq.ADVANCE_VOICE_SPEED_NATURAL
                R.id.rb_advance_fast -> mAdvanceVoiceSpeed = UserInfoReq.ADVANCE_VOICE_SPEED_FAST
            }
        }

        // Translation visibility is stored under three keys: tutor free talk, grammar and custom
        // lessons together, and every other chat type.
        binding.switchShowTranslate.isChecked = when (mViewModel.mChatType) {
            ChatViewModel.CHAT_TYPE_FREE_TALK_TUTOR -> {
                CacheManager.isShowTranslateTutor()
            }

            ChatViewModel.CHAT_TYPE_GRAAMER_LESSON, ChatViewModel.CHAT_TYPE_CUSTOM_LESSON -> {
                CacheManager.isShowTranslateGrammer()
            }
            else -> {
                CacheManager.isShowTranslateAll()
            }
        }
        binding.switchAutoHints.isChecked = CacheManager.getHintsAutoShow()
        // Only the stored values 1 and 2 preselect a radio; any other value leaves the layout's
        // default checked state.
        when (CacheManager.getAiStype()) {
            1 -> {
                binding.rbTalker.isChecked = true
            }

            2 -> {
                binding.rbListener.isChecked = true
            }
        }
        when (CacheManager.getSendDirectlyType()) {
            1 -> {
                binding.rbSendDirect.isChecked = true
            }

            2 -> {
                binding.rbSendAfter.isChecked = true
            }
        }
        // The row is hidden, yet its switch is still loaded and listened to, so the stored flag
        // stays in use.
        binding.clSpeechAssessment.visibility = View.GONE
        binding.switchSpeechAssessment.isChecked = CacheManager.isAutoSpeechAssessment()
        binding.switchSpeechAssessment.setOnCheckedChangeListener { _, isChecked ->
            startVibrator(this, ONE_SHOT_TIME)
            CacheManager.setAutoSpeechAssessment(isChecked)
        }
        binding.switchAutoPlay.setOnCheckedChangeListener { _, isChecked ->
            startVibrator(this, ONE_SHOT_TIME)
            CacheManager.setAutoPlay(isChecked)
        }
        binding.switchAutoBlur.setOnCheckedChangeListener { _, isChecked ->
            startVibrator(this, ONE_SHOT_TIME)
            CacheManager.setAutoBlur(isChecked)
            // The local broadcast follows the save, so any receiver of this action reads the new
            // value.
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("com.solravan.ai.speak.ACTION_AUTO_BLUR"))
        }
        binding.switchAutoPronunciation.setOnCheckedChangeListener { _, isChecked ->
            startVibrator(this, ONE_SHOT_TIME)
            // For a non-VIP, resetting the switch to false re-enters this listener with isChecked
            // false, where nothing is saved; the outer call then shows the upsell image, chosen by
            // whether the display language code is "ja".
            if (isChecked) {
                if (!CacheManager.isVip()) {//非vip
                    binding.switchAutoPronunciation.isChecked = false;
                    val code = CacheManager.getDisplayLanguage()?.code ?: ""
                    val res = if (code == "ja") {
                        R.drawable.get_premium_img_hint_ja
                    } else {
                        R.drawable.get_premium_img_hint
                    }
                    GetPremiumImgDialog(this, res).show()
                }
            }
            // Only VIP users ever persist the pronunciation flag; a non-VIP toggle never changes
            // the stored value.
            if (CacheManager.isVip()) {
                CacheManager.setAutoPornunciation(isChecked)
            }
        }
        // Writes to the same one of three keys that was read for this chat type.
        binding.switchShowTranslate.setOnCheckedChangeListener { _, isChecked ->
            startVibrator(this, ONE_SHOT_TIME)
            when (mViewModel.mChatType) {
                ChatViewModel.CHAT_TYPE_FREE_TALK_TUTOR -> {
                    CacheManager.setShowTranslateTutor(isChecked)
                }

                ChatViewModel.CHAT_TYPE_GRAAMER_LESSON, ChatViewModel.CHAT_TYPE_CUSTOM_LESSON -> {
                    CacheManager.setShowTranslateGrammer(isChecked)
                }
                else -> {
                    CacheManager.setShowTranslateAll(isChecked)
                }
            }
        }
        binding.switchAutoHints.setOnCheckedChangeListener { _, isChecked ->
            startVibrator(this, ONE_SHOT_TIME)
            CacheManager.setHintsAutoShow(isChecked)
        }
        // Maps the stored speed 0.5–1.5 onto 0–100: 0.75 gives 25 and 1.0 gives 50; values outside
        // that range are clamped to 0 or 100.
        var progress =
            ((CacheManager.getAudioSpeedNum() - 0.5f) * 100 / 1.0f).toInt()
        if (progress >= 100) {
            progress = 100
        } else if (progress <= 0) {
            progress = 0
        }
        // Set before the listener is attached, so this initial progress neither vibrates nor
        // saves.
        binding.speedBar.setProgress(progress)
        binding.speedBar.setOnSeedBarChangeListener(object : OnSeedBarChangeListener {
            override fun onStartTrackingTouch() {
            }

            // Vibrates on every change, but only user drags are saved; the inverse mapping turns
            // progress 25 back into 0.75.
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                startVibrator(this@ChatSettingActivity, 15)
                if (fromUser) {
                    val speedNum = progress * 1.0f / 100.0f + 0.5f
                    CacheManager.setAudioSpeedNum(speedNum)
                }
            }

            override fun onStopTrackingTouch() {
            }
        })

        //点击入学专答用户不能清理聊天记录
        if (mViewModel.mDailyLessonId > -1) {
            binding.flClearCache.visibility = View.GONE
        }

        binding.flClearCache.setOnClickListener {
            // Skips taps that arrive too soon after the previous one so only one dialog open or
            // screen start happens.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            startVibrator(this, ONE_SHOT_TIME)
            showClearLogDialog()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Stores 1 for talker and 2 for listener, the same codes read back when the screen opens.
        binding.aiStyleRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            startVibrator(this, ONE_SHOT_TIME)
            when (checkedId) {
                R.id.rb_talker -> {
                    CacheManager.setAiStype(1)
                }

                R.id.rb_listener -> {
                    CacheManager.setAiStype(2)
                }
            }
        }
        binding.switchAutoRecord.setOnCheckedChangeListener { _, isChecked ->
            startVibrator(this, ONE_SHOT_TIME)
            CacheManager.setAutoRecord(isChecked)
        }
        // Stores 1 for send directly and 2 for send after, matching the values read earlier in
        // this method.
        binding.sendDirectlyRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            startVibrator(this, ONE_SHOT_TIME)
            when (checkedId) {
                R.id.rb_send_direct -> {
                    CacheManager.setSendDirectlyType(1)
                }

                R.id.rb_send_after -> {
                    CacheManager.setSendDirectlyType(2)
                }
            }
        }
        binding.switchAutoRomaji.setOnCheckedChangeListener { _, isChecked ->
            startVibrator(this, ONE_SHOT_TIME)
            CacheManager.setAutoRomajiEnable(isChecked)
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("com.solravan.ai.speak.ACTION_AUTO_ROMAJI"))
        }
        binding.levelSetView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The new level is shown when this screen resumes, since onResume reloads the level
            // title.
            Intro2Activity.start(this, IntroProcess.LEARN_LEVEL)
        }

        // Grammar and custom lessons hide both the conversation mode and the level rows; other
        // types show conversation mode only for a streak daily lesson that is not a pod lesson.
        when (mViewModel.mChatType) {
            ChatViewModel.CHAT_TYPE_GRAAMER_LESSON, ChatViewModel.CHAT_TYPE_CUSTOM_LESSON -> {
                //对方的剧情，隐藏这个控件
                binding.conversationModeCl.visibility = View.GONE
                binding.levelTv.visibility = View.GONE
                binding.levelSetView.visibility = View.GONE
                binding.levelLineView.visibility = View.GONE
            }

            else -> {
                //是streak自由对话，就展示聊天模式;
                if (mViewModel.isStreakDailyLesson() && mViewModel.mChatType != ChatViewModel.CHAT_TYPE_POD_LESSON) {
                    binding.conversationModeCl.visibility = View.VISIBLE
                    // A missing user or convMode counts as 1 (easy chat); only 2 selects smart
                    // feedback.
                    val mode = CacheManager.getUser()?.convMode ?: 1
                    if (mode == 2) {
                        binding.smartCheck.isChecked = true
                        binding.checkEasy.isChecked = false
                    } else {
                        binding.smartCheck.isChecked = false
                        binding.checkEasy.isChecked = true
                    }
                    // The touch areas can only be enlarged once the row has been laid out, so the
                    // work waits for a layout pass.
                    addGlobalLayoutListener()
                } else {
                    binding.conversationModeCl.visibility = View.GONE
                }
            }
        }
        //关系控件的显示
        binding.autoPronunciationLine.visibility =
            if (binding.clAutoRomaji.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Attached after the checkboxes got their initial states, so loading them sends no update
        // request.
        setCheckListener()
        // Collection runs in lifecycleScope and therefore stops when the activity is destroyed.
        obseverData()
    }

    override fun onResume() {
        super.onResume()
        //更新等级
        val server = CacheManager.getLearnLevel()
        // Reloaded on every resume so a level changed in Intro2Activity shows on return.
        binding.levelSetView.setText(getLearnLevelTitle(this, server))
    }

    //设置对话的模式监听
    private fun setCheckListener() {
        // Each handler detaches the other checkbox's listener before flipping it, so the forced
        // change sends no second update, then setCheckListener reattaches both; checking smart
        // sends 2 and unchecking it sends 1.
        binding.smartCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.track("ClickSmartFeedback")
            binding.checkEasy.setOnCheckedChangeListener(null)
            binding.checkEasy.isChecked = !isChecked
            //easyChat 1    smartFeedback 2
            val convMode = if (isChecked) {
                2
            } else {
                1
            }
            viewModel.updateConvModeInfo(convMode)
            setCheckListener()
        }
        // Mirror of the smart handler: checking easy unchecks smart and sends 1, unchecking it
        // sends 2.
        binding.checkEasy.setOnCheckedChangeListener { buttonView, isChecked ->
            Tracker.track("ClickEasyChat")
            binding.smartCheck.setOnCheckedChangeListener(null)
            binding.smartCheck.isChecked = !isChecked
            //easyChat 1    smartFeedback 2
            val convMode = if (isChecked) {
                1
            } else {
                2
            }
            viewModel.updateConvModeInfo(convMode)
            setCheckListener()
        }
    }

    private fun showClearLogDialog() {
        if (clearLogDialog == null) {
            clearLogDialog = SwitchConfirmDialog(
                this, mListener, SwitchConfirmData(
                    R.string.are_you_sure_to_clear_log
                )
            )
        }
        clearLogDialog?.show()
    }

    /**
     * The pronunciation listener is attached by now, so a changed stored value runs it like a user
     * toggle, with vibration and the VIP check.
     */
    fun updateSubscribe() {
        binding.switchAutoPronunciation.isChecked = CacheManager.isAutoPornunciation()
    }

    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Ignores calls without a context or intent; only the "subscribe_change" action
                // triggers anything.
                if (context == null || intent == null) return
                when (intent.action) {
                    "subscribe_change" -> {
                        updateSubscribe()
                    }
                }
            }
        }
    }

    private fun obseverData() {
        lifecycleScope.launch {
            // On OK the returned convMode is copied into the cached user and saved with false;
            // other result types are ignored, and a null cached user is passed on to setUser
            // unchanged.
            viewModel.updateUserInfo.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        val user = CacheManager.getUser()
                        user?.convMode = it.second.t?.convMode
                        CacheManager.setUser(user, false)
                    }

                    else -> {}
                }
            }
        }
    }
    /**
     * Enlarges the tap area of both checkboxes by touchSize on every side, in each checkbox's
     * hit-rect coordinates, and installs the result on its container; with touchSize 48 a
     * 40-pixel-wide box becomes 136 wide.
     */
    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Until the row has a height the hit rects are not final, so the listener stays
            // registered and tries again on the next layout.
            if (binding.conversationModeCl.height <= 0) {
                return
            }
            val touchSize = dip2px(this@ChatSettingActivity, 24f)
            var touchDelegate: TouchDelegate?
            val rect = Rect()
            binding.checkEasy.getHitRect(rect)
            rect.left -= touchSize
            rect.top -= touchSize
            rect.bottom += touchSize
            rect.right += touchSize
            touchDelegate = TouchDelegate(rect, binding.checkEasy)
            binding.easyChatCl.touchDelegate = touchDelegate

            val rect1 = Rect()
            binding.smartCheck.getHitRect(rect1)
            rect1.left -= touchSize
            rect1.top -= touchSize
            rect1.bottom += touchSize
            rect1.right += touchSize
            val touchDelegate1 = TouchDelegate(rect1, binding.smartCheck)
            binding.smartChatCl.touchDelegate = touchDelegate1
            // Removed after the first successful run so the delegates are built once.
            removeGlobalLayoutListener()
        }
    }

    /**
     * Only the confirm button acts: it posts ClearLogEvent on the LiveDataBus for its observers,
     * then asks the view model to clear the log for this topic.
     */
    private val mListener = object : SwitchConfirmListener {
        override fun onClickRightBtn() {
            LiveDataBus.getLiveData(ClearLogEvent::class.java).postValue(ClearLogEvent)
            mViewModel.clearChatLogByTopicId()
        }
    }

    private fun addGlobalLayoutListener() {
        binding.conversationModeCl.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    /**
     * Also called from onDestroy, whether or not the layout pass already removed the listener.
     */
    private fun removeGlobalLayoutListener() {
        binding.conversationModeCl.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }
    
    /**
     * Runs after super.onBackPressed, and the back icon routes here too; nothing is saved if no
     * advanced speed was picked.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (mAdvanceVoiceSpeed > 0) {
            //启动线程动态更新用户信息
            val updateSpeed = mAdvanceVoiceSpeed
            // The local cache is updated first, so the new speed is kept even if the request below
            // fails.
            CacheManager.getSelectedRoles()?.apply {
                advanceVoiceSpeed = updateSpeed
                CacheManager.cacheSelectedRoles(this, false)
            }
            // Launched in GlobalScope on IO so the request is not tied to this finishing
            // activity's lifecycle.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val speedRet = ApiManager.getInstance()
                        .getApiDefaultService()
                        .updateUserInfo(
                            UserInfoReq(
                                advanceVoiceSpeed =
                                updateSpeed
                            )
                        )
                    val ret = Result2.baseResponse2Result2(speedRet)
                    // On success the same speed is written to the cached role again; any thrown
                    // error is caught and dropped.
                    if (ret.type == ResultType.OK) {
                        CacheManager.getSelectedRoles()?.apply {
                            advanceVoiceSpeed = updateSpeed
                            CacheManager.cacheSelectedRoles(this, false)
                        }
                    }
                } catch (e: Throwable) {
                    // failures are ignored
                }
            }
        }
    }

    /**
     * Undoes the registrations: the broadcast receiver from onCreate and the global layout
     * listener, if still present.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeReceiver)
        removeGlobalLayoutListener()
    }

}
