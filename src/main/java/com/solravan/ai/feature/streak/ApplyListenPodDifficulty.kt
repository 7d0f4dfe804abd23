package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.AllListenPodRsp
import com.solravan.ai.data.bean.DifficultyItemInfo

// 给返回的卡片数据设置难度信息
// listen pod
private suspend fun applyListenPodDifficulty(
    ret: Result2<AllListenPodRsp>,
    difficultyItemInfo: DifficultyItemInfo
) {
    // The cards are changed in place, so the caller reads the difficulty through ret; a null
    // payload or card list changes nothing.
    ret.t?.let {
        it.cardList?.forEach { item ->
            item.difficulty = difficultyItemInfo.difficulty
        }
    }
}
