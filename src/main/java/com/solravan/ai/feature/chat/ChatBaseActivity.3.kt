package com.solravan.ai.feature.chat

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.utils.CountUpUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.DownLoadMoveRole
import com.drakeet.multitype.MultiTypeAdapter
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.lesson.LessonTaskDialog
import com.solravan.ai.feature.pictures.PicturesViewModel
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.feature.translate.TranslateViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {

    lateinit var from: String
    private val mTalkAboutViewModel by lazy { getViewModel<TalkAboutViewModel>() }
    private val mPreparationViewModel by lazy { getViewModel<PreparationViewModel>() }
    private val mPicturesViewModel by lazy { getViewModel<PicturesViewModel>() }
    private val mTranslateViewModel by lazy { getViewModel<TranslateViewModel>() }
    val mCountUpUtil by lazy { CountUpUtil() }
    internal val menuAdapter by lazy { MultiTypeAdapter() }
    val mViewModel by lazy { getViewModel<ChatViewModel>() }
    private val likeViewModel by lazy { getViewModel<LikeViewModel>() }
    val streakViewModel by lazy { getViewModel<StreakViewModel>() }
    private val mDownLoadMoveRole by lazy { DownLoadMoveRole() }
    private var lessonTaskDialog: LessonTaskDialog? = null


    companion object

    var fromLogin: Boolean = false

    override fun getViewModels(): ArrayList<BaseViewModel> {
        // Only the chat and pictures view models are returned here. The other lazily created view
        // models are not in this list.
        return arrayListOf(mViewModel, mPicturesViewModel)
    }

    /**
     * The popup is not focusable and is dismissed by a touch outside it, so the screen behind
     * keeps receiving input.
     */
    private val popupWindow: PopupWindow by lazy {
        PopupWindow(this).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animationStyle = R.style.AnimationPopupWindow
            isFocusable = false
            isOutsideTouchable = true
        }
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {

        val calendar = Calendar.getInstance()
        val defaultYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so it is shifted to 1–12; January gives 0 and is stored as
        // 1. These values are defaults used only when the intent has no date.
        val defaultMonth = calendar[Calendar.MONTH] + 1
        val defaultDay = calendar[Calendar.DAY_OF_MONTH]
        mViewModel.streakLessonId = intent.getLongExtra("streak_lesson_id", -1)
        mViewModel.dailyLessonId = intent.getIntExtra("daily_lesson_id", -1)
        mViewModel.dailyLessonTitle = intent.getStringExtra("daily_lesson_title") ?: ""
        mViewModel.year = intent.getIntExtra("year", defaultYear)
        mViewModel.month = intent.getIntExtra("month", defaultMonth)
        mViewModel.day = intent.getIntExtra("day", defaultDay)
        mViewModel.progress = intent.getIntExtra("daily_lesson_progress", 0)
        mViewModel.mDetail = intent.getStringExtra("daily_lesson_hint") ?: ""
        mViewModel.mTryAgain = intent.getBooleanExtra("streak_try_again", false)
        mViewModel.mUserFirst =
            intent.getBooleanExtra("streak_daily_lesson_user_first", false)
        mViewModel.mIsCreate = intent.getBooleanExtra("is_trial_create", false)
        mViewModel.rolePlayId = intent.getIntExtra("role_play_id", -1)
        mViewModel.rolePlayUdlmdId = intent.getLongExtra("role_play_udlmdid", -1)
        mViewModel.rolePlayTitleTip = intent.getStringExtra("role_play_title_tip") ?: ""
        mViewModel.rolePlayTitle = intent.getStringExtra("role_play_title") ?: ""

        mViewModel.chatAType = intent.getIntExtra("chat_type", -1)
        mViewModel.trial = intent.getBooleanExtra("is_trial_type", false)
        mViewModel.ufstId = intent.getLongExtra("extra_styled_talk_ufstid", -1)
        mViewModel.styledTalkTitle = intent.getStringExtra("extra_styled_talk_title")
        mViewModel.styledTalkDes = intent.getStringExtra("extra_styled_talk_des")
        // getLongExtra cannot return null, so the -1 default stands for "no styled talk" and is
        // turned into null here; later code can then test ufstId for null instead of for the
        // sentinel.
        if (mViewModel.ufstId != null && mViewModel.ufstId == -1L) mViewModel.ufstId = null
        mViewModel.uclId = intent.getLongExtra("extra_custom_tutor_talk_uclId", -1)
        mViewModel.customTutorTalkUdlmdId = intent.getLongExtra("extra_custom_tutor_talk_udlmdid", -1)
        mViewModel.customTutorTalkTitle = intent.getStringExtra("extra_custom_tutor_talk_title") ?: ""
        // From API 33 the typed overload is used. Older releases only offer the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mViewModel.customTutorTalkOverViewList = intent.getParcelableArrayListExtra(
                "extra_custom_tutor_talk_over_view",
                OverViewItem::class.java
            )
        } else {
            mViewModel.customTutorTalkOverViewList = intent.getParcelableArrayListExtra(
                "extra_custom_tutor_talk_over_view"
            )
        }
        //支持横竖屏切换生命周期重置
        if (mViewModel.streakLessonId == -1L && savedInstanceState != null) {
            mViewModel.streakLessonId = savedInstanceState.getLong("streak_lesson_id", -1)
        }
        if (mViewModel.rolePlayUdlmdId == -1L && savedInstanceState != null) {
            mViewModel.rolePlayUdlmdId = savedInstanceState.getLong("role_play_udlmdid", -1)
        }
        if (mViewModel.customTutorTalkUdlmdId == -1L && savedInstanceState != null) {
            mViewModel.customTutorTalkUdlmdId = savedInstanceState.getLong("extra_custom_tutor_talk_udlmdid", -1)
        }
        // For streak lessons and role play, the saved progress replaces the intent's progress. The
        // navigation UI is then redrawn so it shows the restored value rather than the one read
        // from the intent.
        if ((mViewModel.isStreakLesson || mViewModel.isRolePlay) && savedInstanceState != null) {
            mViewModel.progress = savedInstanceState.getInt("daily_lesson_progress", 0)
            refreshNavigationUi()
        }
        if (savedInstanceState != null) {
            val seconds = savedInstanceState.getInt("client_talk_time", 0)
            // Only a positive saved count is restored. With 0 or a missing key, the count-up keeps
            // its own starting value.
            if (seconds > 0) {
                mCountUpUtil.setSecondsElapsed(seconds)
            }
        }
        from = intent.getStringExtra("from") ?: ""
        mViewModel.mFrom = from
        fromLogin = intent.getBooleanExtra("from_login", false)
        mViewModel.mTopicId = intent.getIntExtra("topic_id", 0)
        mViewModel.mTopicTitle = intent.getStringExtra("topic_title")
        // This only ever sets the flag to true. It is never cleared here.
        if (from == "from_test_preparation") {
            mViewModel.testPreparation = true
        }

        mViewModel.lesson =
            intent.getParcelableExtra<Lesson>("lesson")
        mViewModel.lesson?.apply {
            // The task dialog is created only when a lesson extra is present. Otherwise
            // lessonTaskDialog stays null.
            lessonTaskDialog = LessonTaskDialog(
                this@ChatBaseActivity,
                mViewModel,
                this,
                lifecycleScope
            )
        }

        Tracker.track("ConversationPage") {
            it.putString("from", from)
        }

        // Both retry views share the same guard, so a quick double tap triggers only one reload.
        binding.retryImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            reloadRole()
        }

        binding.retryTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            reloadRole()
        }

        return true
    }

    private val mLoadFileType : (AndroidSkeletonDrawable, String, Roles) -> Unit  by lazy {
        { skeletonDrawable: AndroidSkeletonDrawable, filePath: String, role: Roles ->
            mDownLoadMoveRole.loadAnimations(
                skeletonDrawable, filePath, role
            )
        }
    }

    internal fun tryNotifyItemChanged(position: Int, payload: String) {
        // Any Throwable from the adapter update is printed and swallowed, so a failed partial
        // refresh never ends the activity.
        try {
            chatMessageAdapter.notifyItemChanged(position, payload)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun getPreAiMessageByMessage(message: ChatMessage): ChatMessage {
        return chatMessageAdapter.getPreAiMessageByMessage(message)
    }

    fun isGuide(): Boolean {
        return mViewModel.guide
    }

    protected val chatMessageAdapter by lazy {
        ChatMessageAdapter(
            chatSolraVanFrame = {
            },
            onUnLockClick = { chatMessage, view ->
                Ext.getChatErrorTopicMessageByAnswerMessage(
                    chatMessage,
                    getPreAiMessageByMessage(chatMessage)
                )?.let { errorTopicMessage ->
                    val likeType = ChatConst.TAG_CHAT_LIKE_TYPE
                    // The error-topic message's like/dislike map is preferred. The answer
                    // message's own map is used only when the error-topic message has none.
                    val allLikeDisLike = errorTopicMessage.serverMessage?.allLikeDisLike
                        ?: chatMessage.serverMessage?.allLikeDisLike
                    allLikeDisLike?.let {
                        // Only accuracy and grammar entries are sent, each with canChange = false.
                        // Entries of any other key are skipped.
                        it.forEach { entry ->
                            if (entry.key == ChatConst.TAG_CHAT_LIKE_TYPE_ACCURACY || entry.key == ChatConst.TAG_CHAT_LIKE_TYPE_GRAMMAR) {
                                likeViewModel.like(
                                    canChange = false,
                                    likeType = likeType,
                                    chatMsgId = errorTopicMessage.serverMessage?.id,
                                    -2,
                                    errorType = entry.key,
                                )
                            }
                        }
                    }
                    likeViewModel.getChatLikeMessageLiveData()
                }
            },
            onResetUserMessage = { chatMessage ->
                mViewModel.resetUserMsg(chatMessage)
            },
            onErrorTopicTextSelectType = { followingQuestionsModel, itemChatMidBodyMessageErrorTextViewGroup, textView, selectText ->

            },
            onLath = { onMessageLathListener: OnMessageLathListener, chatMessage: ChatMessage, position: Int ->

            },
            onHotJump = { tag, tagPosition, followingQuestionsModel, itemChatMidBodyMessageErrorTextViewGroup ->
            },
            onShowAiCallUserAudioFAB = {

            },
            onShowPicture = {
                val postObject = it.serverMessage?.postObject
                if (postObject != null && Ext.isRoles(mViewModel.mCheckedRole)) {
                    mPicturesViewModel.imageBean.postValue(
                        ImageBean(
                            postObject.imageUrl,
                            postObject.title,
                            postObject.description
                        )
                    )
                }
            },
            onRequestAudioError = {
                it.serverMessage?.let { serverMessage ->
                    mViewModel.sendAiMessage(serverMessage, false)
                }
            },
            itemTypeTutorTitleView = { chatMessage: ChatMessage, view: ItemChatTutorTitleView ->
                view.onClickCallBack = {
                }
            },
            likeDisLikeWithAccuracyGrammarClickListener = { _: ChatMessage?, position: Int, likeSt: Int ->
                Tracker.track(Tracker.ConversationLikeText) {
                    it.putNameString(
                        Tracker.PARAM_LIKE_TYPE,
                        if (likeSt == -1) Tracker.PARAM_TYPE_ACCURACY_LIKE else Tracker.PARAM_TYPE_ACCURACY_DISLIKE
                    )
                    // The adapter position is 0-based, so the tracked context is 1-based; for
                    // example, the first item is reported as 1.
                    it.putInt(Tracker.PARAM_CONTEXT, position + 1)
                }
            },
            timerClickListener = {
                setSelectedParsingId(it)
                fun dealTrial() {
                    // Trial users get the restriction dialog, where only button position 0 starts
                    // billing. Everyone else just sees a toast.
                    if (isTrial()) {
                        RestrictionDialog.newInstance(Tracker.ConversationTimer)
                            .setCommonClickBlock(true) { _, _, position ->
                                when (position) {
                                    0 -> {
                                        postRequestToTop {
                                            Ext.startBilling(
                                                this@ChatBaseActivity,
                                                "trial_conversation_limited"
                                            )
                                        }
                                    }
                                }
                            }
                            .show(supportFragmentManager, RestrictionDialog.TAG)
                    } else Ext.toast(btr("Restricted_to_use_this_function"))
                }
                try {
                    // getItem runs inside the try, so a stale or out-of-range position is caught
                    // below instead of crashing the click.
                    streakViewModel.sendTimerTalkMsg(chatMessageAdapter.getItem(it).id, onSuccess = {
                        if (it) {
                            // This runs only when the success flag is true. Messages are reloaded
                            // first, and then the whole list is redrawn because any item may have
                            // changed.
                            mViewModel.getChatMessages()
                            chatMessageAdapter.notifyDataSetChanged()
                        }
                    }) {
                        // Codes 5300203 and 5300205 both go to the trial handling, and 5300204
                        // opens the subscription dialog. Any other code, or a null error, does
                        // nothing.
                        if (it?.errorCode == 5300203) {
                            dealTrial()
                        } else if (it?.errorCode == 5300204) {
                            showSubscriptionDialog(
                                "conversation_timer",
                                "conversation_timer_full",
                                streak = true
                            ) { dialog ->
                                dialog.setPrimaryClickListener { id, _ ->
                                    startBilling("conversation_timer_full")
                                }
                            }
                        } else if (it?.errorCode == 5300205) {
                            dealTrial()
                        }
                    }
                } catch (e: Exception) {
                    Ext.getException(e)
                }
            },
            customTutorTalkPointsCliclListener = {
                setSelectedParsingId(it)
                if (ExpUtil.customTutorTalkPoint()) {
                    Ext.showBillingDialog(FROM_CUSTOM_TUTORTALK_POINT, extraInfo = Bundle().apply {
                        putString(STREAKLESSON_COMMON, "custom_tutortalk_point")
                    })
                }
            },
            onRepeatMessage = { chatMessage: ChatMessage ->
                chatMessage.serverMessage?.let {
                    mViewModel.repeatMessage(it)
                }
            }
        )
    }

    override fun loadData() {
        // The base class loads first, and the chat messages are fetched after it.
        super.loadData()
        mViewModel.getChatMessages()
    }

}
