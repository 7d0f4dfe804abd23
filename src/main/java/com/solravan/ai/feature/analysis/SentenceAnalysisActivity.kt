/*
 * Analyses text of type "sentence", putting the sentence-analysis count and title on the count
 * panel.
 */
package com.solravan.ai.feature.analysis

import com.solravan.ai.R
import com.solravan.ai.data.bean.CommParamsNumRsp

class SentenceAnalysisActivity: BaseAnalysisActivity() {
    override fun getTextType(): String {
        return "sentence"
    }

    override fun requestCommParamsSuccess(commParamsNumRsp: CommParamsNumRsp) {
        showNoneMemberItem(commParamsNumRsp.sentenceAnalysisNum, R.string.sentence_analysis_title)
    }
}
