/*
 * Pairs an audio offset with a viseme id, both nullable, and implements Serializable so it can
 * pass through Java serialization.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class AudioViseme(
    val audioOffset: Long? = null,
    val visemeId: Long? = null
):Serializable
