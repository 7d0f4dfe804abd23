package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.dbLaunch
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.StreakInfo
import com.solravan.ai.data.bean.TaskStudyInfoRsp
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.LocalChatRepository
import com.solravan.ai.feature.account.getUid

class ChatViewModel(
    private val repository: ChatRepository,
    internal val localChatRepository: LocalChatRepository,
) : BaseViewModel() {

    companion object

    private var mTopicId: Int = 0
    private var mUid: String? = null
    private var mTaskStudyInfoRsp: TaskStudyInfoRsp? = null
    private var mLastStreakInfo: StreakInfo? = null
    private var isAutoHintsLessonFinished: Boolean = false
    private var ufstId: Long? = null
    private var styledTalkTitle: String? = null//定制话题添加聊天标题
    private var styledTalkDes: String? = null//定制话题添加聊天描述
    private var uclId: Long = 0//cxv3_课程id
    private var customTutorTalkUdlmdId: Long = 0
    private var customTutorTalkTitle: String = ""
    private var customTutorTalkOverViewList: ArrayList<OverViewItem>? =
        null//定制话题首次落地页overViewList
    private var dailyLessonInfo: StreakInfo? = null//每日一课信息
    private var seletedRoles: Roles? = null
    private var mIsCallPhoneDialogShow: Boolean = false
    fun setMTaskStudyInfoRsp(mTaskStudyInfoRsp: TaskStudyInfoRsp?) {
        this.mTaskStudyInfoRsp = mTaskStudyInfoRsp
    }

    fun getMLastStreakInfo(): StreakInfo? {
        return mLastStreakInfo
    }

    fun setMLastStreakInfo(mLastStreakInfo: StreakInfo?) {
        this.mLastStreakInfo = mLastStreakInfo
    }

    fun isAutoHintsLessonFinished(): Boolean {
        return isAutoHintsLessonFinished
    }

    fun setAutoHintsLessonFinished(autoHintsLessonFinished: Boolean) {
        isAutoHintsLessonFinished = autoHintsLessonFinished
    }

    fun getUfstId(): Long? {
        return ufstId
    }

    fun setUfstId(ufstId: Long?) {
        this.ufstId = ufstId
    }

    fun getStyledTalkTitle(): String? {
        return styledTalkTitle
    }

    fun setStyledTalkTitle(styledTalkTitle: String?) {
        this.styledTalkTitle = styledTalkTitle
    }

    fun getStyledTalkDes(): String? {
        return styledTalkDes
    }

    fun setStyledTalkDes(styledTalkDes: String?) {
        this.styledTalkDes = styledTalkDes
    }

    fun getUclId(): Long {
        return uclId
    }

    fun setUclId(uclId: Long) {
        this.uclId = uclId
    }

    fun getCustomTutorTalkUdlmdId(): Long {
        return customTutorTalkUdlmdId
    }

    fun setCustomTutorTalkUdlmdId(customTutorTalkUdlmdId: Long) {
        this.customTutorTalkUdlmdId = customTutorTalkUdlmdId
    }

    fun getCustomTutorTalkTitle(): String {
        return customTutorTalkTitle
    }

    fun setCustomTutorTalkTitle(customTutorTalkTitle: String) {
        this.customTutorTalkTitle = customTutorTalkTitle
    }

    fun getCustomTutorTalkOverViewList(): ArrayList<OverViewItem>? {
        return customTutorTalkOverViewList
    }

    fun setCustomTutorTalkOverViewList(customTutorTalkOverViewList: ArrayList<OverViewItem>?) {
        this.customTutorTalkOverViewList = customTutorTalkOverViewList
    }

    fun getDailyLessonInfo(): StreakInfo? {
        return dailyLessonInfo
    }

    fun setDailyLessonInfo(dailyLessonInfo: StreakInfo?) {
        this.dailyLessonInfo = dailyLessonInfo
    }

    fun getMIsCallPhoneDialogShow(): Boolean {
        return mIsCallPhoneDialogShow
    }

    fun setMIsCallPhoneDialogShow(isCallPhoneDialogShow: Boolean) {
        mIsCallPhoneDialogShow = isCallPhoneDialogShow
    }

    /**
     * All dbLaunch writes are started asynchronously and do not wait for the database.
     */
    private fun updateAiAudioChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ localChatRepository.updateAiAudioChatMessage(chatMessage) })
    }

    private fun insertFirstAIChatMessage(chatMessage: ChatMessage) {
        // msgId is assigned inside the launched block, so it is only set once the insert
        // completes, not when this function returns.
        dbLaunch({ chatMessage.msgId = localChatRepository.insertChatMessage(chatMessage) })
    }

    private fun insertAIChatMessage(aiChatMessage: ChatMessage, userMsgId: Long, userMessageId: Int) {
        dbLaunch({
            // The AI reply follows the user's message
            aiChatMessage.previousMessageId = userMessageId
            // previousMessageId must be set before this insert so that it is stored with the row.
            aiChatMessage.msgId = localChatRepository.insertChatMessage(aiChatMessage)
        })
    }


    private fun insertAIChatMessage(aiChatMessage: ChatMessage) {
        dbLaunch({ aiChatMessage.msgId = localChatRepository.insertChatMessage(aiChatMessage) })
    }

    fun deleteChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ localChatRepository.deleteChatMessage(chatMessage.msgId) })
    }

    /**
     * Both messages are removed by their msgId in a single repository call, with the ids passed in
     * the given order.
     */
    fun deleteChatMessages(chatMessage: ChatMessage, chatMessage2: ChatMessage) {
        dbLaunch({
            localChatRepository.deleteChatMessages(chatMessage.msgId, chatMessage2.msgId)
        })
    }

    /**
     * Each message is deleted by its own repository call, in list order. An empty list deletes
     * nothing.
     */
    fun deleteChatMessagesList(chatMessageList: List<ChatMessage>) {
        dbLaunch({
            chatMessageList.forEach { localChatRepository.deleteChatMessage(it.msgId) }
        })
    }

    fun deleteDailyLessonChatMessages(dailyLessonId: Int) {
        dbLaunch({
            // The role id is turned into a string with toString(), so a missing role or id is
            // passed as the text "null".
            localChatRepository.deleteDailyLessonChatMessages(
                getMUid(),
                getSeletedRoles()?.id.toString(),
                dailyLessonId
            )
        })
    }

    /**
     * Unlike the other writes, this runs in the caller's coroutine, so msgId is already set when
     * it returns.
     */
    suspend fun insertUserChatMessage(chatMessage: ChatMessage) {
        // The lookup is keyed by mTopicId, which is 0 unless it has been assigned.
        val lastChatMsgIdInfo = localChatRepository.getLastChatMsgIdInfo(mTopicId)

        if (lastChatMsgIdInfo == null) {
            // No earlier message in this topic: report it and insert without a link
            Tracker.track("insertUserChatMessage") {
                it.putLong("id", getUid())
                it.putInt("topicid", mTopicId)
            }
        } else {
            // The link fields must be set before the insert below, or the row is stored without
            // them.
            chatMessage.apply {
                previousMessageId = lastChatMsgIdInfo.messageId
                previousSequence = lastChatMsgIdInfo.sequence
                // If the last message has sequence 7, this one gets previousSequence 7 and
                // sequence 8.
                sequence = lastChatMsgIdInfo.sequence +1
            }
        }
        // The value returned by the insert becomes msgId, replacing whatever the message held
        // before.
        chatMessage.msgId = localChatRepository.insertChatMessage(chatMessage)
    }

    fun updateUserAudioChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ localChatRepository.updateUserMsgAudioChatMessage(chatMessage) })
    }

    fun updateAiAudioUrlChatMessage(chatMessage: ChatMessage) {
        dbLaunch({ localChatRepository.updateAiAudioUrlChatMessage(chatMessage) })
    }

}
