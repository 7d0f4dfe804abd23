package com.solravan.ai.feature.chat

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.animation.addListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.CountUpUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.CustomController
import com.common.foundation.utils.expand.DownLoadMoveRole
import com.common.foundation.utils.expand.changeRoleIdle
import com.common.foundation.utils.expand.cleanTempUzipFile
import com.common.foundation.utils.expand.playAudioCurrentPosition
import com.common.foundation.utils.expand.playAudioPause
import com.common.foundation.utils.expand.playAudioPlayFinish
import com.common.foundation.utils.expand.playAudioPlayStart
import com.common.foundation.utils.expand.setAllBigPlayMix
import com.common.foundation.utils.expand.setVisemeList
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.LoadStatus
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.dialog.AudioScriptDialog
import com.solravan.ai.dialog.ChatCallPhoneDialog
import com.solravan.ai.dialog.ConfirmClearContextDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.chat.dialog.ExpansionDialog
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.feature.chat.dialog.TalkAboutDialog
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.lesson.LessonPracticeActivity
import com.solravan.ai.feature.lesson.LessonQuitDialog
import com.solravan.ai.feature.pictures.PicturesViewModel
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.feature.translate.TranslateViewModel
import com.solravan.ai.popupwindow.TapWordTranslatePopWindow
import com.solravan.ai.popupwindow.TaskPopWindow
import com.solravan.ai.popupwindow.TopGuidePopWindow
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {

    companion object

    /**
     * Must be set before any menu tracking or chat adapter use, as both read it.
     */
    lateinit var from: String

    private val mTalkAboutViewModel by viewModels2<TalkAboutViewModel>()
    private val mPreparationViewModel by viewModels2<PreparationViewModel>()
    private val mPicturesViewModel by viewModels2<PicturesViewModel>()
    private val mTranslateViewModel by viewModels2<TranslateViewModel>()

    private var spineController: SpineController? = null

    private var hintDialog: HintsDialog? = null
    /**
     * Set while audio plays and cleared on finish or pause, so a role that loads mid-playback can
     * pick up lip sync.
     */
    private var mCurrentPlayMessage: ChatMessage? = null

    private var mTranslatePopupWindow: TopGuidePopWindow? = null
    private var mChatCallPhoneDialog: ChatCallPhoneDialog? = null

    private val taskAnimation = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // The completion animation is hidden once it ends so it does not cover the menu.
            binding.taskCompleteLottie.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    private val mCountUpUtil by lazy {
        CountUpUtil(
            this, lifecycleScope
        )
    }

    /**
     * Stays empty until menuAdapter is first accessed, since it is filled inside that lazy block.
     */
    internal val mMenuTypeList = arrayListOf<MenuType>()

    private val menuAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // Task items get their own binder; all other MenuType values go through MenuBinder
            // below.
            register(
                MenuType.Task::class.java,
                MenuTaskBinder({ menuType, anchorView ->
                    mViewModel.mTaskStudyInfoRsp?.let {
                        it.tasks?.let { tasks ->
                            if (tasks.size > 0) {
                                val taskPopWindow = TaskPopWindow(this@ChatBaseActivity, tasks)
                                taskPopWindow.showAsDropDown(
                                    anchorView,
                                    0,
                                    -taskPopWindow.measuredHeight - anchorView.height
                                )
                                taskPopWindow.setOnDismissListener {
                                    menuType.isSelected = false
                                    // Position is looked up at dismiss time; -1 means the item is
                                    // gone and nothing is refreshed.
                                    val pos = items.indexOf(menuType)
                                    if (pos > -1) {
                                        menuAdapter.notifyItemChanged(pos)
                                    }
                                }
                            }
                        }
                    }
                }, {
                    binding.menuLeftView.visibility = View.GONE
                }, {
                    binding.menuLeftView.visibility = View.VISIBLE
                }, {
                    binding.menuTaskCompleteImg
                }, {
                    binding.taskCompleteLottie.visibility = View.VISIBLE
                    binding.taskCompleteLottie.playAnimation()
                }, {
                    // Lets the binder check whether the screen is gone before touching views.
                    isUIDestroyed
                })
            )
            register(
                MenuType::class.java,
                MenuBinder({ menuType ->
                    if (!CacheManager.canChat()) {
                        GetPremiumDialog(this@ChatBaseActivity).show()
                    } else if (menuType == MenuType.Translate) {
                        Tracker.track("TranslateUserClick") {
                            it.putString("from", from)
                        }
                        // The guide popup is dismissed and dropped before the translate dialog
                        // opens so the two never overlap.
                        mTranslatePopupWindow?.dismiss()
                        mTranslatePopupWindow = null
                        showTranslateDialog()
                        // Cancels a pending guide message and marks the guide as shown, so the
                        // translate guide never appears after the user has already used Translate.
                        handler.removeMessages(1)
                        CacheManager.setMenuTranslateGuideShown()
                    } else if (menuType == MenuType.Topic) {
                        Tracker.track("SwitchTopicClick") {
                            it.putString("from", from)
                        }
                        // The last 10 history messages go with the topic change, and a loading
                        // bubble is added as a placeholder for the reply.
                        mViewModel.changeTopic(chatMessageAdapter.getLastHistoryMsg(10))
                        chatMessageAdapter.newRobotLoadingMessage()
                        scrollToLatestChatMsg()
                    } else if (menuType == MenuType.Examples) {
                        if (mViewModel.isStreakLesson()) {
                            Tracker.track("ExamplesClick") {
                                it.putString("from", from)
                            }
                            showExamplesDialog()
                        } else {
                            mViewModel.getLesson()?.let {
                                LessonPracticeActivity.start(this@ChatBaseActivity, it.id)
                            }
                        }
                    } else if (menuType == MenuType.Saved) {
                        // Rapid repeated taps are ignored so the screen is not opened twice.
                        if (FastDoubleClickUtils.isFastDoubleClick()) {
                            return@MenuBinder
                        }
                        Launch.skipWordLinesCollectActivity(this@ChatBaseActivity)
                    } else if (menuType == MenuType.TalkAbout) {
                        if (FastDoubleClickUtils.isFastDoubleClick()) {
                            return@MenuBinder
                        }
                        Tracker.track("TalkAboutClick") {
                            it.putString("from", from)
                        }
                        TalkAboutDialog(
                            this@ChatBaseActivity,
                            supportFragmentManager,
                            lifecycle,
                            mTalkAboutViewModel
                        ) {
                            // An empty selection sends nothing.
                            if (!it.value.isNullOrEmpty()) {
                                mViewModel.sendTalkAbout(it)
                            }
                        }.show()
                    } else if (menuType == MenuType.Photo) {
                        if (FastDoubleClickUtils.isFastDoubleClick()) {
                            return@MenuBinder
                        }
                        sendPhoto()
                    } else if (menuType == MenuType.AudioScript) {
                        if (FastDoubleClickUtils.isFastDoubleClick()) {
                            return@MenuBinder
                        }
                        AudioScriptDialog(
                            this@ChatBaseActivity,
                            this@ChatBaseActivity.lifecycleScope,
                            streakViewModel,
                            mViewModel.getDailyLessonId()
                        ).show()
                    }
                })
            )
            // The order of these adds is the order shown in the menu; AudioScript comes first when
            // the chat type is 12.
            if (mViewModel.getChatType() == 12) {
                mMenuTypeList.add(MenuType.AudioScript)
            }
            if (mViewModel.isChatTypeFreeTalk() || mViewModel.isFreeTalkTutor() || mViewModel.isStyledTalk()) {
                mMenuTypeList.add(MenuType.Photo)
            }
            // The task item appears only when a lesson is present and carries its finished count,
            // total count and remaining times.
            if (mViewModel.isLesson()) {
                mViewModel.getLesson()?.let { lesson ->
                    mMenuTypeList.add(
                        MenuType.Task(
                            mViewModel.getTaskFinishedNum(),
                            mViewModel.getTaskTotalNum(),
                            mViewModel.getLeftTimes()
                        )
                    )
                }
            }
            // Examples is offered only for streak lessons whose chat type is not 12, 13 or 14.
            if (mViewModel.isStreakLesson()
                && mViewModel.getChatType() != 12
                && mViewModel.getChatType() != 13
                && mViewModel.getChatType() != 14) {
                mMenuTypeList.add(MenuType.Examples)
            }
            // Recorded before Translate is appended, so this is Translate's index in the menu
            // list; items added above shift it, and the guide in handleMessage looks up its view
            // by this index.
            translatePos = mMenuTypeList.size
            mMenuTypeList.add(MenuType.Translate)
            if (mViewModel.isChatTypeFreeTalk() || mViewModel.isFreeTalkTutor() || mViewModel.isStyledTalk()) {
                mMenuTypeList.add(MenuType.TalkAbout)
            }
            // && binds tighter than ||, so this reads as (not role play, not lesson and not custom
            // tutor talk) or topic id 0; the inner check still keeps Topic out of streak lessons
            // and custom tutor talks.
            if (!mViewModel.isRolePlay() && !mViewModel.isLesson() && !mViewModel.isCustomTutorTalk() || mViewModel.mTopicId == 0) {
                if (!mViewModel.isStreakLesson() && !mViewModel.isCustomTutorTalk()) {
                    mMenuTypeList.add(MenuType.Topic)
                }
            }
            mMenuTypeList.add(MenuType.Saved)
            items = mMenuTypeList
        }
    }

    private var hintPos = -1
    /**
     * Stays -1 until the menu is built; a -1 lookup in findViewHolderForAdapterPosition finds no
     * holder, so no guide is shown.
     */
    private var translatePos = -1

    val mViewModel by viewModels2<ChatViewModel>()
    private val likeViewModel by viewModels2<LikeViewModel>()
    private val streakViewModel by viewModels2<StreakViewModel>()

    private var moveRoleLoadStatus = LoadStatus.INIT
    private val mDownLoadMoveRole by lazy { DownLoadMoveRole() }

    private val popupWindow by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_window_chat_menu, null)
        val popWindow = PopupWindow(view)
        popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popWindow.isOutsideTouchable = true
        popWindow.isFocusable = true
        val aboutSolraVan = view.findViewById<View>(R.id.about_solravan)
        aboutSolraVan.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipAboutSolraVanActivity(this@ChatBaseActivity)
            popWindow.dismiss()
        }
        val setting = view.findViewById<View>(R.id.setting)
        setting.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipChatSettingActivity(
                this@ChatBaseActivity,
                mViewModel.mTopicId,
                mViewModel.getDailyLessonId(),
                mViewModel.getChatType()
            )
            popWindow.dismiss()
        }
        val cleanTalkContext = view.findViewById<View>(R.id.clean_context)
        // Clearing context is hidden, together with its divider, for streak lessons, role play and
        // custom tutor talk.
        if (mViewModel.isStreakLesson() || mViewModel.isRolePlay() || mViewModel.isCustomTutorTalk()) {
            cleanTalkContext.visibility = View.GONE
            val dividerTwo = view.findViewById<View>(R.id.divider_two)
            dividerTwo.visibility = View.GONE
        }
        cleanTalkContext.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("cleanContextClick") {
                it.putString("from", from)
            }
            // Order matters: the cleared marker is inserted first, then the loading placeholder,
            // and only then is a new prompt requested, so the reply lands after both.
            ConfirmClearContextDialog(this@ChatBaseActivity) {
                val confirmClearContextMessage = mViewModel.newContextClearedMessage()
                chatMessageAdapter.mDatas.add(confirmClearContextMessage)
                chatMessageAdapter.notifyItemInserted(chatMessageAdapter.mDatas.size - 1)
                toast(resources.getString(R.string.context_cleared))
                chatMessageAdapter.newRobotLoadingMessage()
                scrollToLatestChatMsg()
                mViewModel.prompt()
            }.show()
            popWindow.dismiss()
        }
        // An UNSPECIFIED spec lets each row report its natural width so the three rows can be
        // compared.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        aboutSolraVan.measure(widthSpec, widthSpec)
        val widthAboutSolraVan = aboutSolraVan.measuredWidth
        setting.measure(widthSpec, widthSpec)
        val widthSetting = setting.measuredWidth
        // Measured even when hidden for streak lessons, role play or custom tutor talk, so its
        // width still counts toward the shared width.
        cleanTalkContext.measure(widthSpec, widthSpec)
        val widthCleanTalkContext = cleanTalkContext.measuredWidth
        var maxWidth = if (widthAboutSolraVan < widthSetting) widthSetting else widthAboutSolraVan
        if (maxWidth < widthCleanTalkContext) {
            maxWidth = widthCleanTalkContext
        }
        // All rows are widened to the widest one so the menu lines up, e.g. widths 120, 180 and
        // 150 become 180 each; a 0 result means nothing measured and the rows are left as they
        // are.
        if (maxWidth > 0) {
            if (maxWidth != widthAboutSolraVan) {
                val param = aboutSolraVan.layoutParams
                param.width = maxWidth
                aboutSolraVan.layoutParams = param
            }
            if (maxWidth != widthSetting) {
                val param = setting.layoutParams
                param.width = maxWidth
                setting.layoutParams = param
            }
            if (maxWidth != widthCleanTalkContext) {
                val param = cleanTalkContext.layoutParams
                param.width = maxWidth
                cleanTalkContext.layoutParams = param
            }
        }
        return@lazy popWindow
    }

    private val mEditInputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any non-empty text enables send, whitespace included; an empty field dims the button
            // to half alpha and disables it.
            if ((s?.toString() ?: "").isNotEmpty()) {
                binding.ivSend.isEnabled = true
                binding.ivSend.alpha = 1f
            } else {
                binding.ivSend.isEnabled = false
                binding.ivSend.alpha = 0.5f
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    // 斯派因动画
    private val mSpineRunnable = Runnable {
        // The runnable may run after the screen is gone, so it touches no views then.
        if (isUIDestroyed) {
            return@Runnable
        }
        binding.spineCloseCl.visibility = View.GONE
    }

    /**
     * Held lazily so the lambda can pass mLoadFileType itself as the callback of the next download
     * attempt; each retry re-enters here until the drawable arrives or canRetry() turns false.
     */
    private val mLoadFileType: (AndroidSkeletonDrawable?, String, Roles?) -> Unit by lazy {
        { drawable: AndroidSkeletonDrawable?, s: String, rolesBean: Roles? ->
            if (!isUIDestroyed) {
                // An already initialized controller means the role is loaded; late results are
                // ignored.
                if (spineController?.isInitialized != true) {
                    if (drawable != null) {
                        binding.splineView.loadFromDrawable(drawable)
                    } else {
                        // Without a drawable the download is retried on the main thread while
                        // attempts remain; an empty URL is passed when no role is selected.
                        if (mDownLoadMoveRole.canRetry()) {
                            MainHandler.post {
                                if (!isUIDestroyed) {
                                    mDownLoadMoveRole.downLoadMoveRole(
                                        App.appContext,
                                        CacheManager.getSelectedRoles()?.d3HeaderUrl ?: "",
                                        mLoadFileType
                                    )
                                }
                            }
                        } else {
                            // Retries are exhausted: the retry UI replaces the loading spinner and
                            // the call dialog is told the role failed to load.
                            binding.roleLoadingImg.visibility = View.GONE
                            binding.roleLoadingCl.visibility = View.VISIBLE
                            binding.retryImg.visibility = View.VISIBLE
                            binding.retryTv.visibility = View.VISIBLE
                            binding.loadingTv.visibility = View.GONE
                            mChatCallPhoneDialog?.loadRoleDrawableError()
                        }
                    }
                }
            }
        }
    }
    private val mControllCallBack: SpineControllerCallback = object : SpineControllerCallback {
        override fun execute(controller: SpineController?) {
            // Temp unzip files are removed before the destroyed check, so cleanup happens even
            // when the UI is already gone.
            cleanTempUzipFile(App.appContext, CacheManager.getSelectedRoles()?.d3HeaderUrl)
            if (isUIDestroyed) {
                return
            }
            if (controller?.isInitialized == true) {
                controller?.skeleton?.scaleX = 1.1f
                controller?.skeleton?.scaleY = 1.1f
                controller?.skeleton?.y = -200F
                setAllBigPlayMix(controller)
                moveRoleLoadStatus = LoadStatus.LOADED
                binding.roleLoadingCl.visibility = View.GONE
                // The avatar row is shown only while spineCl is not visible.
                if (!(binding.spineCl.visibility == View.VISIBLE)) {
                    binding.ivAvatarLl.visibility = View.VISIBLE
                }
                // Resume mouth movement for a message that is still playing, otherwise stay idle
                if (mCurrentPlayMessage != null) {
                    mCurrentPlayMessage?.visemeList?.apply {
                        setVisemeList(this, spineController, CacheManager.getAudioSpeedNum())
                    }
                } else {
                    changeRoleIdle(spineController)
                }
                // After 3000 ms the call dialog gets a new drawable built from the loaded atlas
                // and skeleton data; the dialog and controller are checked again because either
                // may change during the delay.
                if (mChatCallPhoneDialog != null) {
                    MainHandler.postDelay({
                        if (!isUIDestroyed) {
                            if (mChatCallPhoneDialog == null) {
                                return@postDelay
                            }
                            if (spineController?.isInitialized == true) {
                                spineController?.drawable?.apply {
                                    mChatCallPhoneDialog?.updateRoleDrawable(
                                        AndroidSkeletonDrawable(
                                            atlas,
                                            skeletonData
                                        )
                                    )
                                }
                            }
                        }
                    }, 3000L)
                }
            }
        }
    }

    private val mCustomController = CustomController(mControllCallBack)

    private val chatListener = object : ChatMessageAdapter.ChatListener {
        override fun onSimpleGrammarCorrection(
            chatMessage: ChatMessage,
            msgCheckRet: Int,
            isNewInsert: Boolean
        ) {
            val preAiMsg = getPreAiMessageByMessage(chatMessage)
            mViewModel.simpleCheckGrammar2(
                mMessage = chatMessage,
                preAiMessage = preAiMsg,
                msgCheckRet = msgCheckRet,
                isNewInsert = isNewInsert,
                completed = { flag, msg ->
                    if (flag) {
                        // The grammar result is handled on the main thread because it updates the
                        // list.
                        handler.post {
                            val skVoiceRecognizeRet2 = msg.skVoiceRecognizeRet2
                            if (skVoiceRecognizeRet2 != null) {
                                if (isNewInsert) {
                                    // Tips are considered only for newly inserted messages, not
                                    // for re-checks of existing ones.
                                    checkGrammarNeedShowTips(msg, skVoiceRecognizeRet2)
                                }
                                // Refresh only the assessment part of the matching item
                                val size = chatMessageAdapter.mDatas.size
                                for (i in 0 until size) {
                                    if (chatMessageAdapter.mDatas[i] == msg) {
                                        // Notifying while RecyclerView computes layout throws
                                        // IllegalStateException, so the refresh is retried once
                                        // after 500 ms and dropped if layout is still in progress
                                        // then.
                                        if (binding.recyclerView.isComputingLayout) {
                                            val pos = i
                                            binding.recyclerView.postDelayed({
                                                if (!isUIDestroyed && !binding.recyclerView.isComputingLayout) {
                                                    // The "audio_assess" payload lets the item rebind
                                                    // only its assessment part.
                                                    tryNotifyItemChanged(pos, "audio_assess")
                                                }
                                            }, 500L)
                                        } else {
                                            tryNotifyItemChanged(i, "audio_assess")
                                        }
                                        // Only the first matching message is refreshed.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }

        override fun onVoiceEvaluateWordClick(chatMessage: ChatMessage) {
            Log.d("ChatBaseActivity", "onVoiceEvaluateWordClick here")
            showCheckGrammarDialog(chatMessage, true)
        }

        override fun onGrammarCorrection(chatMessage: ChatMessage) {
            Log.d("ChatBaseActivity", "onGrammarCorrection: ${chatMessage.msgAudioUrl}")
            showCheckGrammarDialog(chatMessage)
        }

        override fun onLookupText(word: Letters) {
            showLookupWordDialog(word)
        }

        override fun onTranslate(
            chatMessage: ChatMessage,
            translateResult: (ChatMessage, Boolean, String) -> Unit
        ) {
            mViewModel.translateText(
                chatMessage.msgText,
                CacheManager.getLearnLanguage()?.name ?: "",
                CacheManager.getNativeLanguage2()?.name ?: ""
            ) { success, result ->
                translateResult(chatMessage, success, result)
            }
        }

        override fun onLike(chatMessage: ChatMessage) {
            likeViewModel.toggleLike(
                chatMessage.msgId.toString(),
                Lines(
                    chatMessage.msgText,
                    chatMessage.translateContent ?: "",
                    chatMessage.like
                )
            )
        }

        override fun onLike(text: String) {
            // "-1" marks liked text that is not tied to a stored message.
            likeViewModel.toggleLike("-1", Lines(text, "", false))
        }

        override fun deleteMessage(chatMessage: ChatMessage) {
            mViewModel.deleteMessage(chatMessage)
        }

        override fun revokeMessage(chatMessage: ChatMessage) {
            mViewModel.revokeMessage(chatMessage)
        }

        override fun onExpansion(chatMessage: ChatMessage) {
            CacheManager.setAiExpansionTipEnable(false)
            showExpansionDialog(chatMessage)
        }

        override fun loadTextToAudio(chatMessage: ChatMessage) {
            mViewModel.textToAudioLocalByAsync(chatMessage, null)
        }

        override fun playAudioPlayStart(chatMessage: ChatMessage) {
            mCurrentPlayMessage = chatMessage
            // The viseme index restarts at 0 so lip sync begins from the first viseme of this
            // playback.
            chatMessage.currenntVisemeInde = 0
            chatMessage.visemeList?.apply {
                playAudioPlayStart(this, spineController, CacheManager.getAudioSpeedNum())
            }
            if (chatMessage.isFromAi) {
                this@ChatBaseActivity.showRoleScalAnimation()
            }
        }

        override fun playAudioCurrentPosition(chatMessage: ChatMessage, currentPosition: Long) {
            // Only AI messages drive the role's mouth movement.
            if (!chatMessage.isFromAi) {
                return
            }
            chatMessage.visemeList?.apply {
                playAudioCurrentPosition(
                    { chatMessage.currenntVisemeInde },
                    currentPosition,
                    { chatMessage.currenntVisemeInde = it },
                    this@apply,
                    spineController
                )
            }
        }

        override fun playAudioPlayFinish(chatMessage: ChatMessage, autoPlay: Boolean) {
            stopRoleScalAnimationn()
            mCurrentPlayMessage = null
            if (chatMessage.isFromAi && autoPlay) {
                // Setting the status to 3 makes the automatic hints open at most once after an
                // auto-played AI reply, and not once the auto-hints lesson is finished.
                if (mViewModel.needAutoShowHintsStatus < 3 && mViewModel.isAutoHintsLessonFinished()
                        .not()
                ) {
                    mViewModel.needAutoShowHintsStatus = 3
                    onChatHints()
                }
            }
            // User messages stop here: no role finish animation and no auto record.
            if (!chatMessage.isFromAi) {
                return
            }
            playAudioPlayFinish(spineController)
            // Recording starts on its own only after an auto-played AI message and only when auto
            // record is on.
            if (CacheManager.getAutoRecord() && autoPlay) {
                onRecordClick()
            }
        }

        override fun playAudioPlayPause(chatMessage: ChatMessage) {
            stopRoleScalAnimationn()
            mCurrentPlayMessage = null
            playAudioPause(spineController)
        }

        override fun onPhotoClick(chatMessage: ChatMessage) {
            val photoPath = chatMessage.photoPath
            if (photoPath.isNullOrEmpty()) {
                return
            }
            Launch.skipPreViewActivity(this@ChatBaseActivity, photoPath)
        }

        override fun onWordClick(
            content: String,
            clickView: TextView?,
            clickX: Int,
            clickY: Int,
            clickWidth: Int,
            clickHeight: Int,
            msg: Any,
            wordPos: Int,
        ) {
            val popWindow = TapWordTranslatePopWindow(
                this@ChatBaseActivity,
                mTranslateViewModel,
                likeViewModel,
                content,
                (msg as? ChatMessage)?.msgText ?: "",
                msg,
                wordPos,
                { word, message, _ ->
                    val chat = message as? ChatMessage
                    // Only words tapped inside a ChatMessage open the expansion dialog, and any
                    // playing audio is paused once it is shown.
                    if (chat != null) {
                        ExpansionDialog(
                            this@ChatBaseActivity,
                            mViewModel = mViewModel,
                            mLikeViewModel = likeViewModel,
                            lifecycleScope = this@ChatBaseActivity.lifecycleScope,
                            chatText = chat.msgText,
                            audioUrl = chat.msgAudioUrl,
                            word = word,
                            initialPosition = wordPos,
                            originAudioText = chat.filterText,
                        ).show()
                        AudioPlayManager.pauseAudioIfNeeded()
                    }
                },
                lifecycleScope = this@ChatBaseActivity.lifecycleScope
            )
            // Without a clicked view there is nothing to anchor to, so no popup is shown.
            clickView?.let {
                popWindow.showPopWindow(clickX, clickY, clickWidth, it)
            }
        }
    }
    /**
     * Built lazily because it needs binding and from; from is lateinit, so it must be assigned
     * before the adapter is first touched or an UninitializedPropertyAccessException is thrown.
     */
    protected val chatMessageAdapter by lazy {
        ChatMessageAdapter(this, arrayListOf(), chatListener, from, mViewModel, binding.recyclerView)
    }

    private val chatHintListener = object : HintsDialog.ChatHintListener {
        override fun onTranslate(hint: String, translateResult: (Boolean, String) -> Unit) {
            mViewModel.translateText(
                hint,
                CacheManager.getLearnLanguage()?.name ?: "",
                CacheManager.getNativeLanguage2()?.name ?: "",
                translateResult
            )
        }

        override fun onSend(hint: String) {
            // The hint dialog is closed before the hint is sent as a message.
            hintDialog?.dismiss()
            sendMsg(hint, true)
        }

        override fun onAudioChat(audioFile: File, duration: Int) {
            this@ChatBaseActivity.onNewAudioChat(audioFile, duration)
        }

        override fun textToAudio(
            hintMsg: HintMsg,
            textToAudioResult: (HintMsg, Boolean, TextToAudioNewRsp?) -> Unit
        ) {
            mViewModel.textToAudioByLocal(hintMsg.sentence ?: "") { success, audioRsp ->
                textToAudioResult(hintMsg, success, audioRsp)
            }
        }

        override fun getRecordMaxTime(): Long {
            return mViewModel.getRecordMaxTime()
        }
    }

    private var handler: Handler =
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Shows the guide above the translate menu item
                if (msg.what == 1) {
                    // The guide is shown at most until it is marked as shown.
                    if (!CacheManager.getMenuTranslateGuideShown()) {
                        // Posted to the list so the lookup runs after pending layout; the holder
                        // is null when the item is not laid out, and any failure is only logged.
                        binding.recyclerView.post {
                            try {
                                val holder =
                                    binding.recyclerView.findViewHolderForAdapterPosition(translatePos)
                                holder?.itemView?.let {
                                    mTranslatePopupWindow =
                                        TopGuidePopWindow(this@ChatBaseActivity)
                                    mTranslatePopupWindow?.showAsDropDown(it)
                                }
                            } catch (e: Exception) {
                                Log.w("ChatBaseActivity", "show translate guide failed", e)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Fades taskCompleteView from fully opaque to transparent over 3 seconds at a constant rate.
     */
    private val animator = ValueAnimator.ofFloat(1F, 0F).apply {
        duration = 3000L
        interpolator = LinearInterpolator()
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.taskCompleteView.alpha = value
        }
        // Alpha is restored to 1 after hiding so the next time the view is shown it is opaque.
        addListener(onEnd = {
            binding.taskCompleteView.visibility = View.GONE
            binding.taskCompleteView.alpha = 1F
        })
    }

    private val mCountDownUtil by lazy { CountDownUtil(this) }
    private val newUserAudioList = arrayListOf<ChatMessage>()
    private val msgLayoutManager = LinearLayoutManager(this)
    private val lessonQuitCallback = object : LessonQuitDialog.Callback {
        override fun onEnding() {
            finishChat()
        }
    }
    private var promptStart = -1L
    private var needCheckPrompt = true

    private var mHasHistory = true
    private val receiver by lazy {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    // ACTION_TIME_TICK is delivered once a minute and only to receivers registered
                    // in code.
                    Intent.ACTION_TIME_TICK -> {
                        binding.speakView.longClickUpdate()
                    }
                }
            }
        }
        receiver
    }
}
