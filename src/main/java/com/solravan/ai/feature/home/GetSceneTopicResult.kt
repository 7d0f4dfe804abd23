/*
 * Writes one debug line tagged HomeViewModel whatever the scene-topic response holds; the scope
 * and the response array are not read.
 */
package com.solravan.ai.feature.home

import android.util.Log
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.SceneTopic
import kotlinx.coroutines.CoroutineScope

internal suspend fun getSceneTopicResult(
    scope: CoroutineScope,
    response: BaseResponse<Array<SceneTopic>>
) {
    Log.d("HomeViewModel", "getSceneTopic onerror")

}
