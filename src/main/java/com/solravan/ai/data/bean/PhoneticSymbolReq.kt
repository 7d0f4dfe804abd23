/*
 * Carries a list of text strings as one request object.
 */
package com.solravan.ai.data.bean

data class PhoneticSymbolReq(val text: List<String>)
