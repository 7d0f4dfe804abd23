/*
 * Holds one grammar-check result for a text: the original content, whether it is correct, a
 * corrected version with its reason, and alternative phrasings (native-sounding, informal, formal,
 * humorous), each with its own collect flag.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

/**
 * All fields have defaults, so an empty instance can be filled later; the fun strings start null,
 * while the other optional strings start empty.
 */
data class CheckGrammarRes(
        var content: String = "",
        var contentCollect: Boolean = false,

        var isCorrect: Boolean = false,
        var correctContent: String? = "",
        var correctContentCollect: Boolean? = false,
        var errorReason: String? = "",

        // 更符合母语者的说法
        var authenticContent: String? = "",
        var authenticContentCollect: Boolean? = false,

        // 非正式
        var informalBetter: String? = "",
        var informalReason: String? = "",
        var informalCollect: Boolean? = false,

        // 正式
        var formalBetter: String? = "",
        var formalReason: String? = "",
        var formalCollect: Boolean? = false,

        // 尝试优化后的效果
        var toRefineTryItNow: Boolean? = false,

        var type: String = "none",

        var requestResult: Boolean = false,// 表示是否已经请求完成过 默认false
        // 幽默一点的
        var funBetter: String? = null,
        var funReason: String? = null,
        var funCollect: Boolean? = false
) : Serializable {


}
