/*
 * Carries an optional id, title and content; every field defaults to null.
 */
package com.solravan.ai.data.bean

data class AddStyledTalkInfoRsp(val ufstId: Long? = null,
                                 val title: String? = null,
                                 val content: String? = null) {
}
