/*
 * Carries an optional Long dlId, which is null when it is left out.
 */
package com.solravan.ai.data.livedata

class ReplaceLessonEvent(val dlId: Long? = null)
