/*
 * Turns text into speech audio through several synthesis paths and reports results to observers on
 * shared flows. textToAudio synthesizes on the IO dispatcher, using Azure through
 * AudioConversionManager or an OpenAI result downloaded with Glide. It emits the item, file path
 * and play type, then optionally uploads the file through the repository. textToAudioByThrid
 * delegates synthesis to a ChatViewModel. textToAudioWithPlay speaks directly and forwards each
 * result reason on a second flow. On failure the synthesis paths emit a null path or a Canceled
 * reason.
 */
package com.solravan.ai.feature.audio

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.bumptech.glide.Glide
import com.microsoft.cognitiveservices.speech.ResultReason
import com.solravan.ai.App
import com.solravan.ai.data.bean.BaseAudioItem
import com.solravan.ai.data.bean.PLAY_TYPE_AI_NORMAL
import com.solravan.ai.data.bean.PLAY_TYPE_AI_SLOW
import com.solravan.ai.feature.chat.AudioConversionManager
import com.solravan.ai.feature.chat.ChatViewModel

import java.io.File
import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TextToAudioViewModel @Inject constructor(val repository: TextToAudioRepository) : BaseViewModel() {

    companion object {
        const val TAG = "TextToAudioViewModel"
    }

    /**
     * The triple holds the item, the audio path (null on failure) and the play type. With no
     * replay, an emission made while nothing collects is lost.
     */
    private val _textToAudio = MutableSharedFlow<Triple<BaseAudioItem, String?, Int>>()
    val textToAudio: SharedFlow<Triple<BaseAudioItem, String?, Int>> = _textToAudio

    private val _textToAudioWithPlay = MutableSharedFlow<Pair<BaseAudioItem, ResultReason>>()
    /**
     * Kept private and exposed only through getTextToAudioWithPlay.
     */
    private val textToAudioWithPlay: SharedFlow<Pair<BaseAudioItem, ResultReason>> = _textToAudioWithPlay

    /**
     * 分三步：1.文字转mp3 2.mp3上传服务器 3.mp3播放
     *
     * @param vendor openai → 用 OpenAI TTS；其他（含 null、空串）→ 用 Azure TTS。
     */
    fun textToAudio(
        lang: String,
        style: String,
        voiceName: String,
        region: String?,
        text: String,
        entityId: Long,
        entityType: String,
        data: BaseAudioItem,
        playType: Int = PLAY_TYPE_AI_NORMAL,
        needUpLoad: Boolean = true,
        vendor: String? = null
    ) = launch(block = {
        val mp3File = withContext(Dispatchers.IO) {
            // Only the exact string "openai" selects OpenAI. Any other value, including null or
            // empty, goes to Azure.
            if (vendor != "openai") {
                // Azure 路径（含 null / 未识别）
                if (playType != PLAY_TYPE_AI_SLOW) {
                    // Normal and any non-slow play type synthesize at "0%", the unchanged rate.
                    AudioConversionManager().text2AudioByRate(lang, style, voiceName, region, text, "0%")
                } else {
                    // The slow play type lowers the rate by 25 percent.
                    AudioConversionManager().text2AudioByRate(lang, style, voiceName, region, text, "-25%")
                }
            } else {
                // The result is loaded as a Glide source with downloadOnly, and the blocking get()
                // is why this runs on the IO dispatcher.
                textToAudioByOpenai(text).let { url ->
                    Glide.with(App.appContext).downloadOnly().load(url)
                        .submit()
                        .get()
                }
            }
        }

        _textToAudio.emit(Triple(data, mp3File?.absolutePath, playType))

        if (needUpLoad) {
            // The upload starts only after the emit, so listeners get the path before uploading
            // begins.
            uploadMap3File(mp3File, entityId, entityType, playType)
        }
    }, onError = {
        _textToAudio.emit(Triple(data, null, playType))
    }, onComplete = {

    })

    //上传音频文件
    suspend fun uploadMap3File(file: File?, entityId: Long, entityType: String, playType: Int = PLAY_TYPE_AI_NORMAL) =
        launch(block = {
            if (file != null) {
                // For example, PLAY_TYPE_AI_SLOW maps to "slow", and every other play type maps to
                // "general".
                val speedType = if (playType == PLAY_TYPE_AI_SLOW) {
                    "slow"
                } else "general"
                // A null file skips the upload, and the empty onError discards upload failures.
                repository.uploadMp3File(file.absolutePath, entityId, entityType, speedType)
            }
        }, onError = {
        })

    //通过 chatViewModel 的第三方 TTS 生成音频
    fun textToAudioByThrid(data: BaseAudioItem, text: String, chatViewModel: ChatViewModel) =
        launch(block =  {
            val mp3 = withContext(Dispatchers.IO) {
                chatViewModel.textToAudioByThrid(text)
            }
            _textToAudio.emit(Triple(data, mp3, PLAY_TYPE_AI_NORMAL))
        }, onError =  {
            _textToAudio.emit(Triple(data, null, PLAY_TYPE_AI_NORMAL))
        })


    fun getTextToAudioWithPlay(): SharedFlow<Pair<BaseAudioItem, ResultReason>> {
        return textToAudioWithPlay
    }

    //tts播放用
    fun textToAudioWithPlay(lang: String, style: String, voiceName: String, region: String?, text: String, data: BaseAudioItem) = launch(block = {

        withContext(Dispatchers.IO) {
            // The flow is held weakly, so the synthesizer's callback does not keep the flow
            // reachable.
            val weak = WeakReference(_textToAudioWithPlay)
            val audioConversionManager = AudioConversionManager()
            // The returned synthesizer is stored on the item, which holds it after this call
            // returns.
            data.speechSynthesizer = audioConversionManager.text2AudioInternalWithSpeak(lang, text, style, voiceName, region, "0%") {
                // The callback is not a suspend context, so each result is emitted from a new
                // GlobalScope coroutine on Main.
                GlobalScope.launch(Dispatchers.Main) {
                    weak.get()?.emit(Pair(data, it))
                }
            }
        }
    }, onError = {
        _textToAudioWithPlay.emit(Pair(data, ResultReason.Canceled))
    }, onComplete = {
    })


}
