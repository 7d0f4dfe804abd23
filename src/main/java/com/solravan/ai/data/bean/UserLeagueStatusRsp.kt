/*
 * Holds a serializable league status response: join or settlement state, ranking direction, and
 * the old and new rank with icon and size, each field nullable and null by default. The companion
 * constants give status codes, the up, down and flat flags 1 to 3 that match oldRanking's values,
 * a string key, and rank numbers.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class UserLeagueStatusRsp(
    val joinOrSettlement: Int? = null, //0-未加入,1-已加入,2-完成排位赛结算
    val oldRanking: Int? = null, //1-上升 2-下降 3-持平
    val oldRank: Int? = null, //-1 未上榜 0未升级
    val oldIcon: String? = null,
    val oldWidth: Int? = null,
    val oldHeight: Int? = null,
    val newRank: Int? = null, //-1 未上榜 0未升级
    val newIcon: String? = null,
    val newWidth: Int? = null,
    val newHeight: Int? = null,
) : Serializable {
    companion object {
        //排位赛状态字段
        const val USER_LEAGUE_STATUS_JOINED = 0
        //未加入
        const val USER_LEAGUE_STATUS_NEW_UNJOIN = 12
        //加入
        const val USER_LEAGUE_STATUS_NEW_JOINED = 13

        //新引导未加入
        const val USER_LEAGUE_STATUS_NEW_GUIDE_UNJOIN = 112
        //新引导加入
        const val USER_LEAGUE_STATUS_NEW_GUIDE_JOIN = 113

        /**
         * Codes 21 to 24 are separate from the 12/13 and 112/113 join codes, and none of them
         * match joinOrSettlement's 0 to 2 values.
         */
        const val USER_LEAGUE_STATUS_JOINED_GUIDE_UP = 21
        const val USER_LEAGUE_STATUS_JOINED_GUIDE_DOWN = 22
        const val USER_LEAGUE_STATUS_JOINED_GUIDE_STAY = 23
        const val USER_LEAGUE_STATUS_JOINED_GUIDE_OVER = 24

        //排位赛升降标志
        const val LEAGUE_CHARTS_STATUS_UP = 1
        const val LEAGUE_CHARTS_STATUS_DOWN = 2
        const val LEAGUE_CHARTS_STATUS_NORMAL = 3

        //排行榜升降级变化的key
        const val EXTRA_KEY_USER_LEAGUE_STATUS = "extra_key_user_league_status"

        /**
         * Rank constants are listed out of numeric order; together they cover 1 through 9, plus -1
         * for unranked, the same -1 that oldRank and newRank use.
         */
        const val LEAGUE_RANK_NINE = 9 //超新星
        const val LEAGUE_RANK_SEVEN = 7 //排位大师
        const val LEAGUE_RANK_EIGHT = 8 //流云大师
        const val LEAGUE_RANK_FIVE = 5 //王者
        const val LEAGUE_RANK_THREE = 3 //铂金
        const val LEAGUE_RANK_SIX = 6 //炽焰大师
        const val LEAGUE_RANK_FOUR = 4 //钻石
        const val LEAGUE_RANK_TWO = 2 //白银
        const val LEAGUE_RANK_ONE = 1 //青铜
        const val LEAGUE_RANK_UN = -1 //未上榜
    }
}
