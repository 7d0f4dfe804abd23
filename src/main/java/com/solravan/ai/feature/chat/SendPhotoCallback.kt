/*
 * Takes a coroutine scope and a Unit-typed response, but its body is empty, so neither is read.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

class SendPhotoCallback
{
    suspend operator fun invoke(scope: CoroutineScope,
                                response: BaseResponse<Unit>
    )
    {///data未接收

    }
}
