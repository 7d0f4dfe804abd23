/*
 * Holds the list of hints, which is null when no list is given.
 */
package com.solravan.ai.data.bean

import java.util.ArrayList

data class HintsRsp(
    val hints: ArrayList<HintMsg>? = null
)
