package com.solravan.ai.feature.role

import com.common.foundation.utils.TARGET_PICTURE_FILE_SIZE_LIMIT
import com.common.foundation.utils.TARGET_PICTURE_SIZE_HEIGHT
import com.common.foundation.utils.TARGET_PICTURE_SIZE_WIDTH
import com.common.foundation.utils.commonCompressPic
import kotlin.jvm.internal.Ref

/**
 * Stores the outcome in compRet instead of returning it, so the caller holding the Ref reads it
 * afterward.
 */
private fun compressUploadPic(compRet: Ref.BooleanRef, filePath: String, outputPath: String) {
    compRet.element =
        commonCompressPic(
            filePath,
            outputPath,
            TARGET_PICTURE_SIZE_WIDTH,
            TARGET_PICTURE_SIZE_HEIGHT,
            TARGET_PICTURE_FILE_SIZE_LIMIT
        )
}
