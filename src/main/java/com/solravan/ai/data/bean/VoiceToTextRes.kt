/*
 * Result of a voice-to-text request: recognized text, translation, reply, file URL and language
 * pair.
 */
package com.solravan.ai.data.bean

data class VoiceToTextRes(var fileUrl: String? = null, var text: String? = null, val translateText: String? = null, val replyText: String? = null, val uvtrId: Long? = null,val sourceLang: String? = null, val targetLang: String? = null)
