/*
 * Immutable carrier for one Long sessionId; compared by identity, not by value.
 */
package com.solravan.ai.data.livedata

class AiTutorDeleteEvent(val sessionId: Long)
