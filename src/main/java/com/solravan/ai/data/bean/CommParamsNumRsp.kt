/*
 * Holds four mutable Int counts, one per feature, all starting at zero.
 */
package com.solravan.ai.data.bean

data class CommParamsNumRsp(
  var toRefineNum: Int = 0,
  var pronunciationNum: Int = 0,
  var wordExpansionNum: Int = 0,
  var sentenceAnalysisNum: Int = 0,
)
