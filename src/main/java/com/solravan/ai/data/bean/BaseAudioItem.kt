/*
 * Each item holds its own speech synthesizer and two loading flags. Release stops and closes that
 * synthesizer on an IO coroutine but clears the field at once, so the item can take a new
 * synthesizer right away.
 */
package com.solravan.ai.data.bean

import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseAudioItem {
    var isTextToAudioLoading = false
    var isSlowTextToAudioLoading = false
    var speechSynthesizer: SpeechSynthesizer? = null

    fun relaseSpeechSynthesizer() {
        // The synthesizer is copied to a local first because the background job runs after the
        // field is set to null.
        val synthesizer = speechSynthesizer
        GlobalScope.launch(Dispatchers.IO) {
            try {
                synthesizer?.StopSpeakingAsync()?.get()
            } catch (ex: Throwable) {
            }

            try {
                synthesizer?.close()
            } catch (ex: Throwable) {
            }
        }
        speechSynthesizer = null
    }
}
