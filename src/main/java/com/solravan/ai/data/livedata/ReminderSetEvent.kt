/*
 * Carries an optional time String, which is null when it is left out.
 */
package com.solravan.ai.data.livedata

class ReminderSetEvent(val time: String? = null)
