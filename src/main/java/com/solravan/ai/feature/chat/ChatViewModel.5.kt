package com.solravan.ai.feature.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatResp
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.LessonTask
import com.solravan.ai.data.bean.StreakInfo
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.DailyLessonEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class ChatViewModel @Inject constructor(
	private val lessonRequestService: LessonRequestService,
	private val requestService: RequestService,
	@ApplicationContext private val context: Context,
	private val kbRepository: KbRepository,
	private val flavorService: FlavorService,
	private val sysService: SysService,
) : BaseViewModel() {
	
	private var dailyLessonId = 0
	
	private var leftTimes: Int = 0
	
	private var taskList: List<LessonTask> = ArrayList()
	
	private var taskFinishedNum: Int = 0
	
	private var taskTotalNum: Int = 0
	val newChatMsgLiveData: MutableLiveData<ChatMessage> = MutableLiveData();
	
	private var mFrom: String = "";
	private var chatAType: Int = 0;
	/**
	 * No replay or buffer, so an emit while nothing is collecting is lost.
	 */
	private val newTaskCompleteInternal = MutableSharedFlow<Unit>()
	/**
	 * Builds the AI reply from the server response, records streak and lesson progress on the view
	 * model, and publishes the message. Must run on the main thread because newChatMsgLiveData is
	 * set with value, not postValue.
	 */
	suspend fun addAiMessage(
		chatResp: ChatResp, userMsg: ChatMessage, preMessage: ChatMessage?, teachMode: Int, currentYear: Int, currentMonth: Int, currentDay: Int, isByContext: Boolean,
	): ChatMessage {
		val newChatMsg = newBaseChatMessage(true);
		newChatMsg.byContext = isByContext;
		newChatMsg.apply {
			msgText = chatResp.aiMessage?.text ?: "";
			messageId = (chatResp.aiMessage?.messageId ?: 0);
			sequence = (chatResp.aiMessage?.sequence ?: 0);
			previousSequence = userMsg.sequence;
			streakLessonId = dailyLessonId.toLong()
			popup = chatResp.popup
			type = chatResp.type
			hiragana = chatResp.aiMessage?.hiragana
			romaji = (chatResp.aiMessage?.romaji ?: "")
			nextMessageId = (chatResp.aiMessage?.nextMessageId ?: -1);
			pinyin = chatResp.aiMessage?.pinyin
			filterText = chatResp.aiMessage?.filterText
			teachErrMode = teachMode
			streakInfo = chatResp.streakInfo;
			chatResp.streakInfo?.let {
				// Inside let, this is the message, so these fields stamp the message. The
				// StreakInfo also gets the same date before it is posted.
				chatType = 5
				this.year = currentYear
				this.month = currentMonth
				this.day = currentDay
				it.dlYear = currentYear
				it.dlMonth = currentMonth
				it.dlDay = currentDay
				if (isStreakLesson()) {
					this@ChatViewModel.streakLessonId = it.udlmdId
					if (!isDialyLesson()) {
						// Only daily-lesson chat types (5 or 11) keep the server result.
						it.result = -1
					}
					// postValue, so this may be sent from any thread, and only the latest value is
					// delivered if several arrive quickly.
					LiveDataBus.getLiveData(DailyLessonEvent::class.java).postValue(DailyLessonEvent(dailyLessonId, it))
				} else if (isRolePlay()) {
					this@ChatViewModel.rolePlayUdlmdId = it.udlmdId
				} else if (isCustomTutorTalk()) {
					this@ChatViewModel.customTutorTalkUdlmdId = it.udlmdId
				}
			}
		}
		// Overwritten even when the response has no streakInfo, so this can become null.
		mLastStreakInfo = chatResp.streakInfo;
		
		
		chatResp?.lessonInfo?.apply info@{
			newChatMsg.apply {
				interest = this@info.interest
				maxInterest = this@info.maxInterest
				leftTimes = this@info.leftTimes
				maxTimes = this@info.maxTimes
				
			}
			this@ChatViewModel.nextLessonId = this.nextLessonId
			this@ChatViewModel.leftTimes = this.leftTimes
			// Compare before the field is overwritten below: the event fires only when the
			// server's finished count is positive and above the last one seen, e.g. 2 after 1. A
			// repeat of 2 does not fire again.
			if (this.taskFinishedNum > 0 && this.taskFinishedNum > this@ChatViewModel.taskFinishedNum) {
				newTaskCompleteInternal.emit(Unit)
			}
			this@ChatViewModel.taskFinishedNum = this.taskFinishedNum
			this@ChatViewModel.taskTotalNum = this.taskTotalNum
			this@ChatViewModel.taskList = this.tasks ?: emptyList()
			this@ChatViewModel.nextLessonId = this.nextLessonId
			this@ChatViewModel.nextStudyUnitId = this.nextStudyUnitId
			this@ChatViewModel.nextLessonSequence = this.nextLessonSequence
		}
		
		// The user's message only gets its server id here, so it must be set before the score
		// upload and the insert that pass it on.
		userMsg.messageId = chatResp.userMessage.messageId;
		newChatMsg.previousMessageId = chatResp.userMessage.messageId;
		
		uploadPronuncScoreInfoIfNeed(userMsg);
		// Lesson, role-play and custom tutor chats are not stored here.
		if (!isLesson() && !isRolePlay() && !isCustomTutorTalk()) {
			// Uses equals. When the reply answers the latest user message, the insert also
			// receives the user message ids.
			if (preMessage == userMsg) {
				insertAIChatMessage(newChatMsg, userMsg.msgId, chatResp.userMessage.messageId);
			} else {
				insertAIChatMessage(newChatMsg)
			}
		}
		if (preMessage == userMsg) {
			setGrammarForDL(userMsg);
		} else {
			// Reply to an earlier message: not treated as new and left unplayed.
			newChatMsg.newInsert = (false);
			newChatMsg.playStatus = (0);
			
		}
		textToAudioLocalByAsync(newChatMsg, chatResp.aiMessage?.fileUrl);
		newChatMsgLiveData.value = (newChatMsg);
		return newChatMsg;
	}
	
	
	/**
	 * Same flow as addAiMessage, but takes its text from tecMessage and always inserts with the
	 * user message ids.
	 */
	suspend fun addTeachMessage(
		chatResp: ChatResp, userMsg: ChatMessage, teachMode: Int, currentYear: Int, currentMonth: Int, currentDay: Int
	): ChatMessage {
		val newChatMsg = newBaseChatMessage(true);
		
		newChatMsg.apply {
			msgText = chatResp.tecMessage?.explanation ?: "";
			messageId = (chatResp.tecMessage?.messageId ?: 0);
			previousSequence = userMsg.sequence;
			streakLessonId = dailyLessonId.toLong()
			popup = chatResp.popup
			type = chatResp.type
			hiragana = chatResp.tecMessage?.hiragana
			romaji = (chatResp.tecMessage?.romaji ?: "")
			pinyin = chatResp.tecMessage?.pinyin
			filterText = chatResp.tecMessage?.filterText
			teachErrMode = teachMode
			teachErrMsg = 1
			streakInfo = chatResp.streakInfo;
			chatResp.streakInfo?.let {
				chatType = 5
				this.year = currentYear
				this.month = currentMonth
				this.day = currentDay
				it.dlYear = currentYear
				it.dlMonth = currentMonth
				it.dlDay = currentDay
				if (isStreakLesson()) {
					this@ChatViewModel.streakLessonId = it.udlmdId
					if (!isDialyLesson()) {
						it.result = -1
					}
					LiveDataBus.getLiveData(DailyLessonEvent::class.java).postValue(DailyLessonEvent(dailyLessonId, it))
				} else if (isRolePlay()) {
					this@ChatViewModel.rolePlayUdlmdId = it.udlmdId
				} else if (isCustomTutorTalk()) {
					this@ChatViewModel.customTutorTalkUdlmdId = it.udlmdId
				}
			}
		}
		
		
		chatResp?.lessonInfo?.apply info@{
			newChatMsg.apply {
				interest = this@info.interest
				maxInterest = this@info.maxInterest
				leftTimes = this@info.leftTimes
				maxTimes = this@info.maxTimes
				
			}
			this@ChatViewModel.nextLessonId = this.nextLessonId
			this@ChatViewModel.leftTimes = this.leftTimes
			if (this.taskFinishedNum > 0 && this.taskFinishedNum > this@ChatViewModel.taskFinishedNum) {
				newTaskCompleteInternal.emit(Unit)
			}
			this@ChatViewModel.taskFinishedNum = this.taskFinishedNum
			this@ChatViewModel.taskTotalNum = this.taskTotalNum
			this@ChatViewModel.taskList = this.tasks ?: emptyList()
			this@ChatViewModel.nextLessonId = this.nextLessonId
			this@ChatViewModel.nextStudyUnitId = this.nextStudyUnitId
			this@ChatViewModel.nextLessonSequence = this.nextLessonSequence
		}
		
		userMsg.messageId = chatResp.userMessage.messageId;
		newChatMsg.previousMessageId = chatResp.userMessage.messageId;
		
		uploadPronuncScoreInfoIfNeed(userMsg);
		
		if (!isLesson() && !isRolePlay() && !isCustomTutorTalk()) {
			insertAIChatMessage(newChatMsg, userMsg.msgId, chatResp.userMessage.messageId);
		}
		
		textToAudioLocalByAsync(newChatMsg, chatResp.aiMessage?.fileUrl);
		newChatMsgLiveData.value = (newChatMsg);
		return newChatMsg;
	}
	
	
	private var isTestPreparation: Boolean = false;
	
	
	var guide: Boolean = false;
	
	
	public fun isLesson(): Boolean {
		return chatType == 3
	}
	public fun isRolePlay(): Boolean {
		return chatType == 7
	}
	public fun isStreakLesson(): Boolean {
		// Zero counts as a streak lesson. Only a negative id means none.
		return dailyLessonId >= 0;
	}
	public fun isChatTypeFreeTalk(): Boolean {
		return chatType == 1
	}
	public fun isFreeTalkTutor(): Boolean {
		return mFrom.equals("from_free_tutor");
	}
	
	public fun isStyledTalk(): Boolean {
		return mFrom.equals("from_styled_talk");
	}
	
	public fun isCustomTutorTalk(): Boolean {
		return chatType == 14
	}
	
	public fun isDialyLesson(): Boolean {
		return (chatType == 5 || chatType == 11)
	}
	
	
	public fun isAiToolOrGame(): Boolean {
		return mFrom.equals("from_ai_tools") || mFrom.equals("from_ai_games");
	}
	
	public fun isTeachMode(teachMode: Int): Boolean {
		return isStreakLesson() && teachMode == 2;
	}
	private var lesson: Lesson? = null
	val chatType: Int
		get() {
			var tempType: Int;
			// Checked first, so any dailyLessonId of 0 or more, or any uclId of 0 or more, makes
			// chatAType win over rolePlayId, lesson and mFrom.
			if (dailyLessonId >= 0 || uclId > -1) {
				tempType = chatAType
			} else if (rolePlayId >= 0) {
				tempType = 7
			} else {
				if (lesson != null) {
					tempType = 3
				} else if (isFreeTalk()) {
					tempType = 1
				} else if (isFreeTalkTutor()) {
					tempType = 10
				} else if (isTestPreparation) {
					tempType = 6
				} else if (isStyledTalk()) {
					tempType = 1
				} else {
					tempType = 2
				}
			}
			return tempType;
		}
	
	private var nextLessonId = 0
	private var nextStudyUnitId = 0
	private var nextLessonSequence = 0
	private var mLastStreakInfo: StreakInfo? = null
	private var streakLessonId: Long = 0
	private var rolePlayId: Int = 0
	private var customTutorTalkUdlmdId: Long = 0
	private var rolePlayUdlmdId: Long = 0
	private var uclId: Long = 0
	/**
	 * The language defaults are read when the method is called, and become empty when nothing is
	 * cached. A missing translation still reports success with an empty string.
	 */
	fun translateText(text: String, translateResult: (Boolean, String) -> Unit, sourceLanguage: String = CacheManager.getLearnLanguage()?.name ?: "", targetLang: String = CacheManager.getNativeLanguage2()?.name ?: ""): Job {
		return launch({
			val res = requestService.translateText(text = text, targetLang = targetLang, sourceLang = sourceLanguage);
			translateResult(true, res.data?.translate ?: "")
		}, onError = {
			it.printStackTrace()
			translateResult(false, "")
		}, onFinally = {
		})
	}
	
	/**
	 * Exposed read-only. No one can emit through this type.
	 */
	val translate: SharedFlow<Result2<Pair<String, String>>> = MutableSharedFlow()
	
}
