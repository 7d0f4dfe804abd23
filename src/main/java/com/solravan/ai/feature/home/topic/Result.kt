/*
 * Holds a single boolean outcome in a field named result.
 */
package com.solravan.ai.feature.home.topic

class Result(
    val result: Boolean
)
