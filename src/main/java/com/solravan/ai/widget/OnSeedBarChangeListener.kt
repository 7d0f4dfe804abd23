package com.solravan.ai.widget

/**
 * Progress callbacks. Start and stop bracket a touch-tracking gesture, and fromUser separates
 * touch changes from changes made in code.
 */
interface OnSeedBarChangeListener {

    fun onProgressChanged(progress: Int, fromUser: Boolean)

    fun onStartTrackingTouch()

    fun onStopTrackingTouch()

}
