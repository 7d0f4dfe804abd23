/*
 * Injectable repository that holds an ApiService but adds no requests of its own.
 */
package com.common.foundation.web

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService

import javax.inject.Inject

class WebViewRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {

}
