package com.solravan.ai.feature.chat

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.utils.MediaPlayerUtil
import com.common.foundation.utils.expand.CustomController
import com.esotericsoftware.spine.android.SpineController
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.LoadStatus
import com.solravan.ai.data.bean.PLAY_STATUS_ON_LOADING
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PAUSE
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PLAY
import com.solravan.ai.data.bean.PLAY_STATUS_ON_STOP
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.TeachModeChangeEvent
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.dialog.ChatCallPhoneDialog
import com.solravan.ai.feature.camera.TakePhotoActivity
import com.solravan.ai.feature.chat.dialog.CheckGrammarDialog
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.feature.chat.dialog.LookupWordDialog
import com.solravan.ai.feature.chat.dialog.TranslateDialog
import com.solravan.ai.feature.lesson.LessonTaskDialog
import com.solravan.ai.feature.streak.ExamplesDialog
import com.solravan.ai.popupwindow.AiTutorGuidePopWindow
import com.solravan.ai.popupwindow.TopGuidePopWindow
import dagger.hilt.android.AndroidEntryPoint
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.animation.addListener
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.CountUpUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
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
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.dialog.AudioScriptDialog
import com.solravan.ai.dialog.ConfirmClearContextDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.chat.dialog.ExpansionDialog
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
import java.io.File
import android.os.Build
import android.os.Bundle
import com.common.foundation.mvvm.BaseViewModel
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.OverViewItem
import java.util.Calendar
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.getContent
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.billing.GetRolePremiumDialog
import com.solravan.ai.popupwindow.ConversationAssistPopWindow
import com.solravan.ai.widget.ShowSafeAreaListener
import kotlinx.coroutines.launch
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.UIHelper
import com.common.foundation.utils.expand.changeRoleListening
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.widget.DecorationFactory2
import me.jessyan.autosize.utils.ScreenUtils
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.common.foundation.utils.expand.hideSoftInput
import android.text.Spanned
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.utils.expand.getStudyTime
import com.solravan.ai.data.bean.StreakInfo
import com.solravan.ai.data.livedata.DailyLessonEvent
import com.solravan.ai.dialog.LeaveLessonDialog
import com.solravan.ai.dialog.TalkTimeFinishDialog
import com.solravan.ai.dot.TrackEventLib
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.widget.PlayView
import android.view.Gravity
import com.solravan.ai.feature.billing.GetCallPremiumGuideDialog
import com.solravan.ai.feature.lesson.LessonDetailsActivity
import com.solravan.ai.feature.lesson.LessonFinishActivity
import com.solravan.ai.feature.lesson.LessonFinishDialog
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.solravan.ai.data.livedata.ClearLogEvent
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.feature.chat.dialog.WordDialog
import android.content.IntentFilter
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.UserExpReq
import java.util.ArrayList
import android.animation.ObjectAnimator
import com.solravan.ai.data.bean.TaskStudyInfoReq
import com.solravan.ai.dialog.LessonOverViewDialog
import com.solravan.ai.dialog.SceneOverViewDialog

@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {
    /**
     * The RECORD_STATUS values 0 to 4 are stored in mRecordStatus and compared by value.
     * initVariables and onSaveInstanceState use the same key strings as literals, so renaming a
     * constant here does not change what they read or write.
     */
    companion object {
        /**菜单提示*/
        const val MSG_CHECK_MENU_GUIDE = 1
        /**记录状态，空闲*/
        const val RECORD_STATUS_INIT = 0
        /**记录状态，录制中*/
        const val RECORD_STATUS_RUNNING = 1
        /**记录状态，转文字中*/
        const val RECORD_STATUS_TO_TEXT_LOADING = 2
        /**记录状态，转文字失败*/
        const val RECORD_STATUS_TO_TEXT_ERROR = 3
        /**记录状态，文字识别成功*/
        const val RECORD_STATUS_TO_TEXT_SUCCESS = 4
        /**
         * Local broadcast actions. onCreate registers the receiver for these three and for
         * "subscribe_change", writing the same strings out literally.
         */
        const val ACTION_AUTO_TRANSLATE = "com.solravan.ai.speak.ACTION_AUTO_TRANSLATE"
        const val ACTION_AUTO_BLUR = "com.solravan.ai.speak.ACTION_AUTO_BLUR"
        const val ACTION_AUTO_ROMAJI = "com.solravan.ai.speak.ACTION_AUTO_ROMAJI"
        /**
         * Intent extra keys read by initVariables. For each one, the code uses the literal value
         * shown here, not the constant.
         */
        const val EXTRA_FROM_LOGIN = "from_login"
        const val EXTRA_CHAT_TYPE = "chat_type"
        /**AI Tools*/
        const val EXTRA_FROM_AI_TOOLS = "from_ai_tools"
        /**AI Games*/
        const val EXTRA_FROM_AI_GAMES = "from_ai_games"
        const val EXTRA_FROM_TEST_PREPARATION = "from_test_preparation"
        /**自定义-TutorTalk-uclId*/
        const val EXTRA_CUSTOM_TUTOR_TALK_UCLID = "extra_custom_tutor_talk_uclId"
        /**自定义-TutorTalk-title*/
        const val EXTRA_CUSTOM_TUTOR_TALK_TITLE = "extra_custom_tutor_talk_title"
        /**自定义-TutorTalk-overview*/
        const val EXTRA_CUSTOM_TUTOR_TALK_OVER_VIEW = "extra_custom_tutor_talk_over_view"
        /**自定义-TutorTalk-Udlmdid*/
        const val EXTRA_CUSTOM_TUTOR_TALK_UDLMDID = "extra_custom_tutor_talk_udlmdid"
        const val EXTRA_IS_TRIAL_TYPE = "is_trial_type"
        const val EXTRA_IS_CREATE = "is_trial_create"
        const val EXTRA_FROM_FREE_TUTOR = "from_free_tutor"
        /**Daily Lesson标题*/
        const val EXTRA_DAILY_LESSON_TITLE = "daily_lesson_title"
        /**RolePlay id*/
        const val EXTRA_ROLE_PLAY_ID = "role_play_id"
        /**RolePlay udlmdid*/
        const val EXTRA_ROLE_PLAY_UDLMDID = "role_play_udlmdid"
        const val EXTRA_STREAK_LESSON_ID = "streak_lesson_id"
        const val EXTRA_DAILY_LESSON_ID = "daily_lesson_id"
        const val EXTRA_DAILY_LESSON_PROGRESS = "daily_lesson_progress"
        const val EXTRA_DAILY_LESSON_HINT = "daily_lesson_hint"
        const val EXTRA_STYLED_TALK_DES = "extra_styled_talk_des"
        const val EXTRA_STYLED_TALK_TITLE = "extra_styled_talk_title"
        /**自定义*ufstId*/
        const val EXTRA_STYLED_TALK_UFSTID = "extra_styled_talk_ufstid"
        const val EXTRA_FROM_STYLED_TALK = "from_styled_talk"
        const val EXTRA_ROLE_PLAY_TITLE_TIP = "role_play_title_tip"
        const val EXTRA_DAILY_LESSON_USER_FIRST = "streak_daily_lesson_user_first"
        const val EXTRA_FROM = "from"
        const val EXTRA_STREAK_TRY_HAS_HISTORY = "streak_try_has_history"
        const val EXTRA_STREAK_TRY_AGAIN = "streak_try_again"
        const val EXTRA_LESSON = "lesson"
        /**
         * Talk time in seconds that onBackPressed compares with a strict greater-than, together
         * with at least one user message, before it offers the finish dialog. At exactly 15
         * seconds the dialog is not offered.
         */
        const val MIN_TALK_TIME = 15
        const val EXTRA_DAY = "day"
        const val EXTRA_MONTH = "month"
        const val EXTRA_YEAR = "year"
        const val EXTRA_TOPIC_ID = "topic_id"
        const val EXTRA_TOPIC_TITLE = "topic_title"
        const val EXTRA_ROLE_PLAY_TITLE = "role_play_title"
        const val EXTRA_CLIENT_TALK_TIME = "client_talk_time"
        const val EXTRA_ROLE_PLAY_BG_URL = "role_play_bg_url"
        /**
         * Character cap for the editable speech-to-text box. afterTextChanged cuts longer input
         * down to this length, and the counter label shows the length over 2000.
         */
        const val MAX_TEXT_LENGTH = 2000
        const val TAG = "ChatBaseActivity"
    }
    /**
     * Null until the first task study response with tasks arrives; that response creates it.
     */
    var mMenuTypeTask: MenuType.Task? = null
    /**
     * Holds one of the RECORD_STATUS_* values. It starts at RECORD_STATUS_INIT, so a new screen
     * begins idle rather than recording.
     */
    private var mRecordStatus: Int = RECORD_STATUS_INIT
    /**
     * Created by playResultAudio on first use and set back to null in onDestroy.
     */
    private var mediaPlayerUtil: MediaPlayerUtil? = null
    /**
     * The running pulse animation on the role image. showRoleScalAnimation cancels any earlier set
     * before storing the new one, so at most one set is referenced here.
     */
    private var mAimationSet: AnimatorSet? = null
    /**
     * Speech-to-text result waiting for the user to confirm it. audioToTextByFile clears it before
     * each request and fills it only on success, and sendAudioToTextConfirmRequest sends nothing
     * while it is null.
     */
    private var mAudioToTextRes: AudioToTextRes? = null
    /**
     * Path of the recorded file that belongs to mAudioToTextRes. The confirm step sends only when
     * both fields are set.
     */
    private var mFilePath:String? = null
    /**Rv的LayoutManager*/
    private var menuLayoutManager: LinearLayoutManager? = null
    /**
     * Dialog references kept so they can be reused or dismissed in onDestroy. hintDialog and
     * lookupWordDialog are built once and reused; translateDialog is rebuilt on every open.
     */
    private var translateDialog: TranslateDialog? = null
    private var hintDialog: HintsDialog? = null
    private var lookupWordDialog: LookupWordDialog? = null
    private var lessonTaskDialog: LessonTaskDialog? = null
    private var examplesDialog: ExamplesDialog? = null
    /**
     * Guide popup above the translate menu item. It is cleared when the translate item is tapped,
     * when the popup dismisses itself, or by the 3-second timer in showTranslatePopGuide.
     */
    private var mTranslatePopupWindow: TopGuidePopWindow? = null
    /**
     * Expand animation of the hints panel. It is cancelled before each new run and in onDestroy,
     * so two expand animations never write the panel height at the same time.
     */
    private var mValueAnimator: ValueAnimator? = null
    /**
     * Collapse animation of the hints panel, managed the same way as the expand animation above.
     */
    private var mHiddenValueAnimator: ValueAnimator? = null
    private var mAiTutorGuidePopWindow: AiTutorGuidePopWindow? = null
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null
    /**
     * Set only when the selected role is 3D and the subclass shows the Spine panel. Extension
     * calls such as changeRoleIdle take it as a nullable receiver, so they are made even when no
     * 3D role is loaded.
     */
    private var spineController: SpineController? = null
    /**
     * When true, finishChat opens the home screen before finishing, and a lesson retry passes the
     * flag on to the new chat.
     */
    private var fromLogin = false
    /**
     * Observers registered with observerNonStickyForever are not tied to the lifecycle. Their
     * handles are kept here so onDestroy can remove them.
     */
    private var newChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null
    private var audioChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null
    private var teachModeChangeLiveDataBusObserve: LiveDataBusObserve<TeachModeChangeEvent>? = null
    /**
     * User audio messages still waiting for their pronunciation score. The list is passed to
     * ChatViewModel's audio-to-text calls. checkGrammarNeedShowTips acts only on messages found
     * here and removes each one once its score has been handled.
     */
    private val newUserAudioList = ArrayList<ChatMessage>()

    /**
     * Set in initVariables. The lazy menu adapter, the chat adapter and the overflow popup all
     * read it, so using any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var from: String

    private val mTalkAboutViewModel by viewModels2<TalkAboutViewModel>()
    private val mPreparationViewModel by viewModels2<PreparationViewModel>()
    private val mPicturesViewModel by viewModels2<PicturesViewModel>()
    private val mTranslateViewModel by viewModels2<TranslateViewModel>()

    /**
     * The AI message whose audio is playing. If the Spine role finishes loading during playback,
     * the controller callback uses this to resume mouth shapes. Playback finish and pause clear
     * it.
     */
    private var mCurrentPlayMessage: ChatMessage? = null

    /**
     * Hides the task-complete Lottie view when its animation ends. obseverTaskStudyInfo adds this
     * listener only when task animations are enabled, and onDestroy removes all listeners.
     */
    private val taskAnimation = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            binding.taskCompleteLottie.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    /**
     * Counts talk time in seconds. initVariables restores it from saved state, and its value goes
     * to submitClientTalkTime, the finish screens and onSaveInstanceState.
     */
    val mCountUpUtil by lazy {
        CountUpUtil(
            this, lifecycleScope
        )
    }

    /**
     * The backing list, which is also the menu adapter's items list. Adding to it later changes
     * the visible menu only after the adapter is notified.
     */
    internal val mMenuTypeList = arrayListOf<MenuType>()

    /**
     * Built on first access. That first access also decides which menu entries exist, based on the
     * chat type at that moment, and the order of the adds below is the left-to-right order in the
     * bar.
     */
    internal val menuAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // Task entry. A tap opens the task list popup when the latest task study response has
            // at least one task. The other lambdas let the binder hide and show the left spacer
            // view, reach the completion image, play the completion Lottie and ask whether the
            // activity is destroyed.
            register(
                MenuType.Task::class.java,
                MenuTaskBinder({ menuType, anchorView ->
                    mViewModel.mTaskStudyInfoRsp?.let {
                        it.tasks?.let { tasks ->
                            if (tasks.size > 0) {
                                // showAsDropDown measures y from the anchor's bottom edge, so
                                // minus the popup height minus the anchor height puts the popup
                                // directly above the anchor. For example, a 40 px anchor and a 200
                                // px popup give an offset of -240.
                                val taskPopWindow = TaskPopWindow(this@ChatBaseActivity, tasks)
                                taskPopWindow.showAsDropDown(
                                    anchorView,
                                    0,
                                    -taskPopWindow.getMeasuredHeight() - anchorView.height
                                )
                                // On dismiss the item is deselected and redrawn. indexOf returns
                                // -1 when the item is no longer among the adapter items, and then
                                // nothing is notified.
                                taskPopWindow.setOnDismissListener {
                                    menuType.isSelected = false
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
                    isUIDestroyed()
                })
            )
            // Entry for all other menu types. Each tap first checks CacheManager.canChat and shows
            // the premium dialog instead of acting when chatting is not allowed.
            register(
                MenuType::class.java,
                MenuBinder({ menuType ->
                    if (!CacheManager.canChat()) {
                        GetPremiumDialog(this@ChatBaseActivity).show()
                    } else if (menuType == MenuType.Translate) {
                        Tracker.track("TranslateUserClick") {
                            it.putString("from", from)
                        }
                        // Opening the translate dialog also removes the guide popup, drops any
                        // pending guide message and records the guide as shown, so it is not
                        // offered again.
                        mTranslatePopupWindow?.dismiss()
                        mTranslatePopupWindow = null
                        showTranslateDialog()
                        handler.removeMessages(MSG_CHECK_MENU_GUIDE)
                        CacheManager.setMenuTranslateGuideShown()
                    } else if (menuType == MenuType.Topic) {
                        Tracker.track("SwitchTopicClick") {
                            it.putString("from", from)
                        }
                        // Sends the last 10 history messages with the topic change request, then
                        // appends a robot loading bubble and scrolls down to it.
                        mViewModel.changeTopic(chatMessageAdapter.getLastHistoryMsg(10))
                        chatMessageAdapter.newRobotLoadingMessage()
                        scrollToLatestChatMsg()
                    } else if (menuType == MenuType.Examples) {
                        // Streak lessons open the examples dialog. Other chats open the practice
                        // screen for the current lesson, and do nothing when there is no lesson.
                        if (mViewModel.isStreakLesson()) {
                            Tracker.track("ExamplesClick") {
                                it.putString("from", from)
                            }
                            showExamplesDialog()
                        } else {
                            mViewModel.lesson?.let {
                                LessonPracticeActivity.start(this@ChatBaseActivity, it.id)
                            }
                        }
                    } else if (menuType == MenuType.Saved) {
                        // FastDoubleClickUtils drops rapid repeat taps, so one tap opens one
                        // screen or dialog.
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
                            // A chosen topic whose value is null or empty is not sent.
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
                        // Only pod lessons have this entry. The daily lesson id is widened to Long
                        // for the dialog.
                        AudioScriptDialog(
                            this@ChatBaseActivity,
                            this@ChatBaseActivity.lifecycleScope,
                            streakViewModel,
                            mViewModel.dailyLessonId.toLong()
                        ).show()
                    }
                })
            )
            // The entries are chosen once, when the adapter is built. A later change to the chat
            // type does not rebuild this list.
            if (mViewModel.chatType == ChatViewModel.CHAT_TYPE_POD_LESSON) {
                mMenuTypeList.add(MenuType.AudioScript)
            }
            if (mViewModel.isChatTypeFreeTalk() || mViewModel.isFreeTalkTutor() || mViewModel.isStyledTalk()) {
                mMenuTypeList.add(MenuType.Photo)
            }
            // The task entry needs lesson mode and a Lesson object. It starts with the finished,
            // total and remaining counts at build time, and the new-message observer updates them
            // later.
            if (mViewModel.isLesson()) {
                mViewModel.lesson?.let { lesson ->
                    mMenuTypeList.add(
                        MenuType.Task(
                            mViewModel.taskFinishedNum,
                            mViewModel.taskTotalNum,
                            mViewModel.leftTimes
                        )
                    )
                }
            }
            // Examples appear for streak lessons except pod, grammar and custom lessons.
            if (mViewModel.isStreakLesson()
                && mViewModel.chatType != ChatViewModel.CHAT_TYPE_POD_LESSON
                && mViewModel.chatType != ChatViewModel.CHAT_TYPE_GRAAMER_LESSON
                && mViewModel.chatType != ChatViewModel.CHAT_TYPE_CUSTOM_LESSON) {
                mMenuTypeList.add(MenuType.Examples)
            }
            // translatePos is the index the Translate entry gets; the menu guide handler anchors
            // its popup to it. For example, with only Examples added before it, translatePos is 1.
            translatePos = mMenuTypeList.size
            mMenuTypeList.add(MenuType.Translate)
            if (mViewModel.isChatTypeFreeTalk() || mViewModel.isFreeTalkTutor() || mViewModel.isStyledTalk()) {
                mMenuTypeList.add(MenuType.TalkAbout)
            }
            // && binds tighter than ||, so a topic id of 0 enters this branch for any chat type.
            // The inner check then keeps Topic out of streak lessons and custom tutor talks either
            // way.
            if (!mViewModel.isRolePlay() && !mViewModel.isLesson() && !mViewModel.isCustomTutorTalk() || mViewModel.mTopicId == 0) {
                if (!mViewModel.isStreakLesson() && !mViewModel.isCustomTutorTalk()) {
                    mMenuTypeList.add(MenuType.Topic)
                }
            }
            // Saved is added last for every chat type, and the finished list becomes the adapter's
            // items.
            mMenuTypeList.add(MenuType.Saved)
            items = mMenuTypeList
        }
    }

    private var hintPos = -1
    private var translatePos = -1

    val mViewModel by viewModels2<ChatViewModel>()
    private val likeViewModel by viewModels2<LikeViewModel>()
    val streakViewModel by viewModels2<StreakViewModel>()

    /**
     * INIT until a 3D role download starts, LOADING while it runs, and LOADED once the Spine
     * controller reports it is initialized. expandSpine shows the loading overlay in every state
     * except LOADED.
     */
    private var moveRoleLoadStatus = LoadStatus.INIT
    private val mDownLoadMoveRole by lazy { DownLoadMoveRole() }

    /**
     * Overflow menu, built on the first tap of the settings button. Its three rows are measured
     * and widened to the widest one so their backgrounds line up.
     */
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
                mViewModel.dailyLessonId,
                mViewModel.chatType
            )
            popWindow.dismiss()
        }
        // Streak lessons, role plays and custom tutor talks hide the clear-context row and its
        // divider. The hidden row is still measured below, so its natural width still counts
        // toward the shared width.
        val cleanTalkContext = view.findViewById<View>(R.id.clean_context)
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
            // After the user confirms, a context-cleared marker is appended, a toast confirms it,
            // a robot loading bubble follows, and prompt asks the model to open a new
            // conversation.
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
        // UNSPECIFIED specs make each row report its natural width. Rows narrower than the widest
        // are then stretched; for example, widths of 120, 150 and 90 px all become 150 px. If
        // every width is 0, nothing changes.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        aboutSolraVan.measure(widthSpec, widthSpec)
        val widthAboutSolraVan = aboutSolraVan.measuredWidth
        setting.measure(widthSpec, widthSpec)
        val widthSetting = setting.measuredWidth
        cleanTalkContext.measure(widthSpec, widthSpec)
        val widthCleanTalkContext = cleanTalkContext.measuredWidth
        var maxWidth = if (widthAboutSolraVan < widthSetting) widthSetting else widthAboutSolraVan
        if (maxWidth < widthCleanTalkContext) {
            maxWidth = widthCleanTalkContext
        }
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

    /**
     * The send button is enabled and fully opaque only while the input holds at least one
     * character. Empty or null text disables it and sets half alpha.
     */
    private val mEditInputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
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
        if (isUIDestroyed()) {
            return@Runnable
        }
        binding.spineCloseCl.visibility = View.GONE
    }

    /**
     * DownLoadMoveRole calls this with the loaded drawable. A drawable is loaded into the Spine
     * view unless the controller is already initialized. A null drawable schedules another
     * download on the main thread while canRetry allows; after that, the overlay switches to the
     * retry button and the call dialog is told the load failed.
     */
    private val mLoadFileType: (AndroidSkeletonDrawable?, String, Roles?) -> Unit by lazy {
        { drawable: AndroidSkeletonDrawable?, s: String, rolesBean: Roles? ->
            if (!isUIDestroyed()) {
                if (spineController?.isInitialized != true) {
                    if (drawable != null) {
                        binding.splineView.loadFromDrawable(drawable)
                    } else {
                        // The retry passes this same lambda as its callback, so each failed
                        // attempt comes back here until canRetry returns false.
                        if (mDownLoadMoveRole.canRetry()) {
                            MainHandler.post {
                                if (!isUIDestroyed()) {
                                    mDownLoadMoveRole.downLoadMoveRole(
                                        App.appContext,
                                        CacheManager.getSelectedRoles()?.d3HeaderUrl ?: "",
                                        mLoadFileType
                                    )
                                }
                            }
                        } else {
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
    /**
     * Runs when the Spine controller has finished setting up. The temporary unzip folder of the
     * role is deleted first, even when the activity is already gone.
     */
    private val mControllCallBack: SpineControllerCallback = object : SpineControllerCallback {
        override fun execute(controller: SpineController?) {
            cleanTempUzipFile(App.appContext, CacheManager.getSelectedRoles()?.d3HeaderUrl)
            if (isUIDestroyed()) {
                return
            }
            if (controller?.isInitialized == true) {
                // The skeleton is enlarged by 10% and moved 200 units up, and the mix setup is
                // applied before the role counts as LOADED.
                controller?.skeleton?.scaleX = 1.1f
                controller?.skeleton?.scaleY = 1.1f
                controller?.skeleton?.y = -200F
                controller.setAllBigPlayMix()
                moveRoleLoadStatus = LoadStatus.LOADED
                binding.roleLoadingCl.visibility = View.GONE
                // The small avatar becomes visible only when the expanded panel is not showing.
                if (!(binding.spineCl.visibility == View.VISIBLE)) {
                    binding.ivAvatarLl.visibility = View.VISIBLE
                }
                // Resume mouth movement for a message that is still playing, otherwise stay idle
                if (mCurrentPlayMessage != null) {
                    mCurrentPlayMessage?.visemeList?.apply {
                        setVisemeList(this.toMutableList(), spineController, CacheManager.getAudioSpeedNum())
                    }
                } else {
                    spineController.changeRoleIdle()
                }
                // If a call dialog is open, it gets its own drawable built from the same atlas and
                // skeleton data 3 seconds later. The dialog and the controller are checked again
                // at that time, because either may have gone away.
                if (mChatCallPhoneDialog != null) {
                    MainHandler.postDelay({
                        if (!isUIDestroyed()) {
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

    /**
     * Wraps the ready callback for the SpineController. onDestroy calls clean on it.
     */
    private val mCustomController = CustomController(mControllCallBack)

    /**
     * Receives actions from ChatMessageAdapter and forwards each one to a view model, a dialog or
     * the Spine role.
     */
    private val chatListener = object : ChatMessageAdapter.ChatListener {
        override fun onSimpleGrammarCorrection(
            chatMessage: ChatMessage,
            msgCheckRet: Int,
            isNewInsert: Boolean
        ) {
            // The AI message before this one gives the check its conversational context.
            val preAiMsg = getPreAiMessageByMessage(chatMessage)
            mViewModel.simpleCheckGrammar2(
                message = chatMessage,
                preMessage = preAiMsg,
                msgChekRet = msgCheckRet,
                isNewInsert = isNewInsert,
                block = { flag, msg ->
                    if (flag) {
                        // The result is posted through the main-looper handler, so list updates
                        // run on the UI thread whatever thread calls back.
                        handler.post {
                            val skVoiceRecognizeRet2 = msg.skVoiceRecognizeRet2
                            if (skVoiceRecognizeRet2 != null) {
                                // Score tips and experience run only for newly inserted messages,
                                // not for messages re-checked later.
                                if (isNewInsert) {
                                    checkGrammarNeedShowTips(msg, skVoiceRecognizeRet2)
                                }
                                // Refresh only the assessment part of the matching item
                                val size = chatMessageAdapter.mDatas.size
                                // Finds the message by equality and rebinds only its assessment
                                // part through the "audio_assess" payload. Notifying during a
                                // RecyclerView layout pass throws, so in that case it retries once
                                // after 500 ms and skips the update if a layout is still running
                                // then.
                                for (i in 0 until size) {
                                    if (chatMessageAdapter.mDatas[i] == msg) {
                                        if (binding.recyclerView.isComputingLayout) {
                                            binding.recyclerView.postDelayed({
                                                if (!isUIDestroyed() && !binding.recyclerView.isComputingLayout) {
                                                    tryNotifyItemChanged(i, "audio_assess")
                                                }
                                            }, 500L)
                                        } else {
                                            tryNotifyItemChanged(i, "audio_assess")
                                        }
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

        // Message text is translated from the learning language to the native one. A language that
        // is not set falls back to an empty name.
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

        // Toggles the like on a line built from the message text, its translation (empty when
        // null) and its current like state, keyed by the message id.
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

        // Likes free text that has no message behind it, using id "-1", no translation and a
        // current state of not liked.
        override fun onLike(text: String) {
            likeViewModel.toggleLike("-1", Lines(text, "", false))
        }

        override fun deleteMessage(chatMessage: ChatMessage) {
            mViewModel.deleteMessage(chatMessage)
        }

        override fun revokeMessage(chatMessage: ChatMessage) {
            mViewModel.revokeMessage(chatMessage)
        }

        // Opening the expansion dialog turns the expansion tip off for later AI messages.
        override fun onExpansion(chatMessage: ChatMessage) {
            CacheManager.setAiExpansionTipEnable(false)
            showExpansionDialog(chatMessage)
        }

        override fun loadTextToAudio(chatMessage: ChatMessage) {
            mViewModel.textToAudioLocalByAsync(chatMessage, null)
        }

        // Stores the playing message, resets its viseme index to 0 and drives the Spine mouth from
        // the viseme list at the saved audio speed. The role image pulses only for AI audio.
        override fun playAudioPlayStart(chatMessage: ChatMessage) {
            mCurrentPlayMessage = chatMessage
            chatMessage.currenntVisemeInde = 0
            chatMessage.visemeList?.apply {
                playAudioPlayStart(this.toMutableList(), spineController, CacheManager.getAudioSpeedNum())
            }
            if (chatMessage.isFromAi()) {
                this@ChatBaseActivity.showRoleScalAnimation()
            }
        }

        // Only AI audio moves the mouth. The getter and setter lambdas let the helper read and
        // advance the message's viseme index as the playback position grows.
        override fun playAudioCurrentPosition(chatMessage: ChatMessage, currentPosition: Long) {
            if (!chatMessage.isFromAi()) {
                return
            }
            chatMessage.visemeList?.apply {
                playAudioCurrentPosition(
                    { chatMessage.currenntVisemeInde },
                    currentPosition,
                    { chatMessage.currenntVisemeInde = it },
                    this@apply.toMutableList(),
                    spineController
                )
            }
        }

        // Stops the pulse and clears the current message. For auto-played AI audio, hints open
        // once per answer: the status is raised to FINISH before onChatHints, so the condition is
        // false the next time. Then only for AI audio, the role leaves its speaking pose, and auto
        // record starts recording when enabled.
        override fun playAudioPlayFinish(chatMessage: ChatMessage, autoPlay: Boolean) {
            stopRoleScalAnimationn()
            mCurrentPlayMessage = null
            if (chatMessage.isFromAi() && autoPlay) {
                if (mViewModel.needAutoShowHintsStatus < ChatViewModel.NEED_AUTTO_HINTS_STATUS_FINISH && mViewModel.isAutoHintsLessonFinished
                        .not()
                ) {
                    mViewModel.needAutoShowHintsStatus = ChatViewModel.NEED_AUTTO_HINTS_STATUS_FINISH
                    onChatHints()
                }
            }
            if (!chatMessage.isFromAi()) {
                return
            }
            spineController.playAudioPlayFinish()
            if (CacheManager.getAutoRecord() && autoPlay) {
                onRecordClick()
            }
        }

        // Pausing stops the pulse, clears the current message and lets the role leave its speaking
        // pose.
        override fun playAudioPlayPause(chatMessage: ChatMessage) {
            stopRoleScalAnimationn()
            mCurrentPlayMessage = null
            spineController.playAudioPause()
        }

        // Opens the preview screen for a message photo. Messages without a photo path are ignored.
        override fun onPhotoClick(chatMessage: ChatMessage) {
            val photoPath = chatMessage.getPhotoPath()
            if (photoPath.isNullOrEmpty()) {
                return
            }
            Launch.skipPreViewActivity(this@ChatBaseActivity, photoPath)
        }

        // Shows a tap-to-translate popup for one word. Its expand action opens ExpansionDialog on
        // the whole message with the tapped word and its start index preselected, then pauses any
        // playing audio. Nothing is shown when the tapped view is null.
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
                    if (chat != null) {
                        ExpansionDialog(
                            this@ChatBaseActivity,
                            chatViewModel = mViewModel,
                            likeViewModel = likeViewModel,
                            lifecycleScope = this@ChatBaseActivity.lifecycleScope,
                            mText = chat.msgText,
                            audioUrl = chat.msgAudioUrl,
                            selectedWord = word,
                            selectedStartIndex = wordPos,
                            mFilterText = chat.filterText,
                        ).show()
                        AudioPlayManager.pauseAudioIfNeeded()
                    }
                },
                lifecycleScope = this@ChatBaseActivity.lifecycleScope
            )
            clickView?.let {
                popWindow.showPopWindow(clickX, clickY, clickWidth, it)
            }
        }
    }
    /**
     * Created on first access. It reads from and binding.recyclerView, so that first access must
     * come after initVariables and view binding.
     */
    internal val chatMessageAdapter: ChatMessageAdapter by lazy {
        ChatMessageAdapter(this, arrayListOf(), chatListener, from, mViewModel, binding.recyclerView)
    }

    /**
     * Shared by HintsDialog and the inline hints panel. Hints are translated from the learning
     * language to the native one, sending dismisses the dialog and sends the text as a hint, and
     * text-to-audio uses the local TTS path.
     */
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
            hintDialog?.dismiss()
            sendMsg(hint, true)
        }

        override fun onAudioChat(audioFile: File?, duration: Int) {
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

    /**
     * Runs delayed UI work on the main thread. onDestroy removes all of its callbacks and
     * messages, so posted work does not run after teardown.
     */
    protected var handler: Handler =
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Shows the guide above the translate menu item
                if (msg.what == MSG_CHECK_MENU_GUIDE) {
                    if (CacheManager.needShowMenuTranslateGuide()) {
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
     * Fades taskCompleteView from 1 to 0 over 3 seconds at a linear rate. At the end it hides the
     * view and resets alpha to 1, so the next time the view is shown it starts fully opaque.
     */
    internal val animator = ValueAnimator.ofFloat(1F, 0F).apply {
        duration = 3000L
        interpolator = LinearInterpolator()
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.taskCompleteView.alpha = value
        }
        addListener(onEnd = {
            binding.taskCompleteView.visibility = View.GONE
            binding.taskCompleteView.alpha = 1F
        })
    }

    private val mCountDownUtil by lazy { CountDownUtil(this) }
    /**
     * Layout manager for the message list. scrollToLatestChatMsg uses it for offset scrolling.
     */
    private val msgLayoutManager = LinearLayoutManager(this)
    /**
     * Ending a lesson from the quit dialog goes through finishChat, which can open home when the
     * chat came from login.
     */
    private val lessonQuitCallback = object : LessonQuitDialog.Callback {
        override fun onEnding() {
            finishChat()
        }
    }

    /**
     * Pull-to-refresh loads older pages only while this is true. An empty page, or a page shorter
     * than MESSAGE_LIMIT_COUNT, sets it to false.
     */
    private var mHasHistory = true
    /**
     * Created on first use in onCreate, where it is registered, and unregistered in onDestroy.
     */
    private val receiver by lazy { ChatBaseReceiver(this) }

    /**
     * These two view models are given to the base class; the other view models in this class are
     * not in the list.
     */
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel, mPicturesViewModel)
    }

    /**
     * Copies every launch extra into ChatViewModel, with -1, 0, false or empty as defaults. Year,
     * month and day default to today's date; Calendar.MONTH counts from 0, so 1 is added, and
     * March gives 3.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {

        val calendar = Calendar.getInstance()
        val defaultYear = calendar[Calendar.YEAR]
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
        mViewModel.isTrial = intent.getBooleanExtra("is_trial_type", false)
        mViewModel.ufstId = intent.getLongExtra("extra_styled_talk_ufstid", -1)
        mViewModel.styledTalkTitle = intent.getStringExtra("extra_styled_talk_title")
        mViewModel.styledTalkDes = intent.getStringExtra("extra_styled_talk_des")
        // A missing styled-talk id reads back as -1 and is then set to null, so only null means
        // there is no styled talk.
        if (mViewModel.ufstId != null && mViewModel.ufstId == -1L) mViewModel.ufstId = null
        mViewModel.uclId = intent.getLongExtra("extra_custom_tutor_talk_uclId", -1)
        mViewModel.customTutorTalkUdlmdId = intent.getLongExtra("extra_custom_tutor_talk_udlmdid", -1)
        mViewModel.customTutorTalkTitle = intent.getStringExtra("extra_custom_tutor_talk_title") ?: ""
        // API 33 added the typed getParcelableArrayListExtra; older versions use the untyped
        // overload.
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
        // Progress is restored only for streak lessons and role plays, and then the subclass
        // redraws its navigation area.
        if ((mViewModel.isStreakLesson() || mViewModel.isRolePlay()) && savedInstanceState != null) {
            mViewModel.progress = savedInstanceState.getInt("daily_lesson_progress", 0)
            refreshNavigationUi()
        }
        // A saved talk time of 0 is not applied, so the counter keeps its own starting value.
        if (savedInstanceState != null) {
            val seconds = savedInstanceState.getInt("client_talk_time", 0)
            if (seconds > 0) {
                mCountUpUtil.secondsElapsed = seconds
            }
        }
        from = intent.getStringExtra("from") ?: ""
        mViewModel.mFrom = from
        fromLogin = intent.getBooleanExtra("from_login", false)
        mViewModel.mTopicId = intent.getIntExtra("topic_id", 0)
        mViewModel.mTopicTitle = intent.getStringExtra("topic_title")
        // Only this exact source value turns on test preparation mode.
        if (from == "from_test_preparation") {
            mViewModel.isTestPreparation = true
        }

        mViewModel.lesson =
            intent.getParcelableExtra<Lesson>("lesson")
        // A lesson in the intent gets its task dialog built here. Without a lesson,
        // lessonTaskDialog stays null and later task updates are skipped.
        mViewModel.lesson?.apply {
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

        // Both retry controls call reloadRole, which acts only while the retry image is visible.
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

    /**
     * Catches any Throwable from the notify call, for example one thrown during a layout pass, and
     * only prints it.
     */
    internal fun tryNotifyItemChanged(position: Int, payload: String) {
        try {
            chatMessageAdapter.notifyItemChanged(position, payload)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun getPreAiMessageByMessage(message: ChatMessage): ChatMessage? {
        return chatMessageAdapter.getPreAiMessageByMessage(message)
    }

    fun isGuide(): Boolean {
        return mViewModel.guide
    }

    /**
     * Loads the first page of messages; the result arrives in the chatMessagesLiveData observer.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.getChatMessages()
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        with(binding) {
            initToolbar()
            monitorKeyboard()
            initRecyclerView()
            initRefreashView()
            // While the hints panel is visible, this button opens the hint settings popup.
            // Otherwise it switches to text input, unless the AI is speaking (a toast names the
            // role) or chatting is not allowed (premium dialog).
            ivKeyboard.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                handler.removeMessages(MSG_CHECK_MENU_GUIDE)
                if (aiMessageHintCl.isVisible) {
                    Tracker.track("Hint_setting_click")
                    val menu = ConversationAssistPopWindow(this@ChatBaseActivity,mViewModel.chatType)
                    // The x offset moves the popup left by the button's x minus 16dp, so its left
                    // edge lands 16dp from the parent's left. For example, x = 300 px and 16dp =
                    // 48 px give an offset of -252.
                    menu.showAsDropDown(
                        ivKeyboard,
                        -(ivKeyboard.x.toInt() - dp2px(16f)),
                        -menu.getMeasuredHeight() - ivKeyboard.height
                    )
                } else {
                    if (mViewModel.aiSpeaking) {
                        val seletedRoles = mViewModel.seletedRoles
                        if (seletedRoles!=null){
                            val tip = resources.getString(R.string.ai_speaking,seletedRoles.username)
                            tip.toast()
                        }
                        return@setOnClickListener
                    }

                    if (!CacheManager.canChat()) {
                        GetPremiumDialog(this@ChatBaseActivity).show()
                        return@setOnClickListener
                    }
                    switchTextMode()
                }

            }
            // Sets the status to CLICK_RECORD. The hints observer does not count this status as a
            // reason to show fetched hints.
            ivRecord.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                mViewModel.needAutoShowHintsStatus = ChatViewModel.NEED_AUTTO_HINTS_STATUS_CLICK_RECORD
                if (aiMessageHintCl.isVisible) {
                    Tracker.track("Hint_record_click")
                }
                onRecordClick()
            }
            // Closing during recording ends it through finishRecord(true) and clears the recording
            // flag. In any other state the bar goes back to audio mode. In both cases the status
            // returns to INIT.
            ivClose.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (mRecordStatus == RECORD_STATUS_RUNNING) {
                    AudioRecordManager.finishRecord(true)
                    mViewModel.userRecording.getAndSet(false)
                } else {
                    switchAudioModeUi()
                }
                mRecordStatus = RECORD_STATUS_INIT
            }
            // Acts only in two states: while recording it stops the recording through
            // finishRecord(false), and after a successful speech-to-text it sends the edited text.
            // Loading and error states ignore the tap.
            lavSendVoice.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                when (mRecordStatus) {
                    RECORD_STATUS_RUNNING -> {
                        AudioRecordManager.finishRecord(false)
                        mViewModel.userRecording.getAndSet(false)
                    }

                    RECORD_STATUS_TO_TEXT_SUCCESS -> {
                        sendAudioToTextConfirmRequest()
                    }

                    else -> {}
                }
            }

            showMenuRecycler()

            // Toggles the hints panel: a visible panel animates away, and a hidden one shows hints
            // as a click, which asks for them if none are cached.
            ivMenu.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

                if (aiMessageHintCl.isVisible){
                    hiddeHintsAnimation()
                }else{
                    mViewModel.needAutoShowHintsStatus = ChatViewModel.NEED_AUTTO_HINTS_STATUS_CLICK_HINTS
                    onChatHints(true)
                }
            }

            // The IME send action does the same as the send button. sendMsg skips empty text but
            // still logs the conversation event.
            etInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMsg(etInput.getContent())
                    etInput.setText(String())
                    return@setOnEditorActionListener true
                }
                false
            }
            // The watcher enables the send button once the input holds text.
            etInput.addTextChangedListener(mEditInputTextWatcher)
            // The watcher fires only on changes, so the send button starts disabled to match the
            // empty input.
            ivSend.isEnabled = false
            ivSend.alpha = 0.5f
            // Lottie's safe mode catches exceptions thrown while these animations draw.
            hintTranslateLoadingView.setSafeMode(true)
            recordLottieView.setSafeMode(true)
            sendLottieView.setSafeMode(true)
            taskCompleteLottie.setSafeMode(true)

            // 3d 移动角色
            updateTitle()
            // Drag limits of the Spine panel: 20dp at the top and sides and 12dp at the bottom.
            // The top margin comes from a dimension resource, with 60dp when that lookup throws.
            // The safe area is as wide as the content and reaches down to the bottom bar's y.
            val top = dip2px(20f)
            val  bottom = dip2px(12f)
            dip2px(10f)
            dip2px(6f)
            val topMargin: Int = try {
                resources.getDimensionPixelSize(R.dimen.spine_top_margin)
            } catch (throwable: Throwable) {
                dip2px(60f)
            }
            spineCl.setParameterAndListener(top,topMargin, top, bottom, object : ShowSafeAreaListener {
                override fun getSafeAreaWidth(): Int {
                    return contentCl.width
                }

                override fun getSafeAreaHeight(): Int {
                    return clBottom.y.toInt()
                }
            })

            // Tapping the panel shows its close overlay, and the overlay hides again 3 seconds
            // after the last tap.
            spineCl.setOnClickListener {
                spineCloseCl.visibility=View.VISIBLE
                checkSpineCloseDelay()
            }
            ivSend.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                Tracker.track("SendText")
                sendMsg(etInput.getContent())
                etInput.setText(String())
            }
            // Tapping the background hides the keyboard; keyboard hide then runs switchVoiceMode
            // through the height observer.
            bg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                KeyboardUtils.hideKeyBoard(it)
            }

            // Does nothing on the history screen. Otherwise the shown messages are uploaded before
            // the finish screen opens and this screen closes.
            endLessonTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (this@ChatBaseActivity is ChatHistoryActivity){
                    return@setOnClickListener
                }
                uploadUdlmHistoryMessage()
                startLessonFinishActivity()
                finish()
            }
            // Caps the edited speech text at 2000 characters by replacing it with its first 2000.
            // The replacement calls afterTextChanged again with a length of 2000, and that call
            // updates the counter and the button. Empty text disables sending.
            audioToTextEtInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }



                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val string = (s ?: "").toString()
                    val len = string.length
                    if (len > MAX_TEXT_LENGTH) {
                        audioToTextEtInput.setText(string.subSequence(0, MAX_TEXT_LENGTH))
                    } else {
                        tvTextNum.text = "${len}/2000"
                        if (len > 0) {
                            lavSendVoice.isEnabled = true
                            lavSendVoice.alpha = 1f
                        } else {
                            lavSendVoice.isEnabled = false
                            lavSendVoice.alpha = 0.5f
                        }
                    }
                }
            })


            // 点击聊天全身像，展开
            ivAvatarLl.setOnClickListener {
                // A role whose d3 is null counts as 2D. Each successful expand stores the expanded
                // state, so the next chat opens expanded.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // 2D角色直接展开；3D角色需会员或连续课程可用角色时才展开，否则弹出会员弹窗
                val seletedRoles = CacheManager.getSelectedRoles()
                val roleCanSee3D =
                    if (seletedRoles == null || seletedRoles.d3 == null) false else seletedRoles.d3!!
                if (!roleCanSee3D) {
                    expandSpine()
                    CacheManager.setRoleExpandStatus(true)
                } else {
                    if (CacheManager.isVip() || (mViewModel.isStreakLesson() && CacheManager.getRoleUseEnable())) {
                        expandSpine()
                        CacheManager.setRoleExpandStatus(true)
                    } else {
                        GetRolePremiumDialog(this@ChatBaseActivity).show()
                    }
                }
            }
            // spine 点击关闭
            spineCloseImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                shrinkSpine()
                CacheManager.setRoleExpandStatus(false)
                handler.removeCallbacks(mSpineRunnable)
                spineCloseCl.visibility=View.GONE
            }

            // Toggles the large layout and stores it as 1 or 0, which expandSpine reads back into
            // the toggle's selected state.
            spineExpandImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                spineExpandImg.isSelected = !spineExpandImg.isSelected
                CacheManager.setRoleExpandStatus2(
                    if (spineExpandImg.isSelected) 1 else 0
                )
                changeSpineLayout()
            }

            // A 3D role that the subclass allows gets a Spine controller and starts downloading. A
            // 2D role gets a circular head image in the panel. Any exception is printed and leaves
            // the role views as they were.
            try {
                val seletedRoles = CacheManager.getSelectedRoles()
                if (seletedRoles != null) {
                    Glide.with(binding.ivAvatar).load(seletedRoles.headUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.ivAvatar)
                    val d3 = seletedRoles.d3 ?: false

                    if (d3 && needShowSpine()) {
                        spineCl.setBackgroundResource(R.drawable.gradient_dbeaff_f4ebff_16)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            spineCl.outlineSpotShadowColor = resources.getColor(R.color.black)
                            spineCl.outlineSpotShadowColor = resources.getColor(R.color.black)
                        }
                        Glide.with(binding.spineImgBg).load(R.drawable.bg_people_chat2)
                            .into(binding.spineImgBg)
                        val customController =
                            SpineController(mCustomController)
                        splineView.setController(customController)
                        spineController = customController
                        moveRoleLoadStatus = LoadStatus.LOADING
                        mDownLoadMoveRole.downLoadMoveRole(
                            App.appContext,
                            seletedRoles.d3HeaderUrl ?: "",
                            mLoadFileType
                        )

                        // Auto-expand for a 3D role needs VIP, or a streak lesson with role use
                        // enabled, plus a stored expanded state. A 2D role needs only the stored
                        // state.
                        if ((CacheManager.isVip() || (mViewModel.isStreakLesson() && CacheManager.getRoleUseEnable())) && CacheManager.getRoleExpandStatus()) {
                            expandSpine()
                        }
                    } else {
                        splineView.visibility = View.GONE

                        val d3 = seletedRoles.d3
                        if (d3 != true && needShowSpine()) {
                            Glide.with(binding.roleImg).load(seletedRoles.headUrl)
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .into(binding.roleImg)

                            spineCl.setBackgroundResource(R.drawable.gradient_dbeaff_f4ebff_16)
                            if (CacheManager.getRoleExpandStatus()) {
                                expandSpine()
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                spineCl.outlineSpotShadowColor = resources.getColor(R.color.color_99000000)
                                spineCl.outlineSpotShadowColor = resources.getColor(R.color.color_99000000)
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }

            // These collectors run in lifecycleScope, so they stop when the activity is destroyed.
            lifecycleScope.launch { likeViewModel.likeRes.collect(ChatBaseActivityLikeResultCollector(this@ChatBaseActivity)) }
            lifecycleScope.launch { mViewModel.revokeMessage.collect(ChatBaseActivityTextModeCollector(this@ChatBaseActivity)) }
            lifecycleScope.launch { mViewModel.newTaskComplete.collect(TaskCompleteShowCollector(this@ChatBaseActivity)) }
        }
    }

    // 根据展开折叠切换骨骼的layout
    private fun changeSpineLayout() {
        val margin15 = dip2px(20f)
        val width = dip2px(188f)
        val height = dip2px(60f)
        val margin2 = dip2px(10f)

        val width1 = dip2px(160f)
        val height1 = dip2px(90f)
        val margin3 = dip2px(6f)
        if (binding.spineExpandImg.isSelected && binding.spineExpandImg.visibility == View.VISIBLE) {
            binding.spineCl.canMove = false
            binding.spineMaskView.visibility = View.VISIBLE
            (binding.spineCl.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.width = ScreenUtils.getScreenSize(this@ChatBaseActivity)[0] - margin15 * 2
                this.height = width
                this.topMargin = height
                this.leftMargin = margin15
                binding.spineCl.layoutParams = this
                chatMessageAdapter.updateTopSpaceMessage(topSpaceMessageHeight)
            }
            (binding.spineCloseImg.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginEnd = margin2
                this.topMargin = margin2
                binding.spineCloseImg.layoutParams = this
            }
            (binding.spineExpandImg.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginEnd = margin2
                this.bottomMargin = margin2
                binding.spineExpandImg.layoutParams = this
            }
        } else {
            binding.spineCl.canMove = true
            binding.spineMaskView.visibility = View.GONE
            (binding.spineCl.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.width = width1
                this.height = height1
                this.topMargin = height
                binding.spineCl.layoutParams = this
                chatMessageAdapter.updateTopSpaceMessage(topSpaceMessageHeight)
            }
            (binding.spineCloseImg.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginEnd = margin3
                this.topMargin = margin3
                binding.spineCloseImg.layoutParams = this
            }
            (binding.spineExpandImg.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginEnd = margin3
                this.bottomMargin = margin3
                binding.spineExpandImg.layoutParams = this
            }
        }
    }

    /**
     * Shows the panel in place of the small avatar. A 3D role shows the skeleton, plus the loading
     * overlay until LOADED; a 2D role shows the static image. A top spacer message of
     * topSpaceMessageHeight is added to the list, and the expand toggle is visible only for 3D.
     */
    fun expandSpine() {
        binding.ivAvatarLl.visibility = View.GONE
        binding.spineCl.visibility = View.VISIBLE
        if (CacheManager.getSelectedRoles()?.d3 == true) {
            binding.splineView.visibility = View.VISIBLE
            binding.splineView.needCircle(false)
            binding.splineView.translationY = dip2px(5f).toFloat()
            binding.roleLoadingCl.visibility = if (moveRoleLoadStatus != LoadStatus.LOADED) View.VISIBLE else View.GONE
        } else {
            binding.splineView.visibility = View.GONE
            binding.roleLoadingCl.visibility = View.GONE
            binding.roleImg.visibility = View.VISIBLE
        }
        chatMessageAdapter.addTopSpaceMessage(topSpaceMessageHeight)
        binding.spineCloseCl.visibility = View.GONE
        binding.spineExpandImg.visibility = if (CacheManager.getSelectedRoles()?.d3 == true) View.VISIBLE else View.GONE
        binding.spineExpandImg.isSelected = CacheManager.getRoleExpandStatus2() == 1
        changeSpineLayout()
        handler.removeCallbacks(mSpineRunnable)
    }

    /**
     * The history screen hides the avatar, the skeleton and the title. The live chat shows the
     * small avatar and makes the skeleton INVISIBLE rather than GONE, so it keeps its place in the
     * layout. In both cases the top spacer is removed.
     */
    fun shrinkSpine() {
        if (this is ChatHistoryActivity) {
            binding.ivAvatarLl.visibility = View.GONE
            binding.splineView.visibility = View.GONE
            binding.lessonTitleTv.visibility = View.GONE
        } else {
            binding.ivAvatarLl.visibility = View.VISIBLE
            binding.splineView.apply {
                needCircle(false)
                visibility = View.INVISIBLE
            }

        }
        handler.removeCallbacks(mSpineRunnable)
        binding.spineCl.visibility = View.GONE
        binding.spineMaskView.visibility = View.GONE
        chatMessageAdapter.removeTopSpace()
    }

    /**
     * Removes the earlier post first, so the 3-second countdown restarts from the last tap.
     */
    private fun checkSpineCloseDelay() {
        handler.removeCallbacks(mSpineRunnable)
        handler.postDelayed(mSpineRunnable, 3000L)
    }
    /**
     * 90dp for the small panel and 188dp when large mode is selected and its toggle is visible,
     * converted to pixels.
     */
    val topSpaceMessageHeight: Int
        get() {
            var height = 90
            if (binding.spineExpandImg.visibility == View.VISIBLE && binding.spineExpandImg.isSelected) {
                height = 188
            }
            return dip2px(height.toFloat())
        }


    /**
     * Ignored while text mode shows. When checkAllPermission returns true, the app settings page
     * opens instead of recording. If the AI is speaking, a toast names the role; without chat
     * rights the premium dialog shows; otherwise every player is released and recording starts.
     */
    protected open fun onRecordClick() {
        handler.removeMessages(MSG_CHECK_MENU_GUIDE)
        if (binding.clTextMode.isVisible) {
            return
        }
        Tracker.track("SendSpeech")

        if (PermissionManager.instance.checkAllPermission(this)) {
            Tracker.track("jumpToAppSettingPage--audio")
            jumpToAppSettingPage()
        } else {
            if (mViewModel.aiSpeaking) {
                val role = mViewModel.seletedRoles
                role?.let {
                    toast(resources.getString(R.string.ai_speaking, role.username))
                }
            } else {
                //不能对话，弹窗
                if (!CacheManager.canChat()) {
                    GetPremiumDialog(this).show()
                } else {
                    AudioPlayManager.release()
                    startRecording()
                }
            }
        }

    }
    /**
     * Hides the menu bar, clears the audio bar background and moves the record button down to 24dp
     * from the top.
     */
    protected fun hideMenuRecycler() {
        binding.menuRecycler.visibility = View.GONE
        binding.clAudioMode.background = null
        binding.ivRecord.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = UIHelper.dp2px(24)
        }
    }
    /**
     * The adapter and its item decoration are attached only on the first call, because the adapter
     * is still null then; later calls do not add the decoration again.
     */
    private fun showMenuRecycler() {
        if (binding.menuRecycler.adapter == null) {
            menuLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.menuRecycler.layoutManager = menuLayoutManager
            binding.menuRecycler.addItemDecoration(
                // 4dp after every menu item and 4dp before the first one.
                DecorationFactory2.obtain(
                    right = 4,
                    leftSpace = 4,
                )
            )
            binding.menuRecycler.adapter = menuAdapter
        }
        binding.menuRecycler.visibility = View.VISIBLE
        binding.clAudioMode.setBackgroundColor(resources.getColor(R.color.white))
        binding.ivRecord.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = UIHelper.dp2px(4)
        }
    }

    /**
     * Switches to the recording bar, puts the role in its listening pose, sets the recording flag
     * and starts capture, capped at getRecordMaxTime. Every result clears the flag, stops the
     * countdown and returns the role to idle.
     */
    protected fun startRecording(){
        Tracker.track("startRecording")
        switchAudioRecordUi()
        spineController.changeRoleListening()
        mViewModel.userRecording.getAndSet(true)
        AudioRecordManager.startRecordAudio(
            recordMaxTime = mViewModel.getRecordMaxTime(),
            onRecordAudioSuccess = { recordRet, destFile, duration ->
                mViewModel.userRecording.getAndSet(false)
                stopRecordCountown()
                spineController.changeRoleIdle()
                when (recordRet) {
                    RecordResult.OK -> {
                        // With confirm-before-send on and the hints panel hidden, the file goes to
                        // speech-to-text for editing; a missing file just resets the bar.
                        // Otherwise the audio is sent at once and the hints panel, if shown,
                        // animates away.
                        if (CacheManager.isSendAfterConfirm() && binding.aiMessageHintCl.isGone) {
                            if (destFile != null) {
                                audioToTextByFile(destFile.absolutePath, duration)
                            } else {
                                switchAudioModeUi()
                            }
                        } else {
                            onNewAudioChat(destFile, duration)
                            if (binding.aiMessageHintCl.isVisible) {
                                hiddeHintsAnimation()
                            } else {
                                switchAudioModeUi()
                            }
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
            onRecordAudioStart = { time: Long -> showAudioToRunning(); starRecordCountDown(time) },
            onVolumeChange = {
                binding.voiceWaveView.addVoiceSize(it)
            }
        )
    }

    /***
     * 对语音内容进行翻译，并且显示输入键盘
     * @param filePath 语音文件地址
     */
    private fun audioToTextByFile(filePath: String, duration: Int) {
        // Results are applied only while the status is still TO_TEXT_LOADING, so a result that
        // arrives after the user closed the bar or recorded again is dropped. A null result or a
        // failure shows the error view, and tapping it retries with the same file and duration.
        showAudioToTextLoading()
        mAudioToTextRes = null
        mViewModel.audioToTextByFile(filePath, mViewModel.chatType, {
            if (mRecordStatus != RECORD_STATUS_TO_TEXT_LOADING) {
                return@audioToTextByFile
            }
            val audioToTextRes: AudioToTextRes? = it.data
            if (audioToTextRes!=null) {
                this.mAudioToTextRes = audioToTextRes
                mAudioToTextRes!!.duration = duration
                mFilePath = filePath
                showAudioToTextInput()
                binding.audioToTextEtInput.setText(audioToTextRes.text)
            } else {
                showAudioToTextError(filePath, duration)
            }
        }, {
            if (mRecordStatus == RECORD_STATUS_TO_TEXT_LOADING) {
                showAudioToTextError(filePath, duration)
            }
        }, mViewModel.getAudioToTextDlid())
    }

    //sendRequest
    private fun sendAudioToTextConfirmRequest() {
        // The edited text replaces the result's text before sending. In streak lessons, role plays
        // and custom tutor talks, the first user audio at 0% progress shows the intro note and is
        // flagged as the first message. The bar returns to audio mode even when nothing was sent.
        mAudioToTextRes?.run {
            var isFristMsg = false
            if (mViewModel.isStreakLesson() || mViewModel.isRolePlay() || mViewModel.isCustomTutorTalk()) {
                if (!chatMessageAdapter.hasUserAudioMessage() && binding.streakLessonProgressBar.targetProgress == 0) {
                    val lessonInit = resources.getString(R.string.streak_chat_init)
                    showDailyLessonTopResultDes(lessonInit)
                    isFristMsg = true
                }
            }

            mFilePath?.let { filePath ->
                text = binding.audioToTextEtInput.text.toString()
                // the third parameter keeps its default value
                mViewModel.audioToTextsuccess(
                    this,
                    filePath,
                    newUserAudioList = newUserAudioList,
                    isFirstAudioMessage = isFristMsg,
                    duration = duration
                )
            }
        }
        switchAudioModeUi()
    }

    /**
     * The icon depends on confirm-before-send: the confirm icon when the text will be reviewed,
     * and the send ripple when the audio is sent directly.
     */
    private fun showAudioToRunning() {
        mRecordStatus = RECORD_STATUS_RUNNING
        binding.recordingCountCl.visibility = View.VISIBLE
        binding.inputContentCl.visibility = View.GONE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.lavSendVoice.isEnabled = true
        binding.sendLottieView.visibility = View.VISIBLE
        binding.lavSendVoice.alpha = 1F

        if (CacheManager.isSendAfterConfirm()) {
            binding.lavSendVoice.setImageResource(R.drawable.record_confirm_send)
        } else {
            binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
        }
    }

    /**
     * Speech-to-text succeeded: only the editable text box is shown, and the send button sends its
     * content.
     */
    private fun showAudioToTextInput() {
        mRecordStatus = RECORD_STATUS_TO_TEXT_SUCCESS
        binding.errorView.visibility = View.GONE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.VISIBLE
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
    }

    /**
     * While the status is TO_TEXT_LOADING, the send button ignores taps and only a late result or
     * failure changes the view.
     */
    private fun showAudioToTextLoading() {
        mRecordStatus = RECORD_STATUS_TO_TEXT_LOADING
        binding.audioTextLoadingView.visibility = View.VISIBLE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
    }

    /**
     * The retry listener keeps the file path and duration, so a retry converts the same recording
     * again.
     */
    private fun showAudioToTextError(filePath: String, duration: Int) {
        mRecordStatus = RECORD_STATUS_TO_TEXT_ERROR
        binding.errorView.visibility = View.VISIBLE
        binding.audioTextLoadingView.visibility = View.GONE
        binding.recordingCountCl.visibility = View.GONE
        binding.inputContentCl.visibility = View.GONE
        binding.errorView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            audioToTextByFile(filePath, duration)
        }
        binding.lavSendVoice.setImageResource(R.drawable.send_ripple)
    }


    /**
     * count is the callback value in whole seconds. The right label shows totalTime in seconds
     * minus count, and while count is below 11 the top label shows count in green inside the
     * will_be_sent_in text. For example, totalTime 60000 and countTime 7400 give count 7, a right
     * label of 53 and a top text containing 7s.
     */
    private fun starRecordCountDown(totalTime: Long) {
        mCountDownUtil.start(totalTime, onFinish = {}) { countTime ->
            val count = countTime / 1000
            val countDown = totalTime / 1000 - count
            binding.tvTimeDownRight.text = "$countDown\""
            if (count < 11) {
                val countStr = "${count}s"
                val message = resources.getString(R.string.will_be_sent_in, countStr)
                val spannableString = SpannableString(message)
                var index = message.indexOf(countStr)
                if (index > -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_04D187)),
                        index,
                        index + countStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTimeDownTop.text = spannableString
                    binding.tvTimeDownTop.visibility = View.VISIBLE
                }
            } else {
                binding.tvTimeDownTop.visibility = View.GONE
            }
        }
    }

    private fun stopRecordCountown() {
        mCountDownUtil.stop()
    }

    /**
     * Resets the bar to idle audio mode: stops the wave and the countdown, sets status INIT and
     * re-enables the hints button. The menu and the normal colors and icons come back only when
     * the hints panel is gone. The panel margins update after 100 ms.
     */
    protected open fun switchAudioModeUi() {
        binding.clAudioMode.visibility = View.VISIBLE
        binding.clAudioRecord.visibility = View.GONE

        binding.voiceWaveView.quit()

        mCountDownUtil?.stop()

        mRecordStatus = RECORD_STATUS_INIT
        binding.inputContentCl.visibility = View.GONE
        binding.ivMenu.isEnabled = true
        binding.ivMenu.alpha = 1f
        binding.menuRecycler.visibility =
            if (binding.aiMessageHintCl.visibility == View.GONE) View.VISIBLE else View.GONE
        if (binding.aiMessageHintCl.visibility == View.GONE) {
            binding.aiMessageHintCl.visibility = View.GONE
            binding.bottomBgView.setBackgroundResource(R.drawable.shape_white_top_32)
            binding.bottomNavgView.setBackgroundColor(resources.getColor(R.color.white))
            binding.clAudioMode.setBackgroundColor(resources.getColor(R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.bottomBgView.outlineSpotShadowColor =
                    resources.getColor(R.color.color_33000000)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.bottomBgView.outlineSpotShadowColor =
                    resources.getColor(R.color.color_33000000)
            }

            binding.ivMenu.setImageResource(R.drawable.ic_hins_chat)
            binding.ivKeyboard.setImageResource(R.drawable.keyboard)
        }

        updateSpineClLocation()
    }

    /**
     * Shows the recording bar with the live wave, sets status RUNNING through showAudioToRunning
     * and hides the menu.
     */
    protected open fun switchAudioRecordUi() {
        binding.clAudioMode.visibility = View.GONE
        binding.clAudioRecord.visibility = View.VISIBLE

        binding.voiceWaveView.startLoop()

        showAudioToRunning()

        binding.menuRecycler.visibility = View.GONE
        binding.clAudioMode.background = null

        updateSpineClLocation()
    }


    /**
     * While the speech text is being edited, showing the keyboard hides the close and send
     * controls and hiding it restores them. Hiding the keyboard also runs switchVoiceMode, which
     * leaves text mode only when the status is INIT.
     */
    private fun monitorKeyboard() {
        mKeyboardHeightObserver = KeyboardHeightObserver(this)
            .init()
            .setHeightListener(object : KeyboardHeightObserver.HeightListener {
                override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                    if (mRecordStatus == RECORD_STATUS_TO_TEXT_SUCCESS) {
                        binding.ivClose.visibility = View.GONE
                        binding.lavSendVoice.visibility = View.GONE
                        binding.sendLottieView.visibility = View.GONE
                        binding.sendVoiceSpace.visibility = View.GONE
                    }
                    updateSpineClLocation()
                }

                override fun onKeyboardHide() {
                    switchVoiceMode()

                    if (mRecordStatus == RECORD_STATUS_TO_TEXT_SUCCESS) {
                        binding.ivClose.visibility = View.VISIBLE
                        binding.lavSendVoice.visibility = View.VISIBLE
                        binding.sendLottieView.visibility = View.VISIBLE
                        binding.sendVoiceSpace.visibility = View.VISIBLE
                    }
                }

            })
    }

    /**
     * Streak lessons show a tip line until its guide has been used: the v_46_22 text, then v_46_23
     * in blue at 12sp and clickable, then a placeholder that an arrow image replaces. A click on
     * the tip stores the guide as shown, hides the keyboard and opens the translate dialog 30 ms
     * later.
     */
    fun switchTextMode() {
        binding.clAudioMode.visibility = View.GONE
        binding.clTextMode.visibility = View.VISIBLE
        binding.bg.visibility = View.VISIBLE

        binding.menuRecycler.visibility = View.GONE
        binding.clAudioMode.background = null

        if (mViewModel.isStreakLesson() && !CacheManager.getChatInputTranslateSpeakGuideShow()) {
            val drawable: Drawable = resources.getDrawable(R.drawable.ic_arrow_blue_12)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val str = resources.getString(R.string.v_46_23)
            // "/Image/" is a placeholder replaced by the arrow drawable below
            val queryByLanguageCode = resources.getString(R.string.v_46_22) + " " + str + "/Image/"
            val spannableString = SpannableString(queryByLanguageCode)
            val start = queryByLanguageCode.indexOf("/Image/")
            val end = start + 7
            var index = queryByLanguageCode.indexOf(str)
            if (index > -1 && (index + str.length) <= spannableString.length) {
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color._3478f6)),
                    index,
                    index + str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(12, true),
                    index,
                    index + str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        CacheManager.setChatInputTranslateSpeakGuideShow(true)
                        hideSoftInput(this@ChatBaseActivity)
                        binding.recyclerView.postDelayed({
                            if (isUIDestroyed()) {
                                return@postDelayed
                            }
                            showTranslateDialog(TranslateDialog.FROM_INPUT_GUIDE)
                        }, 30)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, index, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.translateTipTv.movementMethod = LinkMovementMethod.getInstance()
            }
            // The image span covers 7 characters, the length of "/Image/", starting where the
            // placeholder begins.
            if (start > -1 && end <= spannableString.length) {
                spannableString.setSpan(
                    ImageSpan(drawable, ImageSpan.ALIGN_CENTER),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.translateTipTv.text = spannableString
            binding.translateTipTv.visibility = View.VISIBLE
        } else {
            binding.translateTipTv.visibility = View.GONE
        }

        showEditSoftInput(binding.etInput)
    }

    /**
     * Restores the audio bar only when the status is INIT, so an ongoing recording or
     * speech-to-text keeps its bar. Hiding the keyboard and updating the panel margins happen in
     * every case.
     */
    private fun switchVoiceMode() {
        if (mRecordStatus == RECORD_STATUS_INIT) {
            binding.clAudioMode.visibility = View.VISIBLE
            binding.clTextMode.visibility = View.GONE
            binding.bottomBgView.setBackgroundResource(R.drawable.shape_white_top_32)
            binding.bottomNavgView.setBackgroundColor(resources.getColor(R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.bottomBgView.outlineSpotShadowColor = resources.getColor(R.color.color_33000000)
                binding.bottomBgView.outlineSpotShadowColor = resources.getColor(R.color.color_33000000)
            }

            binding.ivMenu.setImageResource(R.drawable.ic_hins_chat)
            binding.ivKeyboard.setImageResource(R.drawable.keyboard)
            binding.bg.visibility = View.GONE
            binding.menuRecycler.visibility = View.VISIBLE
            binding.clAudioMode.setBackgroundColor(resources.getColor(R.color.white))
        }
        hideSoftInput()
        updateSpineClLocation()
    }


    /**
     * Waits 100 ms by default, so the panel's safe area reads the bottom bar's position after it
     * has been laid out again.
     */
    private fun updateSpineClLocation(time: Long = 100) {
        binding.clBottom.postDelayed({
            if (isUIDestroyed()) return@postDelayed
            binding.spineCl.updateMargin()
        }, time)
    }

    /**
     * isReq true means hints are still loading, so the menu icon is not changed to the close icon
     * yet.
     */
    private fun showHintsDefaultView(isReq: Boolean) {
        showHintSettingPopGuide()
        binding.menuRecycler.visibility = View.GONE
        binding.aiMessageHintCl.visibility = View.VISIBLE
        binding.bottomBgView.setBackgroundResource(R.drawable.shape_ebf3fc_top_32)
        binding.bottomNavgView.setBackgroundColor(resources.getColor(R.color.color_FFEBF3FC))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.bottomBgView.outlineSpotShadowColor = resources.getColor(R.color.color_FF173BCF)
            binding.bottomBgView.outlineSpotShadowColor = resources.getColor(R.color.color_FF173BCF)
        }
        if (!isReq) {
            binding.ivMenu.setImageResource(R.drawable.close_68)
        }

        binding.clAudioMode.background = null
        binding.ivKeyboard.setImageResource(R.drawable.hints_set_nor)
        updateSpineClLocation()
    }

    /**
     * Stops whatever the previously shown hint was doing, then shows the next hint in rotation. It
     * binds the translate, refresh, play and send buttons to that hint and adds furigana or pinyin
     * spans for Japanese or Chinese learners. The refresh button is hidden when there are fewer
     * than two hints.
     */
    private fun showHintsMode(hints: List<HintMsg>) {
        showHintsDefaultView(false)
        (binding.aiMessageHintTv.tag as? HintMsg)?.let {
            // Remember the status before resetting it, so a playing or loading hint is stopped
            val playStatus = it.playStatus
            it.playStatus = PLAY_STATUS_ON_STOP
            binding.hintPlayView.onStop()
            if (playStatus == PLAY_STATUS_ON_LOADING || playStatus == PLAY_STATUS_ON_PLAY) {
                AudioPlayManager.stopPlaying()
            }
            it.isTranslateSeleted = false
        }

        getShowHints(hints)?.let {
            binding.aiMessageHintTv.tag = it
            binding.aiMessageHintTv.setText(it.sentence, TextView.BufferType.SPANNABLE)
            // 刷新按钮
            binding.aiHintRefreshImg.visibility = if (hints.size < 2) View.GONE else View.VISIBLE
            // 翻译
            translateIfNeed(it)
            binding.aiHintTranslateImg.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                it.isTranslateSeleted = !it.isTranslateSeleted
                translateIfNeed(it)
            }

            // 刷新
            binding.aiHintRefreshImg.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                pauseCurrentHintPlay()
                showHintsMode(hints)
            }
            // 点击播放
            binding.hintPlayView.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Taps while audio is loading are ignored. A hint without audio fetches TTS first
                // and plays it only if it is still the shown hint and the panel is still visible;
                // otherwise its status goes back to stopped.
                if (it.playStatus == PLAY_STATUS_ON_LOADING) {
                    return@setOnClickListener
                }
                if (it.audioUrl.isNullOrEmpty()) { // 音频不存在-去请求
                    binding.hintPlayView.onLoading()
                    it.playStatus = PLAY_STATUS_ON_LOADING
                    chatHintListener?.textToAudio(it) { hint, booleanValue, fileUrl ->
                        if (isUIDestroyed()) return@textToAudio
                        if (booleanValue) {
                            hint.audioUrl = fileUrl?.fileUrl
                            if (isCurrentShowHint(it)) {
                                if (binding.aiMessageHintCl.visibility == View.VISIBLE) {
                                    playAudio(it, binding.hintPlayView)
                                } else {
                                    hint.playStatus = PLAY_STATUS_ON_STOP
                                }
                            } else {
                                hint.playStatus = PLAY_STATUS_ON_STOP
                            }
                        } else {
                            hint.playStatus = PLAY_STATUS_ON_STOP
                            if (isCurrentShowHint(it)) {
                                binding.hintPlayView.onStop()
                            }
                        }
                    }
                } else {
                    playAudio(it, binding.hintPlayView)
                }
            }

            // send点击
            binding.aiHintSend.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                Tracker.track("Hint_send_message_click")
                // Sending a hint needs the AI to be silent and chatting to be allowed. The panel
                // animates away before the hint text is sent.
                if(mViewModel.aiSpeaking) {
                    mViewModel.seletedRoles?.let {
                        "${resources.getString(R.string.ai_speaking, it.username)}".toast()
                    }
                }else if (!CacheManager.canChat()) {
                    GetPremiumDialog(this).show()
                } else {
                    val hint = binding.aiMessageHintTv.tag as? HintMsg
                    hint?.let {
                        hint.sentence?.let { msg ->
                            hiddeHintsAnimation()
                            sendMsg(msg, true)
                        }
                    }
                }
            }

            // setText with BufferType.SPANNABLE makes getText return a Spannable, so this cast
            // holds. Each span range is checked against the text length before it is attached.
            val spannable = binding.aiMessageHintTv.text as Spannable
            binding.aiMessageRomajiTv.visibility = if (it.romaji.isNullOrEmpty()) View.GONE else View.VISIBLE
            // 日语-假名
            if (CacheManager.learnJap()) {
                it.hiragana?.furiganas?.let { furiganas ->
                    for (f in furiganas) {
                        // For example, startIndex 2 and len 3 in a 10-character text cover
                        // characters 2 to 4. A start of -1, or an end beyond 10, is skipped.
                        if (f.startIndex > -1 && f.startIndex < spannable.length && f.startIndex + f.len <= spannable.length) {
                            val textSpan = JapWordSpan(f.text, sp2px(10f, this))
                            spannable.setSpan(textSpan, f.startIndex, f.startIndex + f.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                binding.aiMessageRomajiTv.setText(it.romaji)
            } else if (CacheManager.learnChinese()) { // 中文-拼音
                it.pinyin?.let { pinYins ->
                    for (p in pinYins) {
                        if (p.startIndex > -1 && p.startIndex < spannable.length && p.startIndex + p.len <= spannable.length) {
                            val textSpan = PinYinSpan2(p.pinyin, sp2px(14f, this), contexts = this)
                            spannable.setSpan(textSpan, p.startIndex, p.startIndex + p.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Measures the panel at the bar's exact width with unbounded height to get its full height,
     * then animates the height from the loading view's height (25dp if that view has not been laid
     * out yet) to the full height over 300 ms.
     */
    private fun showHintWithAnimation() {
        mValueAnimator?.cancel()
        if (isUIDestroyed()) return
        val width = binding.clBottom.width
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.aiMessageHintCl.measure(widthSpec, heightSpec)

        var srcHeight = binding.hintsLoadingView.height
        srcHeight = if (srcHeight == 0) dip2px(this, 25f) else srcHeight

        val destHeight = binding.aiMessageHintCl.measuredHeight
        val aiHintsAnimator = ValueAnimator.ofInt(srcHeight, destHeight)
        aiHintsAnimator.duration = 300
        aiHintsAnimator.addUpdateListener { animation ->
            if (isUIDestroyed()) return@addUpdateListener
            (animation.animatedValue as? Int)?.let { value ->
                binding.aiMessageHintCl.layoutParams = binding.aiMessageHintCl.layoutParams.apply {
                    this.height = value
                }
            }
        }
        // At the start, loading gives way to the hint content; the refresh button keeps whatever
        // visibility showHintsMode gave it.
        aiHintsAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                val isShowRefreshView = binding.aiHintRefreshImg.visibility == View.VISIBLE
                binding.hintsLoadingView.visibility = View.GONE
                binding.aiHintGroup.visibility = View.VISIBLE
                binding.hintTranslateLoadingView.visibility = View.GONE
                binding.aiHintRefreshImg.visibility = if (isShowRefreshView) View.VISIBLE else View.GONE
            }

            // The height goes back to WRAP_CONTENT after the animation, so later content changes
            // can resize the panel.
            override fun onAnimationEnd(animation: Animator) {
                if (isUIDestroyed()) return
                binding.aiMessageHintCl.layoutParams = binding.aiMessageHintCl.layoutParams.apply {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                scrollToLatestChatMsg()
                updateSpineClLocation()
            }

            override fun onAnimationCancel(animation: Animator) {
                if (isUIDestroyed()) return
                binding.aiMessageHintCl.layoutParams = binding.aiMessageHintCl.layoutParams.apply {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        mValueAnimator = aiHintsAnimator
        aiHintsAnimator.start()
    }

    /**
     * With no translation cached, a selected hint shows the loading animation and requests one;
     * the result is stored on the hint but shown only if that hint is still on screen. An
     * unselected hint hides the translation. A cached translation is shown or hidden at once.
     */
    private fun translateIfNeed(msg: HintMsg) {
        if (msg.translate.isNullOrEmpty()) {
            if (msg.isTranslateSeleted) {
                binding.hintTranslateLoadingView.isVisible = true
                binding.hintTranslateLoadingView.playAnimation()
                binding.aiMessageTransalteTv.isVisible = false
                binding.hintLineView.isVisible = false
                val activity = this
                chatHintListener.onTranslate(msg.sentence ?: "") { _, translate ->
                    if (activity.isUIDestroyed()) {
                        return@onTranslate
                    }

                    msg.translate = translate
                    if (activity.isCurrentShowHint(msg)) {
                        activity.switchHintsTranslate(msg)
                    }
                }
            } else {
                binding.aiHintTranslateImg.isSelected = false
                binding.aiMessageTransalteTv.isVisible = false
                binding.hintLineView.isVisible = false
                binding.hintTranslateLoadingView.cancelAnimation()
                binding.hintTranslateLoadingView.isGone = true
            }
        } else {
            binding.hintTranslateLoadingView.isGone = true
            binding.hintTranslateLoadingView.cancelAnimation()

            switchHintsTranslate(msg)
        }
    }

    /**
     * PlayAudioListener updates the hint's play status and its play view while AudioPlayManager
     * plays.
     */
    private fun playAudio(
        msg: HintMsg, audioView: PlayView
    ) {
        AudioPlayManager.playAudio2(
            msg.audioUrl, PlayAudioListener(msg, audioView)
        )
    }


    // Picks the hint after the one currently shown, wrapping to the first one.
    private fun getShowHints(hints: List<HintMsg>?): HintMsg? {
        var msg: HintMsg? = binding.aiMessageHintTv.tag as? HintMsg

        if (msg != null) {
            var index = hints?.indexOf(msg) ?: -1

            msg = if (index > -1) {
                index++
                if (index >= (hints?.size ?: 0)) {
                    index = 0
                }
                hints?.get(index)
            } else {
                null
            }
        }

        return if (msg != null) {
            msg
        } else {
            hints?.getOrNull(0)
        }
    }

    /**
     * Compares the hint with the one stored in the text view's tag, using equals.
     */
    private fun isCurrentShowHint(msg: HintMsg): Boolean {
        val currentShow = binding.aiMessageHintTv.tag as? HintMsg
        return currentShow == msg
    }

    /**
     * Shows the translation text and line only when the hint is selected, and always stops the
     * loading animation.
     */
    private fun switchHintsTranslate(msg: HintMsg) {
        binding.aiMessageTransalteTv.text = msg.translate
        binding.hintTranslateLoadingView.isGone = true
        binding.hintTranslateLoadingView.cancelAnimation()

        if (msg.isTranslateSeleted) {
            binding.aiMessageTransalteTv.isVisible = true
            binding.hintLineView.isVisible = true
            binding.aiHintTranslateImg.isSelected = true
        } else {
            binding.aiHintTranslateImg.isSelected = false
            binding.aiMessageTransalteTv.isVisible = false
            binding.hintLineView.isVisible = false
        }
    }

    /**
     * Only a playing hint is stopped; a hint whose audio is still loading is left alone.
     */
    private fun pauseCurrentHintPlay() {
        val showingHint = binding.aiMessageHintTv.tag as? HintMsg
        if (showingHint?.playStatus == PLAY_STATUS_ON_PLAY) {
            AudioPlayManager.stopPlaying()
        }
    }

    /**
     * Collapses the panel from its current height to the loading view's height over 300 ms. Both
     * end and cancel hide the panel, restore audio mode and reset the height to WRAP_CONTENT, so
     * an interrupted collapse still leaves a usable bar; only end scrolls the list.
     */
    private fun hiddeHintsAnimation() {

        pauseCurrentHintPlay()


        mHiddenValueAnimator?.cancel()
        mHiddenValueAnimator = ValueAnimator.ofInt(
            binding.aiMessageHintCl.height, binding.hintsLoadingView.height
        ).apply {
            duration = 300
            val activity = this@ChatBaseActivity
            addUpdateListener { animation ->
                if (activity.isUIDestroyed()) {
                    return@addUpdateListener
                }
                val animatedValue = animation.animatedValue as? Int
                if (animatedValue != null) {
                    binding.aiMessageHintCl.layoutParams =
                        binding.aiMessageHintCl.layoutParams.apply {
                            height = animatedValue
                        }
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (activity.isUIDestroyed()) {
                        return
                    }
                    binding.aiMessageHintCl.isVisible = false
                    switchAudioModeUi()
                    binding.aiMessageHintCl.layoutParams =
                        binding.aiMessageHintCl.layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }

                    scrollToLatestChatMsg()
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (activity.isUIDestroyed()) {
                        return
                    }
                    binding.aiMessageHintCl.isVisible = false
                    switchAudioModeUi()
                    binding.aiMessageHintCl.layoutParams =
                        binding.aiMessageHintCl.layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        mHiddenValueAnimator?.start()
    }

    /**
     * A hint send first cancels any recording and resets the bar, and a typed send leaves text
     * mode. Empty text sends nothing but still logs event type 1.
     */
    private fun sendMsg(msg: String, isHints: Boolean = false) {
        if (msg.isNotEmpty()) {
            if (isHints) {
                AudioRecordManager.finishRecord(true)
                switchAudioModeUi()
            } else {
                switchVoiceMode()
            }
            mViewModel.newTextUserMessage(msg, isHints)
        }
        dotConversation(1)
    }

    /**
     * Logs 0 for audio and 1 for text, together with the topic id.
     */
    private fun dotConversation(chatType: Int) {
        TrackEventLib.logEvent("ConversationNumber", Bundle().apply {
            putInt("chatType", chatType)
            putInt("TopicId", mViewModel.mTopicId)
        })
    }

    /**
     * A null file is ignored. The intro note is decided before the user loading bubble is added,
     * then the audio goes to speech-to-text with the same daily lesson id used by the confirm
     * flow, and event type 0 is logged.
     */
    open fun onNewAudioChat(destFile: File?, duration: Int) {
        if (destFile != null) {
            // The first user audio in a fresh streak lesson shows the intro result text.
            val showStreakInit =
                if ((mViewModel.isStreakLesson() || mViewModel.isRolePlay() || mViewModel.isCustomTutorTalk())
                    && !chatMessageAdapter.hasUserAudioMessage()
                    && binding.streakLessonProgressBar.targetProgress == 0
                ) {
                    showDailyLessonTopResultDes(resources.getString(R.string.streak_chat_init))
                    true
                } else {
                    false
                }
            chatMessageAdapter.newUserLoadingMessage()
            scrollToLatestChatMsg()
            mViewModel.audioToText(
                filePath = destFile.absolutePath,
                newUserAudioList = newUserAudioList,
                isFirstAudioMessage = showStreakInit,
                duration = duration,
                dlId = mViewModel.getAudioToTextDlid()
            )
            dotConversation(0)
        }
    }

    /**
     * Does nothing while the AI speaks. The status request's answer comes back through the
     * pictureChatStatus collector.
     */
    fun sendPhoto() {
        if (mViewModel.aiSpeaking) {
            return
        }
        if (!CacheManager.canChat()) {
            GetPremiumDialog(this).show()
            return
        }
        mPicturesViewModel.getPictureChatStatus("Freetalk")
    }

    /**
     * A result with a null path is ignored. Otherwise a user loading bubble appears before the
     * photo is sent.
     */
    private fun onTakePhotoCallBack(mediaBean: MediaBean) {
        val path = mediaBean.path
        if (path != null) {
            chatMessageAdapter.newUserLoadingMessage()
            scrollToLatestChatMsg()
            mViewModel.sendPhoto(path)
        }
    }

    /**
     * The view model also keeps a reference to the adapter.
     */
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = msgLayoutManager
        binding.recyclerView.adapter = chatMessageAdapter
        binding.recyclerView.addItemDecoration(DecorationFactory2.obtain(bottom = 8))
        mViewModel.chatMessageAdapter = chatMessageAdapter
    }

    /**
     * Once there is no more history, a pull ends at once, reported as unsuccessful.
     */
    private fun initRefreashView() {
        binding.smartRefresh.setOnRefreshListener {
            if (mHasHistory) {
                mViewModel.getChatMessagesMore()
            } else {
                binding.smartRefresh.finishRefresh(false)
            }
        }
    }

    private fun finishChat() {
        if (fromLogin) {
            Launch.skipHomeActivity(this)
        }
        finish()
    }

    /**
     * Lesson mode always asks through LessonQuitDialog. Streak lessons, role plays and custom
     * tutor talks that are not history views report talk time on exit. Chats that are not daily
     * lessons and have more than 15 talk seconds and a user message offer to finish or leave.
     * Daily lessons open the finish screen once finished, and try-again sessions ask first.
     */
    override fun onBackPressed() {
        if (mViewModel.isLesson()) {
            LessonQuitDialog(this, lessonQuitCallback).show()
            return
        } else if ((mViewModel.isStreakLesson() || mViewModel.isRolePlay() || (mViewModel.isCustomTutorTalk())) && !mViewModel.mDailylessonHistory) {
            if (!mViewModel.isDialyLesson()) {
                if (mCountUpUtil.secondsElapsed > MIN_TALK_TIME && chatMessageAdapter.hasUserMessage()) {

                    TalkTimeFinishDialog(this, resources.getString(
                        R.string.v_545_42, getStudyTime(mCountUpUtil.secondsElapsed, this)
                    ), {
                        // Streak lessons post a DailyLessonEvent with result 1, using the last
                        // streak info if there is one, or otherwise a placeholder with -1 fields
                        // that carries the streak lesson id.
                        if (mViewModel.isStreakLesson()) {
                            if (mViewModel.mLastStreakInfo != null) {
                                mViewModel.mLastStreakInfo?.apply {
                                    result = 1

                                    LiveDataBus.getLiveData(DailyLessonEvent::class.java)
                                        .postValue(
                                            DailyLessonEvent(
                                                mViewModel.dailyLessonId, this
                                            )
                                        )
                                }

                            } else {

                                LiveDataBus.getLiveData(DailyLessonEvent::class.java).postValue(
                                    DailyLessonEvent(
                                        mViewModel.dailyLessonId, StreakInfo(
                                            -1, -1, -1, -1, null, null, 1,
                                            mViewModel.streakLessonId, 0, false
                                        )
                                    )
                                )
                            }
                        }
                        mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)

                        uploadUdlmHistoryMessage()

                        startLessonFinishActivity()
                        finish()
                    }, {

                        mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)
                        deleteHistory()
                        finish()
                    }).show()
                    return
                }

                // A short chat reports its time, deletes its local history where deleteHistory
                // allows, and goes back.
                mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)
                deleteHistory()
            } else {

                if (mViewModel.mTryAgain) {
                    LeaveLessonDialog(this@ChatBaseActivity, {
                        mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)
                        if (mViewModel.isDailyLessonFinished) {
                            uploadUdlmHistoryMessage()
                            startLessonFinishActivity()
                            finish()
                        } else {
                            super.onBackPressed()
                        }
                    }, {}).show()
                    return
                } else {
                    mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)
                    if (mViewModel.isDailyLessonFinished) {
                        uploadUdlmHistoryMessage()
                        startLessonFinishActivity()
                        finish()
                        return
                    }
                }
            }
        }
        super.onBackPressed()

    }


    /**
     * Only pod and grammar lesson chats with a daily lesson id of 0 or more delete their stored
     * messages.
     */
    private fun deleteHistory() {
        val chatType = mViewModel.chatType
        if ((chatType == ChatViewModel.CHAT_TYPE_POD_LESSON || chatType == ChatViewModel.CHAT_TYPE_GRAAMER_LESSON) && mViewModel.dailyLessonId > -1) {
            mViewModel.deleteDailyLessonChatMessages(mViewModel.dailyLessonId)
        }
    }

    /**
     * The first AI message logs the current time minus this value, in milliseconds, as
     * TimeFirstMessage.
     */
    var promptStart: Long = 0L

    /**
     * Called when the call dialog wants the AI to speak. TTS is requested only for an AI message
     * that is not marked user-first, has no audio and is stopped. The dialog is then told which
     * message speaks, or null when there is none.
     */
    private fun playLastAiAudio() {
        val lastMessage = chatMessageAdapter.getLastAiMessage()

        // If no audio exists, request TTS for the last AI message
        if (lastMessage?.isFromAi() == true &&
            lastMessage.userFirst == 0 &&
            lastMessage.msgAudioUrl.isNullOrEmpty() &&
            lastMessage.playStatus == PLAY_STATUS_ON_STOP
        ) {
            mViewModel.textToAudioLocalByAsync(
                lastMessage,
                null
            )
        }

        // Update the CallPhone dialog state
        mChatCallPhoneDialog?.aiStartSpeak(lastMessage)
    }

    private fun initToolbar() {
        binding.ivBack.setOnClickListener {
            if (!FastDoubleClickUtils.isFastDoubleClick()) this.onBackPressed()
        }

        if (mViewModel.isStreakLesson()) {
            val size = dip2px(6f)
            binding.ivSetting.setImageResource(R.drawable.settings_chat)
        } else {
            binding.ivSetting.setImageResource(R.drawable.more_nav_chat)
        }
        // Opening settings also dismisses the AI tutor guide, turns off the auto-translate tip and
        // removes its list item if it is present.
        binding.ivSetting.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mAiTutorGuidePopWindow?.dismiss()
            CacheManager.setAutoTranslateTipEnable(false)
            val index = chatMessageAdapter.mDatas.indexOf(chatMessageAdapter.autoTranslateTipsMessage)
            if (index > -1) {
                chatMessageAdapter.mDatas.removeAt(index)
                chatMessageAdapter.notifyItemRemoved(index)
            }
            if (mViewModel.isStreakLesson()) {
                Launch.skipChatSettingActivity(
                    this,
                    mViewModel.mTopicId,
                    mViewModel.dailyLessonId,
                    mViewModel.chatType
                )
            } else {
                popupWindow.showAtLocation(
                    binding.ivSetting,
                    Gravity.TOP or Gravity.RIGHT,
                    dip2px(4f),
                    binding.rightIcons.bottom
                )
            }
        }

        // Any recording is cancelled first. A 3D role needs VIP, or streak-lesson role access;
        // otherwise the premium guide shows. Then any earlier call dialog is replaced, audio is
        // paused, and the new dialog gets a copy of the skeleton if the controller is initialized.
        // The chat's skeleton stays hidden while the dialog is open.
        binding.ivPhone.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                Tracker.track("PhoneCallClick") {
                    it.putString("from", from)
                }
            AudioRecordManager.finishRecord(true)
            if (PermissionManager.instance.checkAllPermission(this)) {
                jumpToAppSettingPage()
            } else if (CacheManager.getSelectedRoles()?.d3 == true && !CacheManager.isVip() &&
                !(mViewModel.isStreakLesson() && CacheManager.getRoleUseEnable())
            ) {
                GetCallPremiumGuideDialog(this@ChatBaseActivity).show()
            } else {
                mChatCallPhoneDialog?.dismiss()
                mChatCallPhoneDialog = null
                mViewModel.setMIsCallPhoneDialogShow(false)
                AudioPlayManager.pauseAudioIfNeeded()
                mChatCallPhoneDialog = ChatCallPhoneDialog(
                    context = this@ChatBaseActivity,
                    lifecycleScope = lifecycleScope,
                    mViewModel = mViewModel,
                    aiSpeakerCallBack = {
                        playLastAiAudio()
                    },
                    dismissView = {
                        if (binding.spineCl.isVisible) {
                            binding.splineView.isVisible = true
                        }
                        mChatCallPhoneDialog = null
                        mViewModel.setMIsCallPhoneDialogShow(false)
                    },
                    reLoadRole = { reloadRole() },
                    roleDrawable = if (spineController?.isInitialized() != true) {
                        null
                    } else {
                        AndroidSkeletonDrawable(spineController?.drawable?.atlas, spineController?.drawable?.skeletonData)
                    }
                )
                // Dismissing the dialog shows the skeleton again only when the panel is visible,
                // and clears the reference and the view model flag.
                mChatCallPhoneDialog?.setOnDismissListener {
                    if (binding.spineCl.isVisible) {
                        binding.splineView.isVisible = true
                    }
                    mChatCallPhoneDialog = null
                    mViewModel.setMIsCallPhoneDialogShow(false)
                }
                mChatCallPhoneDialog?.show()
                mViewModel.setMIsCallPhoneDialogShow(true)
                reloadRole()
                binding.splineView.isVisible = false
            }
        }
    }

    /**
     * Acts only for 3D roles while the retry image is visible. It starts another download through
     * the same callback and switches the overlay from retry back to loading.
     */
    private fun reloadRole() {
        if (CacheManager.getSelectedRoles()?.d3 == true && binding.retryImg.isVisible) {
            mDownLoadMoveRole.downLoadMoveRole(
                context = App.appContext,
                d3HeaderUrl = CacheManager.getSelectedRoles()?.d3HeaderUrl ?: "",
                loadFileBlock = mLoadFileType
            )
            binding.retryImg.isGone = true
            binding.retryTv.isGone = true
            binding.roleLoadingImg.isVisible = true
            binding.loadingTv.isVisible = true
        }
    }
    /**
     * Streak lessons also set role use to unavailable. Each mode passes its own ids, title, date,
     * talk time and trial or create flag, and other chat types open nothing.
     */
    private fun startLessonFinishActivity() {
        if (mViewModel.isStreakLesson()) {
            com.solravan.ai.cahce.CacheManager.setRoleUseUnable()
            // 跳转到每日课程完成页
            LessonFinishActivity.start(
                this,
                mViewModel.dailyLessonId,
                mViewModel.streakLessonId,
                mViewModel.dailyLessonTitle,
                mViewModel.year,
                mViewModel.month,
                mViewModel.day,
                mViewModel.chatAType,
                mViewModel.isTrial,
                mCountUpUtil.secondsElapsed
            )
        } else if (mViewModel.isRolePlay()) {
            LessonFinishActivity.startRolePlayFinish(
                this,
                mViewModel.rolePlayId,
                mViewModel.rolePlayUdlmdId,
                mViewModel.rolePlayTitle,
                mViewModel.year,
                mViewModel.month,
                mViewModel.day,
                mViewModel.rolePlayTitleTip,
                mCountUpUtil.secondsElapsed,
                isCreate = mViewModel.mIsCreate
            )
        } else if (mViewModel.isCustomTutorTalk()) {
            LessonFinishActivity.startCustomTutorPlayFinish(
                this,
                mViewModel.uclId,
                mViewModel.customTutorTalkUdlmdId,
                mViewModel.customTutorTalkTitle,
                mViewModel.year,
                mViewModel.month,
                mViewModel.day,
                mViewModel.chatAType,
                isCreate = mViewModel.mIsCreate,
                clientTalkTime = mCountUpUtil.secondsElapsed,
                overViewItem = mViewModel.customTutorTalkOverViewList
            )
        }
    }

    /**
     * Returns without a lesson. Otherwise it sets finished, so later AI messages skip the task
     * finish checks, and offers end, next lesson or a retry that starts a fresh chat for the same
     * lesson.
     */
    private fun showFinishDialog(usedTimes: Int, succ: Boolean) {
        val lesson = mViewModel.lesson ?: return
        mViewModel.finished = true
        val finished = mViewModel.taskFinishedNum
        val total = mViewModel.taskTotalNum
        LessonFinishDialog(
            this,
            finished,
            total,
            usedTimes,
            succ,
            object : LessonFinishDialog.Callback {
                override fun onEnding() {
                    this@ChatBaseActivity.finishChat()
                }

                override fun onNext() {
                    LessonDetailsActivity.start(this@ChatBaseActivity, mViewModel.nextLessonId)
                    this@ChatBaseActivity.finish()
                }

                override fun onRetry() {
                    mViewModel.lesson?.let {
                        ChatActivity.startLesson(this@ChatBaseActivity, it, this@ChatBaseActivity.from, this@ChatBaseActivity.fromLogin)
                    }
                    this@ChatBaseActivity.finish()
                }
            },
            lesson).show()
    }

    /**
     * The last AI hint message. It is removed from the list when the user next sends a message.
     */
    private var mAiHintChatMessage: ChatMessage? = null

    var mChatCallPhoneDialog: ChatCallPhoneDialog? = null
    /**
     * Ensures that TimeFirstMessage is logged only for the first AI message.
     */
    private var needCheckPrompt = true

    override fun observeLiveData() {
        super.observeLiveData()
        // An empty history lets the subclass fill the first screen and turns off pull-to-refresh.
        // Otherwise the page is reversed, and each AI message gets blur and translation visibility
        // from the settings for this chat type; a translation shows only when the message has one.
        observerNonSticky(mViewModel.chatMessagesLiveData, this) {
            binding.smartRefresh.finishRefresh()
            val progressBarDelete = chatMessageAdapter.mDatas.firstOrNull()
            val hasProgressDelete = progressBarDelete?.msgSender == ChatConst.MSG_SENDER_TOP_SPACE
            if (it.isNullOrEmpty()) {
                firstTimeInit(chatMessageAdapter)
                binding.refreshHeader.visibility = View.INVISIBLE
                binding.smartRefresh.setEnableRefresh(false)
                mHasHistory = false
            } else {
                var list = it.reversed()
                for (chatMessage in list) {
                    if (chatMessage.msgSender == ChatConst.MSG_SENDER_AI || chatMessage.msgSender == ChatConst.MSG_SENDER_AI_AND_CONTEXT_CLEARED) {
                        chatMessage.blurText = CacheManager.isAutoBlur()
                        // 历史记录填充对应翻译开关状态
                        when (mViewModel.chatType) {
                            ChatViewModel.CHAT_TYPE_FREE_TALK_TUTOR -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateTutor() && chatMessage.translateContent.isNotEmpty())
                            }

                            ChatViewModel.CHAT_TYPE_GRAAMER_LESSON -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateGrammer() && chatMessage.translateContent.isNotEmpty())
                            }

                            ChatViewModel.CHAT_TYPE_CUSTOM_LESSON -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateGrammer() && chatMessage.translateContent.isNotEmpty())
                            }


                            else -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateAll() && chatMessage.translateContent.isNotEmpty())
                            }

                        }

                    }
                }
                // A page shorter than MESSAGE_LIMIT_COUNT means no older messages are left.
                if (list.size < ChatViewModel.MESSAGE_LIMIT_COUNT) {
                    binding.refreshHeader.visibility = View.INVISIBLE
                    mHasHistory = false
                } else {
                    binding.smartRefresh.setEnableRefresh(true)
                }
                // A top spacer at index 0 is removed before refreshData and added again
                // afterwards, so it stays the first item.
                if (hasProgressDelete) {
                    chatMessageAdapter.mDatas.removeAt(0)
                }
                chatMessageAdapter.refreshData(list)
                if (hasProgressDelete) {
                    chatMessageAdapter.addTopSpaceMessage(topSpaceMessageHeight)
                }
                // Chats opened from AI tools or test preparation let the AI speak first.
                if (ifNeedAutoPomp()) {
                    chatMessageAdapter.newRobotLoadingMessage()
                    mViewModel.prompt()
                }
                scrollToLatestChatMsg(false)
            }
        }

        // Older pages get the same blur, translation and spacer handling as the first page, and an
        // empty page ends the history.
        observerNonSticky(mViewModel.chatMessagesMoreLiveData, this) {
            binding.smartRefresh.finishRefresh()
            val progressBarDelete = chatMessageAdapter.mDatas.firstOrNull()
            val hasProgressDelete = progressBarDelete?.msgSender == ChatConst.MSG_SENDER_TOP_SPACE
            if (it.isNullOrEmpty()) {
                binding.refreshHeader.visibility = View.INVISIBLE
                mHasHistory = false
            } else {
                var list = it.reversed()
                for (chatMessage in list) {
                    if (chatMessage.msgSender == ChatConst.MSG_SENDER_AI || chatMessage.msgSender == ChatConst.MSG_SENDER_AI_AND_CONTEXT_CLEARED) {
                        chatMessage.blurText = CacheManager.isAutoBlur()
                        // 历史记录填充对应翻译开关状态
                        when (mViewModel.chatType) {
                            ChatViewModel.CHAT_TYPE_FREE_TALK_TUTOR -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateTutor() && chatMessage.translateContent.isNotEmpty())
                            }

                            ChatViewModel.CHAT_TYPE_GRAAMER_LESSON -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateGrammer() && chatMessage.translateContent.isNotEmpty())
                            }
                            ChatViewModel.CHAT_TYPE_CUSTOM_LESSON -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateGrammer() && chatMessage.translateContent.isNotEmpty())
                            }

                            else -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateAll() && chatMessage.translateContent.isNotEmpty())

                            }

                        }

                    }
                }
                if (list.size < ChatViewModel.MESSAGE_LIMIT_COUNT) {
                    binding.refreshHeader.visibility = View.INVISIBLE
                    mHasHistory = false
                }

                if (hasProgressDelete) {
                    chatMessageAdapter.mDatas.removeAt(0)
                }
                chatMessageAdapter.refreshData(list)
                if (hasProgressDelete) {
                    chatMessageAdapter.addTopSpaceMessage(topSpaceMessageHeight)
                }
            }
        }

        // Removes the last loading bubble. This one error code also shows the premium dialog.
        observerNonSticky(mViewModel.deleteChatMsgLiveData, this) {

            // 先移除 LoadingMsg
            val errorCode = it.toInt()
            val index = chatMessageAdapter.mDatas.indexOfLast { it.isLoading() }
            if (index >= 0) {
                chatMessageAdapter.mDatas.removeAt(index)
                chatMessageAdapter.notifyItemRemoved(index)
            }

            if (errorCode == 80820046) {
                // 弹窗提示开通会员
                GetPremiumDialog(this@ChatBaseActivity).show()
            }
        }

        // Handles each new message. AI messages get blur, progress and translation settings; user
        // messages get a teach mode and trigger the AI reply. AI replies also move the delete
        // option, update the lesson tasks and start the next step.
        newChatMsgLiveDataBusObserve = observerNonStickyForever(mViewModel.newChatMsgLiveData) {
            if (it.msgSender == ChatConst.MSG_SENDER_AI) {
                if (needCheckPrompt) {
                    needCheckPrompt = false
                    Tracker.track("TimeFirstMessage") {
                        it.putLong("time", System.currentTimeMillis() - promptStart)
                    }
                }

                it.blurText = CacheManager.isAutoBlur()

                // Lesson-style chats take progress from the message's streak info. The expansion
                // tip text is attached only when the list has no earlier AI message.
                if (mViewModel.isStreakLesson() || mViewModel.isRolePlay() || mViewModel.isCustomTutorTalk()) {
                    mViewModel.dailyLessonInfo = it.streakInfo
                    it.streakInfo?.let { dailyLessonRsp(it) }
                    if (CacheManager.getAiExpansionTipEnable() && chatMessageAdapter.getLastAiMessage() == null) {
                        // 无上一条AI
                        var showTip = resources.getString(R.string.v_54_1)
                        val spannableString =
                            SpannableString(showTip)
                        it.expansionTipSpannableString = spannableString
                    }
                }


                // 填充默认翻译开关状态,不需要翻译文本
                when (mViewModel.chatType) {
                    ChatViewModel.CHAT_TYPE_FREE_TALK_TUTOR -> {
                        it.showTranslateContent = CacheManager.isShowTranslateTutor()
                    }
                    ChatViewModel.CHAT_TYPE_GRAAMER_LESSON -> {
                        it.showTranslateContent = CacheManager.isShowTranslateGrammer()
                    }
                    ChatViewModel.CHAT_TYPE_CUSTOM_LESSON -> {
                        it.showTranslateContent = CacheManager.isShowTranslateGrammer()
                    }
                    else -> {
                        it.showTranslateContent = CacheManager.isShowTranslateAll()
                    }
                }
                // A popup flag stores the app rating request and its type.
                if (it.popup) {
                    CacheManager.setAppRate(true)
                    CacheManager.setAppRateType(it.type)
                }
            }

            // 记录AI提示消息，用户发送消息时移除
            if (it.msgSender == ChatConst.MSG_SENDER_AI_HINT) {
                mAiHintChatMessage = it
            }

            // 判断当前发送的是否在纠错过程中
            if (it.isFromUser()) {
                var isTeachMode = mViewModel.isTeachMode(
                    CacheManager.getUser()?.convMode ?: 1
                )
                it.teachErrMode =
                    if (isTeachMode) 2 else 1

                // 用户发送消息时，移除提示区域的AI消息
                val hintChatMessage = mAiHintChatMessage
                if (hintChatMessage != null) {
                    val isRemoveFlag = chatMessageAdapter.mDatas.remove(hintChatMessage)
                    if (isRemoveFlag) {
                        chatMessageAdapter.notifyDataSetChanged()
                        mAiHintChatMessage = null
                    }
                }
            }


            chatMessageAdapter.newChatMessage(it)


            // Outside guide mode, each user message asks for the AI reply, using the last history
            // message and the last AI message as context, and shows a robot loading bubble.
            if (!isGuide() && it.isFromUser()) {
                mViewModel.chatByContext(
                    chatMessageAdapter.getLastHistoryMsg(1),
                    chatMessageAdapter.getLastAiMessage(),
                    it
                )

                chatMessageAdapter.newRobotLoadingMessage()
            }

            // Scanning from the end, the newest user message becomes deletable and the one before
            // it does not. For example, with user messages at 3 and 7 among 9 items, 7 becomes
            // deletable and 3 does not.
            var index = chatMessageAdapter.mDatas.size
            if (it.isFromAi()) {
                var indexDeleteVisibleMessage = -1
                var indexUnDeleteVisibleMessage = -1
                for (i in chatMessageAdapter.mDatas.size - 1 downTo 0) {
                    val message = chatMessageAdapter.mDatas[i]
                    if (indexUnDeleteVisibleMessage < 0) {
                        if (message.isFromUser()) {
                            indexUnDeleteVisibleMessage = i

                        }
                    } else {
                        if (message.isFromUser()) {
                            indexDeleteVisibleMessage = i
                            break
                        }
                    }
                }


                if (indexDeleteVisibleMessage >= 0) {
                    chatMessageAdapter.mDatas[indexDeleteVisibleMessage].canDeleteMsg = false
                    chatMessageAdapter.notifyItemChanged(
                        indexDeleteVisibleMessage,
                        "delete_msg"
                    )
                }

                if (indexUnDeleteVisibleMessage >= 0) {

                    chatMessageAdapter.mDatas[indexUnDeleteVisibleMessage].canDeleteMsg = true

                    chatMessageAdapter.notifyItemChanged(
                        indexUnDeleteVisibleMessage,
                        "delete_msg"
                    )
                }

                if (it.isByContext) {
                    checkShowSettingPop()
                }


                // Lesson mode copies the task counts into the Task menu entry. Unless the lesson
                // is finished, all tasks done broadcasts lesson_finish with the ids and opens the
                // success dialog, and no turns left opens the failure dialog.
                if (mViewModel.isLesson()) {
                    var items = menuAdapter.items
                    for (i in 0 until items.size) {
                        val menuItem = items[i]
                        if (menuItem is MenuType.Task) {
                            menuItem.taskFinishedNum = mViewModel.taskFinishedNum
                            menuItem.taskTotalNum = mViewModel.taskTotalNum
                            menuItem.leftTimes = mViewModel.leftTimes
                            menuAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                    Log.d(TAG, "new Chat Msg: ${mViewModel.taskFinishedNum} ${mViewModel.taskTotalNum} ${it.leftTimes}")

                    if (!mViewModel.finished) {
                        lessonTaskDialog?.updateTasks(mViewModel.taskList)
                        if (mViewModel.taskFinishedNum >= mViewModel.taskTotalNum) {
                            val intent = Intent("lesson_finish")

                            val lesson = mViewModel.lesson
                            if (lesson != null) {
                                intent.putExtra("lesson_id", lesson.id)
                                intent.putExtra("unit_id", lesson.studyUnitId)
                                intent.putExtra("next_lesson_id", mViewModel.nextLessonId)
                                intent.putExtra("next_unit_id", mViewModel.nextStudyUnitId)
                            }
                            LocalBroadcastManager.getInstance(App.appContext)
                                .sendBroadcast(intent)

                            // Used turns are maxTimes minus leftTimes; for example, 10 and 3 give
                            // 7.
                            showFinishDialog(it.maxTimes - it.leftTimes, true)
                        }
                        if (it.leftTimes <= 0) {
                            showFinishDialog(it.maxTimes - it.leftTimes, false)
                        }
                    }
                }

                // A nextMessageId above -1 means another AI message follows, so it is fetched and
                // a loading bubble appears. Otherwise the turn is over: old hints are cleared, the
                // auto-translate tip may be added, and hints are requested if auto show is on.
                if (it.nextMessageId > -1) {
                    mViewModel.getUserMessageRecordById(it)
                    chatMessageAdapter.newRobotLoadingMessage()
                } else {
                    if (CacheManager.getAutoTranslateTipEnable() && mViewModel.isFreeTalkTutor()) {
                        chatMessageAdapter.newAutoTranslateTipsMessage()
                    }
                    // Status 0 matches neither branch of the hints observer, so this only replaces
                    // the cached list with an empty one.
                    mViewModel.chatHintsLiveData.value = Triple(0, false, ArrayList<HintMsg>())

                    if (!mViewModel.isAutoHintsLessonFinished && (CacheManager.getHintsAutoShowFirstTime() || CacheManager.getHintsAutoShow())) {
                        // 回答完成一次重置
                        mViewModel.needAutoShowHintsStatus = ChatViewModel.NEED_AUTTO_HINTS_STATUS_DEFAULT
                        requesHints(false)
                    }
                }
            }
            scrollToLatestChatMsg()


            onNewMessageDone(it)
        }

        // Failed checks still update the dialog when they carry data.
        observerNonSticky(mViewModel.checkGrammarLiveData, this) {
            if (it.isSuccess()) {
                updateCheckGrammarDialog(it.data ?: return@observerNonSticky)
            } else {
                it.data?.let {
                    updateCheckGrammarDialog(it)
                }
            }
        }


        // Status 1 means hints have arrived. They show only for a click request, or when the
        // status is FINISH or CLICK_HINTS, and an empty list resets the bar. Status 2 hides the
        // panel and resets the bar.
        observerNonSticky(mViewModel.chatHintsLiveData, this) { triple ->
            when (triple.first) {
                1 -> {
                    if (mViewModel.chatHintsLiveData.value?.second ?: false || mViewModel.needAutoShowHintsStatus == ChatViewModel.NEED_AUTTO_HINTS_STATUS_FINISH || mViewModel.needAutoShowHintsStatus == ChatViewModel.NEED_AUTTO_HINTS_STATUS_CLICK_HINTS) {
                        val hints = mViewModel.chatHintsLiveData.value?.third
                        if (hints != null && hints.isNotEmpty()) {
                            onChatHints()
                        } else {
                            switchAudioModeUi()
                        }
                    }
                }
                2 -> {
                    val aiMessageHintCl = binding.aiMessageHintCl
                    if (aiMessageHintCl.isVisible) {
                        aiMessageHintCl.visibility = View.GONE
                    }
                    switchAudioModeUi()

                }
            }
        }

        // Clearing the chat log reloads the first page.
        observerNonSticky(LiveDataBus.getLiveData(ClearLogEvent::class.java), this) {
            loadData()
        }

        teachModeChangeLiveDataBusObserve = observerNonStickyForever(LiveDataBus.getLiveData(TeachModeChangeEvent::class.java)){
            checkPhoneVisible()
        }

        lifecycleScope.launch {
            mViewModel.checkGrammar2.collect(ChatBaseActivityGrammarCollector(this@ChatBaseActivity))
        }


        // Fires when a message's audio is ready; messages not in the list are ignored. During a
        // call, the dialog speaks instead and the list item shows as stopped. Otherwise the
        // message plays only with a URL, no recording, auto play on and the previous message
        // stopped or paused; when it finishes, the next message plays under the same checks unless
        // the user already played it.
        audioChatMsgLiveDataBusObserve = observerNonStickyForever(mViewModel.audioChatMsgLiveData) {
            val indexOf = chatMessageAdapter.mDatas.indexOf(it)
            if (indexOf < 0) {
                return@observerNonStickyForever
            }
            // 实时模式下，不播放音频
            if (mChatCallPhoneDialog != null) {
                it.playStatus = PLAY_STATUS_ON_STOP
                mChatCallPhoneDialog?.aiStartSpeak(it)
                chatMessageAdapter.notifyItemChanged(indexOf, "audio_stop_url")
            } else {
                // 当前没录音，且设置了自动播放，就将列表中的播放按钮播放; 设置自动播放后，播放完一条语音，自动播放下一条
                if (TextUtils.isEmpty(it.msgAudioUrl) || mViewModel.userRecording.get() || !CacheManager.isAutoPlay() || (it.preMessage != null && it.preMessage?.playStatus != PLAY_STATUS_ON_STOP && it.preMessage?.playStatus != PLAY_STATUS_ON_PAUSE)) {
                    it.playStatus = PLAY_STATUS_ON_STOP
                    chatMessageAdapter.notifyItemChanged(indexOf, "audio_url")
                } else {
                    // 播放音频，完成后自动播放下一条
                    chatMessageAdapter.playAudio(it, isAutoPlay = true, finishBlock = {
                        if (isUIDestroyed()) {
                            return@playAudio
                        }
                        binding.recyclerView.post {
                            if (isUIDestroyed()) {
                                return@post
                            }
                            val nextMessage = it.nextMessage
                            if (nextMessage != null && !TextUtils.isEmpty(nextMessage.msgAudioUrl) && !nextMessage.isUserClickPlay
                                && !mViewModel.userRecording.get() && CacheManager.isAutoPlay()
                            ) {
                                chatMessageAdapter.playAudio(nextMessage, isAutoPlay = true)
                            }
                        }
                    })
                }
            }

        }

        // The photo chat status answers the request that sendPhoto sends.
        lifecycleScope.launch {
            mPicturesViewModel.pictureChatStatus.collect(ChatBaseActivityPhotoStatusCollector(this@ChatBaseActivity))
        }

        obserTalkAboutPrompt()

    }

    /**
     * Collected in lifecycleScope until destroy. The prompted message is already in the list, so
     * it is only redrawn and scrolled to.
     */
    private fun obserTalkAboutPrompt() {
        lifecycleScope.launch {
            // Collected in lifecycleScope until the activity is destroyed. The prompted message is
            // already in the list (sendTalkAbout posted it), so it is redrawn and scrolled to.
            mViewModel.talkAboutPrompt.collect { message ->
                chatMessageAdapter.refreshPlayStatus(message)
                scrollToLatestChatMsg()
            }
        }
    }

    /**
     * Finished by flag, by count or early, the header switches to the end state. Otherwise a daily
     * lesson sets progress to spoken over limit as a percentage, truncated; 3 of 8 gives 37. A
     * limit of 0 gives float infinity, or NaN for 0 over 0, which toInt turns into Int.MAX_VALUE
     * or 0.
     */
    private fun dailyLessonRsp(dailyLesson: StreakInfo) {
        if (mViewModel.isDailyLessonFinished or dailyLesson.isFinishByCount() or dailyLesson.isFinishInAdvance()) {
            showFinishStatus(dailyLesson.isFinishByCount())
        } else if (mViewModel.isDialyLesson()) {
            binding.streakLessonProgressBar.visibility = View.VISIBLE
            binding.ivBack.visibility = View.VISIBLE
            binding.lessonTitleTv.visibility = View.VISIBLE
            binding.endLessonTv.visibility = View.GONE
            binding.endLessonTv.clearAnimation()
            binding.streakLessonProgressBar.targetProgress =
                ((dailyLesson.numOfSentencesSpoken * 1.0f / (dailyLesson.numOfSentencesSpokenLimit * 1.0f)) * 100).toInt()
            mViewModel.progress = ((dailyLesson.numOfSentencesSpoken * 1.0f / (dailyLesson.numOfSentencesSpokenLimit * 1.0f)) * 100).toInt()
        }
    }

    /**
     * Acts only for daily lessons. It replaces the progress header with the pulsing end button and
     * sets progress to 100. Pod lessons stop auto hints, and the result note shows only the first
     * time.
     */
    internal fun showFinishStatus(isFinishByCount: Boolean, isByTask: Boolean = false) {
        if (mViewModel.isDialyLesson()) {
            showEndLessonTvScaleAnimation()
            binding.streakLessonProgressBar.visibility = View.GONE
            binding.ivBack.visibility = View.GONE
            binding.lessonTitleTv.visibility = View.GONE
            mViewModel.progress = 100
            // 历史记录只上传一次，任务完成过了历史记录已经被上传过，就不传了
            if (!isByTask || !mViewModel.isDailyLessonFinished) {
                uploadUdlmHistoryMessage(true)
            }

            if (mViewModel.chatType == ChatViewModel.CHAT_TYPE_POD_LESSON) {
                mViewModel.isAutoHintsLessonFinished = true
            }
            if (mViewModel.isDailyLessonFinished.not()) {
                mViewModel.isDailyLessonFinished = true
                val judgementTxt = resources.getString(
                    if (isFinishByCount) R.string.streak_chat_finish
                    else R.string.streak_chat_finish_in_advance
                )
                showDailyLessonTopResultDes(judgementTxt)
            }
        }
    }

    /**
     * The note hides again 3 seconds later through the handler, which onDestroy clears.
     */
    private fun showDailyLessonTopResultDes(text: String) {
        binding.streakEvaluationTv.text = text
        binding.streakEvaluationTv.visibility = View.VISIBLE
        handler.postDelayed({
            binding.streakEvaluationTv.visibility = View.GONE
        }, 3000)
    }

    /**
     * Copies the list in reverse display order. Role plays and custom tutor talks also hand the
     * list to LessonFinishActivity's static field for the finish screen.
     */
    private fun uploadUdlmHistoryMessage(needPost: Boolean = false) {
        val data = chatMessageAdapter.mDatas
        val msgList = mutableListOf<ChatMessage>()
        val dataSize = data.size
        for (index in (dataSize - 1) downTo 0) {
            msgList.add(data[index])
        }
        if (mViewModel.isRolePlay() || mViewModel.isCustomTutorTalk()) {
            LessonFinishActivity.mHistoryMessageList = msgList
        }
        mViewModel.uploadLocalUdlmHistoryMessage(msgList, 0, needPost)
    }

    /**
     * Plays a bundled asset for the result, and only prints exceptions.
     */
    private fun playResultAudio(result: Boolean) {
        try {
            if (mediaPlayerUtil == null) {
                mediaPlayerUtil = MediaPlayerUtil(this)
            }
            mediaPlayerUtil?.playResultAudio(
                assets,
                if (result) "good.mp3" else "failed.mp3"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A loading call opens the dialog in its loading state. A later call with hints updates it
     * only while it is showing.
     */
    private fun showHintDialog(isLoading: Boolean = false, hints: ArrayList<HintMsg>? = null) {
        if (hintDialog == null) {
            hintDialog = HintsDialog(this, chatHintListener)
        }
        if (isLoading) {
            hintDialog?.show()
            hintDialog?.loading()
        } else {
            if (hintDialog?.isShowing == true) {
                hintDialog?.updateData(hints)
            }
        }
    }
    /**
     * Always builds a fresh dialog. This one translates from native to learning language, the
     * reverse of message translation. A dismiss that started from the input guide shows the menu
     * guide 600 ms later.
     */
    private fun showTranslateDialog(from: Int = TranslateDialog.FROM_NORMAL) {
        translateDialog?.dismiss()
        translateDialog?.chatTranslateListener = null
        translateDialog = null
        translateDialog = TranslateDialog(this, object : TranslateDialog.ChatTranslateListener {

            override fun onTranslate(hint: String, translateResult: (result: Boolean, data: String) -> Unit) {
                val source = CacheManager.getNativeLanguage2()?.name ?: ""
                val target = CacheManager.getLearnLanguage()?.name ?: ""
                mViewModel.translateText(hint, source, target, translateResult)
            }

            override fun textToAudio(hint: String, textToAudioResult: (Boolean, TextToAudioNewRsp?) -> Unit) {
                mViewModel.textToAudio(hint, textToAudioResult)
            }

            override fun onAudioChat(audioFile: File?, duration: Int) {
                this@ChatBaseActivity.onNewAudioChat(audioFile, duration)
            }

            override val recordMaxTime: Long
                get() = mViewModel.getRecordMaxTime()

            override fun dismissCallBack(fromType: Int) {
                translateDialog?.chatTranslateListener = null
                translateDialog = null
                if (fromType == TranslateDialog.FROM_INPUT_GUIDE) {
                    handler.postDelayed({
                        if (isUIDestroyed()) return@postDelayed
                        showTranslatePopGuide()
                    }, 600)
                }
            }
        }, sendTextBlock = { text ->
            runOnUiThread {
                sendMsg(text)
            }
        })
        translateDialog?.mFrom = from
        translateDialog?.show()
    }

    /**
     * A null word opens no dialog, because the elvis return runs before show.
     */
    internal fun onWordClick(word: SKAudioWord?) {
        Log.d("ChatBaseActivity", "onWordClick: $word")
        WordDialog(
            activity = this,
            chatViewModel = mViewModel,
            likeModel = likeViewModel,
            lifecycleScope = lifecycleScope
        ).update(word = word ?: return)
            .show()
    }

    /**
     * Keeps at most one grammar dialog, and checkGrammarLiveData pushes results into the current
     * one.
     */
    private fun showCheckGrammarDialog(
        message: ChatMessage,
        isFirstTab: Boolean = true
    ) {
        Log.d("ChatBaseActivity", "showCheckGrammarDialog: $checkGrammarDialog")
        checkGrammarDialog?.dismiss()
        val checkGrammarDialog = CheckGrammarDialog(
            context = this,
            viewModel = mViewModel,
            likeViewModel = likeViewModel,
            message = message,
            isFirstTab = isFirstTab,
            lifecycleScope = lifecycleScope,
            wordClickBlock = { onWordClick(it) },
            preAiMessage = getPreAiMessageByMessage(message)
        )
        checkGrammarDialog.ownerActivity = this
        checkGrammarDialog.show()
        this.checkGrammarDialog = checkGrammarDialog
    }

    private fun updateCheckGrammarDialog(data: CheckGrammarRes) {
        checkGrammarDialog?.updateData(data)
    }

    /**
     * The dialog is built once and reused, with each call loading the new word before showing.
     * Word lookups translate from the learning language to the native one.
     */
    private fun showLookupWordDialog(letters: Letters) {
        val word = letters.content
        if (lookupWordDialog == null) {
            lookupWordDialog =
                LookupWordDialog(
                    this,
                    mViewModel,
                    likeViewModel,
                    object : LookupWordDialog.LookupListener {
                        override fun translateWord(
                            word: String,
                            translateResult: (result: Boolean, data: String) -> Unit
                        ) {
                            val source = CacheManager.getLearnLanguage()?.name ?: ""
                            val target = CacheManager.getNativeLanguage2()?.name ?: ""
                            mViewModel.translateText(word, source, target, translateResult)
                        }

                        override fun searchEmoji(
                            word: String,
                            emojiResult: (result: Boolean, data: String) -> Unit
                        ) {
                            mViewModel.searchEmoji(word, emojiResult)
                        }

                        override fun getPhoneticSymbols(
                            word: String,
                            phoneticSymbolsResult: (result: Boolean, data: String) -> Unit
                        ) {
                            mViewModel.getPhoneticSymbol(word, phoneticSymbolsResult)
                        }

                        override fun textToAudio(hint: String, textToAudioResult: (Boolean, TextToAudioNewRsp?) -> Unit) {
                            mViewModel.textToAudio(hint, textToAudioResult)
                        }
                    },
                    lifecycleScope
                )
        }
        lookupWordDialog?.lookupWord(letters)
        lookupWordDialog?.show()
    }
    /**
     * 滚动到最下新消息
     * @param isSmoothly true表示会调用[LinearLayoutManager.scrollToPositionWithOffset] ，false表示会调用[RecyclerView.scrollToPosition]
     */
    protected fun scrollToLatestChatMsg(isSmoothly: Boolean = true) {
        if (isSmoothly) {
            val itemCount = chatMessageAdapter.itemCount
            msgLayoutManager.scrollToPositionWithOffset(
                itemCount - 1,
                UIHelper.dp2px(-20)
            )
        } else {
            binding.recyclerView.scrollToPosition(chatMessageAdapter.itemCount - 1)
        }
    }

    var checkGrammarDialog: CheckGrammarDialog? = null
    /**
     * Without hints, a click shows the panel in its loading state, disables the hints button and
     * requests hints, while an automatic call does nothing. With hints, nothing shows while the
     * speech edit box or text mode is visible; otherwise the panel animates in.
     */
    private fun onChatHints(isClick: Boolean = false) {
        val liveData = mViewModel.chatHintsLiveData.value
        val hints = liveData?.third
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

        if (binding.inputContentCl.visibility == View.VISIBLE || binding.clTextMode.visibility == View.VISIBLE){
            return
        }
        CacheManager.setHintsAutoShowFirstTime()
        binding.ivMenu.isEnabled = true
        binding.ivMenu.alpha = 1f
        showHintsMode(hints)
        showHintWithAnimation()
        Tracker.track("Hint_shows")

    }

    /**
     * The view model posts the result to chatHintsLiveData, together with whether it was a click
     * request.
     */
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
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    /**
     * Registers the receiver for the settings and subscription actions; onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.solravan.ai.speak.ACTION_AUTO_BLUR")
        intentFilter.addAction("subscribe_change")
        intentFilter.addAction("com.solravan.ai.speak.ACTION_AUTO_ROMAJI")
        intentFilter.addAction("com.solravan.ai.speak.ACTION_AUTO_TRANSLATE")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,intentFilter)
    }

    override fun onResume() {
        super.onResume()
        checkPhoneVisible()
    }

    /**
     * The phone button shows only in free talk with a role that is not an open AI role and outside
     * history view. onResume and teach mode changes recheck it.
     */
    private fun checkPhoneVisible(){
        val visible = if (mViewModel.isChatTypeFreeTalk()&&(CacheManager.getSelectedRoles()?.isOpenAiRoles!=true) && !mViewModel.mDailylessonHistory){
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

    /**
     * The dialog is built once. Its recordings go through onNewAudioChat, with the time converted
     * to an Int.
     */
    private fun showExamplesDialog() {
        if (examplesDialog==null){
            examplesDialog = ExamplesDialog(this,lifecycleScope,mPreparationViewModel,mViewModel) {
                    file, time ->  onNewAudioChat(file, time.toInt())
            }
            examplesDialog?.setOwnerActivity(this)

        }
        examplesDialog?.show()
    }

    /**
     * Stops animations, dismisses dialogs and popups, releases audio and recording, clears handler
     * work, removes the forever observers and the keyboard observer, and deletes a 3D role's
     * temporary files.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRoleScalAnimationn()
        binding.hintTranslateLoadingView.cancelAnimation()
        binding.recordLottieView.cancelAnimation()
        binding.sendLottieView.cancelAnimation()
        binding.taskCompleteLottie.cancelAnimation()
        // When the chat has an AI message, the first-time hints flag is stored.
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
        val selectedRoles = CacheManager.getSelectedRoles()
        if (selectedRoles?.d3 == true) {
            App.appContext.cleanTempUzipFile(selectedRoles.d3HeaderUrl)
        }

        mCustomController.clean()
        AudioRecordManager.finishRecord()
        AudioPlayManager.release(true)
        binding.voiceWaveView.quit()
        mediaPlayerUtil = null
        handler.removeCallbacksAndMessages(null)
        binding.endLessonTv.clearAnimation()
        mCountDownUtil.stop()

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

    /**
     * Pulses between 95% and 100% around the center, 500 ms each way, and repeats until
     * clearAnimation.
     */
    fun showEndLessonTvScaleAnimation() {
        binding.endLessonTv.visibility = View.VISIBLE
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

    /**
     * For streak lessons whose guide has not been shown, the guide appears once the list holds
     * more than one AI message.
     */
    private fun checkShowSettingPop(){
        val guideShow = mViewModel.isStreakLesson()
        val flag = CacheManager.getChatSettingSpeakModeGuideShow()
        if (guideShow&&!flag){
            // Show the guide once the chat holds more than one AI message
            val iterator = chatMessageAdapter.mDatas.iterator()
            var ai = 0
            var hasShow = false
            while (iterator.hasNext()){
                val item = iterator.next()
                if (item.msgSender== ChatConst.MSG_SENDER_AI){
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

    /**
     * The flag is stored before checking for an open popup, so the guide counts as shown even when
     * one is already open.
     */
    private fun showSettingPopGuide(){
        if (!mViewModel.isStreakLesson()){
            return
        }
        if (CacheManager.getChatSettingSpeakModeGuideShow()){
            return
        }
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

    /**
     * A score of 90 or more with grammar OK outside history grants experience once per message,
     * guarded by showExpAnimation. For tracked audio in lesson-style chats, a score of 95 or more
     * with OK shows the perfect note and leaves tracking once grammar is checked, and a lower
     * score leaves at once. A missing score counts as 0.
     */
    fun checkGrammarNeedShowTips(
        chatMsg: ChatMessage,
        sKAudioResultRsp: SKAudioResultRsp?
    ) {
        if (sKAudioResultRsp == null) {
            return
        }
        val overAll = sKAudioResultRsp.result?.overall ?: 0
        if (!mViewModel.mDailylessonHistory && overAll  >= 90){
            if (!chatMsg.showExpAnimation && chatMsg.grammarCheckRet == GrammarCheckRet.OK){
                chatMsg.showExpAnimation = true
                val localTime = Calendar.getInstance()
                val year = localTime.get(Calendar.YEAR)
                val month = localTime.get(Calendar.MONTH)+1
                val day = localTime.get(Calendar.DAY_OF_MONTH)
                mViewModel.addUserExpAbove90(UserExpReq(true, overAll, mViewModel.getLocalTimeZone(), year, month, day))
            }
        }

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

    /**
     * Auto prompting depends only on where the chat was opened from.
     */
    private fun ifNeedAutoPomp(): Boolean {
        return from == "from_ai_tools" || from == "from_test_preparation"
    }

    /**
     * AI messages play their own audio and user messages play their recording. A new URL from the
     * dialog is stored only for user messages.
     */
    private fun showExpansionDialog(chatMessage: ChatMessage) {
        val expansionDialog = ExpansionDialog(this,mViewModel,likeViewModel,lifecycleScope,chatMessage.msgText,
            if (chatMessage.isFromAi()) chatMessage.msgAudioUrl else chatMessage.userMsgAudioUrl
        , null,null,{
            if (!it.isNullOrEmpty() && chatMessage.isFromUser()){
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

    /**
     * Compares resultCode, not requestCode, with the camera and gallery codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_CAMER||resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_GRALLERY){
            val mediaBean = data?.getParcelableExtra<MediaBean>("take_photo_file_path")
            if (mediaBean != null) {
                onTakePhotoCallBack(mediaBean)
            }
        }
    }
    /**
     * Walks backwards from the message and returns the first AI message found. It returns null
     * when the message is missing, first, or has no earlier AI message.
     */
    fun getLastAiMessageByUserMessage(chatMessage: ChatMessage):ChatMessage?{
        var lastAiMessage:ChatMessage? = null
        val indexOf = chatMessageAdapter.mDatas.indexOf(chatMessage)
        if (indexOf>0){
            for (i in indexOf-1 downTo 0){
               val lastMessage = chatMessageAdapter.mDatas[i]
                if (lastMessage.msgSender == ChatConst.MSG_SENDER_AI){
                    lastAiMessage = lastMessage
                    break
                }
            }
        }
        return lastAiMessage
    }

    /**
     * Centers the guide over the translate item. The x offset is half the item width minus half
     * the popup width; an item of 100 and a popup of 240 give -70. A left edge off screen passes
     * that negative x to updateOffSet. The popup closes after 3 seconds.
     */
    private fun showTranslatePopGuide() {
        if (!mViewModel.isStreakLesson()) return
        if (CacheManager.getChatMenuTranslateSpeakGuideShow()) {
            return
        }
        CacheManager.setChatMenuTranslateSpeakGuideShow(true)
        val index = menuAdapter.items.indexOf(MenuType.Translate)
        if (index < 0) {
            return
        }
        val layoutManager = binding.menuRecycler.layoutManager
        val targetView = layoutManager?.findViewByPosition(index) ?: return
        val targetViewLocation = IntArray(2)
        val targetViewLocation1 = IntArray(2)
        targetView.getLocationOnScreen(targetViewLocation)
        targetView.getLocationOnScreen(targetViewLocation1)
        val translatePopupWindow =
            TopGuidePopWindow(mContext = this, guideRes = com.solravan.ai.R.string.v_46_25)

        val offsetX = targetViewLocation[0]
        val offsetY = targetViewLocation1[1]
        val targetHeight = targetView.height
        val popupViewHeight = translatePopupWindow.getMeasuredHeight()
        val margin = targetHeight + popupViewHeight + dip2px(this, 4F)

        val popupWidth = translatePopupWindow.getMeasuredWidth()
        val offX = targetView.width / 2 - popupWidth / 2
        val x = targetViewLocation[0] + offX
        if (x < 0) {
            translatePopupWindow.updateOffSet(x)
        } else {
            translatePopupWindow.updateOffSet(0)
        }
        translatePopupWindow.isOutsideTouchable = false
        translatePopupWindow.isFocusable = false
        translatePopupWindow.setOnDismissListener {
            mTranslatePopupWindow = null
        }
        mTranslatePopupWindow = translatePopupWindow
        translatePopupWindow.showAsDropDown(targetView, offX, -targetHeight - popupViewHeight)
        handler.postDelayed({
            mTranslatePopupWindow?.run {
                dismiss()
                mTranslatePopupWindow = null
            }
        }, 3000)
    }

    // Shows the hints guide once more than two messages with sender 1 are in the list.
    private fun checkShowHintsPop() {
        if (mViewModel.isStreakLesson() && !CacheManager.getChatHintsGuideShow()) {
            var count = 0
            // Counting stops at the third message with sender 1.
            chatMessageAdapter.mDatas.forEach {
                if (it.msgSender == ChatConst.MSG_SENDER_AI) {
                    count++
                    if (count > 2) {
                        showHintsPopGuide()
                        return
                    }
                }
            }
        }
    }

    private fun showHintsPopGuide() {
        if (CacheManager.getChatHintsGuideShow()) return
        // The flag is stored before the entry lookup, so the guide is not tried again even when no
        // Hints entry is found.
        CacheManager.setChatHintsGuideShow(true)
        val index = menuAdapter.items.indexOf(MenuType.Hints)
        if (index < 0) {
            return
        }
        val layoutManager = binding.menuRecycler.layoutManager
        val targetView = layoutManager?.findViewByPosition(index) ?: return
        val targetViewLocation = IntArray(2)
        val targetViewLocation1 = IntArray(2)
        targetView.getLocationOnScreen(targetViewLocation)
        targetView.getLocationOnScreen(targetViewLocation1)
        val hintPopupWindow =
            TopGuidePopWindow(mContext = this, guideRes = com.solravan.ai.R.string.v_45_20)

        val offsetX = targetViewLocation[0]
        val offsetY = targetViewLocation1[1]
        val targetHeight = targetView.height
        val popupViewHeight = hintPopupWindow.getMeasuredHeight()
        val margin = targetHeight + popupViewHeight + dip2px(this, 4F)

        val popupWidth = hintPopupWindow.getMeasuredWidth()
        val offX = targetView.width / 2 - popupWidth / 2
        val x = targetViewLocation[0] + offX
        if (x < 0) {
            hintPopupWindow.updateOffSet(x)
        } else {
            hintPopupWindow.updateOffSet(0)
        }
        hintPopupWindow.showAsDropDown(targetView, offX, -targetHeight - popupViewHeight)
    }

    /**
     * This screen does not ask the base class to fit the navigation bar.
     */
    override fun needFitNavigation() = false

    /**
     * True when this screen should show the role panel; it is checked before any Spine setup.
     */
    abstract fun needShowSpine(): Boolean

    abstract fun refreshNavigationUi()

    /**
     * Try-again sessions send no udlmdId, and other sessions send the view model's.
     */
    open fun requestTaskStudyInfo() {
        mViewModel.getDLTaskStudyInfo(
            TaskStudyInfoReq(
                dlId = mViewModel.dailyLessonId.toLong(),
                udlmdId = if (mViewModel.mTryAgain) {
                    null
                } else {
                    mViewModel.getUdlmdId()
                }
            ), false
        )
    }

    /**
     * The Lottie file and its hide listener are attached only when task animations are on, and the
     * collector is told the same flag.
     */
    open fun obseverTaskStudyInfo() {
        val turnOn = CacheManager.isChatTaskAnimationEnable()
        if (turnOn) {
            binding.taskCompleteLottie.setAnimation("lottie/task_finish.json")
            binding.taskCompleteLottie.addAnimatorListener(taskAnimation)
        }
        lifecycleScope.launch {
            mViewModel.getTaskStudyInfoRsp().collect(ObserveTaskStudyInfoCollector(this@ChatBaseActivity, turnOn))
        }
    }

    /**
     * Shows once. Until the guide is dismissed, the settings button shows its clicked icon.
     */
    private fun showHintSettingPopGuide() {
        if (CacheManager.getHintsSettingGuideShow()) {
            return
        }
        CacheManager.setHintsSettingGuideShow(true)
        val targetViewLocation = IntArray(2)
        val targetViewLocation1 = IntArray(2)
        binding.ivKeyboard.getLocationOnScreen(targetViewLocation)
        binding.ivKeyboard.getLocationOnScreen(targetViewLocation1)
        val hintSettingGuidePop =
            TopGuidePopWindow(mContext = this, guideRes = com.solravan.ai.R.string.v_53_1)

        val offsetX = targetViewLocation[0]
        val offsetY = targetViewLocation1[1]
        val targetHeight = binding.ivKeyboard.height
        val popupViewHeight = hintSettingGuidePop.getMeasuredHeight()
        val margin = targetHeight + popupViewHeight + dip2px(this, 4F)

        val popupWidth = hintSettingGuidePop.getMeasuredWidth()
        val offX = binding.ivKeyboard.width / 2 - popupWidth / 2
        val x = targetViewLocation[0] + offX
        if (x < 0) {
            hintSettingGuidePop.updateOffSet(x)
        } else {
            hintSettingGuidePop.updateOffSet(0)
        }
        hintSettingGuidePop.isOutsideTouchable = true
        hintSettingGuidePop.isFocusable = true
        hintSettingGuidePop.setOnDismissListener {
            binding.ivKeyboard.setImageResource(com.solravan.ai.R.drawable.hints_set_nor)
        }
        hintSettingGuidePop.showAsDropDown(
            binding.ivKeyboard, 0, -binding.ivKeyboard.height - popupViewHeight,
        )
        binding.ivKeyboard.setImageResource(com.solravan.ai.R.drawable.hints_set_click)
    }

    /**
     * Sets the title for the chat type. Role plays and daily lessons open a scene overview.
     * Grammar lessons fetch their info now and fetch it again on a tap if none has arrived. Custom
     * lessons show the overview list from the intent.
     */
    private fun updateTitle() {
        when (mViewModel.chatType) {
            ChatViewModel.CHAT_TYPE_FREE_TALK, ChatViewModel.CHAT_TYPE_FREE_TALK_TUTOR -> {
                binding.lessonTitleTv.text =
                    resources.getString(com.solravan.ai.R.string.v_54_37)
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            ChatViewModel.CHAT_TYPE_OTHER -> {
                binding.lessonTitleTv.text = mViewModel.mTopicTitle
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            ChatViewModel.CHAT_TYPE_TEST_PREPARATION -> {
                binding.lessonTitleTv.text = mViewModel.mTopicTitle
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            ChatViewModel.CHAT_TYPE_ROLE_PLAY -> {
                binding.lessonTitleTv.text = mViewModel.rolePlayTitle
                binding.lessonTitleTv.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                    val sceneOverViewDialog =
                        SceneOverViewDialog(this@ChatBaseActivity, mViewModel.rolePlayTitleTip)
                    sceneOverViewDialog.show()
                }
            }

            ChatViewModel.CHAT_TYPE_POD_LESSON -> {
                binding.lessonTitleTv.text =
                    resources.getString(com.solravan.ai.R.string.v_53_9)
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            ChatViewModel.CHAT_TYPE_DIALY_LESSON, ChatViewModel.CHAT_TYPE_DIALY_LESSON2 -> {
                binding.lessonTitleTv.text = mViewModel.dailyLessonTitle
                binding.lessonTitleTv.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                    val sceneOverViewDialog =
                        SceneOverViewDialog(this@ChatBaseActivity, mViewModel.mDetail)
                    sceneOverViewDialog.show()
                }
            }

            ChatViewModel.CHAT_TYPE_GRAAMER_LESSON -> {
                binding.lessonTitleTv.text = mViewModel.dailyLessonTitle

                mViewModel.getGrammarLessonInfo(mViewModel.dailyLessonId.toLong(), false)
                binding.lessonTitleTv.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                    val grammarLessonInfoRsp = mViewModel.getGrammarLessonInfoRsp()
                    if (grammarLessonInfoRsp != null) {
                        grammarLessonInfoRsp.overviewList?.let { overviewList ->
                            val mDialog = LessonOverViewDialog(this@ChatBaseActivity, overviewList)
                            mDialog.show()
                        }
                    } else {
                        mViewModel.getGrammarLessonInfo(mViewModel.dailyLessonId.toLong(), false)
                    }
                }
            }

            ChatViewModel.CHAT_TYPE_CUSTOM_LESSON -> {
                binding.lessonTitleTv.text = mViewModel.customTutorTalkTitle
                binding.lessonTitleTv.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                    mViewModel.customTutorTalkOverViewList?.let { overviewList ->
                        val mDialog = LessonOverViewDialog(this@ChatBaseActivity, overviewList)
                        mDialog.show()
                    }
                }
            }

            else -> {
                binding.lessonTitleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Both axes run through 1, 1.05, 1.02, 1.07, 1.03, 1.05 and back to 1 every 2 seconds, and
     * repeat until cancelled.
     */
    private fun showRoleScalAnimation() {
        mAimationSet?.cancel()
        mAimationSet = null
        val animator1 = ObjectAnimator.ofFloat(
            binding.roleImg, "scaleX",
            1f, 1.05f, 1.02f, 1.07f, 1.03f, 1.05f, 1f
        )
        val animator2 = ObjectAnimator.ofFloat(
            binding.roleImg, "scaleY",
            1f, 1.05f, 1.02f, 1.07f, 1.03f, 1.05f, 1f
        )
        animator1.duration = 2000
        animator1.repeatCount = ObjectAnimator.INFINITE
        animator2.duration = 2000
        animator2.repeatCount = ObjectAnimator.INFINITE
        val set = AnimatorSet()
        set.playTogether(animator1, animator2)
        set.start()
        mAimationSet = set
    }

    private fun stopRoleScalAnimationn() {
        mAimationSet?.cancel()
        mAimationSet = null
    }

    /**
     * Saves the ids, the progress and the talk time that initVariables restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("streak_lesson_id", mViewModel.streakLessonId)
        outState.putInt("daily_lesson_progress", mViewModel.progress)
        outState.putLong("role_play_udlmdid", mViewModel.rolePlayUdlmdId)
        outState.putLong("extra_custom_tutor_talk_udlmdid", mViewModel.customTutorTalkUdlmdId)
        outState.putInt("client_talk_time", mCountUpUtil.secondsElapsed)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called after each new message has been handled by the observer.
     */
    protected open fun onNewMessageDone(chatMessage: ChatMessage) {}

    /**
     * Called when the first page of history is empty.
     */
    abstract fun firstTimeInit(chatMessageAdapter: ChatMessageAdapter)
}
