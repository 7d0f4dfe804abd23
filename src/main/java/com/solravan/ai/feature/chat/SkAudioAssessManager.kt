/*
 * Wraps the speech-evaluation engine (SkEgnManager) in one process-wide object. It initializes the
 * cloud engine when needed, starts a scoring session from the microphone or from an existing audio
 * file, and turns the engine's JSON score into an SKAudioResultRsp for one caller-supplied
 * OnSKRecorderListener. Each start cancels the running session, installs the new listener, bumps
 * sessionId and runs checkNeedInitSdk, then builds a RecordSetting whose core type comes from the
 * learner's cached language. Engine events go to whichever listener is current, and the score is
 * parsed on the IO dispatcher, annotated with reference text, core type and timing, then delivered
 * on Main only if no newer start has happened. The listener, the view-model weak reference and
 * sessionId are shared fields, so a new start supersedes the previous one; the remaining helpers
 * map languages to core types, read word-part indices and translate French phoneme codes to IPA.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.utils.gson.GsonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralrato.SkEgnManager
import com.ralrato.listener.OnInitEngineListener
import com.ralrato.listener.OnRecorderListener
import com.ralrato.setting.EngineSetting
import com.ralrato.setting.RecordSetting
import com.solravan.ai.App
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.audio.getCacheAudioFile
import com.solravan.ai.feature.audio.randomAudioFileName
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SkAudioAssessManager {

    const val TAG = "SkAudioAssessManager"

    /**
     * Set true by the engine's init-start callback and back to false on success or failure, in
     * both initSkManager and checkNeedInitSdk.
     */
    @Volatile
    private var isIniting = false

    /**
     * The single listener that receives forwarded engine events; each start replaces it, and score
     * delivery, cancel and start failures in the microphone path set it back to null afterwards.
     */
    @Volatile
    private var mRecorderListener: OnSKRecorderListener? = null
    /**
     * Weakly holds the view model of the most recent start and is used only to report unparseable
     * scores; because each start overwrites it, a late score from an earlier session reports to
     * the newer view model.
     */
    private var weakReference: WeakReference<BaseViewModel>? = null

    /**
     * Incremented by each start; every onScore handler compares the value it captured against this
     * field and drops its result when a newer start has happened, e.g. session 3 scoring after a
     * start that made it 4 is discarded.
     */
    @Volatile
    private var sessionId = 0

    /**
     * Core-type strings sent to the engine for sentence scoring, one per supported learning
     * language; getRecordCoreType picks among them.
     */
    const val SENT_EN = "sent.eval"
    const val SENT_JAP = "sent.eval.jp"
    const val SENT_FR = "sent.eval.fr"
    const val SENT_SPANISH = "sent.eval.sp"
    const val SENT_KOREAN = "sent.eval.kr"
    const val SENT_CHINESE = "sent.eval.cn"
    /**
     * Paragraph counterparts chosen by getParaRecordCoreType when startExistsAudioTrans is called
     * with isPara set.
     */
    const val PARA_FR = "para.eval.fr"
    const val PARA_EN = "para.eval"
    const val PARA_SPANISH = "para.eval.sp"
    const val PARA_KOREAN = "para.eval.kr"
    const val PARA_CHINESE = "para.eval.cn"
    const val PARA_JAP = "para.eval.jp"

    /**
     * Configures the shared EngineSetting and starts cloud-engine initialization only when the
     * engine reports no current type; the outcome is not reported to any caller, whereas
     * checkNeedInitSdk repeats the same setup with a result callback.
     */
    fun initSkManager() {
        // These settings are written on every call, even when the engine is already initialized.
        EngineSetting.getInstance(App.appContext).apply {
            setSDKLogEnabled(false)
            isUseOnlineProvision = true
            isVADEnabled = true
            setNeedUpdateOnlineProvision(true) // 是否每次均更新在线授权文件
            serverAddress = "ws://d6e8ee-api.ralrato.com:8080"
        }
        if (SkEgnManager.getInstance(App.appContext).getCurrentEngineType()==null&&SkEgnManager.getInstance(App.appContext).currentEngineType==null){
            // The init listener is registered on the same settings object that is then passed to
            // initCloudEngine.
            EngineSetting.getInstance(App.appContext).setOnInitEngineListener(
                object : OnInitEngineListener {
                    override fun onStartInitEngine() {
                        isIniting = true
                    }

                    override fun onInitEngineSuccess() {
                        isIniting = false
                    }

                    override fun onInitEngineFailed(error: String?) {
                        isIniting = false
                    }
                }
            )
            // The user id from the account feature is interpolated as the engine's user
            // identifier.
            SkEgnManager.getInstance(App.appContext).initCloudEngine(
                "YOUR_APP_KEY",
                "YOUR_SECRET_KEY",
                "${uid}",
                EngineSetting.getInstance(App.appContext)
            )
        }
    }

    /**
     * Ensures the engine is initialized and reports (success, error) to resultBlock: if an engine
     * type already exists it answers (true, null) at once, otherwise it starts initialization and
     * answers on the Main dispatcher when the engine reports success or failure.
     */
    fun checkNeedInitSdk(resultBlock: (Boolean, String?) -> Unit) {
        EngineSetting.getInstance(App.appContext).apply {
            setSDKLogEnabled(false)
            isUseOnlineProvision = true
            isVADEnabled = true
            setNeedUpdateOnlineProvision(true) // 是否每次均更新在线授权文件
            serverAddress = "ws://d6e8ee-api.ralrato.com:8080"
        }
        if (SkEgnManager.getInstance(App.appContext).getCurrentEngineType() == null) {
            EngineSetting.getInstance(App.appContext).setOnInitEngineListener(
                object : OnInitEngineListener {
                    override fun onStartInitEngine() {
                        isIniting = true
                    }

                    override fun onInitEngineSuccess() {
                        isIniting = false
                        // Delivered on Main, so both start functions continue on the main thread
                        // after a fresh initialization.
                        GlobalScope.launch(Dispatchers.Main) {
                            resultBlock(true, null)
                        }
                    }

                    override fun onInitEngineFailed(error: String?) {
                        isIniting = false
                        // error may be null here; the start functions turn it into an empty
                        // message.
                        GlobalScope.launch(Dispatchers.Main) {
                            resultBlock(false, error)
                        }
                    }
                }
            )
            SkEgnManager.getInstance(App.appContext).initCloudEngine(
                "YOUR_APP_KEY",
                "YOUR_SECRET_KEY",
                "${uid}",
                EngineSetting.getInstance(App.appContext)
            )
        } else {
            // Already initialized: the answer is synchronous on the calling thread, so the
            // caller's block runs before checkNeedInitSdk returns.
            resultBlock(true, null)
        }
    }

    /**
     * Records from the microphone and scores against refText with the sentence core type of the
     * current learning language, saving a 16 kHz WAV file into the audio cache; events reach
     * onSKRecorderListener and the final score arrives through its onScore.
     */
    fun startRecordAndExistsAudioTrans(
        refText: String,
        onSKRecorderListener: OnSKRecorderListener,
        viewModel: BaseViewModel
    ) {
        weakReference = WeakReference(viewModel)
        // cancelRecord runs before the new listener is stored, so onRecordCancel reaches the
        // previous session's listener and not this one.
        cancelRecord()
        // Also clears the engine's own listener reference before this session's listener is
        // installed.
        clearActivityListener()
        mRecorderListener = onSKRecorderListener
        // The captured value identifies this session and is compared with sessionId when the score
        // comes back.
        val session = ++sessionId
        val startTime = System.currentTimeMillis()
        // These timestamps are filled by the engine callbacks below and stay 0 when a callback
        // never fires, which then shows in the timing string.
        var recordStartTime = 0L
        var recordEndTime = 0L
        var scoreTime = 0L
        // Everything after this runs only once the engine is ready, possibly on a later Main
        // dispatch.
        checkNeedInitSdk { success, error ->
            if (!success) {
                mRecorderListener?.onStartRecordFail(error ?: "")
                mRecorderListener = null
            } else {
                // Forwards each engine event to the shared mRecorderListener rather than to
                // onSKRecorderListener directly, so events arriving after a newer start or a
                // cancel go to the newer listener or nowhere.
                val recordListener: OnRecorderListener = object : OnRecorderListener() {
                    override fun onStart() {
                        recordStartTime = System.currentTimeMillis()
                        mRecorderListener?.onStart()
                    }

                    override fun onStartRecordFail(error: String) {
                        mRecorderListener?.onStartRecordFail(error)
                        // Clearing here means no later event reaches the caller after a failed
                        // start.
                        mRecorderListener = null
                    }

                    override fun onPause() {
                        mRecorderListener?.onPause()
                    }

                    override fun onTick(time: Long, voice: Double) {
                        mRecorderListener?.onTick(time, voice)
                    }

                    override fun onRecordEnd() {
                        recordEndTime = System.currentTimeMillis()
                        mRecorderListener?.onRecordEnd()
                    }

                    override fun onRecording(vadStatus: Int, soundIntensity: Int) {
                        mRecorderListener?.onRecording(vadStatus, soundIntensity)
                    }

                    override fun onScore(data: String) {
                        scoreTime = System.currentTimeMillis()
                        // The parse runs off the main thread; the rest, including the listener
                        // call, finishes on Main.
                        GlobalScope.launch(Dispatchers.Main) {
                            var result: SKAudioResultRsp? = null
                            withContext(Dispatchers.IO) {
                                try {
                                    // Parse errors are caught below and leave result null; the raw
                                    // JSON is kept on originData.
                                    result =
                                        GsonUtil.fromJson(data, SKAudioResultRsp::class.java)
                                    result?.originData = data
                                    result?.apply {
                                        this.result?.words?.forEach {
                                            it.apply {
                                                // Each word gets the core type looked up again at
                                                // score time, not the value computed at start, so a
                                                // language change during recording shows up here.
                                                this.coreType = getRecordCoreType()
                                                // strip the last word part's text from the end of the last phonic spelling
                                                if (word_parts?.isNotEmpty() == true && word_parts?.last()?.charType == 1 && word_parts?.last()?.part?.isNotEmpty() == true && phonics?.isNotEmpty() == true && phonics?.last()?.spell?.isNotEmpty() == true && word_parts?.last()?.part!!.isNotEmpty() && phonics?.last()?.spell!!.isNotEmpty() && phonics?.last()?.spell!!
                                                        .length > word_parts?.last()?.part!!.length
                                                ) {
                                                    var phonicsLetter =
                                                        phonics?.last()?.spell!!
                                                    var partLetter =
                                                        word_parts?.last()?.part!!
                                                    // Example: spell "abcd" with last part "cd" gives
                                                    // lastStr "cd", which matches, so spell becomes
                                                    // "ab"; the guard above requires charType 1 on the
                                                    // last part and a spell strictly longer than the
                                                    // part, so the bounds stay valid and a spell equal
                                                    // to the part is kept.
                                                    val lastStr =
                                                        phonicsLetter?.subSequence(phonicsLetter.length - partLetter.length, phonicsLetter.length)
                                                    // When the tail differs, the spell is left
                                                    // untouched.
                                                    if (lastStr == partLetter) {
                                                        phonicsLetter =
                                                            phonicsLetter.subSequence(0, phonicsLetter.length - partLetter.length)
                                                                .toString()
                                                        phonics?.last()?.spell =
                                                            phonicsLetter
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // The error is reported with the user id and swallowed; result
                                    // may already be assigned if the exception came from the word
                                    // loop, and the flow continues with it.
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(
                                        Exception(
                                            "onScore==Exception==userid==${uid}",
                                            e
                                        )
                                    )
                                }
                            }
                            // Timing summary, e.g. start 1000, record 1200, end 4200, score 4600;
                            // a zero marks a stage whose callback never ran.
                            val printTime =
                                "start==${startTime}==recod==${recordStartTime}==end==${recordEndTime}==score==${scoreTime}"
                            result?.apply {
                                this.refText = refText
                                this.coreType = getRecordCoreType()
                                // Path of the file the engine recorded last, read at delivery
                                // time.
                                this.audioFilePath = getLastRecordPath()
                                // Elapsed wall time from the start call to delivery, e.g. started
                                // at 1000 and delivered at 5100 gives 4100.
                                this.totalTime = (System.currentTimeMillis() - startTime)
                                this.timeString = printTime
                            }
                            try {
                                // A missing result payload, from a failed parse or an empty engine
                                // response, is reported through the view model if it is still
                                // alive; errors while reporting are ignored.
                                if (result?.result == null) {
                                    weakReference?.get()?.postClientException("skaudio result error == $result===origin==$data====$printTime")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Late scores from superseded sessions are dropped here, but the
                            // parsing and reporting above still ran for them.
                            if (session == sessionId) {
                                mRecorderListener?.onScore(data, result)
                                // Releasing the listener ends the session, so a later cancelRecord
                                // sends no onRecordCancel to it.
                                mRecorderListener = null
                            }
                        }
                    }
                }

                val audioName = randomAudioFileName()

                // Falls back to an empty path when the cache lookup throws or returns null;
                // recording is still attempted.
                var cacheAudioPath = ""
                try {
                    cacheAudioPath = getCacheAudioFile()?.absolutePath ?: ""
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }

                // The engine gets the core type decided here, while the score handler above looks
                // it up again.
                val coreType = getRecordCoreType()
                val recordSetting = RecordSetting()
                recordSetting.coreType = coreType
                recordSetting.refText = refText
                recordSetting.needSoundIntensity = true
                // Microphone recordings are saved as WAV under a random name in the cache path,
                // whereas startExistsAudioTrans reads MP3.
                recordSetting.audioType = "wav"
                recordSetting.recordFilePath = (cacheAudioPath)
                recordSetting.recordName = (audioName)
                recordSetting.setDict_type("IPA88")
                recordSetting.sampleRate = 16000
                recordSetting.isAutoRetry=true
                recordSetting.setReadtypeDiagnosis(1)
                recordSetting.compress = "raw"
                recordSetting.setErrIds(arrayListOf("20013","20009","20027"))

                // A synchronous start exception is reported as a start failure with the full stack
                // trace as the message, then the listener is released.
                try {
                    SkEgnManager.getInstance(App.appContext).startRecord(
                        recordSetting, recordListener
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception(
                            "SkEgnManager--startRecord--error==",
                            e
                        )
                    )
                    mRecorderListener?.onStartRecordFail(e.stackTraceToString())
                    mRecorderListener = null
                }
            }
        }
    }

    /**
     * Scores an existing file (filePath plus fileName) instead of the microphone, using the
     * paragraph core type when isPara is true and the sentence one otherwise; listener swapping,
     * session checks and delivery follow startRecordAndExistsAudioTrans.
     */
    fun startExistsAudioTrans(
        isPara: Boolean = false,
        filePath: String,
        fileName: String,
        refText: String,
        onSKRecorderListener: OnSKRecorderListener,
        viewModel: BaseViewModel
    ) {
        // Same cancel-then-install order as the microphone path: the previous listener gets
        // onRecordCancel before this one is stored.
        weakReference = WeakReference(viewModel)
        cancelRecord()
        clearActivityListener()
        mRecorderListener = onSKRecorderListener
        val session = ++sessionId
        val startTime = System.currentTimeMillis()
        var recordStartTime = 0L
        var recordEndTime = 0L
        var scoreTime = 0L
        checkNeedInitSdk { success, error ->
            if (!success) {
                mRecorderListener?.onStartRecordFail(error ?: "")
                mRecorderListener = null
            } else {
                // Decided once and captured, so the engine setting and the scored words carry the
                // same core type.
                val coreType = if (isPara) getParaRecordCoreType() else getRecordCoreType()
                val recordListener: OnRecorderListener = object : OnRecorderListener() {
                    override fun onStart() {
                        recordStartTime = System.currentTimeMillis()
                        mRecorderListener?.onStart()
                    }

                    // Unlike the microphone path, the listener stays installed after a start
                    // failure.
                    override fun onStartRecordFail(error: String) {
                        mRecorderListener?.onStartRecordFail(error)
                    }

                    override fun onPause() {
                        mRecorderListener?.onPause()
                    }

                    override fun onTick(time: Long, voice: Double) {
                        mRecorderListener?.onTick(time, voice)
                    }

                    override fun onRecordEnd() {
                        recordEndTime = System.currentTimeMillis()
                        mRecorderListener?.onRecordEnd()
                    }

                    override fun onRecording(vadStatus: Int, soundIntensity: Int) {
                        mRecorderListener?.onRecording(vadStatus, soundIntensity)
                    }

                    override fun onScore(data: String) {
                        scoreTime = System.currentTimeMillis()
                        GlobalScope.launch(Dispatchers.Main) {
                            var result: SKAudioResultRsp? = null
                            withContext(Dispatchers.IO) {
                                try {
                                    result =
                                        GsonUtil.fromJson(data, SKAudioResultRsp::class.java)
                                    // Only the core type is stamped on words here; the
                                    // phonic-spelling trim from the microphone path is not
                                    // applied.
                                    result?.result?.words?.forEach {
                                        it.coreType = coreType
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(
                                        Exception(
                                            "startExistsAudioTrans==Exception==userid==${uid}",
                                            e
                                        )
                                    )
                                }
                            }
                            val printTime =
                                "start==${startTime}==recod==${recordStartTime}==end==${recordEndTime}==score==${scoreTime}"
                            // audioFilePath is left as parsed, since no recording path is read in
                            // this flow.
                            result?.apply {
                                this.refText = refText
                                this.coreType = coreType
                                this.totalTime = (System.currentTimeMillis() - startTime)
                                this.timeString = printTime
                                // isPara is copied so consumers can tell paragraph results from
                                // sentence results.
                                this.isPara = isPara
                            }
                            try {
                                if (result?.result == null) {
                                    weakReference?.get()?.postClientException("skaudio result error == $result===origin==$data====$printTime")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Same session gate as the microphone path: only the latest start's
                            // score is delivered.
                            if (session == sessionId) {
                                mRecorderListener?.onScore(data, result)
                                mRecorderListener = null
                            }
                        }
                    }
                }

                val recordSetting = RecordSetting()
                recordSetting.coreType = coreType
                recordSetting.refText = refText
                recordSetting.recordFilePath = (filePath)
                recordSetting.recordName = (fileName)
                // Input is described to the engine as two-channel MP3 at 16 kHz.
                recordSetting.audioType = "mp3"
                recordSetting.setDict_type("IPA88")
                recordSetting.sampleRate = 16000
                recordSetting.channel = 2
                recordSetting.isAutoRetry=true
                recordSetting.setErrIds(arrayListOf("20013","20009","20027"))
                recordSetting.setReadtypeDiagnosis(1)
                recordSetting.compress = "raw"
                if (isPara) {
                    // 段落题需要单词信息
                    recordSetting.needWordScoreInParagraph=(true)
                }
                // Engine events for the stored file come back through recordListener, the same as
                // in a live recording.
                SkEgnManager.getInstance(App.appContext).existsAudioTrans(
                    recordSetting, recordListener,
                    4096, 0
                )
            }
        }
    }

    /**
     * Pause, resume and stop act on whatever the engine is running and leave the listener and
     * sessionId untouched.
     */
    fun pauseRecord() {
        SkEgnManager.getInstance(App.appContext).pauseRecord()
    }

    fun restartRecord() {
        SkEgnManager.getInstance(App.appContext).restartRecord()
    }

    fun stopRecord() {
        SkEgnManager.getInstance(App.appContext).stopRecord()
    }

    /**
     * Aborts the engine's current work, tells the current listener it was cancelled, then drops
     * it; called at the start of every session.
     */
    fun cancelRecord() {
        SkEgnManager.getInstance(App.appContext).cancel()
        // After a delivered score the listener is already null, so cancelling then notifies
        // nobody.
        mRecorderListener?.onRecordCancel()
        mRecorderListener = null
    }

    fun getLastRecordPath(): String {
        return SkEgnManager.getInstance(App.appContext).getLastRecordPath()
    }

    /**
     * Drops both this object's and the engine's listener references without notifying anyone.
     */
    fun clearActivityListener() {
        mRecorderListener = null
        SkEgnManager.getInstance(App.appContext).clearActivityListener()
    }

    /**
     * Maps the cached learning-language name to a sentence core type; a null language or any
     * unlisted name falls back to English, and both Chinese scripts share one type.
     */
    fun getRecordCoreType(): String {
        val coreType = when (CacheManager.getLearnLanguage()?.name) {
            "English" -> {
                SENT_EN
            }

            "French" -> {
                SENT_FR
            }

            "Spanish" -> {
                SENT_SPANISH
            }

            "Korean" -> {
                SENT_KOREAN
            }

            "Chinese (Simplified)", "Chinese (Traditional)" -> {
                SENT_CHINESE
            }

            "Japanese" -> {
                SENT_JAP
            }

            else -> {
                SENT_EN
            }
        }
        return coreType
    }

    /**
     * Paragraph version of the same lookup; names without a match return SENT_EN.
     */
    fun getParaRecordCoreType(): String {
        val coreType = when (CacheManager.getLearnLanguage()?.name) {
            "English" -> {
                PARA_EN
            }

            "French" -> {
                PARA_FR
            }

            "Spanish" -> {
                PARA_SPANISH
            }

            "Korean" -> {
                PARA_KOREAN
            }

            "Chinese (Simplified)", "Chinese (Traditional)" -> {
                PARA_CHINESE
            }

            "Japanese" -> {
                PARA_JAP
            }

            else -> {
                SENT_EN
            }
        }
        return coreType
    }

    /**
     * True only for the English and Chinese sentence core types.
     */
    fun hasWordPartWithIndex(coreType: String) =
        coreType == SENT_EN || coreType == SENT_CHINESE

    /**
     * True when the word has parts and the first part's beginIndex is above -1, the same value
     * getWordStarIndex returns when no index applies.
     */
    fun hasWordPartWithIndexByWord(skAudioWord: SKAudioWord) =
        skAudioWord.word_parts?.isNotEmpty() == true && skAudioWord.word_parts?.first()?.beginIndex!! > -1

    /**
     * Returns the first word part's beginIndex unless the list is null or empty or that part has
     * charType 1, in which case it returns -1; e.g. a first part with charType 0 and beginIndex 3
     * gives 3.
     */
    fun getWordStarIndex(skAudioWord: SKAudioWord): Int {
        val wordParts = skAudioWord.word_parts
        if (wordParts?.isNotEmpty() == true && wordParts.first().charType != 1) {
            return wordParts.first().beginIndex
        }
        return -1
    }

    /**
     * Converts a two-letter French phoneme code to an IPA symbol; matching is exact and
     * case-sensitive, and any unknown code yields an empty string rather than the raw code.
     */
    fun phonemeCmuToFr(cmu: String): String {
        return when (cmu) {
            "AA" -> "a"
            "NN" -> "n"
            "OU" -> "u"
            "IN" -> "ɛ̃"
            "AI" -> "ɛ"
            "AN" -> "ɑ̃"
            "YY" -> "j"
            "ON" -> "ɔ̃"
            "EU" -> "ø"
            "OE" -> "œ"
            "UY" -> "ɥ"
            "OO" -> "o"
            "EI" -> "e"
            "AO" -> "ɔ"
            "LL" -> "l"
            "UN" -> "œ̃"
            "EE" -> "ə"
            "RR" -> "ʁ"
            "UU" -> "y"
            "II" -> "i"
            "DD" -> "d"
            "VV" -> "v"
            "BB" -> "b"
            "KK" -> "k"
            "GN" -> "ɲ"
            "GG" -> "g"
            "JJ" -> "ʒ"
            "PP" -> "p"
            "AU" -> "ŋ"
            "ZZ" -> "z"
            "FF" -> "f"
            "CH" -> "ʃ"
            "MM" -> "m"
            "SS" -> "s"
            "TT" -> "t"
            "WW" -> "w"
            else -> ""
        }
    }
}
