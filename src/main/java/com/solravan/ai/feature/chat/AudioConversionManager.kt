/*
 * Turns text into speech with the Speech SDK, either into an audio file or straight to the device
 * speaker. Each path builds an SSML document from a language code, voice name, style and prosody
 * rate. It hands that document to a SpeechSynthesizer and then checks the ResultReason. text2Audio
 * reads language, voice, style and region from CacheManager's selected role and can also collect
 * viseme timings, while text2AudioByRate and text2AudioInternalWithSpeak take those values as
 * arguments. The file paths don't throw to callers: they return null and send details to
 * Crashlytics, while the speaker path reports progress through a callback.
 */
package com.solravan.ai.feature.chat

import android.text.TextUtils
import com.common.foundation.utils.md5
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.solravan.ai.AppEnv
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AudioViseme
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.audio.getFinalAudioFile
import com.solravan.ai.feature.audio.timeAudioFileName
import java.io.File

/**
 * Has no fields that calls share, so each call builds its own SpeechConfig, AudioConfig and
 * synthesizer.
 */
class AudioConversionManager {

    companion object {
        private const val TAG = "AudioConversionManager"
    }

    /**
     * Synthesizes text with the currently selected role into a new timestamped .wav file. Returns
     * a pair of the viseme list (null unless needViseme) and the file, or null when synthesis does
     * not complete or anything is thrown, because every Throwable is caught here. The selected
     * role is read here for style and voice, and again inside text2AudioInternal for region and
     * language.
     */
    fun text2Audio(text: String, needViseme: Boolean = false): Pair<List<AudioViseme>?, File?>? {
        var audioData: Pair<List<AudioViseme>?, File?>? = null
        val selectedRoles = CacheManager.getSelectedRoles()
        val personStyle = selectedRoles?.style?.key
        val personName = selectedRoles?.voiceName
        var tempFile: File? = null
        try {
            // Assigned inside the try so that a failure while resolving the path is caught too;
            // tempFile is declared outside so the catch block can report it.
            tempFile = getFinalAudioFile(timeAudioFileName(), ".wav")
            audioData = text2AudioInternal(
                text,
                personStyle,
                personName,
                tempFile,
                needViseme
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            // These defaults are what gets reported if the diagnostics below fail before assigning
            // them.
            var tempFileName = ""
            var isExist = false
            // Records the path and whether the file exists, which separates a synthesis failure
            // from a storage location that can't be written.
            try {
                if (tempFile != null) {
                    tempFileName = tempFile.absolutePath
                }
                isExist = tempFile?.exists() ?: false
                if (!isExist) {
                    // Probe whether the output file can be created at all, then remove it again
                    val exits = tempFile?.createNewFile() ?: false
                    if (exits) {
                        tempFile?.delete()
                    }
                }
            } catch (e1: Throwable) {
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        Exception(
                            "text2Audio==text==catch==${text}==tempFile==${tempFileName}==isExit==${isExist}",
                            e
                        )
                    )
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        Exception(
                            "text2Audio==text==catch2==${text}==tempFile==${tempFileName}==isExit==${isExist}",
                            e1
                        )
                    )
            }

            // Runs whatever the probe did, so one failure can produce up to three Crashlytics
            // records: two from the probe catch and this one.
            FirebaseCrashlytics.getInstance()
                .recordException(
                    Exception(
                        "text2Audio==text==${text}==voiceName==${personName}==tempFile==${tempFileName}==isExit==${isExist}",
                        e
                    )
                )
        }
        // Still null after any thrown exception, and also null when synthesis finished with a
        // reason other than completed.
        return audioData
    }

    /**
     * Runs one blocking synthesis into tempFile. The selected role's region chooses both the key
     * and the service region through AppEnv. A missing or empty voice falls back to "en-US".
     * Returns (visemes, tempFile) only when the reason is SynthesizingAudioCompleted, otherwise
     * null.
     */
    private fun text2AudioInternal(
        text: String,
        personStyle: String?,
        personName: String?,
        tempFile: File?,
        needViseme: Boolean
    ): Pair<List<AudioViseme>?, File?>? {
        var audioData: Pair<List<AudioViseme>?, File?>? = null
        val region = CacheManager.getSelectedRoles()?.region
        val key = AppEnv.getSpeechConfigKey(region)
        val regionR: String = AppEnv.getSpeechConfigRegion(region)

        var languageCode = CacheManager.getSelectedRoles()?.voice
        if (languageCode.isNullOrEmpty()) {
            languageCode = "en-US"
        }
        // The same language code goes into both the speak element and the inner lang element of
        // the SSML.
        val finalLanguageCode = languageCode

        val speechConfig = SpeechConfig.fromSubscription(key, regionR)
        speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Audio48Khz96KBitRateMonoMp3);
        var outputStream: String? = tempFile?.absolutePath
        // The file output is bound when the synthesizer is built, so the synthesizer writes the
        // audio to tempFile itself and nothing here reads the bytes back.
        val audioConfig = AudioConfig.fromWavFileOutput(outputStream)
        val speechSynthesizer = SpeechSynthesizer(speechConfig, audioConfig)
        val visemeList: MutableList<AudioViseme>?
        if (needViseme) {
            visemeList = mutableListOf()
            speechSynthesizer.VisemeReceived.addEventListener { _, evt ->
                visemeList.add(AudioViseme(evt.audioOffset / 10000, evt.visemeId))
            }
        } else {
            visemeList = null
        }

        // The text is escaped, so characters such as < or & stay text and don't change the markup.
        val ssml =
            "<speak version='1.0' xml:lang='${finalLanguageCode}' xmlns='http://www.w3.org/2001/10/synthesis' xmlns:mstts='http://www.w3.org/2001/mstts'>" +
                    "<voice name='${personName}'><mstts:express-as style='$personStyle' ><prosody rate='0%'><lang xml:lang='${finalLanguageCode}'>${TextUtils.htmlEncode(text)}</lang></prosody></mstts:express-as></voice></speak>"
        // get() blocks the calling thread until synthesis ends, so this should run off the main
        // thread.
        val speechSynthesisResult = speechSynthesizer.SpeakSsmlAsync(ssml).get()
        //Result Canceled Detail
        if (speechSynthesisResult.reason == ResultReason.Canceled) {
            // Cancellation details are only logged; if reading them fails, that error is swallowed
            // so the release steps below still run.
            try {
                val cancellationDetails = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult)
                FirebaseCrashlytics.getInstance().recordException(Exception("text2AudioInternal canceled====userId==${uid}==reason==${cancellationDetails}"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The result, synthesizer, audio config and speech config are released on both outcomes,
        // before the reason decides the return value.
        speechSynthesisResult.close()
        speechSynthesizer.close()
        audioConfig.close()
        speechConfig.close()

        // A Canceled result is reported a second time here. This report carries an md5 digest of
        // the key rather than the key, plus the region and the full SSML.
        when (speechSynthesisResult.reason) {
            ResultReason.SynthesizingAudioCompleted -> {
                audioData = Pair(visemeList, tempFile)
            }

            else -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("text2AudioInternal error==${speechSynthesisResult.reason}==userId==${uid}==key==${key.md5()}==regionR==${regionR}==ssml==$ssml"))
            }
        }
        return audioData
    }

    /**
     * Works like text2Audio but takes the language, style, voice, region and SSML rate string from
     * the caller and collects no visemes. Returns the written file, or null if synthesis fails or
     * an Exception is thrown.
     */
    fun text2AudioByRate(
        lang: String, style: String, voiceName: String?, region: String?, text: String, rate: String
    ): File? {
        var audioData: File? = null
        try {
            audioData =
                text2AudioInternalByRate(lang, text, style, voiceName, region, rate)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance()
                .recordException(
                    Exception(
                        "text2AudioByRate==text==${text}==voiceName==${voiceName}==rate==${rate}==region==${region}==lang==${lang}",
                        e
                    )
                )
        }
        return audioData
    }

    /**
     * Blocking variant that writes to a fresh timestamped .wav file. It returns that file only
     * when the reason is SynthesizingAudioCompleted.
     */
    private fun text2AudioInternalByRate(
        languageCode: String, text: String, personStyle: String, personName: String?, region: String?, rate: String
    ): File? {
        var tempFile: File? = getFinalAudioFile(timeAudioFileName(), ".wav")
        val key = AppEnv.getSpeechConfigKey(region)
        val regionR: String = AppEnv.getSpeechConfigRegion(region)

        val speechConfig = SpeechConfig.fromSubscription(key, regionR)
        speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Audio48Khz96KBitRateMonoMp3);
        var outputStream: String? = tempFile?.absolutePath
        val audioConfig = AudioConfig.fromWavFileOutput(outputStream)
        val speechSynthesizer = SpeechSynthesizer(speechConfig, audioConfig)
        // rate is inserted into the prosody attribute without escaping, so it must already be a
        // valid SSML rate value such as the '0%' used by text2AudioInternal; only the spoken text
        // is HTML-encoded.
        val ssml =
            "<speak version='1.0' xml:lang='${languageCode}' xmlns='http://www.w3.org/2001/10/synthesis' xmlns:mstts='http://www.w3.org/2001/mstts'>" +
                    "<voice name='${personName}'><mstts:express-as style='$personStyle' ><prosody rate='${rate}'><lang xml:lang='${languageCode}'>${TextUtils.htmlEncode(text)}</lang></prosody></mstts:express-as></voice></speak>"
        val speechSynthesisResult = speechSynthesizer.SpeakSsmlAsync(ssml).get()
        //Result Canceled Detail
        if (speechSynthesisResult.reason == ResultReason.Canceled) {
            try {
                val cancellationDetails =
                    SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult)
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("text2AudioInternalByRate canceled====userId==${uid}==reason==${cancellationDetails}"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        speechSynthesisResult.close()

        // The empty completed branch leaves tempFile set; every other reason is reported and
        // clears it.
        when (speechSynthesisResult.reason) {
            ResultReason.SynthesizingAudioCompleted -> {

            }

            else -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("text2AudioInternalByRate error==${speechSynthesisResult.reason}==userId==${uid}==key==${key.md5()}==regionR==${regionR}==ssml==$ssml"))
                // Only the reference is cleared; the file is not deleted here.
                tempFile = null
            }
        }
        return tempFile
    }

    /**
     * Plays the text through the default speaker instead of a file and returns at once with the
     * live synthesizer, whose closing is left to the caller. The future from SpeakSsmlAsync is not
     * awaited. synthesizerBlock receives the ResultReason for the start event, each Synthesizing
     * chunk, completion and cancellation, so it can fire many times for one call.
     */
    fun text2AudioInternalWithSpeak(
        lang: String,
        text: String,
        style: String,
        voiceName: String?,
        region: String?,
        rate: String,
        synthesizerBlock: (ResultReason) -> Unit
    ): SpeechSynthesizer {
        val key = AppEnv.getSpeechConfigKey(region)
        val regionR: String = AppEnv.getSpeechConfigRegion(region)

        val speechConfig = SpeechConfig.fromSubscription(key, regionR)
        val audioConfig = AudioConfig.fromDefaultSpeakerOutput()
        val speechSynthesizer = SpeechSynthesizer(speechConfig, audioConfig)
        val ssml =
            "<speak version='1.0' xml:lang='${lang}' xmlns='http://www.w3.org/2001/10/synthesis' xmlns:mstts='http://www.w3.org/2001/mstts'>" +
                    "<voice name='${voiceName}'><mstts:express-as style='$style' ><prosody rate='${rate}'><lang xml:lang='${lang}'>${TextUtils.htmlEncode(text)}</lang></prosody></mstts:express-as></voice></speak>"

        // All listeners are registered before SpeakSsmlAsync is called, so even the start event
        // reaches the callback.
        speechSynthesizer.SynthesisCompleted.addEventListener { sender, e ->
            synthesizerBlock(e.result.reason)
        }
        speechSynthesizer.SynthesisStarted.addEventListener { sender, e ->
            synthesizerBlock(e.result.reason)
        }
        // Cancellation is reported to Crashlytics first and then passed to the callback.
        speechSynthesizer.SynthesisCanceled.addEventListener { sender, e ->
            uploadReson(e.result, ssml)
            synthesizerBlock(e.result.reason)
        }
        speechSynthesizer.Synthesizing.addEventListener { sender, e ->
            synthesizerBlock(e.result.reason)
        }
        speechSynthesizer.SpeakSsmlAsync(ssml)

        return speechSynthesizer
    }

    /**
     * Reports a synthesis result to Crashlytics. It sends nothing for a completed result, the
     * cancellation details with the user id and SSML for Canceled, and only the reason and SSML
     * for any other reason. Inside this class it is called only from the cancel listener, where
     * the Canceled branch is the usual one.
     */
    fun uploadReson(result: SpeechSynthesisResult, ssml: String) {
        when (result.reason) {
            ResultReason.SynthesizingAudioCompleted -> {
            }

            ResultReason.Canceled -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        Exception(
                            "uploadReson error==${result.reason}==detail==${
                                SpeechSynthesisCancellationDetails.fromResult(
                                    result
                                )
                            }==userId==${uid}==ssml==$ssml"
                        )
                    )
            }

            else -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("uploadReson error==${result.reason}==userId==${uid}==key====ssml==$ssml"))
            }
        }
    }
}
