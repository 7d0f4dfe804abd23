/*
 * Stateless singleton object with no fields; only its type carries meaning.
 */
package com.solravan.ai.data.livedata

object ClearLogEvent
