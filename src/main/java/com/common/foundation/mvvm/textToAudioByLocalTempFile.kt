package com.common.foundation.mvvm

/**
 * Hands the text unchanged to textToAudioByThrid and returns its result.
 */
internal suspend fun BaseViewModel.textToAudioByLocalTempFile(text: String) =
    textToAudioByThrid(text)
