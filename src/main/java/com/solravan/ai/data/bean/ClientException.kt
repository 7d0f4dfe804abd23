/*
 * Holds an error report; userId defaults to uid, which is read each time an instance is
 * constructed.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.feature.account.uid

data class ClientException(val userId: Long = uid, val content: String)
