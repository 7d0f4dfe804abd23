/*
 * Runs a chat screen about one picture: the picture from the launching intent becomes the first
 * message, and the user then talks to an AI by voice or typed text, with replies, translations and
 * audio playback shown in a RecyclerView. A voice turn goes from recording, to speech-to-text, to
 * the transcript being added, to an AI request carrying a short history, to the reply arriving on
 * a flow collected in observerData. Text turns skip the recording steps. mItemList is shared with
 * the adapter, so each change to it is paired with a notify call, and loading placeholders are
 * cleared whenever addChatMessage runs. The bottom panel moves between audio, text, try-again and
 * hidden layouts through the switch methods, and subclasses decide what happens when a hint
 * arrives and when the let-me-try button is pressed.
 */
package com.solravan.ai.feature.pictures

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.CountUpUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.hideSoftInput
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.ActivityPictureChatBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.billing.GetPhotoPremiumDialog
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.ChatConst
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.dialog.ExpansionDialog
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.translate.TranslateViewModel
import java.io.File
import kotlinx.coroutines.launch

abstract class BasePictureChatActivity : BaseActivity<ActivityPictureChatBinding>() {

    /**
     * Intent extra keys read in initVariables; callers must put a MediaBean under the file-path
     * key and a Long under the picture-id key.
     */
    companion object {
        const val TAG: String = "BasePictureChatActivity"
        const val EXTRA_DATA_FILE_PATH: String = "extra_file_path"
        const val EXTRA_DATA_PICTURE_ID: String = "extra_picture_id"
    }

    /**
     * Created in monitorKeyboard and dismissed and cleared in onDestroy.
     */
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null

    /**
     * Started in initViews; its secondsElapsed is sent as talk time in onDestroy.
     */
    private val mCountUpUtil: CountUpUtil by lazy {
        CountUpUtil(this, lifecycleScope)
    }
    val mPicturesViewModel: PicturesViewModel by viewModels2()
    val mTextToAudioViewModel: TextToAudioViewModel by viewModels2()
    val mChatMessageViewModel: ChatViewModel by viewModels2()
    val mLikeViewModel: LikeViewModel by viewModels2()
    val mTranslateViewModel: TranslateViewModel by viewModels2()

    /**
     * Drives the recording countdown shown while recording; stopped when recording ends and again
     * in onDestroy.
     */
    private val mCountDownUtil: CountDownUtil by lazy {
        CountDownUtil(this)
    }

    /**
     * Treats each ticked value as milliseconds remaining. With maxRecordTime 180000 and a tick of
     * 9500, leftTime is 9 and the elapsed label reads 171", and the "9s" part of the top hint is
     * colored.
     */
    private fun starRecordCountDown(maxRecordTime: Long) {
        mCountDownUtil.start(
            maxRecordTime,
            onFinish = {}
        ) { duration ->
            val leftTime: Long = duration / 1000
            val durationSeconds = maxRecordTime / 1000 - leftTime
            // Only the last stretch (ten seconds down to zero) shows the top warning; earlier
            // ticks hide it.
            if (leftTime < 11) {
                val leftTimeText = leftTime.toString() + "s"
                val toast = resources.getString(R.string.will_be_sent_in, leftTimeText)
                val tvSpan2 = SpannableString(toast)
                // The colored span is applied only if the seconds text is found inside the
                // formatted string, so a translation without it leaves the warning hidden or
                // stale.
                val start2 = toast.indexOf(leftTimeText)
                if (start2 > -1) {
                    tvSpan2.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_04D187)),
                        start2,
                        start2 + leftTimeText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTimeDownTop.text = tvSpan2
                    binding.tvTimeDownTop.isVisible = true
                }
            } else {
                binding.tvTimeDownTop.isVisible = false
            }
            binding.tvTimeDownRight.text = "$durationSeconds\""
        }

    }

    private fun stopRecordCountown() {
        mCountDownUtil.stop()
    }

    /**
     * Picture passed in by the intent. Its path is also sent as the first "user" history entry for
     * prompts and replies.
     */
    var mMediaBean: MediaBean? = null
    /**
     * Picture id sent with each AI request; null when the intent has none.
     */
    var mPgId: Long? = null
    /**
     * The same list object backs mChatAdapter, so any add or remove here must be followed by a
     * matching adapter notification.
     */
    val mItemList = ArrayList<ChatMessage>()
    private val msgLayoutManager = LinearLayoutManager(this)
    /**
     * The four lambdas handle translate, rephrase, play and view-original actions raised from list
     * items.
     */
    internal val mChatAdapter by lazy {
        // Translation requests from list items use type 1, which the translation collector uses to
        // route the result back into the list rather than the hint panel.
        PictureChatAdapter(this, mItemList, mChatMessageViewModel, { msg ->//翻译
            mTranslateViewModel.aiTranslateText(
                TranslateTextNewReq(
                    msg.msgText,
                    CacheManager.getLearnLanguage()?.name ?: "",
                    CacheManager.getNativeLanguage2()?.name ?: "",
                    msg.messageId.toLong(),
                    msg,
                    type = 1
                )
            )
        }, { msg -> //措辞
            ExpansionDialog(
                this,
                mChatMessageViewModel,
                mLikeViewModel,
                lifecycleScope,
                msg.msgText,//内容
                msg.msgAudioUrl//音频地址
            ).show()
        }, {//播放音频
            playAudio(it)
        }, {//查看原图
            // Opens the preview screen only when the message has a photo path.
            val photoPath = it.getPhotoPath()
            if (!photoPath.isNullOrEmpty()) {
                Launch.skipPreViewActivity(this, photoPath)
            }
        })
    }


    /**
     * Not assigned in this class; onDestroy removes it from audioChatMsgLiveData only if something
     * has set it.
     */
    private var audioChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null
    /**
     * Not assigned in this class. When set, it is shown in the hint panel rather than the list, so
     * refreashItemByPayload updates hint views for it instead of notifying the adapter.
     */
    var mPromptMessage: ChatMessage? = null
    /**
     * True while a recording is active; playAudio checks it and refuses to play while it is set.
     */
    private var mRecordingModel = false

    /**
     * Reads the picture and id from the intent and seeds the list with a picture message, before
     * views are built.
     */
    override fun initVariables(savedInstance: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        mMediaBean = intent?.getParcelableExtra(EXTRA_DATA_FILE_PATH)
        // getLongExtra returns -1 when the extra is missing, and that value is turned into null
        // right after.
        mPgId = intent?.getLongExtra(EXTRA_DATA_PICTURE_ID, -1)
        if (mPgId == -1L) {
            mPgId = null
        }
        mMediaBean?.let {
            mItemList.add(mPicturesViewModel.newPictureMessage(it))
        }

        return super.initVariables(savedInstance, isFromOnNewIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Starts the talk-time counter as soon as views are created.
        mCountUpUtil.startTimer {
            //计时
        }
        binding.apply {
            ivBack.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                finish()
            }
            // Switches to the audio layout first, then lets the subclass react to the tap.
            letMeTry.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                switchAudioMode()
                letMeTryClick()
            }
            hintPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                mPromptMessage?.let { promptMessage -> //user提示播放按钮
                    playAudio(promptMessage)
                }
            }
            // Loads the selected role's avatar, cropped to a circle.
            Glide.with(ivAvatar)
                .load(CacheManager.getSelectedRoles()?.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
            aiHintTranslateImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // First tap requests a translation and shows a loading animation. Later taps, once
                // translateContent is filled, only toggle the translation text and the icon's
                // selected state.
                mPromptMessage?.let { promptMessage -> //user 提示翻译
                    if (promptMessage.translateContent.isNullOrEmpty()) {
                        // A visible loading view means a request is already in flight, so repeat
                        // taps send nothing.
                        if (hintTranslateLoadingView.isVisible) {
                            return@setOnClickListener
                        }
                        hintTranslateLoadingView.isVisible = true
                        hintTranslateLoadingView.playAnimation()
                        // Type 2 marks this as a hint translation, so the collector writes the
                        // result into the hint panel views.
                        mTranslateViewModel.aiTranslateText(
                            TranslateTextNewReq(
                                promptMessage.msgText,
                                CacheManager.getLearnLanguage()?.name ?: "",
                                CacheManager.getNativeLanguage2()?.name ?: "",
                                promptMessage.messageId.toLong(),
                                promptMessage,
                                type = 2
                            )
                        )
                    } else {
                        aiMessageTransalteTv.isVisible = !aiMessageTransalteTv.isVisible
                        aiHintTranslateImg.isSelected = aiMessageTransalteTv.isVisible
                        hintTranslateLoadingView.isVisible = false
                        hintTranslateLoadingView.cancelAnimation()
                    }
                }
            }
            tryAgain.setOnClickListener { //user 重试
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                switchAudioMode()
            }
            ivKeyboard.setOnClickListener { //user 文字输入
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Users who cannot chat get the premium dialog instead of the text input.
                if (!CacheManager.canChat()) {
                    GetPremiumDialog(this@BasePictureChatActivity).show()
                    return@setOnClickListener
                }
                switchInputTextMode()
            }
            ivAiHint.setOnClickListener { //user 获取对话提示
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                // With no hint yet, a prompt is requested only if the AI is not speaking. The
                // button is dimmed and disabled until prompData emits, and the collector then
                // re-enables it.
                if (mPromptMessage == null) {
                    if (!mPicturesViewModel.aiSpeaking) { //AI 尚未开始说话
                        binding.ivAiHint.alpha = .5f
                        binding.ivAiHint.isEnabled = false
                        binding.aiMessageHintCl.isVisible = true
                        binding.bottomView.setBackgroundResource(R.drawable.shape_ebf3fc_top_24)
                        binding.hintsLoadingView.isVisible = true
                        binding.aiHintGroup.isVisible = false
                        // The history for a first hint holds only the picture path as a user
                        // entry.
                        sendPrompt(mPgId, arrayListOf(HistoryMsg("user", mMediaBean?.path ?: "")))
                    }
                } else {
                    binding.ivAiHint.isVisible = false
                    binding.ivAiHintClose.isVisible = true
                    binding.aiMessageHintCl.isVisible = true
                    binding.ivKeyboard.isVisible = false
                    binding.bottomView.setBackgroundResource(R.drawable.shape_ebf3fc_top_24)
                }
            }
            // Restores the hint button and keyboard button and puts back the default panel
            // background.
            ivAiHintClose.setOnClickListener { //user 关闭对话提示 user
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                binding.ivAiHint.isVisible = true
                binding.ivAiHintClose.isVisible = false
                binding.aiMessageHintCl.isVisible = false
                binding.ivKeyboard.isVisible = true
                binding.bottomView.setBackgroundResource(R.drawable.shape_ccffffff_top_24)
            }
            ivRecord.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (PermissionManager.getInstance().checkAllPermission(this@BasePictureChatActivity)) {
                    this@BasePictureChatActivity.jumpToAppSettingPage()
                    return@setOnClickListener
                }
                if (!CacheManager.canChat()) {
                    GetPremiumDialog(this@BasePictureChatActivity).show()
                    return@setOnClickListener
                }
                // Swaps the audio controls for the recording panel and starts the wave animation
                // before the recorder starts.
                recordingCl.isVisible = true
                clAudioMode.isVisible = false
                voiceWaveView.startLoop() //开始录音动画
                startRecording()
            }
            ivClose.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Recording mode is cleared here right away, so playAudio stops refusing before
                // the recorder's callback runs.
                mRecordingModel = false
                AudioRecordManager.finishRecord(true)
                recordingCl.isVisible = false
                voiceWaveView.quit()    //放弃发送录音
                clAudioMode.isVisible = true
            }
            lavSendVoice.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // The send result arrives in the completion callback given to startRecording.
                mRecordingModel = false
                AudioRecordManager.finishRecord(false) //发送录音
            }
            ivSend.setOnClickListener {//user 文字对话发送
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                if (!CacheManager.canChat()) {
                    GetPhotoPremiumDialog(this@BasePictureChatActivity).show()
                    return@setOnClickListener
                }
                sendEditText()
            }
            // Only afterTextChanged does work. It enables the send button at full opacity when the
            // field has text and dims and disables it when empty.
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if ((s ?: "").toString().isNotEmpty()) {
                        ivSend.isEnabled = true
                        ivSend.alpha = 1f
                    } else {
                        ivSend.isEnabled = false
                        ivSend.alpha = .5f
                    }
                }

            })
            // The keyboard's send action uses the same send path as the send button and consumes
            // the event. Other actions fall through.
            etInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendEditText()
                    return@setOnEditorActionListener true
                }
                false
            }
            // bg is made visible only while the keyboard is showing (see monitorKeyboard). Tapping
            // it clears focus, hides the keyboard and goes back to audio mode.
            bg.setOnClickListener { //user消失键盘
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                etInput.clearFocus()
                KeyboardUtils.hideKeyBoard(bg)
                switchAudioMode()
            }
            sendLottieView.setSafeMode(true)
            recordLottieView.setSafeMode(true)
            // The field layout manager is attached here so scrollToLatestChatMsg can position
            // items through it.
            recyclerView.layoutManager = msgLayoutManager
            recyclerView.adapter = mChatAdapter
        }

        // Keyboard tracking and flow collection start after all views and listeners are set.
        monitorKeyboard()
        observerData()

    }

    /**
     * Each flow is collected in its own coroutine on lifecycleScope, so the collectors end when
     * the activity's lifecycle ends.
     */
    private fun observerData() {
        lifecycleScope.launch { //提示回调
            mPicturesViewModel.prompData.collect {
                binding.ivAiHint.alpha = 1f
                binding.ivAiHint.isEnabled = true
                // Re-enables the hint button dimmed in the ivAiHint handler, then hands the result
                // to the subclass.
                prompSendSuccess(it)
            }
        }
        lifecycleScope.launch { //文字内容对话回调
            mPicturesViewModel.chatByContentData.collect {
                // Every reply result, success or failure, first switches to the try-again layout.
                // The failure branch then replaces it with audio mode.
                switchTryAgain()
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { msg ->
                            addChatMessage(msg)
                        }
                    }
                    ResultType.GenericException -> {
                        //删除loading
                        var loadingPosition = -1
                        for (index in mItemList.indices.reversed()) {
                            if (mItemList[index].isLoading()) {
                                loadingPosition = index
                                break
                            }
                        }
                        if (loadingPosition >= 0) {
                            mItemList.removeAt(loadingPosition)
                            mChatAdapter.notifyItemRemoved(loadingPosition)
                        }
                        // Only this error code opens the premium dialog; other failures just
                        // remove the loading item.
                        if (it.errorCode == 80820046) {// 次数超过限制
                            GetPremiumDialog(this@BasePictureChatActivity).show()
                        }
                        switchAudioMode()
                    }
                    else -> {
                    }
                }
            }
        }
        lifecycleScope.launch { //音频转文字回调
            mPicturesViewModel.audioToText.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // On success the transcript is added (which clears loading placeholders),
                        // the AI reply is requested with the history and latest AI message, and
                        // then a robot loading item is shown until the reply arrives.
                        it.t?.let { msg ->
                            addChatMessage(msg)
                            mPicturesViewModel.chatByContext(
                                mPgId,
                                getLastHistoryMsg(),
                                getLastAiMessage(),
                                msg
                            )
                            addChatMessage(mPicturesViewModel.robotLoadingMessage)
                            return@collect
                        }
                        // Reached when the result is OK but has no message; it is handled the same
                        // way as a failure.
                        removeUserLoadingMessage()
                        switchAudioMode()
                    }
                    ResultType.GenericException -> {
                        removeUserLoadingMessage()
                        switchAudioMode()
                    }
                    else -> {
                    }
                }
            }
        }
        lifecycleScope.launch { //翻译回调
            mTranslateViewModel.aiTranslateText.collect {
                // first is the original request, whose type says where the result goes, and second
                // is the result.
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { translateNewRsp ->
                            if (it.first.type == 1) {
                                val message = it.first.message
                                if (message != null) {
                                    message.translateContent =
                                        translateNewRsp.translateText ?: ""
                                    // Payload 3 asks the adapter to rebind only the translation
                                    // part of that item.
                                    refreashItemByPayload(message, 3)
                                }
                            } else if (it.first.type == 2) {
                                val message = it.first.message
                                if (message != null) {
                                    // The hint translation is stored on the prompt message, so
                                    // later taps on the translate icon toggle instead of asking
                                    // again.
                                    message.translateContent =
                                        translateNewRsp.translateText ?: ""
                                    //设置数据
                                    binding.aiMessageTransalteTv.text = message.translateContent
                                    binding.hintTranslateLoadingView.isVisible = false
                                    binding.hintTranslateLoadingView.cancelAnimation()
                                    binding.aiMessageTransalteTv.isVisible = true
                                    binding.aiHintTranslateImg.isSelected = true
                                }
                            }
                        }
                    }
                    ResultType.GenericException -> {
                        // Only hint translations have a loading view to stop; list translation
                        // failures change nothing on screen.
                        if (it.first.type == 2) {
                            binding.hintTranslateLoadingView.isVisible = false
                            binding.hintTranslateLoadingView.cancelAnimation()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        lifecycleScope.launch {
            //文本转语音回调
            mTextToAudioViewModel.textToAudio.collect {
                (it.first as? ChatMessage)?.let { message ->
                    message.isTextToAudioLoading = false
                    // With a URL the message is played at once. Without one, its play status is
                    // reset to stopped and the item is refreshed.
                    message.msgAudioUrl = it.second ?: ""
                    if (!message.msgAudioUrl.isNullOrEmpty()) {
                        playAudio(message)
                        return@collect
                    }
                    message.playStatus = 0
                    refreashItemByPayload(message, 1)
                }
            }
        }
    }

    /**
     * The recorder gets a 180000 ms limit and three callbacks: completion, countdown start with
     * the maximum time, and volume levels for the wave view.
     */
    private fun startRecording() {
        //开始录音
        mRecordingModel = true
        // The audio player is released before recording so playback does not continue during the
        // recording.
        AudioPlayManager.release(false)
        AudioRecordManager.startRecordAudio(
            180000L,
            { recoedResult, desctFile, duration ->
                mRecordingModel = false
                stopRecordCountown()
                when (recoedResult) {
                    // A successful recording goes on to speech-to-text. If OK comes with a null
                    // file, nothing further happens and the panel stays as it was.
                    RecordResult.OK -> desctFile?.let { file ->
                        //结束发送录音
                        onNewAudioChat(file)
                    }
                    // Too-short and other failures return to audio mode; only the too-short case
                    // shows a toast.
                    RecordResult.ERROR_TOO_SHORT -> {
                        switchAudioMode()
                        toast(R.string.record_too_short_hint)
                    }
                    else -> {
                        switchAudioMode()
                    }
                }
            },
            { maxRecordTime ->
                starRecordCountDown(maxRecordTime)
            },
            { volumeSize ->
                //音量回调
                binding.voiceWaveView.addVoiceSize(volumeSize)
            },
        )
    }

    /**
     * 发送录音
     */
    open fun onNewAudioChat(desctFile: File?) {
        // Adds a loading item, hides the bottom panel and scrolls before starting speech-to-text.
        // The result arrives in the audioToText collector.
        desctFile?.let {
            mItemList.add(mPicturesViewModel.userLoadingMessage)
            mChatAdapter.notifyItemInserted(mItemList.size - 1)
            switchNoBottomMode()
            scrollToLatestChatMsg()
            mPicturesViewModel.audioToText(desctFile.absolutePath)//将音频转为文字
        }
    }

    /**
     * Removes only the last item whose sender value is 3. addChatMessage instead removes every
     * item with that sender value.
     */
    private fun removeUserLoadingMessage() {
        val index = mItemList.indexOfLast { it.msgSender == 3 }
        if (index >= 0) {
            mItemList.removeAt(index)
            mChatAdapter.notifyItemRemoved(index)
        }
    }

    /**
     * 抽象，提示的回调处理
     */
    abstract fun prompSendSuccess(result: Result2<ChatMessage>)

    /**
     * 抽象，轻松尝试的点击处理
     */
    abstract fun letMeTryClick()

    /**
     * 请求提示
     */
    fun sendPrompt(
        pgId: Long? = null,
        messageList: ArrayList<HistoryMsg>? = null,
        needInsertLoading: Boolean = false
    ) {
        if (needInsertLoading) {
            insertRobotLoadingMessage()
        }
        mPicturesViewModel.prompt(pgId, messageList)
    }

    /**
     * 获取文本框输入得文本，并发送消息
     */
    private fun sendEditText() {
        // Blank input is ignored, so tapping send on an empty field does nothing.
        val editText = binding.etInput.getContent()
        if (editText.isNotEmpty()) {
            sendMsg(editText)
        }
    }

    /**
     * 发送聊天信息
     */
    private fun sendMsg(str: String) {
        // The user message is added before the request, and the request is sent before the input
        // is cleared and a robot loading item is inserted, so the loading item ends up last in the
        // list.
        if (str.isNotEmpty()) {
            // false is passed through to newBaseChatMessage, and the result is filled in as a
            // type-1 text message.
            val newMsg = mPicturesViewModel.newBaseChatMessage(false).apply {
                msgText = str
                msgType = 1
            }
            addChatMessage(newMsg)
            mPicturesViewModel.chatByContext(
                mPgId,
                getLastHistoryMsg(),
                getLastAiMessage(),
                newMsg
            )
            binding.etInput.setText("")
            hideSoftInput(this)
            insertRobotLoadingMessage()
            switchNoBottomMode() //隐藏所有视图
        }
    }

    /**
     * 插入loadingMessage
     */
    private fun insertRobotLoadingMessage() {
        addChatMessage(mPicturesViewModel.robotLoadingMessage)
    }

    /**
     * 得到AI得消息，reversed()反转集合额元素
     */
    internal fun getLastAiMessage(): ChatMessage? {
        mItemList.reversed().forEach {
            if (it.isFromAi()) {
                return it
            }
        }
        return null
    }

    /**
     * The returned history always starts with the picture path as a user entry, followed by the
     * newest user-sent message text if there is one. A list with one user message "hello" gives
     * two entries: the path, then "hello". maxSize is not read.
     */
    private fun getLastHistoryMsg(maxSize: Int = 4): ArrayList<HistoryMsg> {
        val ret = ArrayList<HistoryMsg>()
        ret.add(HistoryMsg("user", mMediaBean?.path ?: ""))
        for (it in mItemList.reversed()) {
            if (it.msgSender == ChatConst.MSG_SENDER_USER) {
                ret.add(HistoryMsg("user", it.msgText))
                break
            }
        }
        return ret
    }

    /**
     * 添加一条聊天信息，删除信息，且刷新列表
     */
    fun addChatMessage(msg: ChatMessage) {
        var isRemoveRobotLoadingMessage = false
        val iterator = mItemList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.msgSender == ChatConst.MSG_SENDER_AI_LOADING || item.msgSender == 3) {
                iterator.remove()
                isRemoveRobotLoadingMessage = true
            }
        }
        mItemList.add(msg)
        // Removals may be at any position, so a full refresh is used then. A plain append only
        // notifies one insertion at the end.
        if (isRemoveRobotLoadingMessage) {
            mChatAdapter.notifyDataSetChanged()
        } else {
            mChatAdapter.notifyItemInserted(mItemList.size - 1)
        }
        scrollToLatestChatMsg()
    }

    /**
     * 滑动到焦点
     */
    private fun scrollToLatestChatMsg(
        isSmoothly: Boolean = true,
        offset: Int = dip2px(this, 200.0f)
    ) {
        // The negative offset places the last item's top edge that far above the list's top edge,
        // about 200dp by default. The other branch only ensures the last item is visible.
        if (isSmoothly) {
            msgLayoutManager.scrollToPositionWithOffset(mChatAdapter.itemCount - 1, -offset)
        } else {
            binding.recyclerView.scrollToPosition(mChatAdapter.itemCount - 1)
        }
    }

    /**
     * 监听键盘显示与隐藏
     */
    private fun monitorKeyboard() {
        // While the keyboard is up the bg overlay is shown so a tap outside can dismiss it. The
        // scroll is posted so it runs after the layout has resized.
        mKeyboardHeightObserver = KeyboardHeightObserver(this).init()
            .setHeightListener(object : KeyboardHeightObserver.HeightListener {
                override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                    binding.bg.visibility = View.VISIBLE
                    binding.etInput.post {
                        scrollToLatestChatMsg()
                    }
                }

                override fun onKeyboardHide() {
                    binding.bg.visibility = View.GONE
                }
            })
    }

    /**
     * 尝试
     */
    fun switchTryAgain() {
        binding.tryAgain.isVisible = true
        binding.clTextMode.isVisible = false
        binding.userMode.isVisible = false
        binding.letMeTry.isVisible = false
        binding.bottomView.setBackgroundResource(R.drawable.shape_ccffffff_top_24)
        binding.bottomView.let {
            it.setPadding(0, it.paddingTop, 0, dp2px(this@BasePictureChatActivity, 42f))
        }
        scrollToLatestChatMsg()
    }

    /**
     * 文本对话框
     */
    fun switchInputTextMode() {
        binding.tryAgain.isVisible = false
        binding.clTextMode.isVisible = true
        binding.userMode.isVisible = false
        binding.letMeTry.isVisible = false
        KeyboardUtils.showKeyboard(binding.etInput)
        binding.bottomView.background = null
        binding.bottomView.let {
            it.setPadding(0, it.paddingTop, 0, dp2px(this@BasePictureChatActivity, 12f))
        }
    }

    /**
     * 音频对话框
     */
    open fun switchAudioMode() {
        binding.tryAgain.isVisible = false
        binding.clTextMode.isVisible = false
        binding.userMode.isVisible = true
        binding.letMeTry.isVisible = false
        binding.aiMessageHintCl.isVisible = false
        binding.recordingCl.isVisible = false
        binding.clAudioMode.isVisible = true
        binding.ivKeyboard.isVisible = true
        binding.ivAiHintClose.isVisible = false
        binding.bottomView.setBackgroundResource(R.drawable.shape_ccffffff_top_24)
        binding.bottomView.let {
            it.setPadding(0, it.paddingTop, 0, dp2px(this@BasePictureChatActivity, 42f))
        }
        scrollToLatestChatMsg()
    }

    /**
     * 背景透明，（内容占位）
     */
    fun switchNoBottomMode() {
        binding.tryAgain.isVisible = false
        binding.clTextMode.isVisible = false
        binding.userMode.isVisible = false
        binding.letMeTry.isVisible = false
        binding.bottomView.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.bottomView.let {
            it.setPadding(0, it.paddingTop, 0, 0)
        }
    }

    /**
     * With a URL it plays the audio and maps player events to playStatus: init 3, start 1, stop 0,
     * pause 2. Without a URL it asks for text-to-speech, and the collector in observerData calls
     * back here once a URL exists.
     */
    internal fun playAudio(message: ChatMessage) {
        //播放音频
        if (!message.msgAudioUrl.isNullOrEmpty()) {
            // Playback is refused while recording, and the item's status is reset to stopped.
            if (mRecordingModel) {
                message.playStatus = 0
                refreashItemByPayload(message, 1)
                return
            }
            AudioPlayManager.playAudio2(
                message.msgAudioUrl, object : AudioPlayManager.PlayListener {
                    override fun onPlayInit() {
                        message.playStatus = 3
                        refreashItemByPayload(message, 1)
                    }

                    override fun onPlayStart() {
                        message.playStatus = 1
                        refreashItemByPayload(message, 1)
                    }

                    override fun onPlayStop(isAutoPlay: Boolean) {
                        message.playStatus = 0
                        refreashItemByPayload(message, 1)
                    }

                    override fun onPlayPause() {
                        message.playStatus = 2
                        refreashItemByPayload(message, 1)
                    }
                }
            )
        } else {
            // isTextToAudioLoading blocks duplicate conversion requests for the same message until
            // the result clears it.
            if (!message.isTextToAudioLoading) {
                message.isTextToAudioLoading = true
                message.playStatus = 3
                refreashItemByPayload(message, 1)
                mTextToAudioViewModel.textToAudioByThrid(
                    message,
                    message.msgText,
                    mChatMessageViewModel
                )
                //转语音
            }
        }
    }

    private fun refreashItem(message: ChatMessage) {
        val position = mItemList.indexOf(message)
        if (position > -1) {
            mChatAdapter.notifyItemChanged(position)
        }
    }

    internal fun refreashItemByPayload(message: ChatMessage, type: Int) {
        // The prompt message lives in the hint panel, not the list. Payload 1 maps playStatus 0 to
        // 3 onto the hint play view, and payload 3 copies the translation text.
        if (message == mPromptMessage) {
            when (type) {
                1 -> {
                    when (message.playStatus) {
                        0 -> binding.hintPlayView.onStop()
                        1 -> binding.hintPlayView.onPlay()
                        2 -> binding.hintPlayView.onPause()
                        3 -> binding.hintPlayView.onLoading()
                    }
                }
                3 -> {
                    binding.aiMessageTransalteTv.text = message.translateContent
                }
            }
        } else {
            val position = mItemList.indexOf(message)
            if (position > -1) {
                // The payload type lets the adapter rebind only part of the item; messages not in
                // the list are skipped.
                mChatAdapter.notifyItemChanged(position, type)
            }
        }
    }

    override fun onDestroy() {
        // Talk time is submitted before anything is released, using the counter started in
        // initViews.
        mChatMessageViewModel.submitClientTalkTime(
            mCountUpUtil.secondsElapsed,
            mPicturesViewModel.getChatType()
        )
        audioChatMsgLiveDataBusObserve?.let {
            mPicturesViewModel.audioChatMsgLiveData.removeObserver(it)
        }
        // Recording and playback are ended, and the animations and keyboard observer are stopped,
        // before the base class is destroyed.
        AudioRecordManager.finishRecord()
        AudioPlayManager.release(true)
        binding.voiceWaveView.quit()
        mCountDownUtil.stop() //计时停止
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
        binding.sendLottieView.cancelAnimation()
        binding.recordLottieView.cancelAnimation() //录音动画停止
        super.onDestroy() //销毁
    }

    override fun needFitNavigation(): Boolean {
        return false
    }

}
