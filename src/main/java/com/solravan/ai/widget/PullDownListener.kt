/*
 * Single-method contract; implementers react to downward swipes in handleSwipeDown.
 */
package com.solravan.ai.widget

interface PullDownListener {
    fun handleSwipeDown()
}
