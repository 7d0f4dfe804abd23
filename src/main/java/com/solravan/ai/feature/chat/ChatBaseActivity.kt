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
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.TeachModeChangeEvent
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.dialog.ChatCallPhoneDialog
import com.solravan.ai.feature.chat.dialog.CheckGrammarDialog
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.feature.chat.dialog.LookupWordDialog
import com.solravan.ai.feature.chat.dialog.TranslateDialog
import com.solravan.ai.feature.lesson.LessonTaskDialog
import com.solravan.ai.feature.streak.ExamplesDialog
import com.solravan.ai.popupwindow.AiTutorGuidePopWindow
import com.solravan.ai.popupwindow.TopGuidePopWindow
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this screen's dependencies through the generated base during super.onCreate.
 * Injected members are usable only after that call, and subclasses inherit the same injection.
 */
@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {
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
         * Each action string carries the app's package prefix so it stays distinct from actions
         * defined by other apps.
         */
        const val ACTION_AUTO_TRANSLATE = "com.solravan.ai.speak.ACTION_AUTO_TRANSLATE"
        const val ACTION_AUTO_BLUR = "com.solravan.ai.speak.ACTION_AUTO_BLUR"
        const val ACTION_AUTO_ROMAJI = "com.solravan.ai.speak.ACTION_AUTO_ROMAJI"
        /**
         * Launching code and this screen must use the same key strings. Refer to them through
         * these constants so both sides change together.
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
        const val MIN_TALK_TIME = 15
        const val EXTRA_DAY = "day"
        const val EXTRA_MONTH = "month"
        const val EXTRA_YEAR = "year"
        const val EXTRA_TOPIC_ID = "topic_id"
        const val EXTRA_TOPIC_TITLE = "topic_title"
        const val EXTRA_ROLE_PLAY_TITLE = "role_play_title"
        const val EXTRA_CLIENT_TALK_TIME = "client_talk_time"
        const val EXTRA_ROLE_PLAY_BG_URL = "role_play_bg_url"
        const val MAX_TEXT_LENGTH = 2000
        const val TAG = "ChatBaseActivity"
    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before any code that uses it.
     */
    lateinit var mMenuTypeTask: MenuType.Task
    /**
     * Holds one of the RECORD_STATUS_* values. The starting 0 equals RECORD_STATUS_INIT, so a new
     * screen begins idle rather than recording.
     */
    private var mRecordStatus: Int = 0
    private var mCurrentPlayMessage: ChatMessage? = null
    private var mediaPlayerUtil: MediaPlayerUtil? = null
    private var mAimationSet: AnimatorSet? = null
    private var mAudioToTextRes: AudioToTextRes? = null
    private var mFilePath:String? = null
    /**Rv的LayoutManager*/
    private var menuLayoutManager: LinearLayoutManager? = null
    /**
     * Like the other lateinit dialog, this must be assigned before first use. Unlike the nullable
     * dialogs, it has no null state to check.
     */
    lateinit var checkGrammarDialog: CheckGrammarDialog
    private var translateDialog: TranslateDialog? = null
    private var hintDialog: HintsDialog? = null
    lateinit var mChatCallPhoneDialog: ChatCallPhoneDialog
    private var lookupWordDialog: LookupWordDialog? = null
    private var lessonTaskDialog: LessonTaskDialog? = null
    private var examplesDialog: ExamplesDialog? = null
    private var mTranslatePopupWindow: TopGuidePopWindow? = null
    val mMenuTypeList = ArrayList<MenuType>()
    private var mValueAnimator: ValueAnimator? = null
    private var mHiddenValueAnimator: ValueAnimator? = null
    private var mAiHintChatMessage: ChatMessage? = null
    private var mAiTutorGuidePopWindow: AiTutorGuidePopWindow? = null
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null
    private var spineController: SpineController? = null
    private var hintPos: Int = 0
    private var translatePos: Int = 0
    private var moveRoleLoadStatus: LoadStatus? = null
    var from: String? = null
    private var fromLogin = false
    private var chatListener: ChatListener? = null
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it. Posted runnables stay queued until they run or are removed.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var mSpineRunnable: Runnable? = null
    private var newChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null
    private var audioChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null
    private var mHasHistory: Boolean = false
    private var teachModeChangeLiveDataBusObserve: LiveDataBusObserve<TeachModeChangeEvent>? = null
    /**
     * The reference is fixed but the list is mutable, so items are added to and cleared from this
     * one instance.
     */
    private val newUserAudioList = ArrayList<ChatMessage>()
    private var needCheckPrompt = false
    private var promptStart = 0L
}
