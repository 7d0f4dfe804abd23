package com.solravan.ai.feature.chat

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.utils.MediaPlayerUtil
import com.common.foundation.utils.expand.CustomController
import com.common.foundation.utils.expand.cleanTempUzipFile
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.UserExpReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.TeachModeChangeEvent
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.chat.dialog.CheckGrammarDialog
import com.solravan.ai.feature.chat.dialog.ExpansionDialog
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.feature.chat.dialog.LookupWordDialog
import com.solravan.ai.feature.chat.dialog.TranslateDialog
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.streak.ExamplesDialog
import com.solravan.ai.popupwindow.AiTutorGuidePopWindow
import com.solravan.ai.popupwindow.TopGuidePopWindow
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar

@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>(){
    private var newChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null
    private var audioChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null
    private var teachModeChangeLiveDataBusObserve: LiveDataBusObserve<TeachModeChangeEvent>? =
        null
    private var mHiddenValueAnimator: ValueAnimator? = null
    private var mValueAnimator: ValueAnimator? = null
    private lateinit var newUserAudioList: ArrayList<ChatMessage>
    private var hintDialog:HintsDialog? = null
    private var translateDialog:TranslateDialog? = null
    var checkGrammarDialog: CheckGrammarDialog? = null
    private var lookupWordDialog: LookupWordDialog? = null
    private var examplesDialog:ExamplesDialog? = null
    private var mTranslatePopupWindow:TopGuidePopWindow? = null
    private var mAiTutorGuidePopWindow:AiTutorGuidePopWindow? = null
    private var mediaPlayerUtil: MediaPlayerUtil?=null
    private lateinit var mCustomController: CustomController
    private var mKeyboardHeightObserver: KeyboardHeightObserver?=null


    private lateinit var handler: Handler
    private lateinit var mEditInputTextWatcher:TextWatcher
    private val receiver by lazy {object: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            // Each auto-play action only switches its own cached flag on. Any other action, which
            // with this filter means "subscribe_change", refreshes the daily progress from the
            // locally stored calendar.
            if (intent.action == "com.solravan.ai.speak.ACTION_AUTO_BLUR"){
                CacheManager.setClassicBlurPlayAuto(true)
            }else if (intent.action == "com.solravan.ai.speak.ACTION_AUTO_ROMAJI"){
                CacheManager.setClassicRomaPlayAuto(true)
            }else if (intent.action == "com.solravan.ai.speak.ACTION_AUTO_TRANSLATE"){
                CacheManager.setClassicTranlPlayAuto(true)
            }
            else{
                updateDailyProgress(mViewModel.getLocalDailyCalendar())
            }
        } }
    }
    private fun onChatHints(isClick: Boolean) {
        val liveData = mViewModel.chatHintsLiveData.value
        val hints = liveData?.third
        // With no cached hints, an automatic call does nothing. A click shows the loading state
        // and requests hints, with the menu disabled and dimmed to 0.5 until hints arrive.
        if (hints.isNullOrEmpty()){
            if (isClick){
                showHintsDefaultView(true)
                binding.hintsLoadingView.visibility =View.VISIBLE
                binding.aiHintGroup.visibility = View.GONE
                binding.ivMenu.isEnabled = false
                binding.ivMenu.alpha = 0.5f
                requesHints(isClick)
            }
            return
        }

        // Hints are not shown over the text input or text mode.
        if (binding.inputContentCl.visibility == View.VISIBLE || binding.clTextMode.visibility == View.VISIBLE){
            return
        }
        CacheManager.setHintsAutoShowFirstTime()
        // Restores the menu that the loading state disabled.
        binding.ivMenu.isEnabled = true
        binding.ivMenu.alpha = 1f
        showHintsMode(hints)
        showHintWithAnimation()
        Tracker.track("Hint_shows")

    }

    private fun requesHints(isClick: Boolean) {
        if (isClick) {
            binding.hintsLoadingView.visibility =View.VISIBLE
            binding.ivMenu.isEnabled = false
            binding.ivMenu.alpha = 0.5f
        }
        mViewModel.chatAssistantHints(isClick,chatMessageAdapter.getLastHistoryMsg())
    }


    /**
     * 设置屏幕背景透明度
     * @param bgAlpha Float
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // Changing the attributes copy has no effect until it is set back on the window.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.solravan.ai.speak.ACTION_AUTO_BLUR")
        intentFilter.addAction("subscribe_change")
        intentFilter.addAction("com.solravan.ai.speak.ACTION_AUTO_ROMAJI")
        intentFilter.addAction("com.solravan.ai.speak.ACTION_AUTO_TRANSLATE")
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // arrive. It is unregistered in onDestroy with the same instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,intentFilter)
    }

    override fun onResume() {
        super.onResume()
        checkPhoneVisible()
    }

    private fun checkPhoneVisible(){
        // Re-evaluated on every resume, so it follows the current mode and selected role. The
        // phone button shows only in free talk with a non-OpenAI role, outside daily lesson
        // history.
        val visible = if (mViewModel.isChatTypeFreeTalk()&&(CacheManager.selectedRoles?.isOpenAiRoles()!=true) && !mViewModel.mDailylessonHistory){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding.ivPhone.visibility = visible
    }

    fun onTextShaderShow(v:View){
        binding.tvActionShader.visibility = View.VISIBLE
        binding.tvActionShader.setView( v)
    }
    fun onTextShaderHide(){
        binding.tvActionShader.visibility = View.GONE
    }

    private fun showExamplesDialog() {
        // Built once and reused on later calls. The recorded duration is passed on as an Int.
        if (examplesDialog==null){
            examplesDialog = ExamplesDialog(this,lifecycleScope,mPreparationViewModel,mViewModel) {
                    file, time ->  onNewAudioChat(file, time.toInt())
            }
            examplesDialog?.setOwnerActivity(this)

        }
        examplesDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRoleScalAnimationn()
        binding.hintTranslateLoadingView.cancelAnimation()
        binding.recordLottieView.cancelAnimation()
        binding.sendLottieView.cancelAnimation()
        binding.taskCompleteLottie.cancelAnimation()
        // Once an AI message exists, the first-time hint auto-show is recorded even if hints were
        // never displayed.
        if (chatMessageAdapter.getLastAiMessage() != null){
            CacheManager.setHintsAutoShowFirstTime()
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        binding.taskCompleteLottie.removeAllAnimatorListeners()
        translateDialog?.dismiss()
        hintDialog?.dismiss()
        checkGrammarDialog?.dismiss()
        lookupWordDialog?.dismiss()
        mTranslatePopupWindow?.dismiss()
        mAiTutorGuidePopWindow?.dismiss()
        mValueAnimator?.cancel()
        mHiddenValueAnimator?.cancel()
        val selectedRoles = CacheManager.selectedRoles
        if (selectedRoles?.d3 == true) {
            App.appContext.cleanTempUzipFile(selectedRoles.d3HeaderUrl)
        }

        mCustomController.clean()
        AudioRecordManager.finishRecord()
        AudioPlayManager.release(true)
        binding.voiceWaveView.quit()
        mediaPlayerUtil = null
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        binding.endLessonTv.clearAnimation()
        mCountDownUtil.stop()

        // These observers are removed by hand, so they are detached here.
        newChatMsgLiveDataBusObserve?.let {
            mViewModel.newChatMsgLiveData.removeObserver(it)
        }
        audioChatMsgLiveDataBusObserve?.let {
            mViewModel.audioChatMsgLiveData.removeObserver(it)
        }
        teachModeChangeLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(TeachModeChangeEvent::class.java).removeObserver(it)
        }
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
        binding.etInput.removeTextChangedListener(mEditInputTextWatcher)
    }

    fun showEndLessonTvScaleAnimation() {
        binding.endLessonTv.visibility = View.VISIBLE
        // Scales from 95% to 100% around the view's centre. It reverses every 500 ms and repeats
        // forever, one full pulse per second, until onDestroy clears it.
        val scaleAnimation = ScaleAnimation(
            0.95f,
            1.0f,
            0.95f,
            1.0f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.duration = 500
        scaleAnimation.repeatCount = Animation.INFINITE
        binding.endLessonTv.startAnimation(scaleAnimation)
    }

    private fun checkShowSettingPop(){
        val guideShow = mViewModel.isStreakLesson()
        val flag = CacheManager.getChatSettingSpeakModeGuideShow()
        if (guideShow&&!flag){
            // Show the guide once the chat holds more than one AI message
            val iterator = chatMessageAdapter.mDatas.iterator()
            var ai = 0
            var hasShow = false
            // Stops scanning at the second message with msgSender == 1. Fewer than two such
            // messages means no guide.
            while (iterator.hasNext()){
                val item = iterator.next()
                if (item.msgSender== 1){
                    ai++
                    if (ai > 1){
                        hasShow = true
                    }
                }
                if (hasShow){
                    break
                }
            }
            if (hasShow){
                showSettingPopGuide()
            }
        }
    }

    private fun showSettingPopGuide(){
        if (!mViewModel.isStreakLesson()){
            return
        }
        if (CacheManager.getChatSettingSpeakModeGuideShow()){
            return
        }
        // The guide is marked as shown before the duplicate-window check, so it is recorded even
        // when a window is already open. The dismiss callback below clears the reference so a
        // later call is not blocked.
        CacheManager.setChatSettingSpeakModeGuideShow(true)
        if (mAiTutorGuidePopWindow != null) {
            return
        }

        val guidePopWindow = AiTutorGuidePopWindow(this,
            R.string.v_46_19){
            mAiTutorGuidePopWindow= null
        }
        guidePopWindow.isOutsideTouchable = false
        guidePopWindow.isFocusable = false
        guidePopWindow.showPopWindow(binding.ivSetting,false)
        mAiTutorGuidePopWindow= guidePopWindow
    }

    fun checkGrammarNeedShowTips(
        chatMsg: ChatMessage,
        sKAudioResultRsp: SKAudioResultRsp?
    ) {
        if (sKAudioResultRsp == null) {
            return
        }
        // A missing result counts as a score of 0, which passes neither the 90 nor the 95
        // threshold.
        val overAll = sKAudioResultRsp.result?.overall ?: 0
        if (!mViewModel.mDailylessonHistory && overAll  >= 90){
            // showExpAnimation is set before the request, so each message sends the above-90
            // experience request at most once.
            if (!chatMsg.showExpAnimation && chatMsg.grammarCheckRet == GrammarCheckRet.OK){
                chatMsg.showExpAnimation = true
                val localTime = Calendar.getInstance()
                val year = localTime.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so January is 0 and is sent as 1.
                val month = localTime.get(Calendar.MONTH)+1
                val day = localTime.get(Calendar.DAY_OF_MONTH)
                mViewModel.addUserExpAbove90(UserExpReq(true, overAll, mViewModel.getLocalTimeZone(), year, month, day))
            }
        }

        // A message stays in newUserAudioList while it can still earn the "perfect" tip. With a
        // score of 95 or more and grammar still NOT_CHECK it is kept, so a later call after the
        // check can show the tip. Any other outcome removes it, so the tip shows at most once per
        // message.
        if (newUserAudioList.contains(chatMsg) && (mViewModel.isStreakLesson()||mViewModel.isRolePlay() || mViewModel.isCustomTutorTalk())){
            if (!mViewModel.mDailylessonHistory){
                if (overAll >= 95){
                    if (chatMsg.grammarCheckRet == GrammarCheckRet.OK){
                        showDailyLessonTopResultDes(resources.getString(R.string.streak_chat_pertect))
                    }
                    if (chatMsg.grammarCheckRet != GrammarCheckRet.NOT_CHECK){
                        newUserAudioList.remove(chatMsg)
                    }
                }else{
                    newUserAudioList.remove(chatMsg)
                }
            }
        }
    }

    private fun ifNeedAutoPomp(): Boolean {
        return from == "from_ai_tools" || from == "from_test_preparation"
    }

    private fun showExpansionDialog(chatMessage: ChatMessage) {
        // AI messages expand with the AI audio, user messages with the user's recorded audio.
        val expansionDialog = ExpansionDialog(this,mViewModel,likeViewModel,lifecycleScope,chatMessage.msgText,
            if (chatMessage.isFromAi) chatMessage.msgAudioUrl else chatMessage.userMsgAudioUrl
        , null,null,{
            // Only a non-empty new audio URL on a user message is saved back.
            if (it.isNotEmpty() && chatMessage.isFromUser){
                chatMessage.userMsgAudioUrl = it
                mViewModel.updateUserAudioChatMessage(chatMessage)
            }
        },chatMessage.filterText)
        expansionDialog.show()
        AudioPlayManager.pauseAudioIfNeeded()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result codes carry a MediaBean under the same extra key. A result without it is
        // ignored.
        if (resultCode == 10011||resultCode == 10012){
            val mediaBean = data?.getParcelableExtra<MediaBean>("take_photo_file_path")
            if (mediaBean != null) {
                onTakePhotoCallBack(mediaBean)
            }
        }
    }
    /**
     * Walks backwards from the message to the nearest earlier entry with msgSender == 1. Returns
     * null when the message is first (index 0), is not in the list (index -1), or has no such
     * entry before it.
     */
    fun getLastAiMessageByUserMessage(chatMessage: ChatMessage):ChatMessage?{
        var lastAiMessage:ChatMessage? = null
        val indexOf = chatMessageAdapter.mDatas.indexOf(chatMessage)
        if (indexOf>0){
            for (i in indexOf-1 downTo 0){
               val lastMessage = chatMessageAdapter.mDatas[i]
                if (lastMessage.msgSender == 1){
                    lastAiMessage = lastMessage
                    break
                }
            }
        }
        return lastAiMessage
    }
}
