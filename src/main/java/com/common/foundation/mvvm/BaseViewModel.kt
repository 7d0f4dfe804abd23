/*
 * Base ViewModel that gives screens a loading flag, Markdown-like span styling, text-to-speech
 * routing and a set of network requests made through GeneralRepository. Each request method pairs
 * a private MutableSharedFlow with a public SharedFlow view, runs inside the launch helper, and
 * emits either Result2.baseResponse2Result2 of the response or a GenericException Result2 from
 * onError. generalRepository must be injected before requests are made: while it is null, most
 * request bodies return early without emitting. bind must run before lifecycleScope is read.
 * Several requests use per-request busy flags so that overlapping calls are dropped.
 */
package com.common.foundation.mvvm

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.foundation.net.BaseResponse
import com.common.foundation.utils.hexToByteArrary
import com.common.foundation.utils.split.EmptyReplacSpan
import com.common.foundation.utils.split.OrderListReplacSpan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.project.AppConstant
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AppsflyerReq
import com.solravan.ai.data.bean.AudioViseme
import com.solravan.ai.data.bean.GrammarLessonInfoRsp
import com.solravan.ai.data.bean.MinimaxTextToAudioReq
import com.solravan.ai.data.bean.MinimaxTextToAudioRsp
import com.solravan.ai.data.bean.PodLessonInfoRsp
import com.solravan.ai.data.bean.PodQuestionRsp
import com.solravan.ai.data.bean.ResetChatStatusReq
import com.solravan.ai.data.bean.SetUmrEvalReq
import com.solravan.ai.data.bean.SetUmrEvalRsp
import com.solravan.ai.data.bean.TaskStudyInfoReq
import com.solravan.ai.data.bean.TaskStudyInfoRsp
import com.solravan.ai.data.bean.TextToAudioNewReq
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.data.bean.TextToAudioReq
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.UploadAudioRes
import com.solravan.ai.data.bean.VoiceSetting
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.GeneralRepository
import com.solravan.ai.feature.audio.getFinalAudioFile
import com.solravan.ai.feature.audio.timeAudioFileName
import com.solravan.ai.feature.chat.AudioConversionManager
import java.io.File
import java.io.FileOutputStream
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

/**
 * viewModel基类
 */
open class BaseViewModel : ViewModel() {
    companion object {
        const val TAG = "BaseViewModel"
        /**
         * Builds "HH:MM:SS" plus the zone offset from getCurrentTimeZone, for example
         * "21:30:00+08:00" on a device set to UTC+8.
         */
        fun getDefaultSchedule(): String {
            val defaultNotifyTime = getDefaultNotifyTime()
            val localTimeZone = getCurrentTimeZone()
            return "$defaultNotifyTime:00$localTimeZone"
        }
        fun getDefaultNotifyTime() = "21:30"

        /**
         * Returns the default zone's current offset as a sign followed by zero-padded hours and
         * minutes, such as "+08:00" or "-03:30".
         */
        fun getCurrentTimeZone(): String {
            val timeZone = TimeZone.getDefault()
            try {
                timeZone.displayName
            } catch (e: Throwable) {
            }
            // The offset is in milliseconds and includes daylight saving when in effect. Integer division
            // truncates toward zero and % keeps the sign, so both parts share the offset's sign
            // before abs(). For example, -12600000 gives hour -3 and min -30, which formats as
            // "-03:30".
            val offset = timeZone.getOffset(System.currentTimeMillis())
            val hour = offset / (1000 * 60 * 60)
            val min = (offset / 1000 / 60) % 60
            val negtive = hour < 0
            val absHours = Math.abs(hour)
            val absMinutes = Math.abs(min)
            return "${if (negtive) "-" else "+"}${if (absHours < 10) "0$absHours" else "$absHours"}:${if (absMinutes < 10) "0$absMinutes" else "$absMinutes"}"
        }
    }
    /**
     * Set only by bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleScope: LifecycleCoroutineScope
    /**
     * Starts false so that the first bind always succeeds, even though lifecycleScope is not yet
     * initialized.
     */
    private var inited = false
    /**
     * Filled by the injection setter. Request methods use ?. with return@launch, so while this is
     * null they emit nothing and their callers wait with no result.
     */
    var generalRepository: GeneralRepository? = null
        @Inject set

    /**
     * Made with the default MutableSharedFlow settings, so there is no replay and no buffer. A
     * result emitted while nobody collects is dropped, and a late collector never sees it.
     */
    private val postClientExceptionInternal = MutableSharedFlow<Result2<Unit>>()
    val postClientException = postClientExceptionInternal as SharedFlow<Result2<Unit>>
    /**
     * Reports a text to the backend without waiting. The empty onError means a failed report is
     * not passed on to anyone, and a successful one is only seen by current collectors of
     * postClientException.
     */
    fun postClientException(word: String) {
        launch({
            val resp = generalRepository?.postClientException(content = word) ?: return@launch
            val result = Result2.baseResponse2Result2(resp)
            postClientExceptionInternal.emit(result)
        }, onError = { })
    }


    /**
     * Changed through postValue, so showLoading and hideLoading can be called from any thread.
     * Several posts made before the main thread runs deliver only the last value.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun getLoading(): MutableLiveData<Boolean> {
        return this.loading
    }

    fun showLoading() {
        loading.postValue(true)
    }

    fun hideLoading() {
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * @return true 可以绑定数据否则return
     */
    open fun bind(lifecycleScope: LifecycleCoroutineScope): Boolean {
        //如果是同一页面 不多次bind
        return if ((this::lifecycleScope.isInitialized && lifecycleScope != this.lifecycleScope) || !inited) {
            // Reached on the first call, or later when a different scope is passed. Binding the
            // same scope again returns false, so callers that register observers only on true
            // don't register them twice for one page.
            this.lifecycleScope = lifecycleScope
            inited = true
            true
        } else false
    }


    /**
     * Runs bold, then heading, then list styling on the same string. All markers stay in the text
     * and are only covered by spans. If any step throws, the stack trace and the original text are
     * reported, and the string is returned with whatever spans were already set.
     */
    fun textToSpanable(text: String): SpannableString {
        val spannableString = SpannableString(text)
        try {
            compBold(spannableString)
            compTitle(spannableString)
            compList(spannableString)
        } catch (e: Exception) {
            postClientException(e.stackTraceToString() + "\n===origin==" + text)
        }
        return spannableString
    }

    /**
     * Pairs "**" markers from left to right. For "a **b** c", index is 2 and indexLast is 5. That
     * gives EmptyReplacSpan over 2..4, bold over 4..5 and EmptyReplacSpan over 5..7, and the next
     * search starts at 7. A "**" with no closing partner ends the loop and is left unstyled.
     */
    fun compBold(spannableString: SpannableString) {
        var destPos = 0
        while (true) {
            var index = spannableString.indexOf("**", destPos)
            if (index > -1) {
                val indexLast = spannableString.indexOf("**", index + 2)
                // The closer search starts at index + 2, so this test only fails when no closer
                // was found (indexLast is -1).
                if (indexLast > 0 && index < indexLast) {
                    spannableString.setSpan(
                        EmptyReplacSpan(), index, index + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD), index + 2, indexLast,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        EmptyReplacSpan(), indexLast, indexLast + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    break
                }
                destPos = indexLast + 2

            } else {
                break
            }
        }
    }

    /**
     * Matches any "#" anywhere in the text, not only at the start of a line. The whole run of "#"
     * is covered by EmptyReplacSpan, and the text up to the next newline is made bold. For "##
     * Hi\nx", titleLength is 2, the empty span covers 0..2, bold covers 2..5, and scanning resumes
     * at 6.
     */
    fun compTitle(spannableString: SpannableString, title: String = "#") {
        val defIndex = title.length
        var destPos = 0
        while (destPos < spannableString.length) {
            val index = spannableString.indexOf(title, destPos)
            if (index > -1) {
                // 跳过连续的 #
                var indexFind = index + 1
                while (indexFind < spannableString.length) {
                    val cur = spannableString.subSequence(indexFind, indexFind + 1).toString()
                    if (cur != "#") {
                        break
                    }
                    indexFind++
                }
                // This counts the marker run, so "###" gives 3. A single "#" at the very end of
                // the text gives 1.
                val titleLength = indexFind - index
                val indexLast = spannableString.indexOf("\n", indexFind)
                // A heading with no newline after it ends the loop unstyled. This means a heading
                // on the last line of a text without a trailing newline is never made bold.
                if (indexLast > 0 && index < indexLast) {
                    spannableString.setSpan(
                        EmptyReplacSpan(), index, index + titleLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD), index + titleLength, indexLast,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    break
                }
                destPos = indexLast + 1

            } else {
                break
            }
        }
    }

    /**
     * Turns a lone "-" into a list bullet. The dash must be followed by a blank character or be
     * the last character, and must not be preceded by another "-". In "x - y", the dash at 2 has a
     * space after it and "x" before it, so OrderListReplacSpan("-") covers 2..3. In "a-b" or "--",
     * the dashes are skipped.
     */
    fun compList(spannableString: SpannableString) {
        var destPos = 0
        while (destPos < spannableString.length) {
            var index = spannableString.indexOf("-", destPos)
            if (index > -1) {
                val indexFind = index + 1
                if (indexFind < spannableString.length) {
                    // This takes exactly the one character after the dash, because index + 2
                    // equals indexFind + 1.
                    val subSequence = spannableString.subSequence(indexFind, index + 2).toString()
                    if (!subSequence.isBlank()) {
                        destPos = indexFind
                        continue
                    }
                }
                if (index - 1 > -1) {
                    val subSequence = spannableString.subSequence(index - 1, index).toString()
                    // This keeps the second dash of "--" or "---" from being treated as a bullet.
                    if (subSequence == "-") {
                        destPos = indexFind
                        continue
                    }
                }
                val indexLast = indexFind
                if (index < indexLast && index > -1) {
                    spannableString.setSpan(
                        OrderListReplacSpan(spannableString.subSequence(index, indexLast).toString()), index, indexLast,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    break
                }
                destPos = indexLast
            } else {
                break
            }
        }
    }


    /**
     * 上传语音
     */
    internal val uploadFileInternal = MutableSharedFlow<Pair<String, Result2<UploadAudioRes>>>()
    /**
     * Each result is paired with the path the caller passed in, so a collector can match results
     * to uploads when several uploads run at once.
     */
    @JvmField val uploadFile = uploadFileInternal as SharedFlow<Pair<String, Result2<UploadAudioRes>>>
    fun getUploadFile() = uploadFile

    /**
     * Passes the same path as both the key and the file to upload. On error, loading is hidden
     * even when needShowLoading is false, and GenericException is emitted under the path.
     */
    fun uploadFileBase(originFilePath: String, needShowLoading: Boolean = false) = launch({
        if (needShowLoading) {
            showLoading()
        }
        uploadCompPhotot(originFilePath, originFilePath)
    }, onError = {
        hideLoading()
        uploadFileInternal.emit(Pair(originFilePath, Result2(ResultType.GenericException)))
    }, onComplete = {
        if (needShowLoading) {
            hideLoading()
        }
    })

    /**
     * Runs its own launch inside the caller's. On success, mLocalPath of the response data is set
     * to the uploaded path before the result is emitted. When the repository is null, nothing is
     * emitted.
     */
    internal suspend fun uploadCompPhotot(originPath: String, filePath: String) = launch({
        val resp =
            generalRepository?.uploadFile(filePath) ?: return@launch
        val result = Result2.baseResponse2Result2(resp)
        result.t?.mLocalPath = filePath
        uploadFileInternal.emit(Pair(originPath, result))
    }, onError = {
        uploadFileInternal.emit(Pair(originPath, Result2(ResultType.GenericException)))
    }, onComplete = {})

    /**
     * Same offset formatting as getCurrentTimeZone. With isQuery, the sign is written
     * percent-encoded as %2B or %2D, because a raw "+" in a URL query decodes as a space. For
     * UTC+5:30, this gives "%2B05:30".
     */
    fun getLocalTimeZone(isQuery: Boolean = false): String {
        val timeZone = TimeZone.getDefault()
        timeZone.displayName
        val offset = timeZone.getOffset(System.currentTimeMillis())
        val hour = offset / (1000 * 60 * 60)
        val min = (offset / 1000 / 60) % 60
        val negtive = hour < 0
        val absHours = Math.abs(hour)
        val absMinutes = Math.abs(min)
        return "${if (negtive) {
            if (isQuery) "%2D" else "-"
        } else {
            if (isQuery) "%2B" else "+"
        }}${if (absHours < 10) "0$absHours" else "$absHours"}:${if (absMinutes < 10) "0$absMinutes" else 
            "$absMinutes"}"
    }

    /**
     * Speaks filterText when it is non-empty and falls back to msgText otherwise. The visemes and
     * the audio file come back together from AudioConversionManager.
     */
    suspend fun textToAudioByThrid(message: ChatMessage): Pair<List<AudioViseme>?, File?>? {
        return AudioConversionManager().text2Audio(
            if (!message.filterText.isNullOrEmpty()) {
                (message.filterText ?: "")
            } else message.msgText, true
        )
    }
    /**
     * 文本 转语音
     */
    suspend fun textToAudioByThrid(msgText: String): String? {
        // Picks the engine from the selected role's vendor. "openai" returns the fileUrl from the
        // server response, "minimax" returns the path of a local .wav file, and anything else
        // returns a local path from AudioConversionManager. A missing role also takes the last
        // branch.
        return when (CacheManager.getSelectedRoles()?.vendor) {
            "openai" -> {
                 textToAudioByOpenai(msgText)
            }
            "minimax" -> {
                getMiniMaxTextToAudioFIle(msgText)?.absolutePath
            }
            else -> {
                AudioConversionManager().text2Audio(msgText)?.second?.absolutePath
            }
        }

    }

    /**
     * Times the request, then reports an empty audio field together with the duration. It converts
     * the audio string with hexToByteArrary and writes the bytes to a new .wav file. Exceptions
     * are reported to the backend and to Crashlytics and are not rethrown. The File is assigned
     * before writing, so a failure during the write still returns that File.
     */
    suspend fun getMiniMaxTextToAudioFIle(msgText: String): File? {
        var fileOutputStream: FileOutputStream? = null
        var file: File? = null
        try {
            val time = System.currentTimeMillis()
            val rsp = startTextToAudioMinimax(CacheManager.getSelectedRoles()?.voice ?: "",
                CacheManager.getSelectedRoles()?.voiceName ?: "", msgText)
            val duration = System.currentTimeMillis() - time
            // The report is fire-and-forget, and execution continues. With no audio, bytes stays
            // null and the method returns null.
            if (rsp?.data?.audio.isNullOrEmpty()) {
                postClientException("minimax==dataNull==${rsp?.data == null}" +
                        "errorCode==${rsp?.data?.status}===duration===${duration}")
            }
            val bytes = rsp?.data?.audio?.let {
                it.hexToByteArrary() }
            if (bytes != null) {
                file = getFinalAudioFile(timeAudioFileName(), ".wav")
                fileOutputStream =  file?.outputStream()
                fileOutputStream?.write(bytes)
                fileOutputStream?.flush()
            }
        } catch (e: Exception) {
            postClientException("MINIMAX: $e")
            FirebaseCrashlytics.getInstance().recordException(Exception("MINIMAX error ", e))
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return file
    }


    fun textToAudioMiniMax(message: ChatMessage, voice: String, voiceName: String, textContent: String,
                           language: String = "Japanese") = launch({
        startTextToAudioMinimax(voice, voiceName, textContent, language)
    }, onError = {
    }, onComplete = {})




    suspend fun startTextToAudioMinimax(voice: String, voiceName: String, textContent: String,
                                language: String = "Japanese"): BaseResponse<MinimaxTextToAudioRsp>? {
        // The voice value is sent as the Groupid query parameter. voiceName goes into
        // VoiceSetting, and language is sent as language_boost, with "Japanese" as the default.
        val url = AppConstant.getMimiMaxUrl() + "?Groupid=${voice}"
        return generalRepository?.textToAudioMiniMax(url, MinimaxTextToAudioReq(voice_setting = VoiceSetting(voiceName),
            text = textContent, language_boost = language))}


    /**
     * The callback gets true and a TextToAudioNewRsp holding the path or URL as its second field
     * when textToAudioByThrid returns non-null. It gets false and null on a null result or on an
     * error.
     */
    fun textToAudio(text: String, textToAudioResult: (Boolean, TextToAudioNewRsp?) -> Unit) {
        Log.d(TAG, "textToAudio: $text")
        launch({
            val path = textToAudioByThrid(text)
            textToAudioResult(path != null, path?.let { TextToAudioNewRsp(null, it) })
        }, onError = { textToAudioResult(false, null) })
    }


    /**
     * Always uses AudioConversionManager and ignores the selected role's vendor.
     */
    fun textToAudioByLocal(
        text: String,
        textToAudioResult: (Boolean, TextToAudioNewRsp?) -> Unit
    ) {
        launch({
            val path = AudioConversionManager().text2Audio(text)?.second?.absolutePath
            textToAudioResult(path != null, path?.let { TextToAudioNewRsp(null, it) })
        }, onError = {
            textToAudioResult(false, null)
        })
    }

    /**
     * 获取AI转Audio
     */
    private val textToAudioNewInternal = MutableSharedFlow<Result2<Pair<String, TextToAudioNewRsp?>>>()
    @JvmField val textToAudioNew = textToAudioNewInternal as SharedFlow<Result2<Pair<String, TextToAudioNewRsp?>>>
    fun getTextToAudioNew() = textToAudioNew
    /**
     * The key is echoed back in every emission so collectors can tell requests apart. A null
     * result emits GenericException with the key and a null body, the same as onError does.
     */
    fun textToAudioNew(key: String, req: TextToAudioNewReq) = launch({
        var audioPath: String? = null
        // The conversion, including any network call or file write, runs on Dispatchers.IO. The
        // result is copied to rData afterwards so that the null check can smart-cast.
        withContext(Dispatchers.IO) { audioPath = textToAudioByThrid(req.text) }
        val rData = audioPath
        if (rData != null) {
            val pair = Pair(key, TextToAudioNewRsp(null, rData))
            textToAudioNewInternal.emit(
                Result2(
                    ResultType.OK,
                    pair
                )
            )
        }else {
            val pair = Pair<String, TextToAudioNewRsp?>(key, null)
            textToAudioNewInternal.emit(
                Result2(
                    ResultType.GenericException,
                    pair
                )
            )
        }
    }, onError = {
        val pair = Pair<String, TextToAudioNewRsp?>(key, null)
        textToAudioNewInternal.emit(Result2(ResultType.GenericException, pair))
    })



    /**
     * 提交AppFlyer信息
     */
    fun submitAppFlyerInfo(req: AppsflyerReq) = launch({
        // Fire-and-forget: the response is not emitted, and the empty onError means failures are
        // not passed on.
        generalRepository?.submitAppFlyerInfo(req)
    }, onError = { }, onComplete = {})


    internal val taskStudyInfoRsplInternal = MutableSharedFlow<Result2<TaskStudyInfoRsp>>()
    @JvmField val taskStudyInfoRsp = taskStudyInfoRsplInternal as SharedFlow<Result2<TaskStudyInfoRsp>>
    fun getTaskStudyInfoRsp() = taskStudyInfoRsp
    /**
     * Shows loading by default and hides it in onComplete only when it was shown here.
     */
    fun getDLTaskStudyInfo(req: TaskStudyInfoReq, needShowLoading: Boolean = true) = launch({
        if (needShowLoading) {
            showLoading()
        }
        val resp = generalRepository?.getDLTaskStudyInfo(req) ?: return@launch
        taskStudyInfoRsplInternal.emit(Result2.baseResponse2Result2(resp))
    }, onError = {
        taskStudyInfoRsplInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        if (needShowLoading) {
            hideLoading()
        }

    })



    private val getPodQuestionListlInternal = MutableSharedFlow<Result2<PodQuestionRsp>>()
    @JvmField val getPodQuestionList = getPodQuestionListlInternal as SharedFlow<Result2<PodQuestionRsp>>
    fun getGetPodQuestionList() = getPodQuestionList
    /**
     * Holds the data of the last successful question-list response. This can be null if the
     * response carried no data.
     */
    @JvmField var mPodQuestionRsp: PodQuestionRsp? = null
    fun getMPodQuestionRsp() = mPodQuestionRsp
    fun setMPodQuestionRsp(mPodQuestionRsp: PodQuestionRsp?) {
        this.mPodQuestionRsp = mPodQuestionRsp
    }
    /**
     * Busy flag shared by the getters, setters and getPodQuestionList. While it is true, new calls
     * return at once without emitting.
     */
    @JvmField var isPodQuestionReq = false
    fun isPodQuestionReq() = isPodQuestionReq
    fun setPodQuestionReq(isPodQuestionReq: Boolean) {
        this.isPodQuestionReq = isPodQuestionReq
    }
    /**
     * A call made while another is in flight emits nothing, so its caller only sees the first
     * request's result.
     */
    fun getPodQuestionList(dlid: Long, needShowLoading: Boolean = true) = launch({
        if (isPodQuestionReq()) {
            return@launch
        }
        if (needShowLoading) {
            showLoading()

        }
        // Set before the network call. If the repository is null, the early return leaves it true,
        // and only the onComplete reset clears it.
        setPodQuestionReq(true)
        val resp = generalRepository?.getPodQuestionList(dlid) ?: return@launch
        val result = Result2.baseResponse2Result2(resp)
        setMPodQuestionRsp(result.t)
        // Cleared before emitting so that a collector which requests again from its handler is not
        // turned away.
        setPodQuestionReq(false)
        getPodQuestionListlInternal.emit(result)
    }, onError = {
        setPodQuestionReq(false)
        getPodQuestionListlInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        isPodQuestionReq = false
        if (needShowLoading) {
            hideLoading()
        }

    })

    fun resetChatStatus(req: ResetChatStatusReq) = launch({
        generalRepository?.resetChatStatus(req)
    }, onError = { }, onComplete = {})



    private val getPodLessonInfoInternal = MutableSharedFlow<Result2<PodLessonInfoRsp>>()
    @JvmField val getPodLessonInfo = getPodLessonInfoInternal as SharedFlow<Result2<PodLessonInfoRsp>>
    fun getGetPodLessonInfo() = getPodLessonInfo
    @JvmField var mPodLessonInfoRsp: PodLessonInfoRsp? = null
    fun getMPodLessonInfoRsp() = mPodLessonInfoRsp
    fun setMPodLessonInfoRsp(mPodLessonInfoRsp: PodLessonInfoRsp?) {
        this.mPodLessonInfoRsp = mPodLessonInfoRsp
    }
    @JvmField var isPodLessonInfoReq = false
    fun isPodLessonInfoReq() = isPodLessonInfoReq
    fun setPodLessonInfoReq(isPodLessonInfoReq: Boolean) {
        this.isPodLessonInfoReq = isPodLessonInfoReq
    }
    fun getPodLessonInfo(dlid: Long, needShowLoading: Boolean = true) = launch({
        // Busy flag of its own: a call made while a lesson-info request is in flight returns
        // without emitting anything; a question-list request doesn't hold it back.
        if (isPodLessonInfoReq()) {
            return@launch
        }
        if (needShowLoading) {
            showLoading()
        }
        setPodLessonInfoReq(true)
        // A null repository returns here with the flag still set. The onComplete reset is what
        // clears it.
        val resp = generalRepository?.getPodLessonInfo(dlid) ?: return@launch
        val result = Result2.baseResponse2Result2(resp)
        withContext(Dispatchers.IO) {
            // buildPodLessonSections runs on IO before the result is cached and emitted.
            // Collectors therefore only receive the result after it has finished.
            buildPodLessonSections(result)
        }
        setMPodLessonInfoRsp(result.t)
        setPodLessonInfoReq(false)
        getPodLessonInfoInternal.emit(result)
    }, onError = {
        setPodLessonInfoReq(false)
        getPodLessonInfoInternal.emit(Result2(ResultType.GenericException))

    }, onComplete = {
        isPodLessonInfoReq = false
        if (needShowLoading) {
            hideLoading()
        }
    })


    private val getGrammarLessonInfoInternal = MutableSharedFlow<Result2<GrammarLessonInfoRsp>>()
    @JvmField val getGrammarLessonInfo = getGrammarLessonInfoInternal as SharedFlow<Result2<GrammarLessonInfoRsp>>
    fun getGetGrammarLessonInfo() = getGrammarLessonInfo
    @JvmField var grammarLessonInfoRsp: GrammarLessonInfoRsp? = null
    fun getGrammarLessonInfoRsp() = grammarLessonInfoRsp
    fun setGrammarLessonInfoRsp(grammarLessonInfoRsp: GrammarLessonInfoRsp?) {
        this.grammarLessonInfoRsp = grammarLessonInfoRsp
    }
    @JvmField var isGrammarLoading = false
    fun isGrammarLoading() = isGrammarLoading
    fun setGrammarLoading(isGrammarLoading: Boolean) {
        this.isGrammarLoading = isGrammarLoading
    }
    /**
     * Unlike the pod requests, the busy flag is not cleared before emitting, so a collector
     * calling again from its handler is dropped. onComplete hides loading even when
     * needShowLoading is false.
     */
    fun  getGrammarLessonInfo(dlid: Long, needShowLoading: Boolean = true) = launch({
        if (isGrammarLoading()) {
            return@launch
        }
        if (needShowLoading) {
            showLoading()

        }
        // The flag is cleared only in onComplete. onError emits without resetting it.
        setGrammarLoading(true)
        val resp = generalRepository?.getGrammarLessonInfo(dlid) ?: return@launch
        val result = Result2.baseResponse2Result2(resp)

        setGrammarLessonInfoRsp(result.t)
        getGrammarLessonInfoInternal.emit(result)
    }, onError = {
        getGrammarLessonInfoInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
        isGrammarLoading = false
    })




    private val setUmrEvalInternal = MutableSharedFlow<Pair<Any, Result2<SetUmrEvalRsp>>>()
    @JvmField val setUmrEval = setUmrEvalInternal as SharedFlow<Pair<Any, Result2<SetUmrEvalRsp>>>
    fun getSetUmrEval() = setUmrEval
    /**
     * data is any caller-chosen tag and is returned unchanged next to the result, so each result
     * can be matched to its request.
     */
    fun setUmrEval(data: Any, req: SetUmrEvalReq) = launch({
        val resp = generalRepository?.setUmrEval(req) ?: return@launch
        val result = Result2.baseResponse2Result2(resp)
        setUmrEvalInternal.emit(Pair(data, result))
    }, onError = {
        setUmrEvalInternal.emit(Pair(data, Result2(ResultType.GenericException)))
    }, onComplete = {
    })


    private val textToAudioByOpenaiInternal = MutableSharedFlow<Pair<Any, Result2<TextToAudioRes>>>()
    @JvmField val textToAudioByOpenai = textToAudioByOpenaiInternal as SharedFlow<Pair<Any, Result2<TextToAudioRes>>>
    fun getTextToAudioByOpenai() = textToAudioByOpenai
    /**
     * Flow-based variant: it emits the whole Result2 paired with the caller's tag. The suspend
     * overload below returns only the file URL.
     */
    fun textToAudioByOpenai(data: Any, req: TextToAudioReq) = launch({
        val resp = generalRepository?.textToAudioByOpenai(req) ?: return@launch
        val result = Result2.baseResponse2Result2(resp)
        textToAudioByOpenaiInternal.emit(Pair(data, result))
    }, onError = {
        textToAudioByOpenaiInternal.emit(
            Pair(
                data,
                Result2(ResultType.GenericException)
            )
        )
    }, onComplete = {
    })

    /**
     * Returns the fileUrl from the response data, or null when the repository is null, the data is
     * missing or any Throwable is thrown.
     */
    suspend fun textToAudioByOpenai(text: String): String? {
        try {
            val resp = generalRepository?.textToAudioByOpenai(TextToAudioReq(text)) ?: return null
            return resp.data?.fileUrl
        } catch (e: Throwable) {
            return null
        }

    }


}
