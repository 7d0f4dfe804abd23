/*
 * Receives the reset-chat-status response and takes no action with it.
 */
package com.common.foundation.mvvm

import com.common.foundation.net.BaseResponse

fun BaseViewModel.onResetChatStatus(response: BaseResponse<Unit>) {
}
