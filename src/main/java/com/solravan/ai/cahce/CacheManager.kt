/*
 * Keeps the app's persisted settings and session data: each getter/setter pair reads or writes one
 * typed value in KVCache under a fixed string key, and structured values are stored as JSON
 * through GsonUtil. The learning language, the user and the subscription pop-up info are also held
 * in memory fields, filled lazily on first read and replaced by their setters. setUser spreads one
 * server user over the narrower caches (roles, learning language, level, native language, profile
 * and goals). Several setters then send LocalBroadcastManager intents so other screens can react.
 * Checks such as isVip, canChat and the guide counters combine several stored values.
 */
package com.solravan.ai.cahce

import android.content.Context
import android.content.Intent
import android.os.LocaleList
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.cache.KVCache
import com.common.foundation.utils.AESUtil
import com.common.foundation.utils.gson.GsonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.solravan.ai.App
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.EnglishLevel
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.data.bean.NativeLanguage
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.data.bean.PurchaseNote
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.SubscribePopInfo
import com.solravan.ai.data.bean.SubscribeState
import com.solravan.ai.data.bean.TutorSpeechInfo
import com.solravan.ai.data.bean.User
import com.solravan.ai.feature.about.DisplayLang
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.login.IntroProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Kotlin object, so one instance serves the whole process; most methods go straight to KVCache,
 * and only the three memory fields keep parsed copies between calls.
 */
object CacheManager {

    const val TAG = "CacheManager"

    /**
     * Parsed copy of the learning language. Null means either not loaded yet or nothing stored, so
     * getLearnLanguage reads the store again on each call until it finds a value.
     */
    @Volatile
    private var mLearnLanguage: LearnLanguage? = null

    /**
     * Copy of the user from setUser or getUser; setting it to null makes the next getUser read the
     * store again.
     */
    @Volatile
    private var mUser: User? = null

    /**
     * Values stored under KEY_AI_STYLE; getAiReplyMode treats only LISTENER specially, so TALKER
     * and any unknown value give the talker label.
     */
    const val SETTING_AI_STYLE_TALKER = 1
    const val SETTING_AI_STYLE_LISTENER = 2

    /**
     * Values stored under KEY_SEND_DIRECTLY_TYPE; AUTO is the default when nothing is stored, and
     * only CONFIRM makes isSendAfterConfirm true.
     */
    const val SETTING_SEND_DIRECTLY_TYPE_AUTO = 1
    const val SETTING_SEND_DIRECTLY_TYPE_CONFIRM = 2

    /**
     * Fallback per region name, used by getMicrosoftKey when the stored map has no non-empty entry
     * for the requested region.
     */
    private val mKeyHashMap = hashMapOf(
        "westus2" to "YOUR_WESTUS2_SPEECH_KEY",
        "eastus" to "YOUR_EASTUS_SPEECH_KEY",
        "northcentralus" to "YOUR_NORTHCENTRALUS_SPEECH_KEY"
    )


    private const val KEY_NEED_SHOW_INTERNAL_TEST = "need_show_internal_test"
    /**
     * True only while the show flag is still set (default true) and more than 24 hours, 86,400,000
     * ms, have passed since the stored timestamp. The timestamp defaults to -1, so on a fresh
     * install the difference is about the whole epoch time and the check passes. If the timestamp
     * was stored at T, a call at T + 23 h fails and one at T + 25 h passes.
     */
    fun canShowInternalTest(): Boolean {
        return KVCache.getBoolean(KEY_NEED_SHOW_INTERNAL_TEST, true)
                && System.currentTimeMillis() - KVCache.getLong(
            KEY_LAST_SHOW_INTERNAL_TEST_TS,
            -1
        ) > 24 * 3600 * 1000
    }

    private const val KEY_LAST_SHOW_INTERNAL_TEST_TS = "last_show_internal_test_ts"
    /**
     * Turns canShowInternalTest off for good by clearing the flag it checks first; the timestamp
     * is left as it is.
     */
    fun setNoNeedShowInternalTest() {
        KVCache.setBoolean(KEY_NEED_SHOW_INTERNAL_TEST, false)
    }

    /**
     * Sets the start of the 24-hour window in canShowInternalTest; pass epoch milliseconds, the
     * same clock that check compares against.
     */
    fun setLastShowInternalTestTs(ts: Long) {
        KVCache.setLong(KEY_LAST_SHOW_INTERNAL_TEST_TS, ts)
    }

    //----------------------------------- DisplayLang
    private const val KEY_DISPLAY_LANGUAGE_STR = "display_language"
    /**
     * Stored as Gson JSON; getDisplayLanguage reads it back and updateLocale builds the app locale
     * from it.
     */
    fun setDisplayLanguage(displayLang: DisplayLang) {
        KVCache.setString(KEY_DISPLAY_LANGUAGE_STR, GsonUtil.toJson(displayLang))
    }

    /**
     * Null or empty stored text means no choice was made, and updateLocale then leaves the context
     * unchanged.
     */
    fun getDisplayLanguage(): DisplayLang? {
        val storeStr = KVCache.getString(KEY_DISPLAY_LANGUAGE_STR, "")
        return if (storeStr.isNullOrEmpty()) {
            null
        } else {
            GsonUtil.fromJson(storeStr, DisplayLang::class.java)
        }
    }

    /**
     * Writing an empty string is enough to clear it, because getDisplayLanguage treats empty text
     * as absent.
     */
    fun cleanDisplayLanguage() {
        KVCache.setString(KEY_DISPLAY_LANGUAGE_STR, "")
    }

    //----------------------------------- NativeLanguage

    private const val KEY_NATIVE_LANGUAGE_STR = "key_native_language"

    /**
     * Same JSON-in-KVCache pattern as the display language, but with no memory copy and no
     * broadcast.
     */
    fun cacheNativeLanguage(nativeLanguage: NativeLanguage) {
        KVCache.setString(KEY_NATIVE_LANGUAGE_STR, GsonUtil.toJson(nativeLanguage))
    }

    fun getNativeLanguage(): NativeLanguage? {
        val storeStr = KVCache.getString(KEY_NATIVE_LANGUAGE_STR, "")
        return if (storeStr.isNullOrEmpty()) {
            null
        } else {
            GsonUtil.fromJson(storeStr, NativeLanguage::class.java)
        }
    }

    // NativeLanguage2 用于记录 user 信息
    private const val KEY_NATIVE_LANGUAGE2 = "native_language2"
    /**
     * Persists the native language taken from the user record. Unless isNeedBroad is false, it
     * then sends the in-process broadcast native_language2_change. The broadcast follows the
     * write, so a receiver that calls getNativeLanguage2 sees the new value.
     */
    fun cacheNativeLanguage2(nativeLanguage2: NativeLanguage2, isNeedBroad: Boolean = true) {
        KVCache.setString(KEY_NATIVE_LANGUAGE2, GsonUtil.toJson(nativeLanguage2))
        if (isNeedBroad) {
            LocalBroadcastManager.getInstance(App.appContext)
                .sendBroadcast(Intent("native_language2_change"))
        }
    }

    /**
     * After this, getNativeLanguage2 returns null; no broadcast is sent on clearing.
     */
    fun cleanNativeLanguage2() {
        KVCache.setString(KEY_NATIVE_LANGUAGE2, "")
    }

    fun getNativeLanguage2(): NativeLanguage2? {
        val storeStr = KVCache.getString(KEY_NATIVE_LANGUAGE2, "")
        return if (storeStr.isNullOrEmpty()) {
            null
        } else {
            GsonUtil.fromJson(storeStr, NativeLanguage2::class.java)
        }
    }

    //----------------------------------- LearnLanguage

    private const val KEY_LEARN_LANGUAGE = "learn_language"

    /**
     * Updates the memory copy before the store, so getLearnLanguage returns the new value without
     * parsing; the learn_language_change broadcast comes after both writes.
     */
    fun cacheLearnLanguage(learnLanguage: LearnLanguage, isNeedBroad: Boolean = true) {
        mLearnLanguage = learnLanguage
        KVCache.setString(KEY_LEARN_LANGUAGE, GsonUtil.toJson(learnLanguage))
        if (isNeedBroad) {
            LocalBroadcastManager.getInstance(App.appContext)
                .sendBroadcast(Intent("learn_language_change"))
        }
    }

    /**
     * Both the memory field and the stored string must be cleared; clearing only the store would
     * leave getLearnLanguage returning the old language.
     */
    fun cleanLearnLanguage() {
        mLearnLanguage = null
        KVCache.setString(KEY_LEARN_LANGUAGE, "")
    }

    /**
     * These checks compare exact display names, the same ones getLearnLanguageCode maps; with no
     * learning language stored, each returns false.
     */
    fun learnEnglish(): Boolean {
        return getLearnLanguage()?.name == "English"
    }

    fun learnJap(): Boolean {
        return getLearnLanguage()?.name == "Japanese"
    }

    /**
     * Matches both Chinese scripts, while learnChinese matches only Simplified.
     */
    fun learnZh(): Boolean {
        return getLearnLanguage()?.name == "Chinese (Simplified)" || getLearnLanguage()?.name == "Chinese (Traditional)"
    }

    fun learnChinese(): Boolean {
        return getLearnLanguage()?.name == "Chinese (Simplified)"
    }

    fun learnKorean(): Boolean {
        return getLearnLanguage()?.name == "Korean"
    }

    /**
     * Maps the learning language name to a language-region tag; for example Spanish gives es-ES
     * and Chinese (Traditional) gives zh-TW. A missing language, or a name not in the list, falls
     * back to en-US.
     */
    fun getLearnLanguageCode(): String {
        return when (getLearnLanguage()?.name) {
            "English" -> "en-US"
            "Korean" -> "ko-KR"
            "Japanese" -> "ja-JP"
            "Spanish" -> "es-ES"
            "Chinese (Traditional)" -> "zh-TW"
            "Chinese (Simplified)" -> "zh-CN"
            "French" -> "fr-FR"
            else -> "en-US"
        }
    }

    /**
     * Parses the stored JSON once and then serves the memory copy. When nothing is stored the
     * field stays null, so the store is checked again on the next call.
     */
    fun getLearnLanguage(): LearnLanguage? {
        if (mLearnLanguage == null) {
            val storeStr = KVCache.getString(KEY_LEARN_LANGUAGE, "")
            mLearnLanguage = if (storeStr.isNullOrEmpty()) {
                null
            } else {
                GsonUtil.fromJson(storeStr, LearnLanguage::class.java)
            }
        }
        return mLearnLanguage
    }

    //----------------------------------- EnglishLevel
    private const val KEY_ENGLISH_LEVEL = "key_english_level"
    /**
     * No memory copy here: each getEnglishLevel call parses the stored text again.
     */
    fun cacheEnglishLevel(englishLevel: EnglishLevel) {
        KVCache.setString(KEY_ENGLISH_LEVEL, GsonUtil.toJson(englishLevel))
    }

    fun getEnglishLevel(): EnglishLevel? {
        val storeStr = KVCache.getString(KEY_ENGLISH_LEVEL, "")
        return if (storeStr.isNullOrEmpty()) {
            null
        } else {
            GsonUtil.fromJson(storeStr, EnglishLevel::class.java)
        }
    }

    //----------------------------------- Roles
    private const val KEY_SELECTED_ROLES = "key_selected_roles"
    /**
     * getSelectedRoles treats an empty string as no selection.
     */
    fun clearSelectedRoles() {
        KVCache.setString(KEY_SELECTED_ROLES, "")
    }

    /**
     * Reads the previous roles before overwriting them, so the comparison sees the old value;
     * reading after the write would always find the two equal. The new roles are written in every
     * case. tutor_change is broadcast only when isNeedBroad is true and either nothing was stored
     * before or the stored roles differ by Roles.equals.
     */
    fun cacheSelectedRoles(roles: Roles, isNeedBroad: Boolean = true) {
        Log.d(TAG, "cacheSelectedRoles: $roles")
        val cache = getSelectedRoles()
        KVCache.setString(KEY_SELECTED_ROLES, GsonUtil.toJson(roles))
        if (cache == null || !cache.equals(roles)) {
            if (isNeedBroad) {
                LocalBroadcastManager.getInstance(App.appContext)
                    .sendBroadcast(Intent("tutor_change"))
            }
        }
    }

    /**
     * Returns null when the stored string is null or empty, and otherwise the roles parsed by
     * Gson.
     */
    fun getSelectedRoles(): Roles? {
        val cache = KVCache.getString(KEY_SELECTED_ROLES, "")
        cache?.let {
            return if (cache.isEmpty() || cache.isNullOrEmpty()) {
                null
            } else {
                return GsonUtil.fromJson(cache, Roles::class.java)
            }
        }
        return null
    }

    private const val KEY_AUDIO_SPEED = "key_chat_setting_audio_speed"
    private const val KEY_AUDIO_SPEED_NUM = "key_chat_setting_audio_speed_num"

    /**
     * Playback speed multiplier; getAudioSpeedNum returns 1f until one is stored.
     */
    fun setAudioSpeedNum(speed: Float) {
        Log.d(TAG, "setAudioSpeedNum: $speed")
        KVCache.setFloat(KEY_AUDIO_SPEED_NUM, speed)
    }

    fun getAudioSpeedNum(): Float {
        val speed = KVCache.getFloat(KEY_AUDIO_SPEED_NUM, 1f)
        Log.d(TAG, "getAudioSpeedNum: $speed")
        return speed
    }

    /**
     * A string setting kept apart from the numeric speed; it returns default when the key is
     * absent.
     */
    fun getAudioSpeed(): String? {
        return KVCache.getString(KEY_AUDIO_SPEED, "default")
    }

    private const val KEY_CHAT_AUTO_BLUR = "key_chat_setting_auto_blur"
    fun isAutoBlur(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_AUTO_BLUR, false)
    }

    fun setAutoBlur(isBlur: Boolean) {
        KVCache.setBoolean(KEY_CHAT_AUTO_BLUR, isBlur)
    }

    private const val KEY_CHAT_AUTO_PLAY = "key_chat_setting_auto_play"
    /**
     * Defaults differ by toggle: auto-play and auto speech assessment start on and auto-blur
     * starts off, until a setter stores a value.
     */
    fun isAutoPlay(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_AUTO_PLAY, true)
    }

    fun setAutoPlay(isPlay: Boolean) {
        KVCache.setBoolean(KEY_CHAT_AUTO_PLAY, isPlay)
    }

    private const val KEY_AUTO_SPEECH_ASSESSMENT = "key_chat_setting_auto_speech_assess"
    fun isAutoSpeechAssessment(): Boolean {
        return KVCache.getBoolean(KEY_AUTO_SPEECH_ASSESSMENT, true)
    }

    fun setAutoSpeechAssessment(isPlay: Boolean) {
        KVCache.setBoolean(KEY_AUTO_SPEECH_ASSESSMENT, isPlay)
    }

    //---------------------------------token
    private const val KEY_TOKEN = "key_token"
    /**
     * Session token. getToken returns an empty string when none is stored, and removeToken deletes
     * the key instead of writing an empty value.
     */
    fun setToken(token: String) {
        KVCache.setString(KEY_TOKEN, token)
    }

    fun removeToken() {
        KVCache.removeValueForKey(KEY_TOKEN)
    }

    fun getToken(): String {
        return KVCache.getString(KEY_TOKEN, "")
    }


    //----------------------------------- level
    private const val KEY_LEARN_LEVEL = "learn_level"

    /**
     * Stores the level as an Int and, when isNeedBroad is true, sends learn_level_change after the
     * write; setUser passes the user's level through toInt().
     */
    fun setLearnLevel(level: Int, isNeedBroad: Boolean = true) {
        KVCache.setInt(KEY_LEARN_LEVEL, level)
        if (isNeedBroad) {
            LocalBroadcastManager.getInstance(App.appContext)
                .sendBroadcast(Intent("learn_level_change"))
        }
    }

    /**
     * Returns 0 when no level has been stored.
     */
    fun getLearnLevel(): Int {
        val level = KVCache.getInt(KEY_LEARN_LEVEL, 0)
        Log.d(TAG, "getLearnLevel: $level")
        return level
    }

    /**
     * The key is the token key name followed by voteId, so voteId 3 reads and writes key_token3.
     * The stored value is the chosen id, and getVote returns -1 for a vote not yet stored.
     */
    fun setVote(voteId: Int, id: Int) {
        Log.d(TAG, "setVote: $id $voteId")
        KVCache.setInt(KEY_TOKEN + voteId, id)
    }

    fun getVote(voteId: Int): Int {
        return KVCache.getInt(KEY_TOKEN + voteId, -1)
    }

    private const val KEY_NICKNAME = "nickname"
    fun setNickName(nickName: String) {
        KVCache.setString(KEY_NICKNAME, nickName)
    }

    /**
     * Returns null, not an empty string, when no nickname was stored.
     */
    fun getNickName(): String? {
        return KVCache.getString(KEY_NICKNAME, null)
    }

    //--------------------------------------user 信息变化 broad
    private const val KEY_ACCOUNT = "key_account"
    /**
     * Caches the user in memory, then copies each non-null field into its own setting: voice role
     * info, learning language and icon, level, native language, nickname, sex, age, language level
     * and goals. Null fields leave earlier stored values as they were. isNeedBroad is handed to
     * the setters that broadcast, so one call can send up to four change intents. The whole user
     * is written last as JSON, and a serialization failure is swallowed, so the field updates
     * above still stand.
     */
    fun setUser(user: User?, isNeedBroad: Boolean = true) {
        mUser = user
        // Runs even when the user is null; setMicrosoftKey then skips decryption and writes an
        // empty value.
        setMicrosoftKey(user?.microsoftKey)

        user?.voiceRoleInfo?.let {
            // personality falls back to an empty string when the user has none.
            val roles = Roles.from(
                it,
                user.voiceStyle, user.personality ?: ""
            )
            cacheSelectedRoles(roles, isNeedBroad)
        }
        user?.learnLanguage?.let {
            val learnLanguage = LearnLanguage(
                imgUrl = user.learnIcon,
                name = it
            )
            cacheLearnLanguage(learnLanguage, isNeedBroad)
        }
        user?.level?.let {
            setLearnLevel(it.toInt(), isNeedBroad)
        }
        user?.nativeLanguage?.let {
            val nativeLanguage2 = NativeLanguage2(it)
            cacheNativeLanguage2(nativeLanguage2, isNeedBroad)
        }
        user?.nickname?.let {
            setNickName(it)
        }
        user?.sex?.let {
            setGender(it)
        }
        user?.age?.let {
            setAge(it)
        }
        user?.dlLangLevel?.let {
            setYouLanguageLevel(it)

        }

        // Sub-goals are stored only together with a main goal, because their key is built from the
        // goalType id.
        user?.goalType?.let { goalType ->
            setLearnPurpose(goalType)
            user.goalType2?.let {
                setLearnPurposeSub(goalType, it)
            }
        }

        try {
            val userStr = GsonUtil.toJson(user ?: "")
            KVCache.setString(KEY_ACCOUNT, userStr)
        } catch (_: Throwable) {
        }

    }

    /**
     * Parses the stored account JSON only while no user is held in memory; a parsed user is kept
     * for later calls.
     */
    fun getUser(): User? {
        if (mUser == null) {
            val userStr = KVCache.getString(KEY_ACCOUNT, "")
            mUser = GsonUtil.fromJson(userStr, User::class.java)
        }
        return mUser
    }

    //------------------------------IntroProcess 流程的进行到哪一步了
    private const val KEY_INTRO_STEP = "intro_step"
    /**
     * Stores the enum constant's name, which getIntroStep later passes to IntroProcess.from.
     */
    fun setIntroStep(introProcess: IntroProcess) {
        KVCache.setString(KEY_INTRO_STEP, introProcess.name)
    }

    fun clearIntroStep() {
        KVCache.setString(KEY_INTRO_STEP, null)
    }

    fun getIntroStep(): IntroProcess? {
        return IntroProcess.from(KVCache.getString(KEY_INTRO_STEP, ""))
    }

    //----------------------------------
    private const val KEY_LOGIN_TYPE = "login_type"
    /**
     * With no stored login type the default is TYPE_LOGIN_NORMAL, so a fresh install counts as a
     * normal login.
     */
    fun isNormalLogin(): Boolean {
        return KVCache.getInt(KEY_LOGIN_TYPE, CacheKey.TYPE_LOGIN_NORMAL) == CacheKey.TYPE_LOGIN_NORMAL
    }

    fun setLoginType(loginType: Int) {
        KVCache.setInt(KEY_LOGIN_TYPE, loginType)
    }

    private const val KEY_CHAT_LEFT_TIMES = "chat_left_times"
    /**
     * True only for a positive count; 0 or a negative value means no free chats are left.
     */
    fun hasChatLeftTimes(): Boolean {
        return KVCache.getInt(KEY_CHAT_LEFT_TIMES, 0) > 0
    }

    fun getChatLeftTime(): Int {
        return KVCache.getInt(KEY_CHAT_LEFT_TIMES, 0)
    }

    fun setChatLeftTimes(times: Int) {
        KVCache.setInt(KEY_CHAT_LEFT_TIMES, times)
    }

    /**
     * Reads, adds and writes back the stored count; a negative plus lowers it.
     */
    fun plusChatLeftTimes(plus: Int) {
        val leftTimes = KVCache.getInt(KEY_CHAT_LEFT_TIMES, 0)
        KVCache.setInt(KEY_CHAT_LEFT_TIMES, leftTimes + plus)
    }

    /**
     * Either VIP status or a positive free-chat count allows chatting. The infix or evaluates both
     * sides, so the user, the subscription flag and the count are all read on every call.
     */
    fun canChat(): Boolean {
        return isVip() or hasChatLeftTimes()
    }

    /**
     * Not clamped at zero: from 0 it stores -1, which hasChatLeftTimes still treats as none left.
     */
    fun decreaseChatLeftTimes() {
        val leftTimes = KVCache.getInt(KEY_CHAT_LEFT_TIMES, 0)
        KVCache.setInt(KEY_CHAT_LEFT_TIMES, leftTimes - 1)
    }


    private const val KEY_PURCHASE_NOTE = "subscribe_purchase"
    /**
     * Takes the purchase as a ready JSON string; getPurchaseNote parses it into a PurchaseNote and
     * returns null when the text is null or empty.
     */
    fun storePurchaseNote(purchaseStr: String) {
        KVCache.setString(KEY_PURCHASE_NOTE, purchaseStr)
    }

    fun getPurchaseNote(): PurchaseNote? {
        val noteStr = KVCache.getString(KEY_PURCHASE_NOTE, null)
        Log.d(TAG, "getPurchaseNote: [$noteStr]")
        if (!noteStr.isNullOrEmpty()) {
            return GsonUtil.fromJson(noteStr, PurchaseNote::class.java)
        }
        return null
    }

    //----------------------------- subscribe related
    private const val KEY_SUBSCRIBE_DEADLINE_TS = "subscribe_deadline_ts"
    /**
     * Returns -1 when no deadline has been stored.
     */
    fun getSubscribeDeadlineTs(): Long {
        val orderDeadline = KVCache.getLong(KEY_SUBSCRIBE_DEADLINE_TS, -1)
        Log.d(TAG, "getSubscribeDeadlineTs: $orderDeadline")
        return orderDeadline
    }

    fun setSubscribeDeadlineTs(ts: Long) {
        Log.d(TAG, "setSubscribeDeadlineTs: $ts")
        KVCache.setLong(KEY_SUBSCRIBE_DEADLINE_TS, ts)
    }

    private const val KEY_SUBSCRIBE_STATE = "subscribe_state"
    fun setSubscribeState(state: SubscribeState) {
        Log.d(TAG, "setSubscribeState: $state")
        KVCache.setInt(KEY_SUBSCRIBE_STATE, state.value)
    }

    /**
     * Passes -1 to SubscribeState.from when nothing is stored, and SubscribeState decides which
     * state that gives.
     */
    fun getSubscribeState(): SubscribeState {
        val state = SubscribeState.from(KVCache.getInt(KEY_SUBSCRIBE_STATE, -1))
        Log.d(TAG, "getSubscribeState: $state")
        return state
    }

    private const val KEY_SUBSCRIBE_TYPE = "subscribe_type"
    fun setSubscribeType(type: String) {
        Log.d(TAG, "setSubscribeType: $type")
        KVCache.setString(KEY_SUBSCRIBE_TYPE, type)
    }

    fun getSubscribeType(): String? {
        val type = KVCache.getString(KEY_SUBSCRIBE_TYPE, null)
        Log.d(TAG, "getSubscribeType: $type")
        return type
    }

    /**
     * KEY_SUBSCRIBED is declared further down; constants of an object can be used from any of its
     * members. This flag is one of the two inputs to isVip.
     */
    fun setSubscribed(subscribed: Boolean) {
        Log.d(TAG, "setSubscribed: $subscribed")
        KVCache.setBoolean(KEY_SUBSCRIBED, subscribed)
    }

    fun isSubscribed(): Boolean {
        val subscribed = KVCache.getBoolean(KEY_SUBSCRIBED, false)
        Log.d(TAG, "isSubscribed: $subscribed")
        return subscribed
    }

    private const val KEY_LESSON_LEVEL_TITLE = "lesson_level_title"
    private const val KEY_LESSON_LEVEL_VALUE = "lesson_level_value"
    private const val KEY_LESSON_LEVEL_DESC = "lesson_level_desc"
    private const val KEY_LESSON_LEVEL_ICON = "lesson_level_icon"

    /**
     * Spreads one LessonLevel over four keys. Each getter reads its key on its own and defaults to
     * empty text, or to -1 for the value.
     */
    fun setLessonLevel(level: LessonLevel) {
        Log.d(TAG, "setLessonLevel: $level")
        KVCache.setString(KEY_LESSON_LEVEL_TITLE, level.level)
        KVCache.setInt(KEY_LESSON_LEVEL_VALUE, level.type)
        KVCache.setString(KEY_LESSON_LEVEL_DESC, level.detail)
        KVCache.setString(KEY_LESSON_LEVEL_ICON, level.icon)
    }

    fun getLessonLevelTitle(): String? {
        return KVCache.getString(KEY_LESSON_LEVEL_TITLE, "")
    }

    fun getLessonLevelDesc(): String? {
        return KVCache.getString(KEY_LESSON_LEVEL_DESC, "")
    }

    fun getLessonLevelValue(): Int {
        return KVCache.getInt(KEY_LESSON_LEVEL_VALUE, -1)
    }

    fun getLessonLevelIcon(): String? {
        return KVCache.getString(KEY_LESSON_LEVEL_ICON, "")
    }


    private const val KEY_FIRST_LESSON_DETAILS_GUIDE = "lesson_details_guide_shown"

    /**
     * The guide flags here share one pattern: the flag defaults to false, so the guide stays due
     * until its set...Shown method writes true.
     */
    fun needShowLessonDetailGuide(): Boolean {
        val shown = KVCache.getBoolean(KEY_FIRST_LESSON_DETAILS_GUIDE, false)
        return !shown
    }

    fun setLessonDetailGuideShown() {
        KVCache.setBoolean(KEY_FIRST_LESSON_DETAILS_GUIDE, true)
    }

    private const val KEY_FIRST_LESSON_CHAT_GUIDE = "lesson_chat_guide_shown"
    fun needShowLessonChatGuide(): Boolean {
        val shown = KVCache.getBoolean(KEY_FIRST_LESSON_CHAT_GUIDE, false)
        return !shown
    }

    fun setLessonChatGuideShown() {
        KVCache.setBoolean(KEY_FIRST_LESSON_CHAT_GUIDE, true)
    }

    private const val KEY_MENU_HINTS_GUIDE = "menu_hints_guide_shown"
    fun needShowMenuHintsGuide(): Boolean {
        val shown = KVCache.getBoolean(KEY_MENU_HINTS_GUIDE, false)
        return !shown
    }

    fun setMenuHintsGuideShown() {
        KVCache.setBoolean(KEY_MENU_HINTS_GUIDE, true)
    }

    private const val KEY_MENU_TRANSLATE_GUIDE = "menu_translate_guide_shown"
    fun needShowMenuTranslateGuide(): Boolean {
        val shown = KVCache.getBoolean(KEY_MENU_TRANSLATE_GUIDE, false)
        return !shown
    }

    fun setMenuTranslateGuideShown() {
        KVCache.setBoolean(KEY_MENU_TRANSLATE_GUIDE, true)
    }

    private const val KEY_DAILY_LESSON_GUIDE = "daily_lesson_guide_show"

    fun needShowDailyLessonGuide(): Boolean {
        return false
    }

    fun setDailyLessonGuideShown() {
        KVCache.setBoolean(KEY_DAILY_LESSON_GUIDE, true)
    }

    private const val KEY_STREAK_RECODE_GUIDE = "streak_preparation_recode_guide_show"

    fun needShowStreakRecordeGuide(): Boolean {
        val shown = KVCache.getBoolean(KEY_STREAK_RECODE_GUIDE, false)
        return !shown
    }

    fun setStreakRecordeGuideShown() {
        KVCache.setBoolean(KEY_STREAK_RECODE_GUIDE, true)
    }

    private const val KEY_STREAK_NEXT_GUIDE = "streak_preparation_next_guide_show"
    fun needShowStreakNextGuide(): Boolean {
        val shown = KVCache.getBoolean(KEY_STREAK_NEXT_GUIDE, false)
        return !shown
    }

    fun setStreakNextGuideShown() {
        KVCache.setBoolean(KEY_STREAK_NEXT_GUIDE, true)
    }

    private const val KEY_SUBSCRIBED = "subscribed"
    private const val KEY_APP_RATE_SHOW = "app_rate_show"
    private const val KEY_APP_RATE_SHOW_TYPE = "app_rate_show_type"
    private const val KEY_APP_RATE_SHOW_LIKE = "app_rate_show_like"

    /**
     * Defaults to false and becomes true only after setAppRate(true).
     */
    fun needShowAppRateShow(): Boolean {
        return KVCache.getBoolean(KEY_APP_RATE_SHOW, false)
    }

    fun setAppRate(result: Boolean) {
        return KVCache.setBoolean(KEY_APP_RATE_SHOW, result)
    }

    fun getAppRateType(): Int {
        return KVCache.getInt(KEY_APP_RATE_SHOW_TYPE, -1)
    }

    fun setAppRateType(result: Int) {
        return KVCache.setInt(KEY_APP_RATE_SHOW_TYPE, result)
    }

    fun isAppRateLike(): Boolean {
        return KVCache.getBoolean(KEY_APP_RATE_SHOW_LIKE, false)
    }

    fun setAppRateLike() {
        return KVCache.setBoolean(KEY_APP_RATE_SHOW_LIKE, true)
    }


    //----------------------- Remind
    private const val KEY_CHAT_TIME_LOW_HINT = "chat_left_time_low_hint"

//语音练习不足足够的时长，每天提示

    fun canShowChatTimeLowHint(): Boolean {
        // Formats today's date as yyyy-MM-dd in the device's default time zone and compares it
        // with the last stored day. The hint is allowed once per calendar day; any different text,
        // including the empty default, allows it.
        val todayStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
        return !todayStr.equals(KVCache.getString(KEY_CHAT_TIME_LOW_HINT, ""))
    }

    fun setChatTimeLowHintShow() {
        // Stores today's text in the same format, which blocks the hint until the date string
        // changes.
        val todayStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
        KVCache.setString(KEY_CHAT_TIME_LOW_HINT, todayStr)
    }


    private const val KEY_IS_FIRST_SESSION = "is_first_session"
    fun setIsFirstSession(ret: Boolean) {
        KVCache.setBoolean(KEY_IS_FIRST_SESSION, ret)
    }

    fun getIsFirstSession(): Boolean {
        return KVCache.getBoolean(KEY_IS_FIRST_SESSION, false)
    }

    private const val KEY_IS_AF_FIRST_SESSION = "is_apps_flyer_first_session"
    fun setIsAppsFlyerFirstInstall(ret: Boolean) {
        KVCache.setBoolean(KEY_IS_AF_FIRST_SESSION, ret)
    }

    fun getIsAppsFlyerFirstSession(): Boolean {
        return KVCache.getBoolean(KEY_IS_AF_FIRST_SESSION, false)
    }

    private const val KEY_AF_LINK_SUB1 = "is_apps_flyer_link_sub_one"
    fun setAppsFlyerLinkSubOne(sub: String) {
        KVCache.setString(KEY_AF_LINK_SUB1, sub)
    }

    fun getAppsFlyerLinkSubOne(): String? {
        return KVCache.getString(KEY_AF_LINK_SUB1, "")
    }

    private const val KEY_CANONICAL_URL = "canonical_url"
    fun setCanonicalUrl(url: String) {
        KVCache.setString(KEY_CANONICAL_URL, url)
    }

    fun getCanonicalUrl(): String {
        return KVCache.getString(KEY_CANONICAL_URL, "")
    }

    private const val KEY_REFERRING_LINK = "referring_link"
    fun setReferringLink(link: String) {
        KVCache.setString(KEY_REFERRING_LINK, link)
    }

    fun getReferringLink(): String {
        return KVCache.getString(KEY_REFERRING_LINK, "")
    }

    /**
     * Returns a Context whose configuration uses the stored display language. The code is split on
     * underscore: en gives Locale(en), pt_BR gives Locale(pt, BR), and any parts after the second
     * are ignored. With no stored display language, the given context is returned unchanged.
     */
    fun updateLocale(context: Context): Context {
        val lang = getDisplayLanguage()
        return lang?.let {
            val config = context.resources.configuration
            val codeParts = it.code.split("_")
            val locale = if (codeParts.size == 1) {
                Locale(it.code)
            } else {
                Locale(codeParts[0], codeParts[1])
            }
            config.setLocales(LocaleList(locale))
            context.createConfigurationContext(config)!!
        } ?: context
    }

    /**
     * The Elvis operator binds tighter than ||, so this means: the user's isVIP, or false when
     * there is no user or flag, or else the stored subscribed flag.
     */
    fun isVip(): Boolean {
        return getUser()?.isVIP ?: false || isSubscribed()
    }

    private const val KEY_CHAT_SETTING_AUTO_PRONUNCIATION = "key_chat_setting_auto_pronunciation"
    /**
     * Automatic pronunciation applies only to VIP users; for them it stays on until
     * setAutoPornunciation(false) is stored.
     */
    fun isAutoPornunciation(): Boolean {
        return isVip() && KVCache.getBoolean(KEY_CHAT_SETTING_AUTO_PRONUNCIATION, true)
    }

    fun setAutoPornunciation(isPornunciation: Boolean) {
        KVCache.setBoolean(KEY_CHAT_SETTING_AUTO_PRONUNCIATION, isPornunciation)
    }

    //----------------------------------- subscribePopInfo
    private const val KEY_SUBSCRIBE_POP_INFO = "key_subscribe_pop_info"

    /**
     * Memory copy of the pop-up info; getSubscribePopInfo loads it lazily, and setSubscribePopInfo
     * replaces it, with null allowed.
     */
    private var mSubscribePopInfo: SubscribePopInfo? = null

    fun setSubscribePopInfo(subscribePopInfo: SubscribePopInfo?) {
        this.mSubscribePopInfo = subscribePopInfo
        // A null value is stored as GsonUtil.toJson of an empty string, not by removing the key.
        KVCache.setString(KEY_SUBSCRIBE_POP_INFO, GsonUtil.toJson(subscribePopInfo ?: ""))
    }

    fun getSubscribePopInfo(): SubscribePopInfo? {
        // Reads the store only while the memory copy is null.
        if (mSubscribePopInfo == null) {
            val subscribePopInfoStr = KVCache.getString(KEY_SUBSCRIBE_POP_INFO, "")
            mSubscribePopInfo = GsonUtil.fromJson(subscribePopInfoStr, SubscribePopInfo::class.java)
        }
        return mSubscribePopInfo
    }

    private var mSaveKeyMap: Map<String, String>? = null

    /**
     * Results are keyed by caller key, type and the current learning language name. For example
     * key m1, type fix and English give m1<REFINE>fix/English, so results saved under another
     * language stay hidden after a switch. With no language set, the name part is the text null.
     */
    fun saveCheckGrammarRes(
        key: String,
        type: String,
        checkGrammarRes: CheckGrammarRes?
    ) {
        val langName = getLearnLanguage()?.name
        KVCache.setString("$key<REFINE>$type/${langName}", GsonUtil.toJson(checkGrammarRes ?: ""))
    }

    /**
     * Must build the key exactly as saveCheckGrammarRes does; empty or missing text gives null.
     */
    fun getCheckGrammarRes(key: String, type: String): CheckGrammarRes? {
        val langName = getLearnLanguage()?.name
        val checkGrammarResStr =
            KVCache.getString("$key<REFINE>$type/${langName}", "")
        return if (!checkGrammarResStr.isNullOrEmpty()) {
            GsonUtil.fromJson(checkGrammarResStr, CheckGrammarRes::class.java)
        } else {
            null
        }
    }

    private const val KEY_IS_AUTO_RECORD = "setting_auto_record"
    fun setAutoRecord(value: Boolean) {
        KVCache.setBoolean(KEY_IS_AUTO_RECORD, value)
    }

    fun getAutoRecord(): Boolean {
        return KVCache.getBoolean(KEY_IS_AUTO_RECORD, false)
    }

    //设置当前ai对话的意图
    private const val KEY_AI_STYLE = "setting_ai_style"
    fun setAiStype(value: Int) {
        KVCache.setInt(KEY_AI_STYLE, value)
    }

    fun getAiStype(): Int {
        return KVCache.getInt(KEY_AI_STYLE, SETTING_AI_STYLE_TALKER)
    }

    /**
     * Only SETTING_AI_STYLE_LISTENER gives Listener(speak); any other stored style, the default
     * included, gives Talker(ask).
     */
    fun getAiReplyMode(): String {
        return when (getAiStype()) {
            CacheManager.SETTING_AI_STYLE_LISTENER -> {
                "Listener(speak)"
            }

            else -> {
                "Talker(ask)"
            }
        }
    }

    private const val KEY_AI_EXPANSION_TIP = "ai_expansion_tip_enable"
    fun getAiExpansionTipEnable(): Boolean {
        return KVCache.getBoolean(KEY_AI_EXPANSION_TIP, true)
    }

    fun setAiExpansionTipEnable(enable: Boolean) {
        KVCache.setBoolean(KEY_AI_EXPANSION_TIP, enable)
    }


    //设置是否自动发送
    private const val KEY_SEND_DIRECTLY_TYPE = "setting_send_directly"
    fun setSendDirectlyType(value: Int) {
        KVCache.setInt(KEY_SEND_DIRECTLY_TYPE, value)
    }

    fun getSendDirectlyType(): Int {
        return KVCache.getInt(KEY_SEND_DIRECTLY_TYPE, SETTING_SEND_DIRECTLY_TYPE_AUTO)
    }

    fun isSendAfterConfirm(): Boolean {
        return getSendDirectlyType() == SETTING_SEND_DIRECTLY_TYPE_CONFIRM
    }

    private const val KEY_AUTO_ROMAJI = "auto_romaji_enable"
    fun getAutoRomajiEnable(): Boolean {
        return KVCache.getBoolean(KEY_AUTO_ROMAJI, false)
    }

    fun setAutoRomajiEnable(value: Boolean) {
        KVCache.setBoolean(KEY_AUTO_ROMAJI, value)
    }

    //学习提示
    private const val KEY_STUDY_REMINDER_SHOW = "study_reminder_show"
    fun getStudyReminderShow(): Boolean {
        return KVCache.getBoolean(KEY_STUDY_REMINDER_SHOW, false)
    }

    fun setStudyReminderShow() {
        KVCache.setBoolean(KEY_STUDY_REMINDER_SHOW, true)
    }

    //FCM
    private const val KEY_FCM_TOKEN = "firebase_token"

    fun saveFcmToken(token: String) {
        KVCache.setString(KEY_FCM_TOKEN, token)
    }

    fun getFcmToken(): String? {
        return KVCache.getString(KEY_FCM_TOKEN, "")
    }

//    lesson 滑动mask
    private const val KEY_DAILY_LESSON_MASK_SHOW = "daily_lesson_mask_show"

    /**
     * Writes false, because the mask flag defaults to true; the mask shows until this has been
     * called once.
     */
    fun setDailyLessonMaskShow() {
        KVCache.setBoolean(KEY_DAILY_LESSON_MASK_SHOW, false)
    }

    fun getDailyLessonMaskShow(): Boolean {
        return KVCache.getBoolean(KEY_DAILY_LESSON_MASK_SHOW, true)
    }

    // call up
    private const val KEY_CALL_UP_SUB_TITLE = "call_up_sub_title_enable"
    /**
     * Subtitles and translation during calls both default to on.
     */
    fun getCallUpSubTitleEnable(): Boolean {
        return KVCache.getBoolean(KEY_CALL_UP_SUB_TITLE, true)
    }

    fun setCallUpSubTitleEnable(enable: Boolean) {
        KVCache.setBoolean(KEY_CALL_UP_SUB_TITLE, enable)
    }

    private const val KEY_CALL_UP_TRANSLATE = "call_up_translate_enable"
    fun getCallUpTranslateEnable(): Boolean {
        return KVCache.getBoolean(KEY_CALL_UP_TRANSLATE, true)
    }

    fun setCallUpTranslateEnable(enable: Boolean) {
        KVCache.setBoolean(KEY_CALL_UP_TRANSLATE, enable)
    }

    //启动次数判断
    fun setAppStartCount() {
        // Counts app launches but stops at 9: a stored 9 gives 10, which fails the < 10 test, so
        // the value stays 9. checkIfNeedShowAiTutorGuide only tells 1 apart from more, so the cap
        // does not change its result.
        val newNum = CacheManager.getAppStartCount() + 1L
        if (newNum < 10L) {
            KVCache.setLong(KEY_APP_START_COUNT, newNum)
        }
    }

    private const val KEY_APP_START_COUNT = "app_start_count"
    fun getAppStartCount(): Long {
        return KVCache.getLong(KEY_APP_START_COUNT, 0)
    }

    //对话 tutor 显示
    fun resetAiTutorShow() {
        // Resets the counter that setAiTutorShow increments, so the display counting starts again
        // from 0.
        KVCache.setLong(KEY_AI_TUTOR_SHOW, 0L)
    }

    fun setAiTutorShow() {
        // Same cap as the launch counter: stored values rise from 1 to 9 and stay there.
        val newNum = getAiTutorShowCount() + 1L
        if (newNum < 10L) {
            KVCache.setLong(KEY_AI_TUTOR_SHOW, newNum)
        }
    }

    private const val KEY_AI_TUTOR_SHOW = "ai_tutor_show"
    fun getAiTutorShowCount(): Long {
        return KVCache.getLong(KEY_AI_TUTOR_SHOW, 0)
    }

    /**
     * True in two cases: exactly one launch with the tutor shown exactly twice, or two or more
     * launches with it shown exactly once. For example, 1 launch and 2 shows give true, 3 launches
     * and 1 show give true, and 3 launches and 2 shows give false.
     */
    fun checkIfNeedShowAiTutorGuide(): Boolean {
        val starCount = CacheManager.getAppStartCount()
        val tutorShowCount = CacheManager.getAiTutorShowCount()
        //1. 启动一次 显示两次
        if (starCount == 1L && tutorShowCount == 2L) {
            return true
        }
        // 2. 启动 2 次及以上，显示过一次
        if (starCount > 1L && tutorShowCount == 1L) {
            return true
        }
        return false
    }

    private const val KEY_ERROR_WORD_GUIDE = "error_word_guide_show"
    fun setErrorWordGuideShow() {
        KVCache.setBoolean(KEY_ERROR_WORD_GUIDE, true)
    }

    fun getErrorWordGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_ERROR_WORD_GUIDE, false)
    }

    private const val KEY_ERROR_WORD_AI_SPEAK_GUIDE = "error_word_ai_speak_guide_show"
    fun setErrorWordAiSpeakGuideShow() {
        KVCache.setBoolean(KEY_ERROR_WORD_AI_SPEAK_GUIDE, true)
    }

    fun getErrorWordAiSpeakGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_ERROR_WORD_AI_SPEAK_GUIDE, false)
    }

    /**
     * Picture use depends on VIP status alone; the picture-times counter below is not consulted
     * here.
     */
    fun canUsePicture(): Boolean {
        return CacheManager.isVip()
    }

    private const val KEY_CHAT_LEFT_PICTURE_TIMES = "chat_picture_left_times"
    fun getChatPictureLeftTime(): Int {
        return KVCache.getInt(KEY_CHAT_LEFT_PICTURE_TIMES, 0)
    }

    fun setChatPictureLeftTimes(times: Int) {
        KVCache.setInt(KEY_CHAT_LEFT_PICTURE_TIMES, times)
    }

    private const val KEY_CHAT_HAPTIC_FEEDBACK = "haptic_feedback"
    fun isHapticFeedback(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_HAPTIC_FEEDBACK, false)
    }

    fun setHapticFeedback(enable: Boolean) {
        KVCache.setBoolean(KEY_CHAT_HAPTIC_FEEDBACK, enable)
    }


    /**
     * Translation display toggles: translate-all defaults to off, while tutor and grammar
     * translation default to on.
     */
    private const val KEY_CHAT_TRANSLATE_ALL = "chat_show_translate_all"
    fun isShowTranslateAll(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_TRANSLATE_ALL, false)
    }

    fun setShowTranslateAll(enable: Boolean) {
        KVCache.setBoolean(KEY_CHAT_TRANSLATE_ALL, enable)
    }

    private const val KEY_CHAT_TRANSLATE_TUTOR = "chat_show_translate_tutor"
    fun isShowTranslateTutor(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_TRANSLATE_TUTOR, true)
    }

    fun setShowTranslateTutor(enable: Boolean) {
        KVCache.setBoolean(KEY_CHAT_TRANSLATE_TUTOR, enable)
    }

    private const val KEY_CHAT_TRANSLATE_GRAMMAR = "chat_show_translate_grammar"
    fun isShowTranslateGrammer(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_TRANSLATE_GRAMMAR, true)
    }

    fun setShowTranslateGrammer(enable: Boolean) {
        KVCache.setBoolean(KEY_CHAT_TRANSLATE_GRAMMAR, enable)
    }

    private const val KEY_AUTO_TRANSLATE_TIP = "auto_translate_tip_enable"
    fun getAutoTranslateTipEnable(): Boolean {
        return KVCache.getBoolean(KEY_AUTO_TRANSLATE_TIP, true)
    }

    fun setAutoTranslateTipEnable(enable: Boolean) {
        KVCache.setBoolean(KEY_AUTO_TRANSLATE_TIP, enable)
    }

    /**
     * -1 means unset for gender and age; the clean methods write -1 back instead of removing the
     * key.
     */
    private const val KEY_GENDER = "user_gender"
    fun setGender(gender: Int) {
        KVCache.setInt(KEY_GENDER, gender)
    }

    fun getGender(): Int {
        return KVCache.getInt(KEY_GENDER, -1)
    }

    fun cleanGender() {
        KVCache.setInt(KEY_GENDER, -1)
    }


    private const val KEY_AGE = "user_age"
    fun setAge(age: Int) {
        KVCache.setInt(KEY_AGE, age)
    }

    fun getAge(): Int {
        return KVCache.getInt(KEY_AGE, -1)
    }

    fun cleanAge() {
        KVCache.setInt(KEY_AGE, -1)
    }


    private const val KEY_REPORT_USER_EMAIL = "report_user_email"
    fun setReportUserEmail(email: String) {
        KVCache.setString(KEY_REPORT_USER_EMAIL, email)
    }

    fun getReportUserEmail(): String? {
        return KVCache.getString(KEY_REPORT_USER_EMAIL, "")
    }

    private const val KEY_MICROSOFT_KEY = "microsoft_Key"
    /**
     * Decrypts the value with AES in ECB mode on Dispatchers.IO inside a GlobalScope coroutine, so
     * the call returns before decryption ends. GlobalScope ties the work to no screen, so it goes
     * on after the caller is gone. A failure is reported to Firebase Crashlytics together with the
     * uid, and decrypt then stays null.
     */
    fun setMicrosoftKey(key: String?) {
        // Ensure the code runs in the GlobalScope
        key?.let {
            GlobalScope.launch {
                var decrypt: String? = null
                withContext(Dispatchers.IO) {
                    try {
                        // 切换到 IO 线程进行解密操作
                        decrypt = AESUtil.decryptAesEcb(key, "YOUR_AES_KEY_16B".toByteArray())
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance()
                            .recordException(
                                Exception(
                                    "decryptAesEcb==error==uid==${uid}",
                                    ex
                                )
                            )
                    }
                }
                // 解密完成后，检查 decrypt 是否为空
                if (!decrypt.isNullOrEmpty()) {
                    // Runs on the coroutine after decryption and only for a non-empty result;
                    // getMicrosoftKey reads this text as a JSON map from region name to key.
                    KVCache.setString(KEY_MICROSOFT_KEY, decrypt)
                }
            }
        }
        // Runs on the calling thread as soon as the coroutine is launched, for null and non-null
        // input alike, and writes an empty value; any decrypted text is written separately by the
        // coroutine.
        KVCache.setString(KEY_MICROSOFT_KEY, "")
    }


    /**
     * Parses the stored JSON as a map from region name to key and returns the requested entry when
     * it is non-empty. If the map or the entry is missing or empty, it returns mKeyHashMap's value
     * for that region, or null for a region not listed there. For example, with nothing stored,
     * eastus is resolved through mKeyHashMap.
     */
    fun getMicrosoftKey(key: String): String? {
        val json = KVCache.getString(KEY_MICROSOFT_KEY, "")
        val microsoftKey =
            GsonUtil.fromJsonToMap<String, String>(json, object : TypeToken<Map<String, String>?>() {})
        return if (!microsoftKey?.get(key).isNullOrEmpty()) microsoftKey?.get(
            key
        ) else mKeyHashMap[key]
    }

    private const val KEY_JOIN_LEAGUE_GUIDE = "join_league_guide"
    fun setJoinLeagueGuide() {
        KVCache.setBoolean(KEY_JOIN_LEAGUE_GUIDE, true)
    }

    fun getJoinLeagueGuide(): Boolean {
        return KVCache.getBoolean(KEY_JOIN_LEAGUE_GUIDE, false)
    }

    private const val KEY_RANKING_UP_STATUS = "ranking_up_status"
    fun setRankingUpStatus(ret: Boolean) {
        KVCache.setBoolean(KEY_RANKING_UP_STATUS, ret)
    }

    fun getRankingUpStatus(): Boolean {
        return KVCache.getBoolean(KEY_RANKING_UP_STATUS, false)
    }

    private const val KEY_CHOOSE_ROLE_BG = "choose_role_bg"
    fun setChooseRoleBg(bgId: Int) {
        KVCache.setInt(KEY_CHOOSE_ROLE_BG, bgId)
    }

    /**
     * Defaults to background 1 until one is chosen.
     */
    fun getChooseRoleBg(): Int {
        return KVCache.getInt(KEY_CHOOSE_ROLE_BG, 1)
    }

    private const val KEY_ROLE_USE = "role_use"
    fun setRoleUseUnable() {
        KVCache.setBoolean(KEY_ROLE_USE, false)
    }

    /**
     * Defaults to true; setRoleUseUnable writes false, and nothing here sets it back to true.
     */
    fun getRoleUseEnable(): Boolean {
        return KVCache.getBoolean(KEY_ROLE_USE, true)
    }

    private const val KEY_ROLE_EXPAND_STATUS = "role_expand_status"
    fun setRoleExpandStatus(status: Boolean) {
        KVCache.setBoolean(KEY_ROLE_EXPAND_STATUS, status)
    }

    fun getRoleExpandStatus(): Boolean {
        return KVCache.getBoolean(KEY_ROLE_EXPAND_STATUS, true)
    }

    private const val KEY_ROLE_EXPAND_STATUS_2 = "role_expand_status_2"
    fun setRoleExpandStatus2(status: Int) {
        KVCache.setInt(KEY_ROLE_EXPAND_STATUS_2, status)
    }

    fun getRoleExpandStatus2(): Int {
        return KVCache.getInt(KEY_ROLE_EXPAND_STATUS_2, 1)
    }


    private const val KEY_WORD_DRAG_TIP = "word_drag_tip"
    /**
     * Stores a plain counter; callers write the new total, because nothing here increments it.
     */
    fun getWordDragTipCount(): Int {
        return KVCache.getInt(KEY_WORD_DRAG_TIP, 0)
    }

    fun setWordDragTipCount(count: Int) {
        KVCache.setInt(KEY_WORD_DRAG_TIP, count)
    }

    private const val KEY_INIT_NOTIFICATION_SUCCESS = "init_notification_success"
    fun getInitNotificationSuccess(): Boolean {
        return KVCache.getBoolean(KEY_INIT_NOTIFICATION_SUCCESS, false)
    }

    fun setInitNotificationSuccess(ret: Boolean) {
        KVCache.setBoolean(KEY_INIT_NOTIFICATION_SUCCESS, ret)
    }

    private const val KEY_NEW_PREPARATION_GUIDE = "new_preparation_guide"
    /**
     * These guide flags default to false and take an explicit value, so callers can both set and
     * reset them.
     */
    fun setNewPreparationGuideShow(ret: Boolean) {
        KVCache.setBoolean(KEY_NEW_PREPARATION_GUIDE, ret)
    }

    fun getNewPreparationGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_NEW_PREPARATION_GUIDE, false)
    }

    private const val KEY_CHAT_INPUT_TRANSLATE_SPEAK_GUIDE = "chat_input_translate_speak_guide"
    fun setChatInputTranslateSpeakGuideShow(ret: Boolean) {
        KVCache.setBoolean(KEY_CHAT_INPUT_TRANSLATE_SPEAK_GUIDE, ret)
    }

    fun getChatInputTranslateSpeakGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_INPUT_TRANSLATE_SPEAK_GUIDE, false)
    }

    private const val KEY_CHAT_MENU_TRANSLATE_SPEAK_GUIDE = "chat_menu_translate_speak_guide"
    fun setChatMenuTranslateSpeakGuideShow(ret: Boolean) {
        KVCache.setBoolean(KEY_CHAT_MENU_TRANSLATE_SPEAK_GUIDE, ret)
    }

    fun getChatMenuTranslateSpeakGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_MENU_TRANSLATE_SPEAK_GUIDE, false)
    }

    private const val KEY_CHAT_SETTING_SPEAK_MODE_GUIDE = "chat_setting_speak_mode_guide"
    fun setChatSettingSpeakModeGuideShow(ret: Boolean) {
        KVCache.setBoolean(KEY_CHAT_SETTING_SPEAK_MODE_GUIDE, ret)
    }

    fun getChatSettingSpeakModeGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_SETTING_SPEAK_MODE_GUIDE, false)
    }

    private const val KEY_CHAT_CHAT_HINTS_GUIDE = "chat_chat_hints_guide"
    fun setChatHintsGuideShow(ret: Boolean) {
        KVCache.setBoolean(KEY_CHAT_CHAT_HINTS_GUIDE, ret)
    }

    fun getChatHintsGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_CHAT_HINTS_GUIDE, false)
    }

    private const val KEY_YOU_LANGUAGE_LEVEL = "you_language_level"
    /**
     * setUser fills this from the user's dlLangLevel; getYouLanguageLevel returns null when it is
     * unset.
     */
    fun setYouLanguageLevel(level: String) {
        KVCache.setString(KEY_YOU_LANGUAGE_LEVEL, level)
    }

    fun getYouLanguageLevel(): String? {
        return KVCache.getString(KEY_YOU_LANGUAGE_LEVEL, null)
    }

    private const val KEY_ANONYMOUS_ID = "anonymous_id"
    fun setAnonymousId(anonymousId: Long) {
        KVCache.setLong(KEY_ANONYMOUS_ID, anonymousId)
    }

    fun getAnonymousId(): Long? {
        // -1 marks that no id is stored, so a real id of -1 would read back as null.
        val value = KVCache.getLong(KEY_ANONYMOUS_ID, -1)
        return if (value == -1L) null else value
    }

    private const val KEY_LEARN_PURPOSE = "learn_purpose_id"
    fun setLearnPurpose(id: Int) {
        KVCache.setInt(KEY_LEARN_PURPOSE, id)
    }

    fun getLearnPurpose(): Int {
        return KVCache.getInt(KEY_LEARN_PURPOSE, -1)
    }

    private const val KEY_LEARN_PURPOSE_SUB = "learn_purpose_sub_list_id"
    /**
     * Stores the main id and the list together as firstId/value, under a key ending in firstId.
     * Ids 2 and 5 under goal 3 become 3/[2, 5] at learn_purpose_sub_list_id/3. A null or empty
     * list stores 3/ with nothing after the slash.
     */
    fun setLearnPurposeSub(firstId: Int, listIds: List<Int>?) {
        val value = if(listIds.isNullOrEmpty()) "" else listIds.toString()
        KVCache.setString("$KEY_LEARN_PURPOSE_SUB/$firstId", "$firstId/$value")
    }

    fun getLearnPurposeSub(firstId: Int): List<Int>?{
        // Splitting on the slash gives the id and the list text; a missing key gives a single
        // empty part, so the method returns null. The last part, such as [2, 5], is JSON that Gson
        // reads as a List<Int>.
        val subStr = KVCache.getString("$KEY_LEARN_PURPOSE_SUB/$firstId", "").split("/")
        if(subStr.size > 1){
            val purposeSubList = GsonUtil.fromJson<List<Int>>(subStr.last(), object : TypeToken<List<Int>?>() {})
            if(purposeSubList is List<*>){
                return purposeSubList
            }
        }
        return null
    }

    private const val KEY_ANONYMOUS_NEED_SHOW_LOGIN = "anonymous_need_show_login"//是否回退到登录页面流程
    fun setAnonymousNeedShowLogin(needShow: Boolean) {
        KVCache.setBoolean(KEY_ANONYMOUS_NEED_SHOW_LOGIN, needShow)
    }

    fun getAnonymousNeedShowLogin(): Boolean {
        return KVCache.getBoolean(KEY_ANONYMOUS_NEED_SHOW_LOGIN, false)
    }

    private const val KEY_PLAN_GUIDE_SHOW = "plan_guide_show"
    fun setPlanGuideNeedShow(ret: Int) {
        KVCache.setInt(KEY_PLAN_GUIDE_SHOW, ret)
    }

    fun getPlanGuideNeedShow(): Int {
        // Returns 0 until a value is stored.
        return KVCache.getInt(KEY_PLAN_GUIDE_SHOW, 0)
    }

    private const val KEY_CHAT_TASK_ANIMATION = "chat_task_animation"
    fun isChatTaskAnimationEnable(): Boolean {
        return KVCache.getBoolean(KEY_CHAT_TASK_ANIMATION, true)
    }

    fun setChatTaskAnimationEnable(enable: Boolean) {
        KVCache.setBoolean(KEY_CHAT_TASK_ANIMATION, enable)
    }

    private const val KEY_TUTOR_SPEECH_INFO = "key_tutor_speech_info"
    fun getTutorSpeechInfo(): TutorSpeechInfo? {
        // Passes the stored text, which is empty when nothing was saved, straight to
        // GsonUtil.fromJson.
        val json = KVCache.getString(KEY_TUTOR_SPEECH_INFO, "")
        return GsonUtil.fromJson(json, TutorSpeechInfo::class.java)
    }

    fun setTutorSpeechInfo(info: TutorSpeechInfo) {
        KVCache.setString(KEY_TUTOR_SPEECH_INFO, GsonUtil.toJson(info))
    }

    private const val KEY_CREATOR_COLLABORATION = "key_creator_collaboration"
    fun isCreatorCollaboration(): Boolean {
        return KVCache.getBoolean(KEY_CREATOR_COLLABORATION, false)
    }

    fun setCreatorCollaboration(enable: Boolean) {
        KVCache.setBoolean(KEY_CREATOR_COLLABORATION, enable)
    }

    private const val KEY_RETAIN_PURCHASE_ANIMATION_SHOW = "key_retain_purchase_animation_show"
    /**
     * These dialog and animation flags default to false until a setter stores true.
     */
    fun isRetainPurchaseAniShow(): Boolean {
        return KVCache.getBoolean(KEY_RETAIN_PURCHASE_ANIMATION_SHOW, false)
    }

    fun setRetainPurchaseAniShow(show: Boolean) {
        KVCache.setBoolean(KEY_RETAIN_PURCHASE_ANIMATION_SHOW, show)
    }

    private const val KEY_REAL_TALK_GUIDE_DIALOG = "key_real_talk_guide_dialog"
    fun isRealTalkGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_REAL_TALK_GUIDE_DIALOG, false)
    }

    fun setRealTalkGuideShow(show: Boolean) {
        KVCache.setBoolean(KEY_REAL_TALK_GUIDE_DIALOG, show)
    }

    private const val KEY_LISTEN_TALK_GUIDE_DIALOG = "key_listen_talk_guide_dialog"
    fun isListenTalkGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_LISTEN_TALK_GUIDE_DIALOG, false)
    }

    fun setListenTalkGuideShow(show: Boolean) {
        KVCache.setBoolean(KEY_LISTEN_TALK_GUIDE_DIALOG, show)
    }

    private const val KEY_TUTOR_GUIDE_DIALOG = "key_tutor_guide_dialog"
    fun isTutorGuideDialogShow(): Boolean {
        return KVCache.getBoolean(KEY_TUTOR_GUIDE_DIALOG, false)
    }

    fun setTutorGuideDialogShow(show: Boolean) {
        KVCache.setBoolean(KEY_TUTOR_GUIDE_DIALOG, show)
    }


    private const val KEY_HINTS_SETTING_GUIDE = "key_hints_setting_guide"
    fun getHintsSettingGuideShow(): Boolean {
        return KVCache.getBoolean(KEY_HINTS_SETTING_GUIDE, false)
    }

    fun setHintsSettingGuideShow(ret: Boolean) {
        KVCache.setBoolean(KEY_HINTS_SETTING_GUIDE, ret)
    }

    private const val KEY_USER_FIRST_HINT_AUTO_SHOW = "key_user_first_hints_auto_show"
    /**
     * Defaults to true, so the first automatic hint display stays pending until
     * setHintsAutoShowFirstTime writes false.
     */
    fun getHintsAutoShowFirstTime(): Boolean {
        return KVCache.getBoolean(KEY_USER_FIRST_HINT_AUTO_SHOW, true)
    }

    fun setHintsAutoShowFirstTime() {
        return KVCache.setBoolean(KEY_USER_FIRST_HINT_AUTO_SHOW, false)
    }

    private const val KEY_HINTS_AUTO_SHOW = "key_hints_auto_show"
    fun getHintsAutoShow(): Boolean {
        return KVCache.getBoolean(KEY_HINTS_AUTO_SHOW, false)
    }

    fun setHintsAutoShow(ret: Boolean) {
        KVCache.setBoolean(KEY_HINTS_AUTO_SHOW, ret)
    }

    private const val KEY_GRAMMER_ERROR_TIP = "key_grammer_error_tip_enable"
    fun getGrammerErrorTipEnable(): Boolean {
        return KVCache.getBoolean(KEY_GRAMMER_ERROR_TIP, true)
    }

    fun setGrammerErrorTipEnable(enable: Boolean) {
        KVCache.setBoolean(KEY_GRAMMER_ERROR_TIP, enable)
    }
}
