package com.common.foundation.mvvm

import com.common.foundation.utils.TARGET_PICTURE_REPORT_FILE_SIZE_LIMIT
import com.common.foundation.utils.TARGET_PICTURE_SIZE_HEIGHT
import com.common.foundation.utils.TARGET_PICTURE_SIZE_WIDTH
import com.common.foundation.utils.commonCompressPic

/**
 * 压缩图片
 * @param originFilePath 源文件地址
 * @param targetPath 要创建压缩文件的地址
 * @return 是否压缩成功
 */
internal suspend fun compressPicForUpload(originFilePath: String, targetPath: String) =
    commonCompressPic(
        originFilePath, targetPath,
        TARGET_PICTURE_SIZE_WIDTH, TARGET_PICTURE_SIZE_HEIGHT,
        TARGET_PICTURE_REPORT_FILE_SIZE_LIMIT
    )
