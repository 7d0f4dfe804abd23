package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.DifficultyItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StreakViewModel.loadAllPlanData(
    chatType: Int, difficultyItemInfo: DifficultyItemInfo?
) {
    // 显示加载中
    if (chatType == 13) {
        // Only chat type 13 turns this loading state on, and nothing in this function turns it
        // off.
        setTutorLessonLoading(true)
    }

    // 加载全量列表数据
    val ret = Result2.baseResponse2Result2(
        repository.getAllPlanList(
            difficulty = difficultyItemInfo?.difficulty ?: 0
        )
    )

    // 给返回的卡片数据设置难度信息
    withContext(Dispatchers.IO) {
        // When difficultyItemInfo is null, the request asks for difficulty 0 but every plan and
        // card gets a null difficulty.
        ret.t?.let {
            it.officialPlanList?.forEach { itemOfficialPlanLst ->
                itemOfficialPlanLst.difficulty = difficultyItemInfo?.difficulty
                itemOfficialPlanLst.cardList?.forEach { itemCardList ->
                    itemCardList.difficulty = difficultyItemInfo?.difficulty
                }
            }
        }
    }

    // The emit runs after the stamping, so collectors see stamped cards together with the inputs
    // behind them.
    allPlanDataInternal.emit(
        Triple(difficultyItemInfo, ret, chatType)
    )
}
