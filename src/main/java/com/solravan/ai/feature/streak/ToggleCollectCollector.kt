package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.UnfamiliarWordItem
import com.solravan.ai.feature.home.topic.LikeReq

private class ToggleCollectCollector(
    private val letters: Letters,
    private val key: UnfamiliarWordItem,
    private val model: StreakViewModel,
) {

    suspend fun run() {
        val result = Result2.baseResponse2Result2(
            model.repository.collect(
                LikeReq(letters, key.usrId)
            )
        )
        // A missing result body counts as not collected (false). The result type is passed through
        // unchanged, paired with the item that was toggled.
        model.likeResInternal.emit(
            Result2(
                result.type,
                key to (result.t?.result ?: false)
            )
        )
    }
}
