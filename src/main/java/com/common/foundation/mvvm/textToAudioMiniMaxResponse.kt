package com.common.foundation.mvvm

import com.common.foundation.net.BaseResponse

/**
 * Takes a response object and returns without acting on it.
 */
internal fun textToAudioMiniMaxResponse(response: BaseResponse<Unit?>) {
    // 失败时不做处理
}
