/*
 * Holds one question's text and its order; both fields may be null.
 */
package com.solravan.ai.data.bean

data class PodQuestionInfo(
    val questionName: String? = null,   //问题描述
    val sequence: Int? = null,  //问题顺序
) {
}
