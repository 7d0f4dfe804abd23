/*
 * Holds a constant analytics event name for use with event logging.
 */
package com.solravan.ai.dot

object TrackEvent {

    const val CONVERSATION = "ConversationNumber"
}
