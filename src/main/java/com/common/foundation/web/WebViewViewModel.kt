/*
 * Injectable view model that keeps a WebViewRepository and adds no behaviour.
 */
package com.common.foundation.web

import com.common.foundation.mvvm.BaseViewModel

import javax.inject.Inject

class WebViewViewModel @Inject constructor(
    private val repository: WebViewRepository
) : BaseViewModel() {
}
