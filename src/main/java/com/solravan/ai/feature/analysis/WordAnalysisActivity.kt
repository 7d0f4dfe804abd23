/*
 * Analyses text of type "word", putting the word-expansion count and word-analysis title on the
 * count panel.
 */
package com.solravan.ai.feature.analysis

import com.solravan.ai.R
import com.solravan.ai.data.bean.CommParamsNumRsp

class WordAnalysisActivity: BaseAnalysisActivity() {
    override fun getTextType(): String {
        return "word"
    }

    override fun requestCommParamsSuccess(commParamsNumRsp: CommParamsNumRsp) {
        showNoneMemberItem(commParamsNumRsp.wordExpansionNum, R.string.word_analysis_title)
    }
}
