/*
 * Holds an audio file URL and its text, while @Transient keeps duration out of serializers that
 * honour the JVM transient modifier.
 */
package com.solravan.ai.data.bean

data class AudioToTextRes(
    var fileUrl: String,
    var text: String,

    @Transient
    var duration: Int = 0
)
