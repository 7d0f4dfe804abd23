/*
 * Holds an analysis result in a nullable string that defaults to empty.
 */
package com.solravan.ai.data.bean

data class AnalysisRes(val more: String? = "")
