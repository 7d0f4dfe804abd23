/*
 * Holds one scored phoneme plus playback UI state; Java serialization skips the @Transient fields,
 * so after deserialization they are false or null.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.widget.PlayView
import java.io.Serializable

data class SKAudioPhoneme(
    var phoneme: String? = null,
    val span: SKAudioSpan? = null,
    val pronunciation: Int = 0,
    val stress_mark: Int = 0,
    val tone_index: String? = null,
    val phone: String? = null,
    val tone: Int = 0,
    val alpha: String? = null,

    // Playback state, not serialized
    @Transient var isLoading: Boolean = false,
    @Transient var mAudioUrl: String? = null,
    @Transient var mPlayView: PlayView? = null,
) : Serializable
