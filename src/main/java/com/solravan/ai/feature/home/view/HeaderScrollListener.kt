/*
 * Callback with the same drag parameters as the refresh header's onMoving.
 */
package com.solravan.ai.feature.home.view

interface HeaderScrollListener {
    fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int)
}
