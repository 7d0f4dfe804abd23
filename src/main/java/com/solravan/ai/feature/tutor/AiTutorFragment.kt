/*
 * Runs the AI tutor chat screen: a message list, a horizontal prompt menu, text and voice input,
 * and per-message speech playback. User input flows through sendMsg or sendPrompt into
 * AiTutorViewModel requests, and the replies come back on the flows collected in observerData,
 * each handled by a collector that receives this fragment and works through its internal members.
 * mItemList is the shared backing list of TutorChatAdapter, so every change to it must be followed
 * by a notify call. Startup order matters: initVariables sets isViewCreated before onRefresh, so
 * compData runs and picks a session from the arguments by chat mode.
 */
package com.solravan.ai.feature.tutor

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.CountUpUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.UIHelper
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.hideSoftInput
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.TutorMenuItem
import com.solravan.ai.data.bean.TutorMenuSubItem
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.AiTutorDeleteEvent
import com.solravan.ai.databinding.FragmentAiTutorBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.dialog.BilingAudioTutorDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

@AndroidEntryPoint
open class AiTutorFragment : Hilt_AiTutorFragment<FragmentAiTutorBinding>() {
    /**
     * Shared at activity level; this fragment uses it for the userRecording flag, audio-to-text
     * conversion, the aiSpeaking check in onRecordClick and talk-time submission.
     */
    private val mViewModel: ChatViewModel by activityViewModels2<ChatViewModel>()
    /**
     * Target of every prompt, chat, stream and history request, and source of the flows collected
     * in observerData; its aiSpeaking flag gates most send paths.
     */
    internal val mTutorViewmodel: AiTutorViewModel by activityViewModels2<AiTutorViewModel>()
    private val mTextToAudioViewModel: TextToAudioViewModel by activityViewModels2<TextToAudioViewModel>()
    /**
     * Started in initVariables; its secondsElapsed is submitted as talk time in onDestroy.
     */
    private val mCountUpUtil: CountUpUtil by lazy {
        CountUpUtil(this,lifecycleScope)
    }

    companion object {
        const val TAG = "AiTutorFragment"
        /**
         * compData dispatches on these values, with NORMAL and NEW both starting a new session;
         * sendPrompt adds mNewChatCount to the mode before sending it.
         */
        const val CHAT_MODE_NORMAL = 1L
        const val CHAT_MODE_NEW = 2L
        const val CHAT_MODE_HISTROY = 3L
        const val CHAT_MODE_SELECT = 4L
    }

    /**
     * Rebuilt by monitorKeyboard, which dismisses any earlier instance first; dismissed and
     * cleared in onDestroy.
     */
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null
    /**
     * Held so onDestroy can remove this forever observer from the bus.
     */
    private var deleteEventLiveDataBusObserve: LiveDataBusObserve<AiTutorDeleteEvent>? = null
    /**
     * showAudioToRunning sets 1, showAudioToTextLoading 2, showAudioToTextError 3 and
     * showAudioToTextInput 4; switchAudioModeUi, the close button and a completed confirm reset it
     * to 0.
     */
    private var mRecordStatus = 0//0 normal, 1 recording, 2 audio to text loading, 3 audio to text error, 4 audio to text ready
    /**
     * Set only by a successful conversion; sendAudioToTextConfirmRequest sends nothing unless both
     * this and mFilePath are non-null.
     */
    private var mAudioToTextRes: AudioToTextRes? = null
    private var mFilePath: String? = null
    /**
     * The message whose speech synthesizer was started most recently; it is released before
     * another message plays, in stopPlayer and in onDestroy.
     */
    var mLastPlayMessage: ChatMessage? = null

    var mChatMode = CHAT_MODE_NORMAL
    /**
     * This fragment only resets it to 1, in startHistorySession; pull-to-refresh passes its
     * current value with mPageSize to the history request.
     */
    var mCurrentPage = 1;
    private var mPageSize = 20
    /**
     * Null means no server session yet: sendPrompt then skips the loading bubble, and
     * onSaveInstanceState stores nothing.
     */
    var mSessionId: Long? = null

    /**
     * 发送 prompt 时加到 mChatMode 上的偏移量，每次新会话递增
     */
    var mNewChatCount = 10L

    ///<editor-fold desc="chat section">

    /**
     * data
     */
    val mItemList = ArrayList<ChatMessage>()

    /**
     * menu
     */
    val mMenuItemList = ArrayList<TutorMenuItem>()
    /**
     * Reset to false by every session start and by checkNeedShowMenu; while true,
     * sendAudioToTextConfirmRequest leaves the menu and new-thread views as they are.
     */
    private var mShowMenuSecond: Boolean = false
    /**
     * Set from a menu tap or the session arguments, and written to the arguments in
     * onSaveInstanceState.
     */
    private var mTtid: Long? = null

    /**
     * 如果用户已经发送消息，不显示menu,但是需要加载menu数据
     */
    private var mIsUserSendMessage: Boolean = false

    /**
     * Set in initVariables before onRefresh, so an onRefresh call that comes earlier only reads
     * the arguments and loads nothing.
     */
    private var isViewCreated: Boolean = false  // 标记视图是否已经创建
    /**
     * Waits until the chat list has a non-zero height, then shows the welcome view 10 ms later and
     * unregisters itself, so each registration fires at most once; the isFinish check drops the
     * post if the screen is going away meanwhile.
     */
    private val mOnGlobalLayoutListener = object :ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            if (binding.recyclerView.height>0){
                binding.root.postDelayed({
                    if (isFinish()){
                        return@postDelayed
                    }
                    showWellComeView()
                },10L)
                removeOnGlobalLayoutListener()
            }
        }

    }
    /**
     * Removing first keeps repeated calls from registering the same listener twice.
     */
    private fun addOnGlobalLayoutListener(){
        //列表完成布局后展示 well come view
        removeOnGlobalLayoutListener()
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }
    private fun removeOnGlobalLayoutListener(){
        binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * Two item types share this adapter: a top-level item starts a prompt for its ttId without
     * adding a user bubble, while a sub-item sends its title as a user message.
     */
    internal val mMenuAdapter by lazy {
        MultiTypeAdapter().apply {
            // The top-level path skips the aiSpeaking and canChat checks that the sub-item path
            // applies.
            register(
                TutorMenuItem::class.java,
                TutorMenuBinder(itemClick = {
                    activity?.startVibrator(ONE_SHOT_TIME)
                    mTtid = it.ttId
                    sendPrompt(it.ttId)
                    hiddenWellComeView()
                    binding.newThread.visibility = View.GONE
                    binding.menuRecycler.visibility = View.GONE

                })
            )
            // A null title becomes an empty string, which sendMsg ignores, so such a tap only
            // vibrates once it passes the gates.
            register(
                TutorMenuSubItem::class.java,
                TutorSubMenuBinder(itemClick = {
                    activity?.startVibrator(ONE_SHOT_TIME)
                    if (mTutorViewmodel.aiSpeaking){
                        toast(resources.getString(R.string.tutor_is_replying))
                        return@TutorSubMenuBinder
                    }
                    if (!CacheManager.canChat()){
                        activity?.let {
                            GetPremiumDialog(it).show()
                        }
                        return@TutorSubMenuBinder
                    }
                    sendMsg(it.title ?: "")
                })
            )
        }
    }
    /**
     * Returns early when the menu is already visible or has no items. The fade-in runs only if the
     * user has not sent a message yet: at once when the welcome view is visible and laid out,
     * otherwise after 100 ms so it can lay out first. The adapter items are refreshed in either
     * case, so the menu data is loaded even when it stays hidden.
     */
    internal fun checkNeedShowMenu() {
        if (binding.menuRecycler.visibility == View.VISIBLE) return
        if (mMenuItemList.isEmpty()) return
        val isShowAnim = !mIsUserSendMessage
        if (binding.wellComeCl.visibility == View.VISIBLE && binding.wellComeCl.height > 0) {
            if (isShowAnim) {
                showMenuView()
            }
        } else {
            if (isShowAnim) {
                binding.wellComeCl.postDelayed({
                    showMenuView()
                }, 100)
            }
        }
        mMenuAdapter.items = mMenuItemList
        mMenuAdapter.notifyDataSetChanged()
        this.mShowMenuSecond = false
    }

    /**
     * Takes three callbacks in order: tapping an option text sends it as a message, tapping play
     * toggles speech for that message, and tapping retry re-requests a failed reply.
     */
    internal val mChatAdapter by lazy {
        TutorChatAdapter(
            this.activity ?: App.appContext,
            mItemList,
            { text ->
                if (mTutorViewmodel.aiSpeaking){
                    toast(resources.getString(R.string.tutor_is_replying))
                    return@TutorChatAdapter
                }
                if (!CacheManager.canChat()){
                    activity?.let {
                        GetPremiumDialog(it).show()
                    }
                    return@TutorChatAdapter
                }
                sendMsg(text)
            },
            { model: ChatMessage ->
                if (!CacheManager.isVip()) {
                    activity?.let {
                        BilingAudioTutorDialog(it).show()
                    }
                    return@TutorChatAdapter
                }
                // A tap on a message with playStatus 1 stops it and refreshes its row; any other
                // status goes to playAudio, which ignores statuses other than 0 and 1.
                if (model.playStatus == 1) {
                    model.playStatus = 0
                    model.relaseSpeechSynthesizer()
                    updatePlayStatus(model)
                } else {
                    playAudio(model, false)
                }
            },
            { model: ChatMessage ->
                /**
                 * 重试失败的回复
                 */
                if (model.mIsPrompt && model.mStreamId.isNullOrEmpty()) {
                    /**
                     * 第一条没有返回streamId的消息，继续prompt
                     */
                    sendPrompt(model.mTtid)
                } else {
                    // A reply that has a stream id resumes that stream under its own stored mode,
                    // or -1 when none is stored; without one, the last user message is resent with
                    // up to 11 history entries, and if either the last AI or the last user message
                    // is missing, nothing is sent and no loading bubble is added.
                    if (!model.mStreamId.isNullOrEmpty()) {
                        mTutorViewmodel.completionStream(
                            model.mchatMode ?: -1L,
                            model.mStreamId ?: "",
                            model
                        )
                        insertRobotLoadingMessage()
                    } else {
                        val aiMsg = getLastAiMessage()
                        val humanMsg = getLastUserMessage()
                        if (aiMsg != null && humanMsg != null) {
                            mTutorViewmodel.chatByContext(
                                mChatMode,
                                getLastHistoryMsg(11),
                                aiMsg,
                                humanMsg,
                                aiMsg.mTtid
                            )
                            insertRobotLoadingMessage()
                        }
                    }
                }
            }
        )
    }
    /**
     * Removes every entry whose msgSender is 2 or 3 and reports whether any were found; it does
     * not notify the adapter, so the caller must.
     */
    internal fun removeLoadingView(): Boolean {
        var iterator = mItemList.iterator()
        var find = false
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.msgSender == 2 || item.msgSender == 3
            ) {
                iterator.remove()
                find = true
            }
        }
        return find
    }

    /**
     * Reuses the single robotLoadingMessage instance held by the view model rather than creating a
     * new one.
     */
    private fun insertRobotLoadingMessage() {
        addChatMessage(mTutorViewmodel.robotLoadingMessage)
    }

    /**
     * Strips every entry whose msgSender is 2, 3 or 16 before appending. A single-item insert
     * notification is safe only when nothing was removed and no refresh is forced; otherwise
     * positions have shifted and the whole list is refreshed. For example, with [user,
     * loading(2)], adding a reply leaves [user, reply] and calls notifyDataSetChanged.
     */
    internal fun addChatMessage(model: ChatMessage, fouceNotify: Boolean = false) {
        var needRemoveLoading = false;
        var iterator = mItemList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.msgSender == 2 || item.msgSender == 3
                || item.msgSender == 16
            ) {
                needRemoveLoading = true;
                iterator.remove()
            }
        }
        mItemList.add(model)
        if (!needRemoveLoading && !fouceNotify) {
            mChatAdapter.notifyItemInserted(mItemList.size - 1)
        } else {
            mChatAdapter.notifyDataSetChanged()
        }
        scrollToLatestChatMsg()
    }

    /**
     * Walks from newest to oldest, inserting at the front so the result stays in time order, and
     * stops after maxSize entries or at the first entry whose msgSender is 8, which is still
     * included. With 20 messages and none marked 8, maxSize 11 gives the last 11; if the third
     * newest is marked 8, it gives 3. An empty list gives an empty result.
     */
    private fun getLastHistoryMsg(maxSize: Int = 4): ArrayList<HistoryMsg> {
        val result = ArrayList<HistoryMsg>()
        for (i in mItemList.reversed()) {
            if (i.msgSender == 8) {
                result.add(0, i.createHistoryMsg())
                break;
            }
            result.add(0, i.createHistoryMsg())
            if (result.size == maxSize) {
                break;
            }
        }
        return result;
    }

    /**
     * Falls back to the view model's mFirstChatMessage when the list holds no AI message; if that
     * is null too, sendMsg adds the user bubble and loading bubble but sends no request.
     */
    private fun getLastAiMessage(): ChatMessage? {
        for (item in mItemList.reversed()) {
            if (item.isFromAi()) {
                return item;
            }
        }
        return mTutorViewmodel.mFirstChatMessage
    }

    private fun getLastUserMessage(): ChatMessage? {
        for (item in mItemList.reversed()) {
            if (item.isFromUser()) {
                return item;
            }
        }
        return null;
    }

    ///</editor-fold>

    private val msgLayoutManager by lazy {
        // Shared by the chat list and by the scroll checks that look up the last item's view.
        LinearLayoutManager(this.activity ?: App.appContext)
    }

    /**
     * Drives the recording countdown; stopped by switchAudioModeUi, by a finished recording and in
     * onDestroy.
     */
    private val mCountDownUtil: CountDownUtil by lazy {
        CountDownUtil(this)
    }

    /**
     * isViewCreated must be true before onRefresh, or compData is skipped; the talk-time timer
     * runs with an empty tick callback.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        isViewCreated = true
        onRefresh()
        mCountUpUtil.startTimer {

        }
        super.initVariables(savedInstanceState)
    }

    /**
     * Reads the session id, chat mode and ttid from the arguments, turning the -1 stored by
     * onSaveInstanceState back into null; a missing mode falls back to CHAT_MODE_NORMAL, which
     * starts a new session.
     */
    override fun onRefresh() {
        super.onRefresh()
        var sessionId: Long? = null
        var ttId: Long? = null
        if (arguments != null) {
            sessionId = arguments?.getLong("extra_sessionId", -1)
            mChatMode = arguments?.getLong("extra_chat_mode", CHAT_MODE_NORMAL) ?: CHAT_MODE_NORMAL
            ttId = arguments?.getLong("extra_chat_ttid", -1)
            if (sessionId == -1L) {
                sessionId = null
            }
            if (ttId == -1L) {
                ttId = null
            }
        }
        if (isViewCreated) {
            compData(sessionId, mChatMode, ttId);
        }
    }

    override fun initViews() {
        super.initViews()
        // 切换到文本输入
        binding.ivKeyboard.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Switching to the keyboard is gated like a send, so the text panel cannot be opened
            // while a reply is in progress or chat is not allowed.
            if (mTutorViewmodel.aiSpeaking){
                toast(resources.getString(R.string.tutor_is_replying))
                return@setOnClickListener
            }
            if (!CacheManager.canChat()){
                activity?.let {
                    GetPremiumDialog(it).show()
                }
                return@setOnClickListener
            }
            switchTextMode()
        }
        // 语音按钮
        binding.ivRecord.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            onRecordClick()
        }
        binding.bg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.etInput.clearFocus()
            KeyboardUtils.hideKeyBoard(binding.bg)
        }
        //关闭录音面板
        binding.ivClose.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // While recording (state 1) the recording is ended with true; in any other state the
            // screen returns to the audio-mode buttons. Either way the status goes back to 0.
            if (mRecordStatus == 1) {
                AudioRecordManager.finishRecord(true)
                mViewModel.userRecording.getAndSet(false)
            } else {
                switchAudioModeUi()
            }
            mRecordStatus = 0
        }
        //结束录音 or 确认发送
        binding.lavSendVoice.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // In state 1 this ends the recording with false, unlike the close button; in state 4
            // it sends the transcript after the usual gates; in states 0, 2 and 3 the tap does
            // nothing.
            if (mRecordStatus == 1) {
                AudioRecordManager.finishRecord(false)
                mViewModel.userRecording.getAndSet(false)
            } else if (mRecordStatus == 4) {
                if (mTutorViewmodel.aiSpeaking){
                    toast(resources.getString(R.string.tutor_is_replying))
                    return@setOnClickListener
                }
                if (!CacheManager.canChat()){
                    activity?.let {
                        GetPremiumDialog(it).show()
                    }
                    return@setOnClickListener
                }
                sendAudioToTextConfirmRequest()
            }
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any non-empty text, whitespace included, enables the send button; empty text
            // disables it and dims it to half opacity.
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                if (content.isNotEmpty()) {
                    binding.ivSend.isEnabled = true
                    binding.ivSend.alpha = 1f
                } else {
                    binding.ivSend.isEnabled = false
                    binding.ivSend.alpha = 0.5f
                }
            }

        })
        // A gated IME send action still returns true, so the action counts as handled; other
        // actions return false and keep their default handling.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (mTutorViewmodel.aiSpeaking){
                    toast(resources.getString(R.string.tutor_is_replying))
                    return@setOnEditorActionListener true
                }
                if (!CacheManager.canChat()){
                    activity?.let {
                        GetPremiumDialog(it).show()
                    }
                    return@setOnEditorActionListener true
                }
                sendEditText()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.etInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                activity?.startVibrator(ONE_SHOT_TIME)
            }
        }
        binding.ivSend.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (mTutorViewmodel.aiSpeaking){
                toast(resources.getString(R.string.tutor_is_replying))
                return@setOnClickListener
            }
            if (!CacheManager.canChat()){
                activity?.let {
                    GetPremiumDialog(it).show()
                }
                return@setOnClickListener
            }
            sendEditText()
        }

        binding.ivChageRecord.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            activity?.startVibrator(ONE_SHOT_TIME)
            switchAudioModeUi()
        }
        binding.scrollBottomImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            hiddenScrollToBottomImg()
            scrollToLatestChatMsg()
        }
        binding.audioToTextEtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                // Text over 2000 characters is cut back and the method returns; setText fires this
                // watcher again, and that second pass updates the counter. Pasting 2100 characters
                // leaves 2000 and shows 2000/2000.
                if (content.length > 2000) {
                    binding.audioToTextEtInput.setText(content.subSequence(0, 2000))
                    return
                }
                binding.tvTextNum.setText("${content.length}/2000")
                if (content.isNotEmpty()) {
                    binding.lavSendVoice.isEnabled = true
                    binding.lavSendVoice.alpha = 1f
                } else {
                    binding.lavSendVoice.isEnabled = false
                    binding.lavSendVoice.alpha = 0.5f
                }
            }
        })
        binding.sendLottieView.setSafeMode(true)
        binding.recordLottieView.setSafeMode(true)
        // The observers are attached after the adapters exist, so the collectors find the list and
        // adapters ready.
        monitorKeyboard();
        initRecylerView()
        observerData()
        // Pull-to-refresh asks for another page of history; only startHistorySession enables it,
        // while new and selected sessions disable it.
        binding.swiperRefreshLayout.setOnRefreshListener {
            mTutorViewmodel.getUserTutorRecordMessage(
                mChatMode,
                mSessionId,
                mCurrentPage,
                mPageSize
            )
        }
    }

    internal fun getTutorsMenus(needShowOneMenu: Boolean = false) {
        mTutorViewmodel.getTutorsMenu(sessionId = mSessionId, needShowOneMenu = needShowOneMenu)
    }

    /**
     * Each flow is collected in the fragment's lifecycleScope by a collector built around this
     * fragment, which calls back into its internal members.
     */
    private fun observerData() {
        /**
         * tutor menu
         */
        lifecycleScope.launch {
            mTutorViewmodel.tutorsMenus.collect(
                TutorMenuCollector(this@AiTutorFragment)
            )
        }
        lifecycleScope.launch {
            mTutorViewmodel.userTutorRecordMessage.collect(
                HistoryCollector(this@AiTutorFragment)
            )
        }

        lifecycleScope.launch {
            mTutorViewmodel.prompData.collect(
                PromptCollector(this@AiTutorFragment)
            )
        }
        lifecycleScope.launch {
            mTutorViewmodel.chatByContentData.collect(
                ChatMessageCollector(this@AiTutorFragment)
            )
        }
        // Non-sticky, so a delete event sent before this observer was attached is not replayed;
        // only a delete of the current session starts a new one.
        deleteEventLiveDataBusObserve = observerNonStickyForever(
            LiveDataBus.getLiveData(AiTutorDeleteEvent::class.java)
        ) {
            if (it.sessionId == mSessionId) {
                Tracker.track("ai_tutor_new_start") {
                    it.putString("from", "delete=mSessionId==${mSessionId}")
                }
                startNewSession();
            }
        }
        lifecycleScope.launch {
            mTutorViewmodel.sseStream.collect(
                MessageStateCollector(this@AiTutorFragment)
            )
        }
        //数字人物
        lifecycleScope.launch {
            mTutorViewmodel.tutorSpeechInfo.collect(SpeechRspCollector(this@AiTutorFragment))
        }
        lifecycleScope.launch {
            mTextToAudioViewModel.getTextToAudioWithPlay().collect(AudioStateCollector(this@AiTutorFragment))
        }
        lifecycleScope.launch {
            mTutorViewmodel.sseStreamEnd.collect(AutoPlayCollector(this@AiTutorFragment))
        }
    }

    private fun initRecylerView() {
        binding.menuRecycler.adapter = mMenuAdapter
        binding.menuRecycler.layoutManager =
            LinearLayoutManager(this.activity ?: App.appContext, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = mChatAdapter
        binding.recyclerView.layoutManager = msgLayoutManager;
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // When scrolling stops, the jump-to-bottom button shows if the last item has no
            // laid-out view, or if its bottom lies more than 50 dp below the list's bottom on
            // screen. At density 3, an item bottom at 1900 px against a list bottom at 1800 px
            // gives 100 px, under 150, so it hides. An empty list leaves both offsets at zero and
            // hides it.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = msgLayoutManager.findViewByPosition(mItemList.size - 1)
                    if (view == null && mItemList.size > 0) {
                        //最后一条消息不在屏幕内
                        showScrollToBottomImg()
                    } else {
                        val recyclerViewLocation = IntArray(2)
                        val viewLocation = IntArray(2)
                        binding.recyclerView.getLocationOnScreen(recyclerViewLocation)
                        view?.getLocationOnScreen(viewLocation)
                        val heightDiff = (viewLocation[1] + (view?.height
                            ?: 0)) - (recyclerViewLocation[1] + binding.recyclerView.height)
                        val recylerContext = binding.recyclerView.context;
                        if (heightDiff > recylerContext.dp2px(50f)) {
                            showScrollToBottomImg()
                        } else {
                            hiddenScrollToBottomImg()
                        }
                    }
                }
            }

            // Any vertical movement hides the button; the idle check above decides again once
            // scrolling stops.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy == 0) return
                hiddenScrollToBottomImg()
            }
        })
    }

    /**
     * While the keyboard is up in state 4, the confirm controls hide to leave room and otherwise
     * the send button replaces the record-mode button; the overlay shown here hides the keyboard
     * when tapped. On hide this is reversed, and the welcome view comes back only if the list is
     * empty.
     */
    private fun monitorKeyboard() {
        activity?.let { ac ->
            mKeyboardHeightObserver?.dismiss()
            mKeyboardHeightObserver = null;
            mKeyboardHeightObserver = KeyboardHeightObserver(ac)
                .init()
                .setHeightListener(object : KeyboardHeightObserver.HeightListener {
                    override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                        if (mRecordStatus != 4) {
                            binding.ivSend.visibility = View.VISIBLE
                            binding.ivChageRecord.visibility = View.GONE
                            binding.bottomSpace2.visibility = View.GONE
                        } else {
                            binding.ivClose.visibility = View.GONE
                            binding.lavSendVoice.visibility = View.GONE
                            binding.sendLottieView.visibility = View.GONE
                            binding.sendVoiceSpace.visibility = View.GONE
                        }
                        binding.bg.visibility = View.VISIBLE
                        scrollToLatestChatMsg()
                        hiddenWellComeView()
                    }

                    override fun onKeyboardHide() {
                        binding.bg.visibility = View.GONE
                        if (mRecordStatus != 4) {
                            binding.ivSend.visibility = View.GONE
                            binding.ivChageRecord.visibility = View.VISIBLE
                            binding.bottomSpace2.visibility = View.VISIBLE
                        } else {
                            binding.ivClose.visibility = View.VISIBLE
                            binding.lavSendVoice.visibility = View.VISIBLE
                            binding.sendLottieView.visibility = View.VISIBLE
                            binding.sendVoiceSpace.visibility = View.VISIBLE
                        }
                        if (mItemList.isEmpty()) {
                            showWellComeView();
                        }
                    }
                });
        }
    }

    /**
     * Resets the jump button and welcome view before dispatching; clearAnimation removes a
     * fillAfter animation that would otherwise keep the welcome view drawn. A mode outside the
     * four constants only gets these resets.
     */
    fun compData(sessionId: Long?, chatModel: Long, ttId: Long?) {
        /**
         * 需要处理聊天页面 &历史记录聊天
         */
        binding.scrollBottomImg.visibility = View.GONE
        // 加载虚拟人物
        mTutorViewmodel.getTutorSpeechInfo()
        binding.wellComeCl.visibility = View.INVISIBLE
        binding.wellComeCl.clearAnimation()
        when (chatModel) {
            CHAT_MODE_HISTROY -> {
                startHistorySession(sessionId, ttId)
            }

            CHAT_MODE_NEW -> {
                startNewSession();
            }

            CHAT_MODE_NORMAL -> {
                startNewSession()
            }

            CHAT_MODE_SELECT -> {
                startSelectSession(sessionId, ttId);
            }
        }
    }

    override fun loadData() {
        super.loadData()
    }

    /**
     * The mode and ttid are updated before the same-session check, so reopening the current
     * session changes only those two fields and reloads nothing. An id of -1 is treated as no
     * session; otherwise the list and menu are reset and page 1 is requested.
     */
    fun startHistorySession(sessionId: Long?, ttId: Long?) {
        mChatMode = CHAT_MODE_HISTROY
        this.mTtid = ttId;
        if (this.mSessionId == sessionId) return;
        hiddenWellComeView()
        mTutorViewmodel.mUdlmdId = null
        this.mSessionId = sessionId;
        if (sessionId != null && sessionId == -1L) {
            this.mSessionId = null;
        }
        mCurrentPage = 1
        mItemList.clear()
        mChatAdapter.notifyDataSetChanged()
        binding.menuRecycler.visibility = View.GONE
        binding.newThread.visibility = View.GONE
        mShowMenuSecond = false
        mIsUserSendMessage = false
        binding.swiperRefreshLayout.setEnableRefresh(true)
        mTutorViewmodel.getUserTutorRecordMessage(
            mChatMode,
            this.mSessionId,
            mCurrentPage,
            mPageSize
        )
    }

    /**
     * The tracking event runs before the reset, so it records the session being left. Incrementing
     * mNewChatCount gives each new session's prompt a different mode key, and with mSessionId null
     * sendPrompt adds no loading bubble; the layout listener shows the welcome view once the
     * cleared list is laid out.
     */
    fun startNewSession() {
        Tracker.track("ai_tutor_new_start") {
            it.putString("task_id", "mSessionId==${mSessionId}==ttId==")
        }
        mChatMode = CHAT_MODE_NEW
        mNewChatCount++
        mSessionId = null
        mTtid = null
        mItemList.clear()
        mChatAdapter.notifyDataSetChanged()
        mTutorViewmodel.mUdlmdId = null
        sendPrompt(needTutor = true)
        addOnGlobalLayoutListener()
        binding.newThread.visibility = View.GONE
        binding.menuRecycler.visibility = View.GONE
        mShowMenuSecond = false
        mIsUserSendMessage = false
        binding.swiperRefreshLayout.setEnableRefresh(false)

    }

    /**
     * each tutor select
     */
    fun startSelectSession(sessionId: Long?, ttId: Long?) {
        Tracker.track("ai_tutor_select") {
            it.putString("task_id", "mSessionId==${mSessionId}==ttId==${ttId}")
        }
        // The given session id is kept, so sendPrompt adds a loading bubble whenever it is
        // non-null.
        this.mTtid = ttId;
        mChatMode = CHAT_MODE_SELECT
        mNewChatCount++
        this.mSessionId = sessionId
        mItemList.clear()
        mChatAdapter.notifyDataSetChanged()
        sendPrompt(ttId)
        binding.newThread.visibility = View.GONE
        binding.menuRecycler.visibility = View.GONE
        mShowMenuSecond = false
        mIsUserSendMessage = false
        binding.swiperRefreshLayout.setEnableRefresh(false)
    }

    internal fun sendPrompt(
        ttId: Long? = null,
        messageList: ArrayList<HistoryMsg>? = null,
        needTutor: Boolean = false
    ) {
        ///移除上一条 ai 消息的选项
        val lastSystemMessage = getLastAiMessage()
        // Options on the last AI message are cleared before prompting, so they cannot be tapped
        // again.
        if (lastSystemMessage?.mOptions != null && lastSystemMessage.mOptions?.isNotEmpty() == true) {
            lastSystemMessage?.mOptions = null;
            val index = mItemList.indexOf(lastSystemMessage)
            mChatAdapter.notifyItemChanged(index)
        }
        if (mSessionId != null) {
            //添加loading view
            insertRobotLoadingMessage()
        }
        // The mode key is mChatMode plus mNewChatCount: after the first startNewSession it is 2 +
        // 11 = 13, and a following startSelectSession sends 4 + 12 = 16.
        mTutorViewmodel.prompt(mChatMode + mNewChatCount, ttId, mSessionId, messageList, needTutor)
    }

    /**
     * need send message(send message) or send audio toTextMessage
     */
    private fun sendEditText() {
        // Marks that the user has written, which keeps checkNeedShowMenu from animating the menu
        // back in.
        mIsUserSendMessage = true
        sendMsg(
            binding.etInput.getContent(),
            true,
        )
    }

    ///<editor-fold desc="聊天数据消息的发送">

    /**
     * parse text 发送文本流 or audioText send confirm
     */
    private fun sendMsg(
        msg: String,
        needCleanEdit: Boolean = false,
    ) {
        //添加用户消息并请求回复
        if (msg.isNotEmpty()) {
            // Empty text is ignored. The user bubble is added before the history is read, so the
            // 11 entries sent with chatByContext include the new message; the loading bubble is
            // added last. If options were removed from an AI message that is in the list,
            // addChatMessage is forced to refresh the whole list so that row redraws.
            hiddenWellComeView()
            binding.newThread.visibility = View.GONE
            binding.menuRecycler.visibility = View.GONE
            val message = mTutorViewmodel.newBaseChatMessage(false).apply {
                msgText = msg
                this.msgType = 1
            }
            val lastAiMessage = getLastAiMessage()
            val needRemoveMenu = lastAiMessage?.let {
                if (it.mOptions != null && it.mOptions?.isNotEmpty() == true) {
                    it.mOptions = null
                    val indexOf = mItemList.indexOf(it)
                    if (indexOf > -1) {
                        return@let true
                    }
                }
                return@let false
            } ?: false
            addChatMessage(message, needRemoveMenu);
            //发送消息数据
            lastAiMessage?.let { lastAi ->
                /**
                 * 触发新的文本内容
                 */
                mTutorViewmodel.chatByContext(
                    mChatMode,
                    getLastHistoryMsg(11),
                    lastAi,
                    message,
                    lastAi.mTtid
                );
            }
            // The scroll is delayed 100 ms so it runs after the keyboard starts closing, and it is
            // skipped if the view has been destroyed by then.
            if (needCleanEdit) {
                binding.etInput.setText("");
                activity?.let { hideSoftInput(it) }
                binding.recyclerView.postDelayed({
                    if (isDestroyView()) {
                        return@postDelayed
                    }
                    scrollToLatestChatMsg()
                }, 100L)
            }
            insertRobotLoadingMessage();
        }
    }
    ///</editor-fold>

    /**
     * 录音点击——>录音均开始
     */
    private fun onRecordClick() {
        activity?.let { ac ->
            val permissionAllowed = PermissionManager.getInstance().checkAllPermission(ac)
            if (permissionAllowed) {
                ac.jumpToAppSettingPage()
                return
            }
            // This check reads the aiSpeaking flag of ChatViewModel, whereas the other send paths
            // read the one on AiTutorViewModel.
            if (mViewModel.aiSpeaking){
                toast(ac.resources.getString(R.string.tutor_is_replying))
                return
            }
            if (!CacheManager.canChat()){
                GetPremiumDialog(ac).show()
                return
            }
            // Any audio playing is released before recording starts.
            AudioPlayManager.release()
            startRecording()
        }
    }

    /**
     * The recording UI is shown and userRecording set before recording starts. When recording
     * ends, the flag is cleared and the countdown stopped; an OK result with a file goes to
     * transcription, too short shows a toast, and every other outcome, including OK without a
     * file, returns to audio mode.
     */
    private fun startRecording() {
        switchAudioRecordUi()
        mViewModel.userRecording.getAndSet(true);
        AudioRecordManager.startRecordAudio(
            onRecordAudioSuccess = { ret, file, second ->
                mViewModel.userRecording.getAndSet(false);
                //录制结束
                stopRecordCountown()
                when (ret) {
                    RecordResult.OK -> {
                        if (file != null) {
                            audioToTextByFile(file.absolutePath)
                        } else {
                            switchAudioModeUi()
                        }
                    }

                    RecordResult.ERROR_TOO_SHORT -> {
                        switchAudioModeUi()
                        toast(R.string.record_too_short_hint)
                    }

                    else -> {
                        switchAudioModeUi()
                    }
                }
            },
            onRecordAudioStart = {
                //录制刚开始
                showAudioToRunning()
                starRecordCountDown(it)
            },
            onVolumeChange = {
                binding.voiceWaveView.addVoiceSize(it)
            }
        )
    }

    /**
     * 语音录制结束的时候直接将语音转为文本
     */
    private fun audioToTextByFile(file: String) {

        // Moves to state 2 and drops any earlier result; both callbacks act only while the status
        // is still 2, so a reply that arrives after the user closed the panel or switched modes is
        // ignored. A successful reply with null data is handled like a failure.
        showAudioToTextLoading()
        mAudioToTextRes = null
        mViewModel.audioToTextByFile(file, mTutorViewmodel.chatType, {
            if (mRecordStatus != 2) return@audioToTextByFile
            val data = it.data
            if (data != null) {
                mAudioToTextRes = data
                mFilePath = file
                showAudioToTextInput()
                binding.audioToTextEtInput.setText(data.text)
            } else {
                showAudioToTextError(file)
            }
        }, {
            if (mRecordStatus != 2) return@audioToTextByFile
            showAudioToTextError(file)
        }, null)
    }

    /**
     * 发送真实文本消息
     */
    private fun sendAudioToTextConfirmRequest() {
        // Sends the transcript as edited in the input box rather than the original text, then
        // returns to text mode with the status reset; a gate that fails returns early and leaves
        // the state-4 panel in place.
        mAudioToTextRes?.let { res ->
            mFilePath?.let {
                res.text = binding.audioToTextEtInput.text.toString()
                if (!this.mShowMenuSecond) {
                    binding.newThread.visibility = View.GONE
                    binding.menuRecycler.visibility = View.GONE
                }
                if (mTutorViewmodel.aiSpeaking){
                    toast(resources.getString(R.string.tutor_is_replying))
                    return
                }
                if (!CacheManager.canChat()){
                    activity?.let {
                        GetPremiumDialog(it).show()
                    }
                    return
                }
                mIsUserSendMessage = true
                sendMsg(res.text)
            }
        }
        mRecordStatus = 0;
        switchTextMode();
        return;
    }

    /**
     * Each of the four show functions sets one status and shows exactly one of the recording,
     * loading, error and transcript panels.
     */
    private fun showAudioToRunning() {
        mRecordStatus = 1
        binding.recordingCountCl.visibility = View.VISIBLE
        binding.inputContentCl.visibility = View.GONE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.lavSendVoice.isEnabled = true
        binding.lavSendVoice.alpha = 1f
        binding.lavSendVoice.setImageResource(R.drawable.record_confirm_send)
    }

    /**
     * The send button's enabled state here comes from the transcript watcher, which reacts to the
     * setText that follows.
     */
    private fun showAudioToTextInput() {
        mRecordStatus = 4
        binding.errorView.visibility = View.GONE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.VISIBLE
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)

    }

    private fun showAudioToTextLoading() {
        mRecordStatus = 2
        binding.audioTextLoadingView.visibility = View.VISIBLE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
    }

    /**
     * 只要转换失败，则显示错误的位置
     */
    private fun showAudioToTextError(filePath: String) {
        // The retry listener is set again on every error, so a retry always converts the most
        // recent file.
        mRecordStatus = 3
        binding.errorView.visibility = View.VISIBLE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.GONE
        binding.errorView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            audioToTextByFile(filePath)
        }
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
    }

    /**
     *  录制开始的时候开始倒计时
     */
    private fun starRecordCountDown(totalTime: Long) {
        // Elapsed seconds are total/1000 minus left/1000: with 60000 ms total and 48500 ms left,
        // the timer shows 60 - 48 = 12. Below 11 whole seconds left, a warning shows the remaining
        // seconds in color, so 9800 ms gives 9s. If the formatted string lacks that text, no span
        // is set and the label is not updated.
        mCountDownUtil.start(totalTime, onFinish = {}, onTick = { leftTime ->
            val secondTotal = totalTime / 1000 - leftTime / 1000
            binding.tvTimeDownRight.text = "${secondTotal}\""
            //剩余不足11秒提示
            if (leftTime / 1000 < 11) {
                val secondString = "${leftTime / 1000}s"
                val timeOffsetString = resources.getString(
                    R.string.will_be_sent_in, secondString
                )
                val ss = SpannableString(timeOffsetString)
                val index = ss.indexOf(secondString)
                if (index > -1) {
                    val summaryColor = resources.getColor(R.color.color_04D187)
                    ss.setSpan(
                        ForegroundColorSpan(summaryColor),
                        index,
                        index + secondString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTimeDownTop.text = ss
                    binding.tvTimeDownTop.visibility = View.VISIBLE
                }
            } else {
                binding.tvTimeDownTop.visibility = View.GONE
            }
        })
    }

    private fun stopRecordCountown() {
        mCountDownUtil.stop()
    }

    /**
     * Only swaps the panels; mRecordStatus is not touched here.
     */
    private fun switchTextMode() {
        binding.clAudioMode.visibility = View.GONE
        binding.clAudioRecord.visibility = View.GONE
        binding.clInputMode.visibility = View.VISIBLE
    }

    /**
     * 转变为录制模式需要隐藏掉键盘
     */
    protected open fun switchAudioModeUi() {
        binding.clInputMode.visibility = View.GONE
        binding.etInput.clearFocus()
        binding.clAudioMode.visibility = View.VISIBLE
        binding.bg.visibility = View.GONE
        binding.clAudioRecord.visibility = View.GONE
        binding.voiceWaveView.quit()
        mCountDownUtil.stop()
        mRecordStatus = 0
        activity?.let { hideSoftInput(it) }
    }

    /**
     * Calls showAudioToRunning, so the status is 1 before AudioRecordManager starts.
     */
    protected open fun switchAudioRecordUi() {
        binding.clInputMode.visibility = View.GONE
        binding.etInput.clearFocus()
        binding.clAudioMode.visibility = View.GONE
        binding.bg.visibility = View.GONE
        binding.clAudioRecord.visibility = View.VISIBLE
        binding.voiceWaveView.startLoop()
        showAudioToRunning()
        activity?.let { hideSoftInput(it) }
    }

    /**
     * 滚动到最新的消息
     */
    internal fun scrollToLatestChatMsg(isSmoothly: Boolean = true) {
        // Neither branch animates. The default branch puts the last item's top 1000 dp above the
        // list's top edge; since LinearLayoutManager stops at the end of the content, this shows
        // the bottom of a tall last message. The other branch only makes the item visible.
        hiddenScrollToBottomImg()
        if (isSmoothly) {
            msgLayoutManager.scrollToPositionWithOffset(
                (mChatAdapter.itemCount - 1),
                UIHelper.dp2px(-1000)
            )
        } else {
            binding.recyclerView.scrollToPosition(mChatAdapter.itemCount - 1)
        }
    }

    private fun showScrollToBottomImg() {
        binding.scrollBottomImg.visibility = View.VISIBLE
    }

    private fun hiddenScrollToBottomImg() {
        binding.scrollBottomImg.visibility = View.GONE
    }


    ///<editor-fold desc="tts">
    internal fun playAudio(model: ChatMessage, isAuto: Boolean) {
        mItemList.indexOf(model)
        /**
         * 当前还没有在播放
         */
        if (model.playStatus == 0) {
            model.playStatus = 3
            updatePlayStatus(model)
            if (isAuto) {
                model.mIsTutorAutoPlay = true;
            } else {
                model.mIsTutorAutoPlay = false;
            }
            textToAudio(model)
        } else if (model.playStatus == 1) {
            model.relaseSpeechSynthesizer()
            if (mLastPlayMessage == model) {
                mLastPlayMessage = null;
            }
        }
    }

    /**
     * The payload lets the adapter rebind only the play state of that row; a message not in the
     * list is skipped.
     */
    internal fun updatePlayStatus(model: ChatMessage) {
        val index = mItemList.indexOf(model)
        if (index > -1) {
            mChatAdapter.notifyItemChanged(index, "play_status_change")
        }
    }

    internal fun textToAudio(model: ChatMessage) {
        // Without speech info, a request already in flight sends the message back to status 0;
        // otherwise the previous message is stopped, this one is remembered and speech info is
        // requested for it. With speech info, the isTextToAudioLoading flag blocks a second start,
        // and a missing voice falls back to en-US.
        var speechInfo = mTutorViewmodel.getNewTutorSpeechInfo();
        if (speechInfo == null) {

            /**
             * 此处需要首先判断当前是否处于正在请求的情况
             */
            if (mTutorViewmodel.mGetTutorSpeechInfoing) {
                model.playStatus = 0;
                updatePlayStatus(model)
                return
            }
            if (mLastPlayMessage != model) {
                if (mLastPlayMessage != null) {
                    if (mLastPlayMessage?.speechSynthesizer != null) {
                        mLastPlayMessage?.playStatus = 0
                        updatePlayStatus(mLastPlayMessage!!)
                    }
                    mLastPlayMessage?.relaseSpeechSynthesizer()
                }
                if (mLastPlayMessage != null) {
                    mLastPlayMessage?.relaseSpeechSynthesizer()
                }
            }
            mLastPlayMessage = model;
            mTutorViewmodel.getTutorSpeechInfo(model)
            return;
        }
        if (model.isTextToAudioLoading) {
            return
        }
        model.isTextToAudioLoading = true;
        if (mLastPlayMessage != model) {
            if (mLastPlayMessage != null) {
                if (mLastPlayMessage?.speechSynthesizer != null) {
                    mLastPlayMessage?.playStatus = 0
                    updatePlayStatus(
                        mLastPlayMessage!!
                    )
                }
                mLastPlayMessage?.relaseSpeechSynthesizer()
            }
        }
        mLastPlayMessage = model;
        mTextToAudioViewModel.textToAudioWithPlay(
            speechInfo.voice ?: "en-US",
            speechInfo.voiceStyle ?: "",
            speechInfo.voiceName ?: "",
            speechInfo.region,
            model.mTutorText ?: "",
            model
        )

    }
    ///</editor-fold>

    ///<editor-fold desc="well come animation">
    private fun showWellComeView() {
        // Only an empty list outside history mode gets the 700 ms fade and 10 dp upward slide; any
        // other case hides the view instead.
        if (mItemList.isEmpty() && mChatMode != CHAT_MODE_HISTROY) {
            val alphaAlphaAnimation = AlphaAnimation(0f, 1f)
            alphaAlphaAnimation.fillAfter = true
            alphaAlphaAnimation.duration = 700
            val dp10 = binding.wellComeCl.context.dip2px(10f)
            val translateAlphaAnimation = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                dp10.toFloat(),
                Animation.ABSOLUTE,
                0f
            )
            translateAlphaAnimation.duration = 700
            translateAlphaAnimation.fillAfter = true
            val animation = AnimationSet(true)
            animation.fillAfter = true
            animation.duration = 700
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // The view is made visible at animation start, so it never appears before the
                    // fade begins.
                    binding.wellComeCl.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            animation.addAnimation(translateAlphaAnimation)
            animation.addAnimation(alphaAlphaAnimation)
            binding.wellComeCl.startAnimation(animation)
        } else {
            hiddenWellComeView()
        }
    }

    private fun hiddenWellComeView() {
        // Only a view that is visible is faded; it ends INVISIBLE, which keeps its space in the
        // layout.
        if (binding.wellComeCl.visibility == View.VISIBLE) {
            val alpha = AlphaAnimation(1f, 0f).apply {
                fillAfter = true
                duration = 500
            }
            alpha.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.wellComeCl.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            binding.wellComeCl.startAnimation(alpha)
        }
    }

    private fun showMenuView() {
        // One animation instance drives both views, and they become visible when it starts.
        if (isFinish()) return
        val menuAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 700
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.menuRecycler.visibility = View.VISIBLE
                    binding.newThread.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        binding.menuRecycler.clearAnimation()
        binding.newThread.clearAnimation()
        binding.menuRecycler.startAnimation(menuAnimation)
        binding.newThread.startAnimation(menuAnimation)
    }
    ///</editor-fold>

    fun stopPlayer() {
        // Resets the row of a message that has a synthesizer to status 0, releases the synthesizer
        // and forgets the message.
        if (mLastPlayMessage != null) {
            if (mLastPlayMessage?.speechSynthesizer != null) {
                mLastPlayMessage?.playStatus = 0
                updatePlayStatus(
                    mLastPlayMessage!!
                )
            }
            mLastPlayMessage?.relaseSpeechSynthesizer()
        }
        if (mLastPlayMessage != null) {
            mLastPlayMessage?.relaseSpeechSynthesizer()
        }
        mLastPlayMessage = null
    }
    ///<editor-fold desc="life cycle">

    // 将当前会话保存到 arguments，便于恢复
    override fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        // Only a session id of 0 or more is stored, and always in history mode, so restoring
        // reloads that session. With session 42 and no ttid, the extras are 42, 3 and -1, and
        // onRefresh reads the ttid back as null.
        if ((mSessionId ?: -1L) > -1L) {
            bundle.putLong("extra_sessionId", mSessionId ?: -1L)
            bundle.putLong("extra_chat_mode", CHAT_MODE_HISTROY)
            bundle.putLong("extra_chat_ttid", mTtid ?: -1L)
        }
        // Once state is saved, the existing arguments are merged into; before that they are
        // replaced, so with no session the new arguments are empty and a restore starts a new
        // session.
        if (isStateSaved) {
            // State has been saved, do not call setArguments()
            if (arguments != null) {
                arguments?.putAll(bundle)
            }
        } else {
            arguments = bundle
        }
        super.onSaveInstanceState(outState)
    }


    override fun onDestroyView() {
        // The layout listener is removed while the binding can still be reached; failures while
        // stopping view animations are only logged.
        removeOnGlobalLayoutListener()
        try {
            binding.voiceWaveView.quit()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            binding.sendLottieView.cancelAnimation()
            binding.recordLottieView.cancelAnimation()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the keyboard observer and the bus observer, stops audio and recording, then
        // submits the talk time counted since initVariables with the current session id.
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
        deleteEventLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(AiTutorDeleteEvent::class.java).removeObserver(it)
        }
        AudioPlayManager.pauseAudioIfNeeded()
        // 页面销毁时主动结束录制
        AudioRecordManager.finishRecord()
        AudioPlayManager.release(true)
        mLastPlayMessage?.relaseSpeechSynthesizer()
        mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed,mTutorViewmodel.chatType,mSessionId)
        mCountDownUtil.stop()
        super.onDestroy()

    }
///</editor-fold>
}
