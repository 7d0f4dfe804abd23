/*
 * Response body carrying an optional list of tutor voice entries.
 */
package com.solravan.ai.data.bean

data class OpenAiVoiceInfoRsp(val tutorVoice: List<OpenAiVoiceInfo>? = null)
