/*
 * Response wrapping a nullable list of TutorSpeechInfo voice options.
 */
package com.solravan.ai.data.bean

data class TutorSpeechRsp(
    val list: List<TutorSpeechInfo>? = null
)
