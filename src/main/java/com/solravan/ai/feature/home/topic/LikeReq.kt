/*
 * Request that flips a Letters item's collected state, keyed by the MD5 of its content.
 */
package com.solravan.ai.feature.home.topic

import com.common.foundation.utils.md5
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.data.bean.Words

class LikeReq(letters: Letters, val id: Long? = null) {
    val md5: String = letters.content.md5()
    /**
     * isCollect false gives 1 and true gives 0, so the request asks for the opposite of the
     * current state.
     */
    val actionType = if (!letters.isCollect) 1 else 0
    val content = letters.content
    val type = if (letters is Words) WordType.Word.value else WordType.Line.value
}
