/*
 * Handler bound to the given looper that ignores every message it receives.
 */
package com.solravan.ai.feature.chat

import android.os.Handler
import android.os.Looper
import android.os.Message

class ChatBaseActivityHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
    }
}
