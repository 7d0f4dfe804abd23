/*
 * Pairs a required feedback description with an optional, nullable email.
 */
package com.solravan.ai.data.bean

data class Feedback(
    val email: String?,
    val description: String
) {

}
