/*
 * Minimal translation request holding only the text and target language.
 */
package com.solravan.ai.data.bean

data class TranslateTextReq(var text: String, var targetLang: String)
