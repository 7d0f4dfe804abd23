/*
 * Invoked with a scope and a Unit response; calling it changes nothing.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class AddUserExpAbove90Handler() {

    suspend operator fun invoke(scope: CoroutineScope, response: BaseResponse<Unit>) {
    }

}
