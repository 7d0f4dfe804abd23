/*
 * Describes one knowledge entry whose nullable type field is meant to hold one of the constants
 * below.
 */
package com.solravan.ai.data.bean

class KnowledgItem(
    val dlId: Long? = null,
    val explanation: String? = null,
    val content: String? = null,
    var type: Int? = null, //1：知识点； 2：短语扩展； 3：语法解析
) {
    /**
     * Values follow the type field's comment: 1 key point, 2 phrase expansion, 3 grammar analysis.
     */
    companion object {
        /**
         * 知识点
         */
        const val KNOWLEDGE_TYPE_KEY_POINT = 1

        /**
         * 短语
         */
        const val KNOWLEDGE_TYPE_PHRASE = 2

        /**
         * 语法
         */
        const val KNOWLEDGE_TYPE_GRAMMAR = 3
    }
}
