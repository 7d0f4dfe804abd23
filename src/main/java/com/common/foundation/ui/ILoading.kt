package com.common.foundation.ui

/**
 * A screen that can show and hide the shared loading dialog.
 */
interface ILoading {
    fun showLoading(cancelable: Boolean = false)

    fun hideLoading()
}
