/*
 * Converts text to an audio file on a background dispatcher and publishes each result as a (key,
 * file) pair on a shared flow, so observers can match files to their requests.
 */
package com.solravan.ai.feature.streak

import android.util.Log
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.feature.chat.AudioConversionManager
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

class AudioPlayViewModel @Inject constructor(private val repository: StreakRepository) :
    BaseViewModel() {

    companion object {
        const val TAG = "AudioPlayViewModel"
    }

    /**
     * With no replay or buffer, an emit made while nothing collects is dropped, so observers must
     * subscribe before calling getAudioFile.
     */
    private val audioFileInternal = MutableSharedFlow<Pair<String, File?>>()
    val audioFile: SharedFlow<Pair<String, File?>> = audioFileInternal

    fun getAudioFile(key: String, text: String): Job = launch({
        // Text-to-speech conversion runs off the main thread
        val file = withContext(Dispatchers.Default) {
            val file = AudioConversionManager().text2Audio(text)
            Log.d(TAG, "getAudioFile: ${file?.second?.absolutePath ?: ""}")
            // Only the file part of the result is kept; a null result yields a null file.
            return@withContext file?.second
        }
        audioFileInternal.emit(Pair(key, file))
    })
}
