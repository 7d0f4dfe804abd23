/*
 * Request body carrying vote results; its companion defines request-type and vote-id codes and
 * builds a request from cached votes.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.cahce.CacheManager

data class VoteReq(val votes: List<VoteRet>) {
    companion object {
        const val REQ_TYPE_DEFAULT = 0
        const val REQ_TYPE_CHOOSE = 1
        const val REQ_TYPE_CHOOSE_PART_ONE_OPTIONS_ERROR = 21
        const val REQ_TYPE_CHOOSE_PART_ONE_OPTIONS_RIGHT = 22
        const val REQ_TYPE_CHOOSE_PART_TWO_OPTIONS_ERROR = 23
        const val REQ_TYPE_CHOOSE_PART_TWO_OPTIONS_RIGHT = 24
        const val REQ_TYPE_CHOOSE_PART_THREE_OPTIONS_ERROR = 25
        const val REQ_TYPE_CHOOSE_PART_THREE_OPTIONS_RIGHT = 26

        /**
         * Vote ids 4 to 6 match parts one to three, apart from the option codes 21 to 26.
         */
        const val REQ_TYPE_CHOOSE_PART_ONE_VOTEID = 4
        const val REQ_TYPE_CHOOSE_PART_TWO_VOTEID = 5
        const val REQ_TYPE_CHOOSE_PART_THREE_VOTEID = 6

        fun fromCache(): VoteReq {
            val cacheList = ArrayList<VoteRet>()
            (1..3).forEach {
                // Only indices 2 and 3 pass this check, so the request holds two VoteRet entries,
                // each wrapping one cached vote in a list.
                if (it != 1) {
                    cacheList.add(VoteRet(it, listOf(CacheManager.getVote(it))))
                }
            }
            return VoteReq(cacheList)
        }
    }
}
