/*
 * Holds one chat message as a mutable record: its text, audio, translation, grammar and
 * pronunciation results, image paths, streaming-reception state and links to the previous and next
 * messages. It also extends BaseAudioItem. Helper methods sort a message as user, AI or loading by
 * its msgSender code, turn it into a HistoryMsg with a role and the text, and resolve an image
 * path once and cache it. equals and hashCode are written by hand over every constructor field,
 * and they treat the neighbour links by identity so that comparing or hashing a message never
 * follows the chain.
 */
package com.solravan.ai.data.db

import android.text.SpannableString
import android.text.Spanned

import com.solravan.ai.data.bean.AudioViseme
import com.solravan.ai.data.bean.BaseAudioItem
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.Hiragana
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.PinYinItem
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.Sentence
import com.solravan.ai.data.bean.StreakInfo
import com.solravan.ai.data.bean.VoiceRecognizeRet

import java.io.File

/**
 * This data class supplies its own equals, hashCode and toString, so only copy() and componentN()
 * are generated. copy() also carries over the private photoPath cache. Every field is a var and
 * every field feeds hashCode, so changing any field changes the hash. A message stored in a
 * HashSet or used as a HashMap key must not be changed while it is stored there.
 */
data class ChatMessage(
    //消息id
    var msgId: Long = 0,
    //消息时间戳
    var msgTimestamp: Long = 0,
    //用户id
    var uid: String = "",
    //角色id
    var roleId: String = "",
    //话题id
    var topicId: Int = 0,
    //消息发送者
    var msgSender: Int = 0,
    //消息类型
    var msgType: Int = 0,
    //消息文本内容
    var msgText: String = "",
    //消息音频地址
    var msgAudioUrl: String = "",
    //音频文件路径
    var audioPath: String = "",
    var previousMessageId: Int = -1,
    var messageId: Int = -1,
    var previousSequence: Int = -1,
    var sequence: Int = -1,
    var learnLanguage: String = "English",
    //是否显示翻译
    var showTranslateContent: Boolean = false,
    //是否正在加载翻译
    var translateContentLoading: Boolean = false,
    //翻译的内容
    var translateContent: String = "",
    //文本是否要模糊
    var blurText: Boolean = false,
    //是否需要拆单词
    var splitWord: Boolean = false,
    //是否是刚刚新插入
    var isNewInsert: Boolean = false,
    //是否点赞了
    var like: Boolean = false,
    var canDeleteMsg: Boolean = false,
    //消息的图标
    var imgResId: Int? = null,
    var streakInfo: StreakInfo? = null,
    //是否是弹窗信息
    var popup: Boolean = false,
    var type: Int = 0,
    //是否是用户点击了播放按钮
    var isUserClickPlay: Boolean = false,
    var expansionTipSpannableString: SpannableString? = null,
    //是否需要播放动画
    var showExpAnimation: Boolean = false,
    //消息的播放状态
    var playStatus: Int = 0,
    var rutp: Int = -1,
    //图片路径缓存，由getPhotoPath()计算
    private var photoPath: String? = null,
    //自动翻译提示
    var autoTranslationTipSpannableString: SpannableString? = null,
    //语法纠错提示
    var grammerErrorTipSpannableString: SpannableString? = null,
    //聊天会话图片内容的宽度
    var width: Int = 0,
    //聊天会话图片内容的高度
    var height: Int = 0,
    //聊天会话图片内容的本地路径，优先显示本地文件
    var mLocalPhotoPath: String = "",
    //聊天会话图片内容的服务器路径，本地文件不存在的时候的备选方案
    var mServerPhotoPath: String = "",
    //会话id
    var sessionId: Long? = null,
    //语法检查结果
    var grammarCheckRet: GrammarCheckRet = GrammarCheckRet.NOT_CHECK,
    //语音识别结果
    var voiceRecognizeRet: VoiceRecognizeRet? = null,
    //语音识别结果
    var voiceRecognizeRet2: Sentence? = null,
    //语音识别结果文本
    var voiceRecognizeText: String = "",
    var interest: Int = -1,
    var maxInterest: Int = -1,
    var leftTimes: Int = -1,
    var maxTimes: Int = -1,
    //会话类型
    var chatType: Int = 1,
    var streakLessonId: Int = -1,
    var year: Int = -1,
    var month: Int = -1,
    var day: Int = -1,
    //日语平假名
    var hiragana: Hiragana? = null,
    //罗马音
    var romaji: String = "",
    var mRomajiClickType: Int = 0,
    var skVoiceRecognizeRet2: SKAudioResultRsp? = null,
    var pronuncScore: String? = null,
    var pronuncTotalTime: Long? = null,
    var pronuncTimeString: String? = null,
    var nextMessageId: Long = -1L,
    var filterText: String? = null,
    var nextMessage: ChatMessage? = null,
    var preMessage: ChatMessage? = null,
    var spannableString: Spanned? = null,
    var pinyin: List<PinYinItem>? = null,
    var userFirst: Int = 0,
    var canShowPromptHint: Boolean = false,
    var userFirstDesc: String? = null,
    //口形数据
    var visemeList: List<AudioViseme>? = null,
    var currenntVisemeInde: Int = 0,
    //用户消息音频地址
    var userMsgAudioUrl: String = "",
    var textToAudioRetryCount: Int = 0,
    var userAudioDuration: Int = 0,
    var teachErrMode: Int = 1,
    var teachErrMsg: Int = 0,
    var greateOrNotSelected: Int = -1,
    var uploadGrammarRetSuccess: Boolean = false,
    var isByContext: Boolean = false,
    var isSkuAudioReq: Boolean = false,
    //流式接收状态
    var mSseReciveStatus: Long = 0L,
    /** 流式接收：选项内容 */
    var mOptions: List<String>? = null,
    var mIsPrompt: Boolean = false,
    //流式接收：流式返回id
    var mStreamId: String? = null,
    //流式接收：会话id
    var mTtid: Long? = null,
    //流式接收：chatMode
    var mchatMode: Long? = null,
    //流式接收AI文本原始消息
    var mTutorText: String? = null,
    //流式接收：是否自动播放AI音频
    var mIsTutorAutoPlay: Boolean = false,
    //流式接收：是否历史消息
    var mIsHistory: Boolean = false,
    //流式接收：消息textview顶部空间高度
    var mTopSpaceHeight: Int = 0
) : BaseAudioItem() {

    //音频类型（0）且由用户发送
    fun isAudioTypeForUser() = msgType == 0 && isFromUser()
    //发送者为0或12时是用户消息
    fun isFromUser() =
        msgSender == 0 || msgSender == 12
    //发送者为1、7或14时是AI消息
    fun isFromAi() = msgSender == 1 || msgSender == 7 || msgSender == 14
    //发送者为2或15时是加载中消息
    fun isLoading() = msgSender == 2 || msgSender == 15
    // The role is "user" only for sender codes 0 and 12. Every other code becomes "assistant",
    // including the loading codes 2 and 15 and any code not listed above. The text is always
    // msgText, never the spannableString text that tutuorText would give.
    fun createHistoryMsg() = HistoryMsg(
        if (isFromUser()) "user" else "assistant",
        msgText
    )

    // Only a non-empty string counts as a translation. This check does not look at
    // showTranslateContent or translateContentLoading.
    fun hasTranslateContent() = translateContent.isNotEmpty()

    //聊天会话图片内容的本地路径，优先显示本地文件
    fun getPhotoPath(): String {
        // The path is worked out only while the cache is null or empty, so an empty result is not
        // kept. For example, if the local file is missing and mServerPhotoPath is "", each call
        // checks the disk again. Once a non-empty path is cached, later changes to mLocalPhotoPath
        // or mServerPhotoPath are not seen.
        if (photoPath.isNullOrEmpty()) {
            // mLocalPhotoPath is a non-null String, so this test is only an emptiness check. A
            // non-empty local path wins over the server path only if the file really exists.
            photoPath = if (!mLocalPhotoPath.isNullOrEmpty()) {
               try {
                   // This checks the file system on each call that is not served from the cache.
                   // File.exists may throw SecurityException, which the catch below handles.
                   if (File(mLocalPhotoPath).exists()) {
                       mLocalPhotoPath
                   } else {
                       // The local path was given but no file is there, so the server path is used
                       // even if it is empty. In that case the result is "" and is not cached.
                       mServerPhotoPath
                   }
               }catch (e: Exception){
                   // Any failure while checking the file falls back to the server path instead of
                   // passing the exception to the caller.
                   e.printStackTrace()
                   mServerPhotoPath
               }
            } else if (!mServerPhotoPath.isNullOrEmpty()) {
                // Reached only when there is no local path. The server URL or path is then used as
                // it is, without any existence check.
                mServerPhotoPath
            } else {
                ""
            }
        }

        // photoPath was just assigned a non-null value or was already non-empty. The elvis only
        // satisfies the nullable type, so an empty string is the worst case returned.
        return photoPath ?: ""
    }

    //有spannableString时使用其文本，否则使用msgText
    val tutuorText: String
        get() = spannableString?.toString() ?: msgText

    // Replaces the generated toString with five fields. This keeps nextMessage and preMessage out
    // of the output, since each links back to this message and would make the generated output
    // recurse.
    override fun toString(): String {
        return "msgId==$msgId==msgSender==$msgSender==msgType==$msgType==msgText==$msgText==nextMessageId==$nextMessageId"
    }

    // Override equals()
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: a message always equals itself, even when its neighbours point back
        // to it.
        if (this === other) return true
        // The is-check accepts subclasses as well, so a subclass instance with the same field
        // values compares equal.
        if (other !is ChatMessage) return false
        // The checks run in the same field order as hashCode, starting with the cheap primitive
        // fields such as msgId.
        if (msgId != other.msgId) return false
        if (msgTimestamp != other.msgTimestamp) return false
        if (uid != other.uid) return false
        if (roleId != other.roleId) return false
        if (topicId != other.topicId) return false
        if (msgSender != other.msgSender) return false
        if (msgType != other.msgType) return false
        if (msgText != other.msgText) return false
        if (msgAudioUrl != other.msgAudioUrl) return false
        if (audioPath != other.audioPath) return false
        if (previousMessageId != other.previousMessageId) return false
        if (messageId != other.messageId) return false
        if (previousSequence != other.previousSequence) return false
        if (sequence != other.sequence) return false
        if (learnLanguage != other.learnLanguage) return false
        if (showTranslateContent != other.showTranslateContent) return false
        if (translateContentLoading != other.translateContentLoading) return false
        if (translateContent != other.translateContent) return false
        if (blurText != other.blurText) return false
        if (splitWord != other.splitWord) return false
        if (isNewInsert != other.isNewInsert) return false
        if (like != other.like) return false
        if (canDeleteMsg != other.canDeleteMsg) return false
        // imgResId is a nullable Int, and == compares the boxed values, with null equal only to
        // null.
        if (imgResId != other.imgResId) return false
        // streakInfo and the other bean-typed fields below are compared with their own equals, and
        // two nulls count as equal.
        if (streakInfo != other.streakInfo) return false
        if (popup != other.popup) return false
        if (type != other.type) return false
        if (isUserClickPlay != other.isUserClickPlay) return false
        if (expansionTipSpannableString != other.expansionTipSpannableString) return false
        if (showExpAnimation != other.showExpAnimation) return false
        if (playStatus != other.playStatus) return false
        if (rutp != other.rutp) return false
        // The private cache is part of equality. Two copies that differ only in whether
        // getPhotoPath() has been called are unequal. For example, one copy has null and the other
        // has the local path.
        if (photoPath != other.photoPath) return false
        if (autoTranslationTipSpannableString != other.autoTranslationTipSpannableString) return false
        if (grammerErrorTipSpannableString != other.grammerErrorTipSpannableString) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (mLocalPhotoPath != other.mLocalPhotoPath) return false
        if (mServerPhotoPath != other.mServerPhotoPath) return false
        if (sessionId != other.sessionId) return false
        // grammarCheckRet is an enum, so this compares constants. The default NOT_CHECK equals
        // NOT_CHECK.
        if (grammarCheckRet != other.grammarCheckRet) return false
        if (voiceRecognizeRet != other.voiceRecognizeRet) return false
        if (voiceRecognizeRet2 != other.voiceRecognizeRet2) return false
        // voiceRecognizeText is compared as well as the two recognition result objects above, so
        // all three must match.
        if (voiceRecognizeText != other.voiceRecognizeText) return false
        if (interest != other.interest) return false
        if (maxInterest != other.maxInterest) return false
        if (leftTimes != other.leftTimes) return false
        if (maxTimes != other.maxTimes) return false
        if (chatType != other.chatType) return false
        if (streakLessonId != other.streakLessonId) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        if (hiragana != other.hiragana) return false
        if (romaji != other.romaji) return false
        if (mRomajiClickType != other.mRomajiClickType) return false
        if (skVoiceRecognizeRet2 != other.skVoiceRecognizeRet2) return false
        if (pronuncScore != other.pronuncScore) return false
        if (pronuncTotalTime != other.pronuncTotalTime) return false
        if (pronuncTimeString != other.pronuncTimeString) return false
        if (nextMessageId != other.nextMessageId) return false
        // filterText is nullable. null and "" are different values here.
        if (filterText != other.filterText) return false
        // Neighbours are compared by reference: they link back to this message, so their own
        // equals would walk the links without end.
        if (nextMessage !== other.nextMessage) return false
        // Same identity rule as nextMessage. Two messages with equal but separate neighbour
        // objects are not equal.
        if (preMessage !== other.preMessage) return false
        // spannableString is compared with the equals of the concrete Spanned class behind it.
        if (spannableString != other.spannableString) return false
        // pinyin, visemeList and mOptions are Lists. List equality compares sizes and then
        // elements in order.
        if (pinyin != other.pinyin) return false
        if (userFirst != other.userFirst) return false
        if (canShowPromptHint != other.canShowPromptHint) return false
        if (userFirstDesc != other.userFirstDesc) return false
        if (visemeList != other.visemeList) return false
        // The current viseme index is part of equality, so advancing it during playback makes the
        // message unequal to an earlier copy.
        if (currenntVisemeInde != other.currenntVisemeInde) return false
        if (userMsgAudioUrl != other.userMsgAudioUrl) return false
        if (textToAudioRetryCount != other.textToAudioRetryCount) return false
        if (userAudioDuration != other.userAudioDuration) return false
        if (teachErrMode != other.teachErrMode) return false
        if (teachErrMsg != other.teachErrMsg) return false
        if (greateOrNotSelected != other.greateOrNotSelected) return false
        if (uploadGrammarRetSuccess != other.uploadGrammarRetSuccess) return false
        if (isByContext != other.isByContext) return false
        if (isSkuAudioReq != other.isSkuAudioReq) return false
        // The streaming-reception fields from here down also take part in equality. A message that
        // is still being streamed in compares unequal to the same message once it is finished.
        if (mSseReciveStatus != other.mSseReciveStatus) return false
        if (mOptions != other.mOptions) return false
        if (mIsPrompt != other.mIsPrompt) return false
        if (mStreamId != other.mStreamId) return false
        if (mTtid != other.mTtid) return false
        if (mchatMode != other.mchatMode) return false
        if (mTutorText != other.mTutorText) return false
        if (mIsTutorAutoPlay != other.mIsTutorAutoPlay) return false
        if (mIsHistory != other.mIsHistory) return false
        if (mTopSpaceHeight != other.mTopSpaceHeight) return false
        // Reached only when every constructor field has matched.
        return true
    }

    // Override hashCode() consistently with equals()
    override fun hashCode(): Int {
        // The hash follows the usual 31-multiplier pattern. It starts from msgId and folds in the
        // fields in the same order as equals, so equal messages give equal hashes.
        var result = msgId.hashCode()
        // The arithmetic is Int and wraps on overflow, which is harmless for a hash.
        result = 31 * result + msgTimestamp.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + roleId.hashCode()
        result = 31 * result + topicId.hashCode()
        result = 31 * result + msgSender.hashCode()
        result = 31 * result + msgType.hashCode()
        result = 31 * result + msgText.hashCode()
        result = 31 * result + msgAudioUrl.hashCode()
        result = 31 * result + audioPath.hashCode()
        result = 31 * result + previousMessageId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + previousSequence.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + learnLanguage.hashCode()
        result = 31 * result + showTranslateContent.hashCode()
        result = 31 * result + translateContentLoading.hashCode()
        result = 31 * result + translateContent.hashCode()
        result = 31 * result + blurText.hashCode()
        result = 31 * result + splitWord.hashCode()
        result = 31 * result + isNewInsert.hashCode()
        result = 31 * result + like.hashCode()
        result = 31 * result + canDeleteMsg.hashCode()
        // A null nullable field adds 0, the same as the check in equals where null matches only
        // null.
        result = 31 * result + (imgResId?.hashCode() ?: 0)
        result = 31 * result + (streakInfo?.hashCode() ?: 0)
        result = 31 * result + popup.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isUserClickPlay.hashCode()
        result = 31 * result + (expansionTipSpannableString?.hashCode() ?: 0)
        result = 31 * result + showExpAnimation.hashCode()
        result = 31 * result + playStatus.hashCode()
        result = 31 * result + rutp.hashCode()
        // The private path cache is hashed, so calling getPhotoPath() can change the hash. For
        // example, null adds 0, and a cached non-empty path adds that string's hash.
        result = 31 * result + (photoPath?.hashCode() ?: 0)
        result = 31 * result + (autoTranslationTipSpannableString?.hashCode() ?: 0)
        result = 31 * result + (grammerErrorTipSpannableString?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + mLocalPhotoPath.hashCode()
        result = 31 * result + mServerPhotoPath.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        // Enum hashCode is identity-based, so it can differ between runs. It is stable within one
        // process.
        result = 31 * result + grammarCheckRet.hashCode()
        result = 31 * result + (voiceRecognizeRet?.hashCode() ?: 0)
        result = 31 * result + (voiceRecognizeRet2?.hashCode() ?: 0)
        result = 31 * result + voiceRecognizeText.hashCode()
        result = 31 * result + interest.hashCode()
        result = 31 * result + maxInterest.hashCode()
        result = 31 * result + leftTimes.hashCode()
        result = 31 * result + maxTimes.hashCode()
        result = 31 * result + chatType.hashCode()
        result = 31 * result + streakLessonId.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + (hiragana?.hashCode() ?: 0)
        result = 31 * result + romaji.hashCode()
        result = 31 * result + mRomajiClickType.hashCode()
        result = 31 * result + (skVoiceRecognizeRet2?.hashCode() ?: 0)
        result = 31 * result + (pronuncScore?.hashCode() ?: 0)
        result = 31 * result + (pronuncTotalTime?.hashCode() ?: 0)
        result = 31 * result + (pronuncTimeString?.hashCode() ?: 0)
        result = 31 * result + nextMessageId.hashCode()
        result = 31 * result + (filterText?.hashCode() ?: 0)
        // The linked messages are folded in by identity, as equals compares them, since their own
        // hashes would walk the links back here.
        result = 31 * result + System.identityHashCode(nextMessage)
        // System.identityHashCode(null) is 0, so a message with no previous neighbour adds 0 here.
        // A linked neighbour adds its identity hash, not a hash of its contents.
        result = 31 * result + System.identityHashCode(preMessage)
        // spannableString is hashed with its own class's hashCode, matching the equals check
        // above.
        result = 31 * result + (spannableString?.hashCode() ?: 0)
        result = 31 * result + (pinyin?.hashCode() ?: 0)
        result = 31 * result + userFirst.hashCode()
        result = 31 * result + canShowPromptHint.hashCode()
        result = 31 * result + (userFirstDesc?.hashCode() ?: 0)
        result = 31 * result + (visemeList?.hashCode() ?: 0)
        // The viseme index and the playback fields below feed the hash, so it changes as playback
        // and streaming move forward.
        result = 31 * result + currenntVisemeInde.hashCode()
        result = 31 * result + userMsgAudioUrl.hashCode()
        result = 31 * result + textToAudioRetryCount.hashCode()
        result = 31 * result + userAudioDuration.hashCode()
        result = 31 * result + teachErrMode.hashCode()
        result = 31 * result + teachErrMsg.hashCode()
        result = 31 * result + greateOrNotSelected.hashCode()
        result = 31 * result + uploadGrammarRetSuccess.hashCode()
        result = 31 * result + isByContext.hashCode()
        result = 31 * result + isSkuAudioReq.hashCode()
        // mSseReciveStatus is a Long. Its hashCode folds the high 32 bits into the low 32 bits.
        result = 31 * result + mSseReciveStatus.hashCode()
        result = 31 * result + (mOptions?.hashCode() ?: 0)
        result = 31 * result + mIsPrompt.hashCode()
        result = 31 * result + (mStreamId?.hashCode() ?: 0)
        result = 31 * result + (mTtid?.hashCode() ?: 0)
        result = 31 * result + (mchatMode?.hashCode() ?: 0)
        result = 31 * result + (mTutorText?.hashCode() ?: 0)
        result = 31 * result + mIsTutorAutoPlay.hashCode()
        result = 31 * result + mIsHistory.hashCode()
        result = 31 * result + mTopSpaceHeight.hashCode()
        // All the fields compared in equals have been folded in.
        return result
    }
}
