/*
 * Makes audio for a message via textToAudioByThrid, stores the pair's first value as visemeList
 * and its second in the caller's shared file ref, then uploads that file asynchronously.
 */
package com.solravan.ai.feature.chat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.account.uid
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.textToAudioUpload(
    model: ChatViewModel,
    message: ChatMessage,
    tempFile: Ref.ObjectRef<File?>
): Deferred<Job?> {
    val pair = model.textToAudioByThrid(message)
    tempFile.element = pair?.second
    // A missing file is reported to postClientException and Crashlytics with the uid, yet
    // processing continues.
    if (tempFile.element == null) {
        model.postClientException("tempFile===null")
        FirebaseCrashlytics.getInstance().recordException(Exception("tempFile===null===uid=="+uid))
    }
    message.visemeList = pair?.first
    // With no file, the Deferred completes with null and nothing is uploaded.
    return async {
        tempFile.element?.let {
            model.uploadMp3File(
                it.absolutePath,
                message.messageId,
                entityType = "message",
                d3Vao = message.visemeList
            )
        }
    }
}
