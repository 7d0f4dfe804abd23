/*
 * Compresses an image into an output path using shared target width, height and file-size limits,
 * and reports success through a shared boolean holder.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.utils.TARGET_PICTURE_FILE_SIZE_LIMIT
import com.common.foundation.utils.TARGET_PICTURE_SIZE_HEIGHT
import com.common.foundation.utils.TARGET_PICTURE_SIZE_WIDTH
import com.common.foundation.utils.commonCompressPic
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class SendPhotoCompressTask(
        private val compRet: Ref.BooleanRef,
        private val filePath: String,
        private val outputPath: String
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result goes into the BooleanRef because invoke returns Unit; anyone sharing that
        // holder sees the value once this call finishes.
        compRet.element = commonCompressPic(
                filePath,
                outputPath,
                TARGET_PICTURE_SIZE_WIDTH,
                TARGET_PICTURE_SIZE_HEIGHT,
                TARGET_PICTURE_FILE_SIZE_LIMIT
        )
    }
}
