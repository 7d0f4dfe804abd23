package com.solravan.ai.data.bean

/**
 * levelList index is rank minus one, so rank 5 maps to index 4. A rank of -1 has no entry.
 */
data class UserRankingListRsp(
    val base: UserRankBaseInfo? = null,//个人信息
    val levelList: List<UserRankIcon>? = null,//各排位icon，顺序青铜1 -> 超新星 idx 0 -> 8
    val ranking: List<UseRankItemInfo>? = null,//排行榜，下标0即第一名
)
