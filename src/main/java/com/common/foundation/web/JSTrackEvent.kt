/*
 * Mutable event record whose four fields default to empty or zero.
 */
package com.common.foundation.web

data class JSTrackEvent(
    var pageId: String = "",
    var eventId: String = "",
    var duration: Long = 0L,
    var extra: String = ""
)
