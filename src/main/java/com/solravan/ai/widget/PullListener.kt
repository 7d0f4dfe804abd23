/*
 * Receives a pull distance in pixels and its fraction of the limit.
 */
package com.solravan.ai.widget

interface PullListener {
    fun onPullChange(translationY: Float, per: Float)
}
